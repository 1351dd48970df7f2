/*
 * Renders one lesson as a compact card in the homepage list and opens the lesson page when the
 * card is tapped. The constructor has ButterKnife fill the annotated views, colors, dimension and
 * format string. bind then writes the texts, stores the category and lesson as a Pair tag on the
 * item view, and styles background, elevation, state icon, animation and text colors from the
 * lesson state. One static click listener is shared by every holder and reads that tag, so a click
 * does nothing useful until bind has run. The position listener set through setClickListener is
 * static and shared by all holders as well.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import app.norvavik.CategoryInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LearnOfTodayActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.RotateScaleAnimations;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BriefViewHolder extends RecyclerView.ViewHolder {
    /**
     * State icons are loaded once per process in the static block and shared by every holder.
     * FINISHED has no entry because bind hides the icon for that state.
     */
    private static Map<ModelClass.ClassState, Drawable> stateDrawables = new HashMap<>();
    /**
     * A single animation instance is started on every ONGOING icon across all holders.
     */
    private static Animation ongoingAnimation = RotateScaleAnimations.pulseScale();
    private static NorvaVikAdapter.PositionListener clickListener;

    static {
        stateDrawables.put(ModelClass.ClassState.ONGOING, ResourceUtil.getDrawable(R.drawable.class_state_in_pregress));
        stateDrawables.put(ModelClass.ClassState.NOT_FINISHED, ResourceUtil.getDrawable(R.drawable.class_state_not_finished));
        stateDrawables.put(ModelClass.ClassState.LOCKED, ResourceUtil.getDrawable(R.drawable.class_state_lock));
    }

    @BindView(R.id.dayIndex)
    TextView dayIndex;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title_container)
    ViewGroup container;

    @BindView(R.id.card_view)
    CardView cardContainer;

    @BindView(R.id.state)
    ImageView stateImg;

    @BindColor(R.color.white_1)
    int white1;

    @BindColor(R.color.transparent)
    int transparent;

    @BindColor(R.color.lock_text)
    int lockedColor;

    @BindColor(R.color.title_text)
    int titleColorNormal;

    @BindColor(R.color.day_index_text)
    int dayIndexColorNormal;

    @BindDimen(R.dimen.card_elevation)
    int cardElevation;

    @BindString(R.string.day_index)
    String dayIndexFormat;

    public BriefViewHolder(View itemView) {
        super(itemView);
        // Assigns the package-visible annotated fields below, which is why none of them is
        // private.
        ButterKnife.bind(this, itemView);
    }

    static void setClickListener(NorvaVikAdapter.PositionListener clickL) {
        clickListener = clickL;
    }

    /**
     * Shared by all holders, so it takes its data from the view tag written by bind rather than
     * from holder fields; a missing or foreign tag is only logged and the click is dropped.
     */
    private static View.OnClickListener itemClickListener = v -> {
        Object tag = v.getTag();
        if (!(tag instanceof Pair)) {
            LogHelper.E("BriefViewHolder", "Wrong tag type for click %s", tag == null ? "Null" : tag.getClass().getName());
            return;
        }
        Pair cacheTag = (Pair) tag;
        Object first = cacheTag.first;
        Object second = cacheTag.second;

        if (!(first instanceof CategoryInfo) || !(second instanceof ModelClass)) {
            LogHelper.E("BriefViewHolder", "Wrong type for click");
            return;
        }

        CategoryInfo category = (CategoryInfo) first;
        ModelClass clazz = (ModelClass) second;

        // Locked lessons show a dialog with the formatted start time instead of opening. The 1000L
        // makes the product a long, so a start value of 1,700,000,000 becomes 1,700,000,000,000
        // without wrapping.
        if (clazz.getState() == ModelClass.ClassState.LOCKED) {
            String msg = String.format("本节课将于北京时间%s开课，记得准时来~", CommonUtil.formatDate(clazz.getStartFrom() * 1000L));
            UiUtils.showTransparentDialog(UiUtils.createMessageDialog(v.getContext(), msg));
            return;
        }

        // The page is started from the application context here, not from the clicked view's
        // context.
        Context context = LiveApplication.getAppContext();
        Intent intent = new Intent(context, LearnOfTodayActivity.class);
        intent.putExtra("key_category_model", category.getCategoryId());
        intent.putExtra("key_class_model", clazz.getClassId());
        CommonUtil.startActivity(context, intent);

        // The listener gets the lesson id only after the start call, and only when one has been
        // set.
        if (clickListener != null) {
            clickListener.onPosition(clazz.getClassId());
        }
    };

    public void bind(CategoryInfo category, ModelClass model) {
        // Locale.CHINA makes the day number format the same way whatever the device locale is.
        dayIndex.setText(String.format(Locale.CHINA, dayIndexFormat, model.getIndex()));
        title.setText(model.getClassName());

        // The tag is replaced on every bind, so a recycled view never carries an earlier lesson
        // into a click.
        itemView.setTag(new Pair<>(category, model));
        itemView.setOnClickListener(itemClickListener);

        ModelClass.ClassState state = model.getState();

        // Each property is set in both branches because a recycled holder keeps whatever the
        // previous lesson applied; only FINISHED cards get the white background and raised
        // elevation.
        if (state == ModelClass.ClassState.FINISHED) {
            container.setBackgroundColor(white1);
            cardContainer.setCardElevation(cardElevation);
        } else {
            container.setBackgroundColor(transparent);
            cardContainer.setCardElevation(0f);
        }

        if (state == ModelClass.ClassState.FINISHED) {
            stateImg.setVisibility(View.GONE);
        } else {
            stateImg.setVisibility(View.VISIBLE);
            // A state absent from the map yields null, which clears the image.
            stateImg.setImageDrawable(stateDrawables.get(state));
        }

        if (state == ModelClass.ClassState.ONGOING) {
            stateImg.startAnimation(ongoingAnimation);
        } else {
            // Stops the shared pulse on a view that was last bound to an ONGOING lesson.
            stateImg.clearAnimation();
        }

        if (state == ModelClass.ClassState.LOCKED) {
            title.setTextColor(lockedColor);
            dayIndex.setTextColor(lockedColor);
        } else {
            title.setTextColor(titleColorNormal);
            dayIndex.setTextColor(dayIndexColorNormal);
        }
    }
}
