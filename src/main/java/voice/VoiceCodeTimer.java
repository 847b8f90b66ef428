/*
 * Drives the voice verification code row. A listener supplies the current countdown, view lookup,
 * permission to resend and the resend action. The constructor finds three views through the
 * listener, so they must already exist. init wires the row's click: during a running countdown it
 * only shows a toast, otherwise it asks for confirmation before onResendRequested. showCountdown
 * switches the texts between the waiting message and the retry prompt.
 */
package voice;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.CustomDialog;

import toast.ToastUtil;

/**
 * 语音验证码倒计时处理类
 * <p>
 * 独立处理语音验证码的倒计时 UI 更新逻辑。
 */
public class VoiceCodeTimer extends BaseDoer {

    /**
     * Kept in its own field as well as passed to super, so the extra VoiceCodeListener methods
     * stay callable.
     */
    public VoiceCodeListener listener;

    public TextView yuyinText;
    public TextView yuyinText2;
    public RelativeLayout yuyinBtn2;

    /**
     * 语音验证码相关回调接口
     */
    public interface VoiceCodeListener extends IBaseListener {
        /**
         * 获取当前倒计时秒数
         */
        int getCountdownSeconds();

        View onFindViewById(int id);

        /**
         * 是否可以重新发送语音验证码
         */
        boolean canResend();

        /**
         * 用户确认重新发送
         */
        void onResendRequested();
    }

    public VoiceCodeTimer(VoiceCodeListener listener) {
        super(listener);
        this.listener = listener;

        // Each cast throws ClassCastException if the id resolves to a view of another type.
        yuyinText = (TextView) listener.onFindViewById(R.id.yuyin1);
        yuyinText2 = (TextView) listener.onFindViewById(R.id.yuyin2);
        yuyinBtn2 = (RelativeLayout) listener.onFindViewById(R.id.yuyinlay);
    }

    /**
     * Both helpers return the same inherited jjBaseContext, which the anonymous listeners in init
     * reach through VoiceCodeTimer.this.
     */
    public static Activity activityOf(VoiceCodeTimer timer) {
        return timer.jjBaseContext;
    }

    public static Activity baseActivityOf(VoiceCodeTimer timer) {
        return timer.jjBaseContext;
    }

    @Override
    public void init() {
        yuyinBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 1 to 59 seconds counts as running: 30 shows the toast, while 0 or 60 go on
                // to the canResend check.
                if (listener.getCountdownSeconds() < 60 && listener.getCountdownSeconds() > 0) {
                    ToastUtil.show(activityOf(VoiceCodeTimer.this), "倒计时中....");
                    return;
                }
                if (!listener.canResend()) {
                    return;
                }
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(baseActivityOf(VoiceCodeTimer.this));
                dialogBuilder.setTitle(R.string.prompt);
                dialogBuilder.setMessage(R.string.yuyin_submit);
                dialogBuilder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Resend is triggered before the dialog closes, and only from the
                                // positive button.
                                listener.onResendRequested();
                                dialog.dismiss();
                            }
                        });
                dialogBuilder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                CustomDialog dialog = dialogBuilder.create();
                dialog.show();
            }
        });
    }

    /**
     * 更新语音验证码倒计时 UI
     *
     * @param ecountdownsecond 倒计时秒数
     */
    public void showCountdown(int ecountdownsecond) {
        // Zero or a negative value shows the retry prompt and reveals yuyinText2. For 45 the text
        // reads "(45s)后可重新获取语音验证码" and yuyinText2 is hidden.
        if (ecountdownsecond <= 0) {
            yuyinText.setText("收不到短信? 试试看  ");
            yuyinText2.setVisibility(View.VISIBLE);
        } else {
            yuyinText.setText("(" + ecountdownsecond + "s)后可重新获取语音验证码");
            yuyinText2.setVisibility(View.GONE);
        }
    }
}
