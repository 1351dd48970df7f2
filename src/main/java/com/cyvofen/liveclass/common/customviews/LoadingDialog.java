/*
 * A modal dialog that loops a Lottie animation, with an optional message, in a window 140 dp
 * square. The message text is kept in a field so it can be set before or after onCreate, and
 * onCreate applies it once the views exist. show starts the animation and dismiss cancels it.
 */
package com.cyvofen.liveclass.common.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.DensityUtil;

public class LoadingDialog extends Dialog {

    private LottieAnimationView animationView = null;

    private TextView messageView = null;

    private String message = null;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setMessage(CharSequence message) {
        this.message = message.toString();
        // Before onCreate the view is still null, and onCreate applies the stored text instead.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // animationView is only set in onCreate, so it is null if the dialog was never created.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);

        animationView = (LottieAnimationView) findViewById(R.id.loading_view);
        // A repeat count of -1 keeps the animation looping until dismiss cancels it.
        animationView.setRepeatCount(-1);
        // Loads the named animation file from the app's assets.
        animationView.setAnimation("waiting_3point.json");

        messageView = (TextView) findViewById(R.id.loading_message);

        if (message != null) {
            messageView.setText(message);
        }

        Window mCurrentWindow = getWindow();
        if (mCurrentWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = mCurrentWindow.getAttributes();
        params.height = DensityUtil.dpToPx(getContext(), 140);
        params.width = DensityUtil.dpToPx(getContext(), 140);
        mCurrentWindow.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so animationView is already set by this
        // point.
        animationView.playAnimation();
    }
}
