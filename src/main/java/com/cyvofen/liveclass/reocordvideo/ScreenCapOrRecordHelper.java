/*
 * Shows a full-screen popup with a cover image over an activity's content view and animates the
 * card holding it. showCover displays a bitmap and, after 500 ms, shrinks the card to a quarter
 * and moves it toward the corner of a given floating view; showCountdown shows a cover with a
 * seconds label and shrinks it to half. The close button fades the card out, dismisses the popup,
 * resets scale and translation and recycles the bitmap. The popup and its views are built once in
 * the constructor and reused for every show.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.common.customviews.ImageViewWithText;
import com.cyvofen.liveclass.utils.AnimationPresets;
import com.cyvofen.liveclass.utils.BitmapUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.util.Locale;

class ScreenCapOrRecordHelper {

    private Activity activity;

    private PopupWindow popup;
    private ImageViewWithText coverView;
    private CardView coverCard;

    ScreenCapOrRecordHelper(Activity activity) {
        View covView = LayoutInflater.from(activity).inflate(R.layout.layout_screen_cap_cover, null);
        popup = new PopupWindow(covView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverView = (ImageViewWithText) covView.findViewById(R.id.image);
        coverCard = (CardView) covView.findViewById(R.id.cardview);

        covView.findViewById(R.id.close).setOnClickListener(this::onCloseClick);

        this.activity = activity;
    }

    /**
     * Does nothing if the popup is hidden; dismissing and resetting wait until the 100 ms fade
     * ends, so the card stays visible while it fades.
     */
    private void hideWithAnimation() {
        if (popup.isShowing()) {
            Animation out = AnimationPresets.fadeOut();
            out.setDuration(100);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popup.dismiss();
                    resetViews();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // do nothing
                }
            });
            coverCard.startAnimation(out);
        }
    }

    void showCover(Bitmap cover, View floatView) {
        BitmapUtil.prepare(cover);

        // Clears any countdown text left by showCountdown before the new bitmap is shown.
        coverView.setText(null);
        coverView.setImageBitmap(cover);

        // Anchored at the top-left of the content view; the MATCH_PARENT size set in the
        // constructor makes it cover the window.
        popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.TOP | Gravity.START, 0, 0);

        // The card stays at full size for 500 ms before shrinkToCorner runs.
        coverView.postDelayed(() -> {
            shrinkToCornerDelayed(floatView, cover);
        }, 500);
    }

    private void shrinkToCorner(View floatView, Bitmap cover) {
        int coverWidth = cover.getWidth();
        int coverHeight = cover.getHeight();

        // If the card is the bitmap's size and scales about its centre, a 1/4 scale insets its
        // top-left by 3/8 of each side; for example an 800x600 bitmap with the card at 0,0 gives
        // offsets 300 and 225.
        float cardOffsetX = coverCard.getX() + coverWidth / 8.0f * 3;
        float cardOffsetY = coverCard.getY() + coverHeight / 8.0f * 3;

        // Width of the card once scaled to a quarter, e.g. 200 for an 800-wide bitmap.
        int floatWidth = coverWidth / 4;

        // Lines the shrunk card's right edge up with the floating view's right edge and puts its
        // top 30 px below that view's bottom; e.g. right 1080, width 200 and offset 300 give
        // translateX 580.
        float translateX = floatView.getRight() - floatWidth - cardOffsetX;
        float translateY = floatView.getBottom() - cardOffsetY + 30;

        coverCard.animate()
                .scaleX(1.f / 4)
                .scaleY(1.f / 4)
                .translationX(translateX)
                .translationY(translateY)
                .setDuration(500);
    }

    void showCountdown(Bitmap cover, long mils) {
        // A null cover falls back to the default banner resource; if decoding that also yields
        // null, nothing is shown.
        if (cover == null) {
            cover = BitmapFactory.decodeResource(LiveApplication.getAppContext().getResources(), R.drawable.banner_default);
        }

        if (cover == null) {
            LogHelper.error("ScreenCapOrRecordHelper", "Invalid null cover when processing video record");
            return;
        }

        coverView.setImageBitmap(cover);
        // Whole seconds by integer division, so 4999 ms shows 4 seconds.
        coverView.setText(String.format(Locale.CHINA, "%d seconds", mils / 1000));
        popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.TOP | Gravity.START, 0, 0);

        // After 10 ms the card shrinks to half size in place, without any translation.
        coverView.postDelayed(this::shrinkToHalf, 10);
    }

    private void onCloseClick(View v) {
        hideWithAnimation();
    }

    private void shrinkToCornerDelayed(View v, Bitmap cover) {
        shrinkToCorner(v, cover);
    }

    private void shrinkToHalf() {
        coverCard.animate()
                .scaleX(1.f / 2)
                .scaleY(1.f / 2)
                .setDuration(500);
    }

    /**
     * Duration 0 snaps both views back to scale 1 and no offset, so the next showCover or
     * showCountdown starts from a full-size card.
     */
    private void resetViews() {
        coverCard.animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setDuration(0);

        coverView.animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setDuration(0);

        // Recycles the bitmap that was shown, so a bitmap passed to showCover or showCountdown
        // must not be drawn again after the popup closes.
        BitmapDrawable bd = (BitmapDrawable) coverView.getDrawable();
        if (bd == null) {
            return;
        }

        Bitmap bitmap = bd.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
