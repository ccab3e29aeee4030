// Stand-in for the game189 SMS billing SDK: it sends no SMS and charges nothing. Confirming a fee
// answers unpaid (smsFail) unless a test has called setPaid(true).
package cn.game189.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class SMS {
    private static final Set<String> bought = new HashSet<>();
    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean checkFee(final String feeName, final Activity activity, final SMSListener listener,
            String feeCode, String tip, final String okInfo, boolean isRepeat) {
        if (!isRepeat && bought.contains(feeName)) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!paid) {
                        listener.smsFail(feeName, 0);
                        return;
                    }
                    bought.add(feeName);
                    Toast.makeText(activity, okInfo, Toast.LENGTH_SHORT).show();
                    listener.smsOK(feeName);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> listener.smsCancel(feeName, 0))
                .show();
        return false;
    }
}
