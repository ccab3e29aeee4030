/*
 * Robolectric tests for the zuigaofen activity. ShadowZuigaofen replaces its static game entry
 * points with recorders, so each test can check which game calls a payment outcome triggers and in
 * what order. Each test launches the activity from the package's launch intent, opens purchase
 * dialogs through the SMS stub, and answers them by clicking buttons. The test then checks the
 * dialog message, the toast left behind and the recorded calls. SMS.setPaid decides whether a
 * confirmed fee succeeds, and it is reset to unpaid after every test.
 */
package com.ellarex.xingxing;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.game189.sms.SMS;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZuigaofenTest.ShadowZuigaofen.class)
public class ZuigaofenTest {
    /** Records the calls that zuigaofen makes into the C++ game. */
    @Implements(zuigaofen.class)
    public static class ShadowZuigaofen extends ShadowActivity {
        static final List<String> calls = new ArrayList<>();
        @Implementation protected static void startGame() { calls.add("startGame"); }
        @Implementation protected static void setTouchEnabe() { calls.add("setTouchEnabe"); }
        @Implementation protected static void buyBOYstore() { calls.add("buyBOYstore"); }
        @Implementation protected static void getProps() { calls.add("getProps"); }
        @Implementation protected static void toFail() { calls.add("toFail"); }
        @Implementation protected static void toReplay() { calls.add("toReplay"); }
        @Implementation protected static void toMenu() { calls.add("toMenu"); }
    }

    private final List<String> calls = ShadowZuigaofen.calls;
    private Intent launch;
    private ActivityController<zuigaofen> game;

    @Before
    public void launch() {
        // The list is cleared before the activity is built, and no test expects an entry from
        // setup, so setup must record nothing.
        calls.clear();
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ellarex.xingxing");
        // setup() drives the activity through create, start and resume, so the views and the
        // static activity field exist before any test body runs.
        game = Robolectric.buildActivity(zuigaofen.class, launch).setup();
    }

    @After
    public void unpaid() {
        // The paid flag is static in the stub, so without this reset a paid test would make the
        // next test's first confirmation succeed.
        SMS.setPaid(false);
    }

    /**
     * Only opens the dialog and reads its message; the dialog stays unanswered, so no listener
     * runs and nothing is recorded.
     */
    private static String tip(Runnable pay) {
        pay.run();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Answers the dialog that pay opens and returns the toast left after it. */
    private static String answer(Runnable pay, int button) {
        pay.run();
        // For the negative button the stub calls dialog.cancel(), which reaches smsCancel through
        // the cancel listener rather than directly.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the dialog messages posted by the click and cancel, so the
        // listener's toast and game call have happened before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This gives null when no toast has been shown in the test, which reviveAfterLostLevel
        // relies on.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launcherOpensGameScreen() {
        assertEquals(zuigaofen.class.getName(), launch.getComponent().getClassName());
        zuigaofen activity = game.get();
        assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
        // After a pause and resume, the static actitvty field must still point at this same
        // activity.
        game.pause().resume();
        assertSame(activity, zuigaofen.actitvty);
    }

    @Test
    public void unlockOnceThenStartAtOnce() {
        assertTrue(tip(zuigaofen::payTarget).contains("3个魔法星星和3个炸弹！只需4元"));
        assertEquals("您已取消，正在返回主界面", answer(zuigaofen::payTarget, BUTTON_NEGATIVE));
        assertEquals("付费失败，请重试", answer(zuigaofen::payTarget, BUTTON_POSITIVE));
        SMS.setPaid(true);
        assertEquals("正在处理付费，请稍后", answer(zuigaofen::payTarget, BUTTON_POSITIVE));
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // The fee is already bought and the test expects no new dialog, so the stub must have
        // returned true and startGame ran at once.
        zuigaofen.payTarget();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        // The order is cancel, then failure (each goes back to the menu), then the paid unlock
        // (startGame and getProps), then the direct restart.
        assertEquals(List.of("toMenu", "toMenu", "startGame", "getProps", "startGame"), calls);
    }

    @Test
    public void starAndBombPacksEachAskTheirOwnCount() {
        Runnable[] pays = {zuigaofen::payBoy1, zuigaofen::payBoy2, zuigaofen::payBoy3, zuigaofen::payBoy4,
                zuigaofen::payBoy5, zuigaofen::payReplay1, zuigaofen::payReplay2, zuigaofen::payReplay3,
                zuigaofen::payReplay4, zuigaofen::payReplay5};
        // Entry i of pays asks for counts[i % 5]; for example, i = 7 is payReplay3, whose tip must
        // contain 购买17个强炸弹.
        int[] counts = {5, 11, 17, 23, 30};
        for (int i = 0; i < pays.length; i++) {
            String item = i < 5 ? "个魔法星星" : "个强炸弹";
            assertTrue(tip(pays[i]).contains("购买" + counts[i % 5] + item));
        }
        assertEquals("您已取消付费", answer(zuigaofen::payBoy3, BUTTON_NEGATIVE));
        assertEquals("付费失败，请重试", answer(zuigaofen::payReplay2, BUTTON_POSITIVE));
        SMS.setPaid(true);
        assertEquals("正在处理付费，请稍后", answer(zuigaofen::payBoy1, BUTTON_POSITIVE));
        AlertDialog bought = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在处理付费，请稍后", answer(zuigaofen::payBoy1, BUTTON_POSITIVE));
        // A second paid payBoy1 opens a fresh dialog, so this fee is repeatable, unlike the unlock
        // in payTarget.
        assertNotSame(bought, ShadowAlertDialog.getLatestAlertDialog());
        // Cancel and failure each re-enable touch, and each paid purchase records buyBOYstore; the
        // ten tip calls add nothing.
        assertEquals(List.of("setTouchEnabe", "setTouchEnabe", "buyBOYstore", "buyBOYstore"), calls);
    }

    @Test
    public void reviveAfterLostLevel() {
        assertTrue(tip(zuigaofen::payReplay).contains("关卡复活"));
        assertNull(answer(zuigaofen::payReplay, BUTTON_NEGATIVE));
        assertEquals("付费失败，请重试", answer(zuigaofen::payReplay, BUTTON_POSITIVE));
        SMS.setPaid(true);
        assertEquals("正在处理付费，请稍后", answer(zuigaofen::payReplay, BUTTON_POSITIVE));
        // Cancel and failure each lead to toFail, and only the paid revive records toReplay.
        assertEquals(List.of("toFail", "toFail", "toReplay"), calls);
    }

    @Test
    public void openUrlViewsPortal() {
        zuigaofen.openUrl();
        // The URL intent is started on the launched activity, so that activity's shadow holds it.
        Intent it = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("http://wapgame.189.cn/hd/yx?CAF=20110041", it.getDataString());
    }
}
