/*
 * Builds ready-made view animations: slides, fades, scales and a spin. Each call returns a new
 * object, so callers can start or change one without affecting another, and no state is kept
 * between calls. Translate values are fractions of the view's own size (RELATIVE_TO_SELF), so 1f
 * means one full width or height. Entering slides decelerate; slideOutToBottom accelerates, while
 * slideOutToRight decelerates.
 */
package com.cyvofen.liveclass.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationPresets {

    /**
     * Length in milliseconds for every preset except rotate. slideAndFadeIn uses it only when its
     * own duration argument is not positive.
     */
    private static final int DURATION = 270;

    //////////////////////  slide  ///////////////////////

    public static Animation slideInFromBottom() {
        // Y runs from 1f (one view-height below the resting place) to 0, so the view rises into
        // place from beneath its own bottom edge.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public static Animation slideOutToBottom() {
        // The reverse of slideInFromBottom: the view ends one view-height below where it started.
        Animation animation =  new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Plays an upward slide and a fade from transparent to opaque together, both lasting
     * realDuration.
     */
    public static AnimationSet slideAndFadeIn(float percentToSlide, long duration) {
        AnimationSet set = new AnimationSet(true);
        // A duration that is not positive falls back to DURATION; for example 0 gives 270 ms, and
        // 500 stays 500 ms.
        long realDuration = duration > 0 ? duration : DURATION;

        // How far the slide starts, as a fraction of the view's height. A value of 0 or less falls
        // back to 0.1f; for example 0.3f starts the view 30% of its height below its place.
        float fromValue = percentToSlide > 0 ? percentToSlide : 0.1f;
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromValue, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(realDuration);
        animation.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(animation);

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(realDuration);
        set.addAnimation(animation);

        return set;
    }

    //////////////////////// fade ///////////////////////////

    public static Animation fadeIn() {
        // No interpolator is set, so the fade uses the framework default.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(DURATION);

        return alpha;
    }

    public static Animation fadeOut() {
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(DURATION);

        return alpha;
    }

    ///////////////////////  move///////////////////////////
    public static Animation slideInFromRight() {

        // X starts one view-width to the right and ends at the resting place, with Y fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public static Animation slideOutToRight() {

        // Ends one view-width to the right.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * Makes one full turn around the view's centre every 1000 ms. The linear interpolator keeps
     * the speed constant, so restarts show no visible pause.
     */
    public static Animation rotate(int repeatCount) {
        Animation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // A repeatCount of 0 or less means spin until cancelled. For example, 3 plays the first
        // turn plus three repeats, four turns in total.
        if (repeatCount <= 0) {
            repeatCount = Animation.INFINITE;
        }

        rotateAnimation.setRepeatCount(repeatCount);

        return rotateAnimation;
    }

    public static Animation scaleIn() {
        // Grows from half size to full size around the centre (0.5f pivots).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION);

        return scaleAnimation;
    }

    public static Animation scaleOut() {
        // Shrinks from full size to nothing around the centre. fillAfter is not set, so the view
        // appears again at full size when the animation ends unless the caller hides it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION);

        return scaleAnimation;
    }
}
