/*
 * Renders one lesson as a full row with cover image, state icon, homework stars, check-in badge
 * and a last-learned marker, and opens the lesson page when the row is tapped. ButterKnife fills
 * the annotated fields in the constructor. bind writes the texts and stores the category and
 * lesson as a Pair tag, which the single static click listener shared by every holder reads back.
 * The cover is reloaded and the text colors reapplied only when the lesson state or cover URL
 * differs from what this holder last showed, as tracked in lastState and lastCoverUrl. The
 * position listener is held weakly and told the lesson id after a short delay once the page has
 * been started.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import app.norvavik.CategoryInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.LearnOfTodayActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.RotateScaleAnimations;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WeChatMomentFixHelper;
import com.squareup.picasso.Picasso;

import imaging.PicassoHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CompleteViewHolder extends RecyclerView.ViewHolder {
    private static Map<ModelClass.ClassState, Drawable> stateDrawables = new HashMap<>();
    private static Animation ongoingAnimation = RotateScaleAnimations.pulseScale();
    /**
     * Weak, so the static field does not keep the listener alive; once it is collected, clicks
     * still open the page but no position is reported.
     */
    private static WeakReference<NorvaVikAdapter.PositionListener> clickListenerRef;

    static {
        stateDrawables.put(ModelClass.ClassState.ONGOING, ResourceUtil.getDrawable(R.drawable.class_state_in_pregress));
        stateDrawables.put(ModelClass.ClassState.NOT_FINISHED, ResourceUtil.getDrawable(R.drawable.class_state_not_finished));
        stateDrawables.put(ModelClass.ClassState.LOCKED, ResourceUtil.getDrawable(R.drawable.class_state_lock));
    }

    @BindView(R.id.cover)
    ImageView coverImg;

    @BindView(R.id.state)
    ImageView stateImg;

    @BindView(R.id.dayIndex)
    TextView dayIndex;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.daka_status)
    ImageView dakaStatus;

    @BindView(R.id.last_learned)
    TextView lastLearned;

    /**
     * Three star views in layout order; the star switch in bind indexes them 0 to 2.
     */
    @BindViews({R.id.star1, R.id.star2, R.id.star3})
    ImageView[] stars;

    @BindColor(R.color.day_index_text)
    int colorDayIndexNormal;

    @BindColor(R.color.title_text)
    int colorTitleNormal;

    @BindColor(R.color.lock_text)
    int colorLocked;

    @BindString(R.string.day_index)
    String dayIndexFormat;

    /**
     * Per-holder record of the state and URL last applied to the cover; both start null, so the
     * first bind always loads the cover and sets colors.
     */
    private ModelClass.ClassState lastState;
    private String lastCoverUrl;

    CompleteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    static void setClickListener(NorvaVikAdapter.PositionListener clickL) {
        clickListenerRef = new WeakReference<>(clickL);
    }

    private static void notifyCallback(NorvaVikAdapter.PositionListener callback, ModelClass model) {
        callback.onPosition(model.getClassId());
    }

    /**
     * Same tag protocol as the compact card: the Pair written by bind supplies the category and
     * the lesson.
     */
    private static View.OnClickListener itemClickListener = v -> {
        Object tag = v.getTag();
        if (!(tag instanceof Pair)) {
            LogHelper.E("CompleteViewHolder", "Wrong tag type for click %s", tag == null ? "Null" : tag.getClass().getName());
            return;
        }
        Pair cacheTag = (Pair) tag;
        Object first = cacheTag.first;
        Object second = cacheTag.second;

        if (!(first instanceof CategoryInfo) || !(second instanceof ModelClass)) {
            LogHelper.E("CompleteViewHolder", "Wrong type for click");
            return;
        }

        CategoryInfo category = (CategoryInfo) first;
        ModelClass clazz = (ModelClass) second;

        // Locked lessons only get a dialog with the start time; 1000L keeps the multiplication in
        // long range.
        if (clazz.getState() == ModelClass.ClassState.LOCKED) {
            String msg = String.format("本节课将于北京时间%s开课，记得准时来~", CommonUtil.formatDate(clazz.getStartFrom() * 1000L));
            UiUtils.showTransparentDialog(UiUtils.createMessageDialog(v.getContext(), msg));
            return;
        }

        // Prefers the clicked view's context, so the page normally starts from the hosting
        // Activity; the application context is only a fallback.
        Context context = v.getContext();
        if (context == null) {
            context = LiveApplication.getAppContext();
        }

        Intent intent = new Intent(context, LearnOfTodayActivity.class);
        intent.putExtra("key_category_model", category.getCategoryId());
        intent.putExtra("key_class_model", clazz.getClassId());
        // A context that is not an Activity has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an Activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        CommonUtil.startActivity(context, intent);

        // The weak reference is read once into a strong local, and the delayed runnable holds that
        // local, so the listener cannot be collected during the 200 ms wait; a null field or a
        // cleared referent skips the callback.
        NorvaVikAdapter.PositionListener clickListener = clickListenerRef == null ? null : clickListenerRef.get();
        if (clickListener != null) {
            final NorvaVikAdapter.PositionListener callback = clickListener;
            // notify after the new page has had a moment to start
            v.postDelayed(() -> notifyCallback(callback, clazz), 200);
        }
    };

    public void bind(CategoryInfo category, ModelClass model, int currentLearning) {
        dayIndex.setText(String.format(Locale.CHINA, dayIndexFormat, model.getIndex()));
        title.setText(model.getClassName());

        itemView.setTag(new Pair<>(category, model));
        itemView.setOnClickListener(itemClickListener);

        ModelClass.ClassState state = model.getState();

        if (state == ModelClass.ClassState.FINISHED) {
            stateImg.setVisibility(View.GONE);
        } else {
            stateImg.setVisibility(View.VISIBLE);
            stateImg.setImageDrawable(stateDrawables.get(state));
        }

        if (state == ModelClass.ClassState.ONGOING) {
            stateImg.startAnimation(ongoingAnimation);
        } else {
            stateImg.clearAnimation();
        }

        String coverUrl = model.getClassCover();

        // reload the cover only when state or url changed
        if (lastState != state || !TextUtils.equals(lastCoverUrl, coverUrl)) {
            lastState = state;
            lastCoverUrl = coverUrl;

            Context context = coverImg.getContext();
            Picasso picasso = Picasso.with(context);

            // Cancelling first keeps an earlier load still in flight for this view from
            // overwriting the new cover.
            picasso.cancelRequest(coverImg);
            // Locked lessons get the locked text color and a half-transparent cover passed through
            // PicassoHandler, while other states restore the normal colors and full alpha. Because
            // this sits inside the change check, these settings stay on the holder's views until
            // the state or URL changes.
            if (state == ModelClass.ClassState.LOCKED) {
                dayIndex.setTextColor(colorLocked);
                title.setTextColor(colorLocked);
                picasso = Picasso.with(context);
                // A URL that ContainerUtil.isEmpty reports empty shows the default cover directly;
                // otherwise the default serves as the placeholder while loading.
                if (ContainerUtil.isEmpty(coverUrl)) {
                    coverImg.setImageResource(R.drawable.class_cover_default);
                } else {
                    picasso.load(coverUrl)
                            .transform(new PicassoHandler(picasso))
                            .placeholder(R.drawable.class_cover_default).into(coverImg);
                }
                coverImg.setAlpha(0.5f);
            } else {

                dayIndex.setTextColor(colorDayIndexNormal);
                title.setTextColor(colorTitleNormal);

                if (ContainerUtil.isEmpty(coverUrl)) {
                    coverImg.setImageResource(R.drawable.class_cover_default);
                } else {
                    Picasso.with(context).load(coverUrl).placeholder(R.drawable.class_cover_default).into(coverImg);
                }
                coverImg.setAlpha(1.0f);
            }

        }

        int starLevel = model.getHomeworkStarLevel();
        // Every star is first reset to the base image, because the switch below only lights stars
        // and never dims them.
        for (ImageView star : stars) {
            star.setImageResource(R.drawable.ic_star_whole_20);
        }

        int drawable;
        // Stars of lessons in the current week are lit yellow, all others gray.
        if (model.isInCurrentWeek()) {
            drawable = R.drawable.ic_star_whole_20_yellow;
        } else {
            drawable = R.drawable.ic_star_whole_20_gray;
        }

        // intentional fall-through: light up one star per level
        switch (starLevel) {
            // Level 2, for example, enters at case 2 and lights stars[1] and stars[0], leaving
            // stars[2] on the base image. Levels above 3 or below 0 reach default and light none.
            case 3:
                stars[2].setImageResource(drawable);
            case 2:
                stars[1].setImageResource(drawable);
            case 1:
                stars[0].setImageResource(drawable);
            case 0:
            default:
        }

        WeChatMomentFixHelper.StudentState studentState = WeChatMomentFixHelper.getStudentState(category);

        // Status 2 picks one of two badges depending on whether the category's student state is
        // OLD, and status 3 has its own badge. Statuses 0 and 1 and any other value share the
        // default badge.
        switch (model.getDakaStatus()) {
            case 2:
                if (studentState == WeChatMomentFixHelper.StudentState.OLD) {
                    dakaStatus.setImageResource(R.drawable.shaibai_52_21);
                } else {
                    dakaStatus.setImageResource(R.drawable.weidaka_52_21);
                }
                break;
            case 3:
                dakaStatus.setImageResource(R.drawable.dakale_52_52);
                break;
            case 0:
            case 1:
            default:
                dakaStatus.setImageResource(R.drawable.weidaka_52_21);
        }

        // Only the row whose class id equals currentLearning shows the marker, and each bind
        // recomputes it for recycled rows.
        lastLearned.setVisibility(currentLearning == model.getClassId() ? View.VISIBLE : View.GONE);
    }
}
