/*
 * Full-screen two-button dialog that reports the user's choice once. Confirm passes true and
 * cancel passes false to the result callback, then the dialog dismisses itself and drops that
 * callback. The title, message and button texts are fixed at construction and applied in onCreate.
 * An optional dismiss callback runs on every dismissal through an OnDismissListener, while the
 * result callback runs only from the two buttons. Factories build the default logout prompt from
 * string resources and a guest-mode notice.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.liveclass.R;

import actions.ResultCallback;
import actions.VoidCallback;

public class LoginChecker extends Dialog {
    /**
     * Cleared on dismiss, so clicks after that report nothing.
     */
    private ResultCallback<Boolean> callback;
    private VoidCallback dismissCallback;
    private final String title;
    private final String message;
    private final String confirmText;
    private final String cancelText;

    public LoginChecker(Context ctx, String title, String message, String confirmText, String cancelText, ResultCallback<Boolean> callback) {
        this(ctx, title, message, confirmText, cancelText, callback, null);
    }

    public static LoginChecker createDefault(Context ctx, ResultCallback<Boolean> callback) {
        return new LoginChecker(
                ctx,
                ctx.getString(R.string.logout_title),
                ctx.getString(R.string.logout_message),
                ctx.getString(R.string.logout_confirm),
                ctx.getString(R.string.logout_cancel),
                callback
        );
    }

    public static LoginChecker createGuest(Context context, ResultCallback<Boolean> callback) {
        // Fixed notice text; the title and button labels are left empty.
        String guestMessage = "亲爱的用户，感谢您选择示例学堂。由于您当前处于游客模式，购买课程的功能暂时无法使用。我们非常抱歉给您带来的不便。如果您对我们的课程感兴趣并希望享受更多的学习内容，请您采用其他登录方式重新登录。届时将为您解锁所有课程购买功能，并且您将能够享受到更多的学习资源和特权。";
        return new LoginChecker(context, "", guestMessage, "", "", callback);
    }

    private void onConfirmClicked(View v) {
        // The result is delivered before dismiss clears the callback; reversing the two lines
        // would lose it.
        if (callback != null) callback.call(true);
        dismiss();
    }

    private void onCancelClicked(View v) {
        if (callback != null) callback.call(false);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismissal, including the back key, clears the callback without reporting a result.
        callback = null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must provide title, txt_tip, btn_confirm and btn_cancel, because each lookup
        // is used without a null check.
        setContentView(R.layout.dialog_logout_tip);

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.txt_tip)).setText(message);
        TextView confirmBtn = findViewById(R.id.btn_confirm);
        confirmBtn.setText(confirmText);
        confirmBtn.setOnClickListener(this::onConfirmClicked);

        TextView cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(this::onCancelClicked);

        // This listener fires for button, back-key and programmatic dismissals alike.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.call();
                }
            }
        });
    }

    public LoginChecker(Context context, String title, String message, String confirmText,
                        String cancelText, ResultCallback<Boolean> callback, VoidCallback dismissCallback) {
        super(context, R.style.Dialog_Fullscreen);
        // Touches outside do not close the dialog, but the back key still can.
        setCanceledOnTouchOutside(false);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.callback = callback;
        this.dismissCallback = dismissCallback;
    }
}
