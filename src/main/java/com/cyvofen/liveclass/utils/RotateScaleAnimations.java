/*
 * Builds two decorative animations that pivot on the view's centre: a one-shot spin-in and an
 * endless pulse.
 */
package com.cyvofen.liveclass.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class RotateScaleAnimations {
    public static AnimationSet rotateAndScaleSet() {
        AnimationSet set = new AnimationSet(true);

        // 360 × 3 + 120 = 1200 degrees, meaning three full turns plus 120. The view spins that far
        // while growing from nothing to 1.2 times its size, and both run over the set's 1000 ms.
        // With fillAfter false, the view returns to its normal size and angle when the set ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f * 3 + 120.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(1000);
        set.setFillAfter(false);

        return set;
    }

    public static Animation pulseScale() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(900);
        // With REVERSE and an infinite repeat count, the view grows to 1.3 times its size over 900
        // ms and shrinks back over 900 ms, until cancelled.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(false);

        return scaleAnimation;
    }
}
