package com.cyvofen.liveclass.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.liveclass.common.customviews.LoadingDialog;
import com.cyvofen.liveclass.models.MiniClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Toasts, alert and confirm dialogs, the per-screen progress dialog and popup animations. Every
 * method may be called from any thread; the UI work is posted to the main thread.
 */
public final class UiUtils {

    /**
     * Shown as the button text exactly as written.
     */
    private static final String DEFAULT_POSITIVE = "确定";
    private static final String DEFAULT_NEGATIVE = "取消";

    /** The last toast shown, so a new toast replaces it and cancelToast can hide it. */
    private static Toast currentToast;

    /** One progress dialog per screen, keyed weakly so a destroyed screen is not kept. */
    private static final Map<Context, WeakReference<Dialog>> progressDialogs = new WeakHashMap<>();

    private UiUtils() {
    }

    // ---------------------------------------------------------------- toasts

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToastRes(Context context, int resId) {
        toast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToastById(Context context, int resId) {
        toast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToastById(Context context, int resId) {
        toast(context, resId, Toast.LENGTH_LONG);
    }

    public static void cancelToast() {
        runOnMain(() -> {
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
        });
    }

    private static void toast(Context context, int resId, int duration) {
        if (context != null) {
            // Without a context the resource cannot be read, so nothing is shown.
            toast(context, context.getString(resId), duration);
        }
    }

    private static void toast(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // The application context is captured before posting, so a queued toast does not keep the
        // screen alive.
        final Context appContext = context.getApplicationContext();
        runOnMain(() -> {
            // Cancelling the previous toast stops quick repeated calls from piling up in a queue.
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = Toast.makeText(appContext, message, duration);
            currentToast.show();
        });
    }

    // ---------------------------------------------------------------- progress

    /**
     * Shows the screen's progress dialog with message, reusing it when it is already showing.
     */
    public static void showProgress(Context context, String message) {
        // Checked here and again at 935, because the screen may close before the posted work runs.
        if (!canShowDialog(context)) {
            return;
        }
        runOnMain(() -> {
            Dialog dialog = deref(progressDialogs.get(context));
            // A collected reference or a dialog of another type gets a new LoadingDialog.
            if (!(dialog instanceof LoadingDialog)) {
                dialog = new LoadingDialog(context);
                // Back does not close it; only removeAndDismissDialog or dismissProgress do.
                dialog.setCancelable(false);
                // The value is weak because the dialog holds its context, and a strong value would
                // keep the weak key alive forever.
                progressDialogs.put(context, new WeakReference<>(dialog));
            }
            ((LoadingDialog) dialog).setMessage(message == null ? "" : message);
            if (!dialog.isShowing() && canShowDialog(context)) {
                dialog.show();
            }
        });
    }

    public static void showLoading(Activity activity, String message) {
        showProgress(activity, message);
    }

    /**
     * Dismisses the screen's progress dialog and forgets it.
     */
    public static void removeAndDismissDialog(Context context) {
        // Posted after any showProgress already queued from the same thread, so that dialog gets
        // dismissed rather than left showing.
        runOnMain(() -> dismissDialog(deref(progressDialogs.remove(context))));
    }

    public static void hideLoading(Activity activity) {
        removeAndDismissDialog(activity);
    }

    public static void hideProgress(Activity activity) {
        removeAndDismissDialog(activity);
    }

    /**
     * Dismisses every progress dialog that is still showing.
     */
    public static void dismissProgress() {
        runOnMain(() -> {
            // Iterates a copy, so a dismiss listener that changes the map cannot break the loop.
            for (WeakReference<Dialog> ref : new ArrayList<>(progressDialogs.values())) {
                dismissDialog(deref(ref));
            }
            progressDialogs.clear();
        });
    }

    // ---------------------------------------------------------------- dialogs

    public static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        runOnMain(() -> {
            // Re-checked on the main thread, since the dialog's screen may have closed after the
            // post.
            if (canShowDialog(dialog.getContext()) && !dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        runOnMain(() -> {
            // Dismissing a dialog that is not showing does nothing.
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The window was already detached, e.g. the screen closed first.
                    LogHelper.w("UiUtils", "Dismissing a detached dialog", e);
                }
            }
        });
    }

    public static void showTransparentDialog(Dialog dialog) {
        setTransparentBackground(dialog);
        showDialog(dialog);
    }

    public static void setTransparentBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Hides the status and navigation bars while the dialog shows, as the full-screen player does.
     */
    public static void setImmersiveMode(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The sticky flag makes bars that were swiped into view hide again on their own.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Dialog with a title, a message and two buttons; a null button text falls back to
     * "确定"/"取消", and each listener gets the clicked button. Both buttons close the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message,
            String positiveText, View.OnClickListener positiveListener,
            String negativeText, View.OnClickListener negativeListener, boolean cancelable) {
        if (!canShowDialog(context)) {
            return;
        }
        runOnMain(() -> {
            // The builder is created on the main thread, where the dialog must be shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText == null ? DEFAULT_POSITIVE : positiveText,
                            (d, which) -> onButton(d, which, positiveListener))
                    .setNegativeButton(negativeText == null ? DEFAULT_NEGATIVE : negativeText,
                            (d, which) -> onButton(d, which, negativeListener));
            // show re-checks canShowDialog, because the screen may finish between posting and
            // running.
            show(context, builder);
        });
    }

    public static void showDialog(Context context, String title, String message,
            String positiveText, View.OnClickListener positiveListener,
            String negativeText, View.OnClickListener negativeListener, boolean cancelable) {
        showConfirmDialog(context, title, message, positiveText, positiveListener,
                negativeText, negativeListener, cancelable);
    }

    /**
     * Dialog with one "确定" button; listener, if any, gets the button when it is clicked.
     */
    public static void showAlert(Context context, String title, String message,
            View.OnClickListener listener, boolean cancelable) {
        if (!canShowDialog(context)) {
            return;
        }
        runOnMain(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(DEFAULT_POSITIVE, (d, which) -> onButton(d, which, listener));
            show(context, builder);
        });
    }

