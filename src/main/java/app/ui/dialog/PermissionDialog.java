/*
 * Full-screen dialog that ignores back presses and outside taps. It offers a grant button that
 * asks PermissionUtil to request the given permissions for the activity. The activity is held
 * weakly. A request for storage write access alone swaps in a message about picking images.
 * Pressing grant does not dismiss the dialog.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.PermissionUtil;

import java.lang.ref.WeakReference;

public class PermissionDialog extends Dialog {
    /**
     * Held weakly so the dialog does not keep the activity alive; once the reference is cleared,
     * grant does nothing.
     */
    WeakReference<Activity> activityRef;
    String[] permissions;

    public PermissionDialog(Activity activity, String[] permissions) {
        super(activity, R.style.Dialog_Fullscreen);
        setCanceledOnTouchOutside(false);
        activityRef = new WeakReference<>(activity);
        this.permissions = permissions;
    }

    private void onGrantClicked(View v) {
        Activity activity = activityRef.get();
        if (activity != null) {
            PermissionUtil.requestPermissions(activity, permissions);
        }
    }

    /**
     * Empty override, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_permission);

        // Only a list holding exactly that one permission changes the text.
        if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TextView txtTip = findViewById(R.id.txt_storage);
            if (txtTip != null) {
                txtTip.setText(R.string.permission_pick_image);
            }
        }
        View grantBtn = findViewById(R.id.btn_grant);
        if (grantBtn != null) {
            // The grant button is made visible here and wired to the request.
            grantBtn.setVisibility(View.VISIBLE);
            grantBtn.setOnClickListener(this::onGrantClicked);
        }

        Window window = getWindow();
        if (window != null) {
            // Stretches the window to fill the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
