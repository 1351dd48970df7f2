/*
 * Shows the confirm layout in a dialog of a fixed size that a touch outside does not close. Its
 * close button dismisses it, and the window is sized in onCreate after the content view is set.
 */
package com.cyvofen.liveclass.common.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.DensityUtil;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_confirm);

        // The close button is bound to dismiss() through a method reference, so it closes the
        // dialog the same way code would.
        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClicked);

        // With no window there is nothing to size, so the dialog keeps the default size from its
        // style.
        Window mCurrentWindow = getWindow();
        if (mCurrentWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = mCurrentWindow.getAttributes();
        params.height = DensityUtil.dpToPx(getContext(), 295);
        params.width = DensityUtil.dpToPx(getContext(), 305);
        mCurrentWindow.setAttributes(params);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