    public static void showAlert(Context context, String title, String message) {
        showAlert(context, title, message, null, true);
    }

    public static void showNotice(Context context, String title, String message,
            View.OnClickListener listener, boolean cancelable) {
        showAlert(context, title, message, listener, cancelable);
    }

    public static void showSimpleAlert(Context context, String title, String message) {
        showAlert(context, title, message, null, true);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showAlert(context, title, message, null, true);
    }

    /**
     * A small card with the message and a "知道了" button, drawn on its own rounded background so
     * it can be shown with showTransparentDialog.
     */
    public static Dialog createMessageDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dpToPx(context, 20);
        // The bottom padding is half (10 dp against 20 dp) because the button adds its own 10 dp
        // above and below.
        card.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dpToPx(context, 8));
        card.setBackground(background);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xff333333);
        // setTextSize(float) takes sp, so 16 follows the user's font scale.
        text.setTextSize(16);
        card.addView(text);

        TextView button = new TextView(context);
        button.setText("知道了");
        button.setTextSize(16);
        button.setTextColor(0xffff7043);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding / 2, 0, padding / 2);
        // The button only closes the dialog; no listener is called.
        button.setOnClickListener(v -> dialog.dismiss());
        card.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(card);
        return dialog;
    }

    /**
     * Tells when a locked mini class opens, in Beijing time.
     */
    public static Dialog createLockedClassDialog(Context context, MiniClass miniClass) {
        // getStartFrom is in seconds. 1000L turns it into milliseconds and keeps the multiply in
        // long, so it cannot overflow int.
        return createMessageDialog(context, String.format("本节课将于北京时间%s开课，记得准时来~",
                CommonUtil.formatDate(miniClass.getStartFrom() * 1000L)));
    }

    /**
     * Tells that the mini class opens once the day's other classes are all passed.
     */
    public static Dialog createMiniClassDialog(Context context, MiniClass miniClass) {
        return createMessageDialog(context,
                String.format("完成今天的其他课程后才能解锁《%s》哦~", miniClass.getMiniClassName()));
    }

    // ---------------------------------------------------------------- popups

    /**
     * Shows the popup over anchor, fading in the dimmed background and scaling in the content.
     */
    public static void showPopupWithAnimation(Activity activity, PopupWindow popupWindow,
            View background, View foreground, View anchor) {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        // anchor only supplies the window token; Gravity.CENTER with 0 offsets puts the popup in
        // the middle of that window.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        background.startAnimation(AnimationPresets.fadeIn());
        foreground.startAnimation(AnimationPresets.scaleIn());
    }

    /**
     * Fades the background and shrinks the content, then dismisses the popup.
     */
    public static void fadeOutPopup(PopupWindow popupWindow, View background, View foreground) {
        Animation out = AnimationPresets.scaleOut();
        // Only the scale-out ends the popup; the background fade has no listener.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the popup is not torn down inside its own drawing pass.
                foreground.post(() -> {
                    // The popup may already have been dismissed elsewhere while the animation ran.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        background.startAnimation(AnimationPresets.fadeOut());
        foreground.startAnimation(out);
    }

    // ---------------------------------------------------------------- display

    public static class DisplayUtils {
        public static int getScreenWidth() {
            // Resources.getSystem needs no context and reads the display metrics of the whole
            // device.
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        public static int getScreenHeight() {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }

        public static int getStatusBarHeight(Context context) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource does not exist, so the height is then 0.
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Dialog deref(WeakReference<Dialog> ref) {
        return ref == null ? null : ref.get();
    }

    private static void onButton(DialogInterface dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            // Only AlertDialog button listeners call this, so the cast holds.
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }

    private static void show(Context context, AlertDialog.Builder builder) {
        if (canShowDialog(context)) {
            builder.show();
        }
    }

    /**
     * Dialogs need a live activity window; an application context or a closing screen gets none.
     */
    private static boolean canShowDialog(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity has no window left to attach a dialog to.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other themed context is accepted without a liveness check. The application context
        // is not a ContextThemeWrapper, so it is refused.
        return context instanceof android.view.ContextThemeWrapper;
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the action runs at once, so its effect is visible before the call
        // returns. From other threads it is posted, which keeps each thread's calls in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MainThreadHandler.getInstance().post(action);
        }
    }
}
