/*
 * Shows one "PK" entry of the mini-class list in a RecyclerView. The constructor sets the PK look
 * once: the cover and day index are hidden, the PK title is bold, and the decorations and PK
 * background are shown. bindItem then applies per-item state on every bind. An item is grayed and
 * shows a lock unless isAllPassed is true, and its star count is drawn as zero to three lit stars.
 * The bound MiniClass is stored as the content container's tag, and one shared static click
 * listener reads it back. That listener either shows a dialog for unpassed items or starts
 * LearnOfTodayActivity or PracticeActivity.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.activitys.LearnOfTodayActivity;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.RotateScaleAnimations;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class MiniClassViewPKHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover)
    ImageView coverImg;

    @BindView(R.id.cover_container)
    ViewGroup coverContainer;

    @BindView(R.id.content_container)
    ViewGroup contentContainer;

    @BindView(R.id.state)
    ImageView stateImg;

    @BindView(R.id.day_index)
    TextView dayIndex;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.decor1)
    ImageView decor1;

    @BindView(R.id.decor2)
    ImageView decor2;

    @BindView(R.id.bg)
    ImageView itemBg;

    @BindViews({R.id.star1, R.id.star2, R.id.star3})
    ImageView[] stars;

    @BindColor(R.color.bcz_grey_dark)
    int colorDayIndexNormal;

    @BindColor(R.color.bcz_grey_darker)
    int colorTitleNormal;

    @BindColor(R.color.bcz_grey_lighter)
    int colorLocked;

    @BindColor(R.color.bcz_yellow_medium)
    int titleTextColorPk;

    @BindString(R.string.pk_title)
    String pkTitle;

    /**
     * Filled once when the class loads, so every holder reuses the same Drawable objects keyed by
     * class state; bindItem shows one only when the state is LOCKED.
     */
    private static Map<ModelClass.ClassState, Drawable> stateDrawables = new HashMap<>();
    static {
        stateDrawables.put(ModelClass.ClassState.ONGOING, ResourceUtil.getDrawable(R.drawable.state_ongoing));
        stateDrawables.put(ModelClass.ClassState.NOT_FINISHED, ResourceUtil.getDrawable(R.drawable.state_finished));
        stateDrawables.put(ModelClass.ClassState.LOCKED, ResourceUtil.getDrawable(R.drawable.state_lock));
    }

    /**
     * A single Animation instance shared by all holders.
     */
    private static Animation ongoingAnimation = RotateScaleAnimations.pulseScale();
    /**
     * Per-holder gray filter, applied to the decorations and background while the item is not
     * fully passed.
     */
    private ColorMatrixColorFilter grayFilter;

    MiniClassViewPKHolder(View view) {
        super(view);

        // Desaturate, then add 10 to the offset column of the red, green and blue rows (indices 4,
        // 9 and 14 of the row-major 4x5 array), so grayed pixels are lifted slightly: black
        // becomes (10,10,10).
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        float[] mat = matrix.getArray();
        mat[4] += 10;
        mat[9] += 10;
        mat[14] += 10;
        matrix.set(mat);
        grayFilter = new ColorMatrixColorFilter(matrix);

        // Must run before the setup below, because it assigns the view fields and the bound color
        // and string values used there.
        ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE keeps the space these views take up in the layout.
        coverContainer.setVisibility(View.INVISIBLE);
        dayIndex.setVisibility(View.INVISIBLE);

        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(titleTextColorPk);
        title.setText(pkTitle);

        decor1.setVisibility(View.VISIBLE);
        decor2.setVisibility(View.VISIBLE);
        itemBg.setImageResource(R.drawable.mini_class_item_pk_bg);
    }

    /**
     * mutate() gives each drawable its own state, so the filter does not spread to other views
     * sharing the same resource. Passing null clears a filter left by an earlier bind, which
     * matters because holders are recycled.
     */
    private void updateColorFilter(MiniClass miniClass) {
        boolean gray = !miniClass.isAllPassed();

        {
            Drawable drawable = decor1.getDrawable();
            if (drawable != null)
                drawable.mutate().setColorFilter(gray ? grayFilter : null);
        }

        {
            Drawable drawable = decor2.getDrawable();
            if (drawable != null)
                drawable.mutate().setColorFilter(gray ? grayFilter : null);
        }

        {
            Drawable drawable = itemBg.getDrawable();
            if (drawable != null)
                drawable.mutate().setColorFilter(gray ? grayFilter : null);
        }
    }

    public void bindItem(MiniClass miniClass) {
        // The tag is the only link between this view and the static click handler, so it must be
        // set on every bind.
        contentContainer.setTag(miniClass);
        updateColorFilter(miniClass);
        contentContainer.setOnClickListener(contentClickListener);

        // The state here is FINISHED when all parts are passed and LOCKED otherwise; the lock icon
        // is visible only for LOCKED.
        ModelClass.ClassState state = miniClass.isAllPassed() ? ModelClass.ClassState.FINISHED : ModelClass.ClassState.LOCKED;
        if (state == ModelClass.ClassState.LOCKED) {
            stateImg.setVisibility(View.VISIBLE);
            stateImg.setImageDrawable(stateDrawables.get(state));
        } else {
            stateImg.setVisibility(View.GONE);
        }

        if (state == ModelClass.ClassState.ONGOING) {
            stateImg.startAnimation(ongoingAnimation);
        } else {
            // Stops any animation left on this recycled view by an earlier bind.
            stateImg.clearAnimation();
        }

        // All three stars are reset to grey first, so a recycled holder never keeps yellow stars
        // from a previous item. For example, level 2 lights stars[1] and then stars[0], leaving
        // stars[2] grey.
        int starLevel = ModelClass.toStarLevel(miniClass.getStars());
        for (ImageView iv : stars) {
            iv.setImageResource(R.drawable.ic_star_small_grey);
        }

        // Fall through so that every star up to the level is lit
        switch (starLevel) {
            case 3:
                stars[2].setImageResource(R.drawable.ic_star_small_yellow);
            case 2:
                stars[1].setImageResource(R.drawable.ic_star_small_yellow);
            case 1:
                stars[0].setImageResource(R.drawable.ic_star_small_yellow);
            // Level 0, or any value outside 1 to 3, leaves every star grey.
            case 0:
            default:
                break;
        }
    }

    /**
     * Static and shared by all holders; it keeps no holder reference and uses only the clicked
     * view's tag.
     */
    private static View.OnClickListener contentClickListener = v -> onContentClick(v);

    private static void onContentClick(View v) {
        Object tag = v.getTag();
        // A missing or foreign tag is logged and the click is ignored.
        if (!(tag instanceof MiniClass)) {
            LogHelper.error("CompleteViewHolder", "Wrong tag type for click %s",  tag == null ? "Null" :  tag.getClass().getName());
            return;
        }

        MiniClass miniClass = (MiniClass) tag;
        // Items that are not fully passed open a transparent dialog instead of navigating.
        if (!miniClass.isAllPassed()) {
            final Dialog dialog = UiUtils.createMiniClassDialog(v.getContext(), miniClass);
            UiUtils.showTransparentDialog(dialog);
            return;
        }

        Context context = v.getContext();
        if (context == null) {
            // Falls back to the application context. Starting an activity from a non-Activity
            // context needs FLAG_ACTIVITY_NEW_TASK, which is why the flag is added below.
            context = LiveApplication.getAppContext();
        }

        Intent intent;
        // Type 1 opens LearnOfTodayActivity with only the id. Any other type opens
        // PracticeActivity with pass mode 0, the practice link, and the whole MiniClass as an
        // extra, which requires MiniClass to be Serializable or Parcelable.
        if (miniClass.getMiniClassType() == 1) {
            intent = new Intent(context, LearnOfTodayActivity.class);
            intent.putExtra("key_mini_class", miniClass.getMiniClassId());
        } else {
            intent = new Intent(context, PracticeActivity.class);
            intent.putExtra("key_pass_mode", 0);
            intent.putExtra("key_url", miniClass.getPracticeLink());
            intent.putExtra("key_mini_class", miniClass);
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        CommonUtil.startActivity(context, intent);
    }
}
