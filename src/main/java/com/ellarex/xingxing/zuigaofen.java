/*
 * Hosts the Cocos2d-x game screen and connects its in-game purchases to the SMS billing library.
 * Game code calls the static pay methods. Each one passes one product's name, fee code, prompt and
 * success text to SMS.checkFee, with this activity as both the context and the listener. The
 * library reports back through smsOK, smsFail or smsCancel, which choose a native callback by
 * comparing the returned name with TargetName and ReplayName. Every static method reads actitvty,
 * so onCreate must have run before any of them is called.
 */
package com.ellarex.xingxing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class zuigaofen extends Cocos2dxActivity implements SMSListener{
 private Cocos2dxGLSurfaceView mGLView;
 static {
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("game");
    }
 
 @Override
 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
      
 
     String packageName = getApplication().getPackageName();
     // Hands the package name to the Cocos2dx base before the layout and GL view are set up.
     super.setPackageName(packageName);
      
     // Publishes this instance for the static pay methods and openUrl; each later onCreate
     // replaces it.
     actitvty=this;
      
     setContentView(R.layout.game_demo);
     // The GL view is looked up only after setContentView, because findViewById returns null
     // before the layout is inflated; setTextField then links it to the edit field used for text
     // input.
     mGLView = (Cocos2dxGLSurfaceView)findViewById(R.id.game_gl_surfaceview);
     mGLView.setTextField((Cocos2dxEditText)findViewById(R.id.textField));

 }

@Override
protected void onPause() {
	// Pauses and resumes the GL view with the activity, so rendering stops while the activity is
	// not in the foreground.
	super.onPause();
	mGLView.onPause();
}	

@Override
protected void onResume() {
	super.onResume();
	mGLView.onResume();
}

/**
 * Each purchase has four strings: the name the callbacks match on, the fee code, the confirmation
 * prompt and the success text. Only TargetName and ReplayName are matched by name, so every other
 * name goes to the generic branch.
 */
private static String TargetName ="payTarget"; 
private static String TargetfeeCode = "YOUR_TARGET_FEE_CODE";
private static String Targettip ="挑战更多关卡更高分即送超值大礼包，内含3个魔法星星和3个炸弹！只需4元（不含通信费），是否确认购买？";
private static String TargetokInfo="发送成功!已成功解锁!";

/**
 * The five Boy tiers differ only in the prompt's count and price: 5 magic stars for 1 yuan, 11 for
 * 2, 17 for 3, 23 for 4 and 30 for 5.
 */
private static String Boy1Name ="payBoy1"; 
private static String Boy1feeCode = "YOUR_BOY1_FEE_CODE";
private static String Boy1tip ="魔法星星可以替换任意一种颜色的星星，助您获得更高分！购买5个魔法星星只需1元（不含通信费），是否确认购买？";
private static String Boy1okInfo="发送成功!已成功购买!";

private static String Boy2Name ="payBoy2"; 
private static String Boy2feeCode="YOUR_BOY2_FEE_CODE";
private static String Boy2tip ="魔法星星可以替换任意一种颜色的星星，助您获得更高分！购买11个魔法星星只需2元（不含通信费），是否确认购买？";
private static String Boy2okInfo="发送成功!已成功购买!";

private static String Boy3Name ="payBoy3"; 
private static String Boy3feeCode="YOUR_BOY3_FEE_CODE";
private static String Boy3tip ="魔法星星可以替换任意一种颜色的星星，助您获得更高分！购买17个魔法星星只需3元（不含通信费），是否确认购买？";
private static String Boy3okInfo="发送成功!已成功购买!";

private static String Boy4Name ="payBoy4"; 
private static String Boy4feeCode="YOUR_BOY4_FEE_CODE";
private static String Boy4tip ="魔法星星可以替换任意一种颜色的星星，助您获得更高分！购买23个魔法星星只需4元（不含通信费），是否确认购买？";
private static String Boy4okInfo="发送成功!已成功购买!";

