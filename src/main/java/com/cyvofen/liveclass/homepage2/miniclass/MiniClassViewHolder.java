/*
 * Shows one mini-class in a RecyclerView row and launches it when tapped. bindData fills the day
 * index and title, the state icon (with a pulse for ongoing classes), the cover image and up to
 * three stars, and stores the MiniClass as the row's tag. One static click listener, shared by
 * every holder, reads that tag. It then shows a locked-class dialog or starts a lesson or practice
 * activity. updateCover remembers each holder's last state and cover URL so rebinding the same
 * data doesn't reload the image.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.RotateScaleAnimations;
import com.cyvofen.liveclass.utils.UiUtils;
import com.squareup.picasso.Picasso;

import imaging.PicassoHandler;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MiniClassViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover_img)
    ImageView coverImg;

    @BindView(R.id.cover_container)
    ViewGroup coverContainer;

    @BindView(R.id.state_img)
    ImageView stateImg;

    @BindView(R.id.day_index)
    TextView dayIndex;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.decor1_img)
    ImageView decor1;

    @BindView(R.id.decor2_img)
    ImageView decor2;

    @BindView(R.id.item_bg)
    ImageView itemBg;

    /**
     * The order matches the indexing in bindData: stars[0] is child_0 and stars[2] is child_2.
     */
    @BindViews({R.id.state_img_child_0, R.id.state_img_child_1, R.id.state_img_child_2})
    ImageView[] stars;

    @BindColor(R.color.mini_class_day_index_normal)
    int colorDayIndexNormal;

    @BindColor(R.color.mini_class_title_normal)
    int colorTitleNormal;

    @BindColor(R.color.mini_class_title_locked)
    int colorLocked;

    @BindColor(R.color.lesson_item_ongoing_text)
    int titleTextColorNormal;

    @BindColor(R.color.pk_title)
    int titleTextColorPk;

    @BindString(R.string.mini_class_day_index)
    String dayIndexFormat;

    @BindString(R.string.title_pk_practice)
    String pkTitle;

    /**
     * Filled once at class load for ONGOING, NOT_FINISHED and LOCKED; a lookup for any other state
     * returns null.
     */
    private static Map<ModelClass.ClassState, Drawable> drawablesByState = new HashMap<>();

    /**
     * One animation instance is shared by every holder that shows an ongoing class.
     */
    private static Animation ongoingAnimation = RotateScaleAnimations.pulseScale();

    /**
     * The last cover URL and state applied by updateCover, used to skip repeat loads; both start
     * null, so the first bind always loads.
     */
    private String coverUrl;

    private ModelClass.ClassState classState;

    /**
     * Static so all rows reuse one listener; the data for each row comes from its view tag.
     */
    private static View.OnClickListener itemClickListener = MiniClassViewHolder::onItemClick;

    static {
        drawablesByState.put(ModelClass.ClassState.ONGOING, ResourceUtil.getDrawable(R.drawable.icon_state_ongoing));
        drawablesByState.put(ModelClass.ClassState.NOT_FINISHED, ResourceUtil.getDrawable(R.drawable.icon_state_not_finished));
        drawablesByState.put(ModelClass.ClassState.LOCKED, ResourceUtil.getDrawable(R.drawable.icon_state_locked));
    }

    private static void onItemClick(View view) {
        Object tag = view.getTag();
        // This also catches a null tag, because instanceof is false for null.
        if (!(tag instanceof MiniClass)) {
            LogHelper.error("CompleteViewHolder", "Wrong tag type for click %s", tag == null ? "Null" : tag.getClass().getName());
            return;
        }

        MiniClass miniClass = (MiniClass) tag;

        // check locked
        if (miniClass.getState() == ModelClass.ClassState.LOCKED) {
            // A locked class shows a dialog and starts no activity.
            UiUtils.showTransparentDialog(UiUtils.createLockedClassDialog(view.getContext(), miniClass));
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            // The application context isn't an Activity, so the type 1 branch then adds
            // FLAG_ACTIVITY_NEW_TASK.
            context = LiveApplication.getAppContext();
        }


        Intent intent;

        // Type 1 opens MiniLearnOfTodayActivity with the class id; every other type opens
        // PracticeActivity with the practice link and pass mode 0.
        if (miniClass.getMiniClassType() == 1) {
            intent = new Intent(context, MiniLearnOfTodayActivity.class);
            intent.putExtra("key_mini_class", miniClass.getMiniClassId());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            intent = new Intent(context, PracticeActivity.class);
            intent.putExtra("key_pass_mode", 0);
            intent.putExtra("key_url", miniClass.getPracticeLink());
        }

        CommonUtil.startActivity(context, intent);
    }

    MiniClassViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(MiniClass miniClass) {
        // Locale.CHINA fixes how the display number is formatted, whatever the device locale.
        dayIndex.setText(String.format(Locale.CHINA, dayIndexFormat, miniClass.getDisplayNumber()));
        title.setText(miniClass.getMiniClassName());

        // The tag has to be set before any click, because the shared listener reads the class from
        // it.
        itemView.setTag(miniClass);
        itemView.setOnClickListener(itemClickListener);

        // State related views
        ModelClass.ClassState state = miniClass.getState();

        if (state == ModelClass.ClassState.FINISHED) {
            stateImg.setVisibility(View.GONE);
        } else {
            stateImg.setVisibility(View.VISIBLE);
            // A non-finished state that has no entry in the map sets a null drawable, which clears
            // the image.
            stateImg.setImageDrawable(drawablesByState.get(state));
        }

        if (state == ModelClass.ClassState.ONGOING) {
            stateImg.startAnimation(ongoingAnimation);
        } else {
            // A recycled holder may still run the pulse from an earlier ongoing class, so it is
            // cleared here.
            stateImg.clearAnimation();
        }

        updateCover(miniClass, state);

        int starLevel = ModelClass.toStarLevel(miniClass.getStars());
        // Every star is first reset to the empty image, so a recycled row keeps no stars from its
        // previous item.
        for (ImageView iv : stars) {
            iv.setImageResource(R.drawable.icon_mini_class_star_0);
        }

        // Cases fall through, with no break. Level 3 fills stars[2], stars[1] and stars[0]; level
        // 2 fills stars[1] and stars[0]; level 1 fills only stars[0]. Any other level leaves all
        // three empty.
        switch (starLevel) {
            case 3: {
                stars[2].setImageResource(R.drawable.icon_mini_class_star_1);
            }
            case 2: {
                stars[1].setImageResource(R.drawable.icon_mini_class_star_1);
            }
            case 1: {
                stars[0].setImageResource(R.drawable.icon_mini_class_star_1);
            }
            default: {
            }
        }
    }

    private void updateCover(MiniClass miniClass, ModelClass.ClassState state) {
        String cover = miniClass.getMiniClassCover();
        // Rebinding a row with the same state and cover URL returns here and keeps the current
        // image and text colors; TextUtils.equals treats two nulls as equal.
        if (classState == state && TextUtils.equals(coverUrl, cover)) {
            return;
        }

        classState = state;
        coverUrl = cover;

        Context context = coverImg.getContext();

        // Cancelling first stops an earlier load for a previous item from landing in this recycled
        // view.
        Picasso.with(context).cancelRequest(coverImg);

        if (state == ModelClass.ClassState.LOCKED) {
            dayIndex.setTextColor(colorLocked);
            title.setTextColor(colorLocked);

            Picasso picasso = Picasso.with(context);

            if (ContainerUtil.isEmpty(cover)) {
                coverImg.setImageResource(R.drawable.bg_mini_class_cover);
            } else {
                // Locked covers go through the PicassoHandler transform and are then dimmed to
                // half alpha.
                picasso.load(cover).transform(new PicassoHandler(picasso)).placeholder(R.drawable.bg_mini_class_cover).into(coverImg);
            }

            coverImg.setAlpha(0.5f);
        } else {
            // Unlocked rows reset the colors and alpha, so a recycled row that was locked doesn't
            // stay dimmed.
            dayIndex.setTextColor(colorDayIndexNormal);
            title.setTextColor(colorTitleNormal);

            if (ContainerUtil.isEmpty(cover)) {
                coverImg.setImageResource(R.drawable.bg_mini_class_cover);
            } else {
                Picasso.with(context).load(cover).placeholder(R.drawable.bg_mini_class_cover).into(coverImg);
            }

            coverImg.setAlpha(1.0f);
        }
    }

}
