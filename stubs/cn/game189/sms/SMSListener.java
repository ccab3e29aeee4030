// Stand-in for the game189 SMS billing SDK's listener: the stand-in SMS sends no SMS and charges nothing.
package cn.game189.sms;

public interface SMSListener {
    void smsOK(String feeName);

    void smsFail(String feeName, int state);

    void smsCancel(String feeName, int state);
}