private static String Boy5Name ="payBoy5"; 
private static String Boy5feeCode="YOUR_BOY5_FEE_CODE";
private static String Boy5tip ="魔法星星可以替换任意一种颜色的星星，助您获得更高分！购买30个魔法星星只需5元（不含通信费），是否确认购买？";
private static String Boy5okInfo="发送成功!已成功购买!";

/**
 * The five bomb tiers use the same count and price steps as the Boy tiers.
 */
private static String Replay1Name ="payReplay1"; 
private static String Replay1feeCode="YOUR_REPLAY1_FEE_CODE";
private static String Replay1tip ="立即购买5个强炸弹，每个炸弹可以帮您炸毁横排三个星星，只需1元（不含通信费），是否确认购买？";
private static String Replay1okInfo="发送成功!已成功购买!";

private static String Replay2Name ="payReplay2"; 
private static String Replay2feeCode="YOUR_REPLAY2_FEE_CODE";
private static String Replay2tip ="立即购买11个强炸弹，每个炸弹可以帮您炸毁横排三个星星，只需2元（不含通信费），是否确认购买？";
private static String Replay2okInfo="发送成功!已成功购买!";

private static String Replay3Name ="payReplay3"; 
private static String Replay3feeCode="YOUR_REPLAY3_FEE_CODE";
private static String Replay3tip ="立即购买17个强炸弹，每个炸弹可以帮您炸毁横排三个星星，只需3元（不含通信费），是否确认购买？";
private static String Replay3okInfo="发送成功!已成功购买!";

private static String Replay4Name ="payReplay4"; 
private static String Replay4feeCode="YOUR_REPLAY4_FEE_CODE";
private static String Replay4tip ="立即购买23个强炸弹，每个炸弹可以帮您炸毁横排三个星星，只需4元（不含通信费），是否确认购买？";
private static String Replay4okInfo="发送成功!已成功购买!";

private static String Replay5Name ="payReplay5"; 
private static String Replay5feeCode="YOUR_REPLAY5_FEE_CODE";
private static String Replay5tip ="立即购买30个强炸弹，每个炸弹可以帮您炸毁横排三个星星，只需5元（不含通信费），是否确认购买？";
private static String Replay5okInfo="发送成功!已成功购买!";

/**
 * Offered after a failed level; cancelling or failing this purchase returns to the fail screen
 * through toFail.
 */
