package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;

/**
 * Size conversion and small view helpers.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Rounded to the nearest pixel, e.g. 16dp on a 3x screen gives 48.
     */
    public static int dpToPx(Context context, float dp) {
        // Math.round rounds halves up, e.g. 1.5dp at 1x gives 2px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * VISIBLE when visible, otherwise GONE.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE, not INVISIBLE, so a hidden view frees its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // A view not attached to a window has no token, and then the keyboard stays open.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /**
     * Clips the view to a rounded rectangle of the given radius in pixels.
     */
    public static void setCornerRadius(View view, final int radius) {
        // Outlines exist from Lollipop on; older devices keep square corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Built from the current size whenever the outline is asked for, so it follows
                // later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping the outline only shapes the shadow, and content keeps drawing square
        // corners.
        view.setClipToOutline(true);
    }
}