private static String ReplayName ="payReplay"; //重玩
private static String ReplayfeeCode="YOUR_REPLAY_FEE_CODE";
private static String Replaytip ="关卡失败！是否使用关卡复活，继续当前关卡挑战最高分，复活即送2个炸弹！只需2元（不含通信费），是否确认购买？";
private static String ReplayokInfo="发送成功!";

 //判断是否已经计费，及通知计费的情况
 public static void payTarget()
     {
			 String feeName = TargetName;
			 System.out.println("进入计费界面");
			 boolean able = true;
			 // Only this purchase passes false as the last flag and uses the return value. When
			 // checkFee returns true, the game starts at once without waiting for smsOK.
			 able = SMS.checkFee(feeName, actitvty, actitvty,TargetfeeCode, Targettip,TargetokInfo,false);
			 
			 if (able)
			 {	
				 startGame();
			 }
     }
	
 //购买魔法1
 public static void payBoy1()
 {
		String feeName = Boy1Name;
		System.out.println("付费运行");
		// The return value is ignored here and in every other pay method below, so the result
		// arrives only through the SMSListener callbacks.
		SMS.checkFee(feeName, actitvty, actitvty,Boy1feeCode, Boy1tip,Boy1okInfo,true);

 }
	
 //购买魔法2
 public static void payBoy2()
 {
		String feeName = Boy2Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Boy2feeCode, Boy2tip,Boy2okInfo,true);
	
 }
 //购买魔法3
 public static void payBoy3()
 {
		String feeName = Boy3Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Boy3feeCode, Boy3tip,Boy3okInfo,true);
 }
 //购买魔法4
 public static void payBoy4()
 {
		String feeName = Boy4Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Boy4feeCode, Boy4tip,Boy4okInfo,true);
}
 //购买魔法5 
 public static void payBoy5()
 {
		String feeName = Boy5Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Boy5feeCode, Boy5tip,Boy5okInfo,true);
}
 //购买炸弹1
 public static void payReplay1()
 {
		String feeName = Replay1Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Replay1feeCode, Replay1tip,Replay1okInfo,true);
	}
 //购买炸弹2
 public static void payReplay2()
 {
		String feeName = Replay2Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Replay2feeCode, Replay2tip,Replay2okInfo,true);
	}
 //购买炸弹3
 public static void payReplay3()
 {
		String feeName = Replay3Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Replay3feeCode, Replay3tip,Replay3okInfo,true);
}
 //购买炸弹4
 public static void payReplay4()
 {
		String feeName = Replay4Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Replay4feeCode, Replay4tip,Replay4okInfo,true);
}
 //购买炸弹5
 public static void payReplay5()
 {
		String feeName = Replay5Name;
		
		SMS.checkFee(feeName, actitvty, actitvty,Replay5feeCode, Replay5tip,Replay5okInfo,true);
}
 //重玩
 public static void payReplay()
 {
	 	String feeName = ReplayName;
	
		SMS.checkFee(feeName, actitvty, actitvty,ReplayfeeCode, Replaytip,ReplayokInfo,true);
}
 
 //用户点返回
 @Override
  public void smsCancel(String feeName,int state){
 	 // Calls equals on feeName, so the name the library returns must not be null.
 	 if (feeName.equals(TargetName))
 	 {
 		toMenu();
 		Toast.makeText(this, "您已取消，正在返回主界面", Toast.LENGTH_SHORT).show();
 	 }
 	 else if(feeName.equals(ReplayName))
 	 {
 		toFail();
 	 }
 	 else
 	 {
 		// Cancelling any store tier re-enables touch input so the player can continue.
 		setTouchEnabe();
			Toast.makeText(this, "您已取消付费", Toast.LENGTH_SHORT).show();	
 	 }
    }
   
 //付费失败
 @Override
  public void smsFail(String feeName,int state){
	// This toast is shown for every failure, before the name decides where to return.
	Toast.makeText(this, "付费失败，请重试", Toast.LENGTH_SHORT).show();
 	if (feeName.equals(TargetName))
 	{
 		toMenu();
 	}
 	else if (feeName.equals(ReplayName))
 	{
 		toFail();
 	}
 	else
 	{
 		setTouchEnabe();
 	}
   }
  
 //付费成功 
 @Override
  public void smsOK(String feeName){
	  // A successful target purchase calls startGame and then getProps, in that order.
	  if(feeName.equals(TargetName))
      {
		startGame();
	 	getProps();
		Toast.makeText(this, "正在处理付费，请稍后", Toast.LENGTH_SHORT).show();		 
      }
     else if(feeName.equals(ReplayName))
     {
	 	toReplay();
		Toast.makeText(this, "正在处理付费，请稍后", Toast.LENGTH_SHORT).show();		 
	 }
     else
     {
     	// buyBOYstore takes no argument, so which Boy or bomb tier succeeded is not passed on from
     	// here.
     	buyBOYstore();
		Toast.makeText(this, "正在处理付费，请稍后", Toast.LENGTH_SHORT).show();		 
     }
    }
 
 //打开游戏门户网页
 public static void openUrl()
 {
		Uri uri = Uri.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
		// startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
		// for this URI.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		actitvty.startActivity(it);
 }
 
 /**
  * Null until onCreate runs.
  */
 static zuigaofen actitvty;
 
 /**
  * Each of these must be provided by one of the loaded native libraries, or the call throws
  * UnsatisfiedLinkError.
  */
 public native static void startGame();
 public native static void setTouchEnabe();
 public native static void buyBOYstore();
 public native static void getProps();
 public native static void toFail();
 public native static void toReplay();
 public native static void toMenu();
 
 
}
