package com.cyvofen.liveclass.homepage.currentstate;

import app.course.prompt.AwardCalculator;
import app.lesson.LiveClassState;
import app.lesson.UserActivityManager;
import app.norvavik.ActivityInfo;
import app.norvavik.CategoryInfo;
import app.prefs.ClassPreStudiedPrefUtil;
import app.prefs.ClassWatchedPrefUtil;
import app.prefs.CommonPrefUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.ClassOverViewActivity;
import com.cyvofen.liveclass.homepage.StarRuleOfLearnActivity;
import com.cyvofen.liveclass.html5homework.PracticeActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.models.UserLearnStatus;
import com.cyvofen.liveclass.reocordvideo.WatchRecordVideoActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Today's class of a course: its three steps (overview, video, homework), its homework stars, the
 * award of the course once its last class is done, and the user's activities. Data may arrive
 * before the view exists; setData keeps it and onViewCreated renders it.
 */
public class LearnOfTodayFragment extends Fragment {

    private CategoryInfo category;
    private ModelClass model;
    private List<ActivityInfo> activities;

    private boolean viewReady = false;

    private ImageView coverImageView;
    private TextView categoryNameTextView;
    private TextView dayIndexTextView;
    private TextView classNameTextView;
    private ImageView[] stars;
    private TextView awardTextView;
    private TextView activitiesTitleTextView;
    private ViewGroup activitiesContainer;
    private View guideView;

    private LearnStep previewStep;
    private LearnStep videoStep;
    private LearnStep homeworkStep;

    /**
     * Null arguments are ignored and the data before stays. activities is the user's activity
     * list as LiveClassState keeps it; it may be null.
     */
    public void setData(CategoryInfo category, ModelClass model, List<ActivityInfo> activities) {
        // The category and the model are replaced together, and activities may be null. The
        // refresh waits for the view when there is none yet.
        if (category == null || model == null) {
            return;
        }

        this.category = category;
        this.model = model;
        this.activities = activities;

        if (viewReady) {
            refreshContent();
        }
    }

    /**
     * Shows the first-use guide over the steps once per install; false when it was shown before
     * or there is nothing to guide through yet.
     */
    public boolean tryShowGuide() {
        // Without a view or a model the guide is not shown and the flag stays unset, so a later
        // call can still show it.
        if (!viewReady || model == null || CommonPrefUtil.isPreviewUserGuide()) {
            return false;
        }

        guideView.setVisibility(View.VISIBLE);
        // Marked shown as soon as it appears, not when it is dismissed.
        CommonPrefUtil.setPreviewUserGuide(true);
        return true;
    }

    public void dismissHint() {
        // Null before onCreateView, when there is no guide to hide.
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_learn_of_today, container, false);

        coverImageView = (ImageView) root.findViewById(R.id.learn_of_today_cover);
        categoryNameTextView = (TextView) root.findViewById(R.id.learn_of_today_category_name);
        dayIndexTextView = (TextView) root.findViewById(R.id.learn_of_today_day_index);
        classNameTextView = (TextView) root.findViewById(R.id.learn_of_today_class_name);
        // Three stars, filled from the left by the homework star level.
        stars = new ImageView[] {
                (ImageView) root.findViewById(R.id.learn_of_today_star1),
                (ImageView) root.findViewById(R.id.learn_of_today_star2),
                (ImageView) root.findViewById(R.id.learn_of_today_star3)
        };
        awardTextView = (TextView) root.findViewById(R.id.learn_of_today_award);
        activitiesTitleTextView = (TextView) root.findViewById(R.id.learn_of_today_activities_title);
        activitiesContainer = (ViewGroup) root.findViewById(R.id.learn_of_today_activities);
        guideView = root.findViewById(R.id.learn_of_today_guide);

        previewStep = new LearnStep(root.findViewById(R.id.step_class_overview), LearnStep.StepType.PREVIEW);
        videoStep = new LearnStep(root.findViewById(R.id.step_class_video), LearnStep.StepType.VIDEO);
        homeworkStep = new LearnStep(root.findViewById(R.id.step_class_homework), LearnStep.StepType.HOMEWORK);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        previewStep.setOnClickListener(v -> openClassOverview());
        videoStep.setOnClickListener(v -> openVideo());
        homeworkStep.setOnClickListener(v -> openHomework());
        view.findViewById(R.id.learn_of_today_star_rule).setOnClickListener(v -> openStarRule());
        guideView.setOnClickListener(v -> dismissHint());

        // Set before the first refresh, which writes into the views found in onCreateView.
        viewReady = true;
        if (category != null && model != null) {
            refreshContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A step done on another page (overview read, video watched) shows when coming back.
        if (viewReady && category != null && model != null) {
            refreshContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    private void refreshContent() {
        categoryNameTextView.setText(category.getCategoryName());
        // The day_index string is a format that takes the class index.
        dayIndexTextView.setText(String.format(Locale.CHINA, ResourceUtil.getString(R.string.day_index), model.getIndex()));
        classNameTextView.setText(model.getClassName());

        // An empty cover url shows the default directly. Picasso also falls back to it while
        // loading and when the load fails.
        if (ContainerUtil.isEmptyString(model.getClassCover())) {
            coverImageView.setImageResource(R.drawable.class_cover_default);
        } else {
            Picasso.with(coverImageView.getContext())
                    .load(model.getClassCover())
                    .placeholder(R.drawable.class_cover_default)
                    .error(R.drawable.class_cover_default)
                    .into(coverImageView);
        }

        updateSteps();
        updateStars();
        updateAward();
        updateActivities();
    }

    /**
     * Homework with any star (or a zero-star result) finishes every step. Otherwise the steps open
     * one after the other: the video once the overview was read, the homework once the video was
     * watched. A class that has not started yet keeps all three locked.
     */
    private void updateSteps() {
        final ModelClass.ClassState classState = model.getState();
        if (classState == ModelClass.ClassState.LOCKED) {
            previewStep.setState(LearnStep.StepState.PENDING);
            videoStep.setState(LearnStep.StepState.PENDING);
            homeworkStep.setState(LearnStep.StepState.PENDING);
            return;
        }

        if (classState == ModelClass.ClassState.FINISHED) {
            previewStep.setState(LearnStep.StepState.FINISHED);
            videoStep.setState(LearnStep.StepState.FINISHED);
            homeworkStep.setState(LearnStep.StepState.FINISHED);
            return;
        }

        // Both flags are kept per class id in the preferences. They are set when the overview page
        // or the video page is opened.
        final boolean isPreStudied = ClassPreStudiedPrefUtil.isClassPreStudied(model.getClassId());
        final boolean isWatched = ClassWatchedPrefUtil.isClassWatched(model.getClassId());
        previewStep.setState(isPreStudied ? LearnStep.StepState.FINISHED : LearnStep.StepState.ONGOING);
        videoStep.setState(isPreStudied ?
                (isWatched ? LearnStep.StepState.FINISHED : LearnStep.StepState.ONGOING) :
                LearnStep.StepState.PENDING);
        // Homework follows only the watched flag. A class watched without the overview flag still
        // opens its homework while the video step stays locked.
        homeworkStep.setState(isWatched ? LearnStep.StepState.ONGOING : LearnStep.StepState.PENDING);
    }

    private void updateStars() {
        final int starLevel = model.getHomeworkStarLevel();
        for (int i = 0; i < stars.length; ++i) {
            // A level of 0 leaves all stars grey, and any level of 3 or more fills all three.
            stars[i].setImageResource(i < starLevel ? R.drawable.ic_star_whole_20_yellow : R.drawable.ic_star_whole_20);
        }
    }

    /**
     * Once the last class of the course is done, the award the course earned is shown and stored.
     */
    private void updateAward() {
        // The award is hidden first, so every early return below leaves it hidden.
        awardTextView.setVisibility(View.GONE);

        final List<ModelClass> lessons = category.getLessons();
        if (ContainerUtil.isEmpty(lessons) || model.getState() != ModelClass.ClassState.FINISHED) {
            return;
        }

        // The last class is the one with the latest start. Several classes that share that start
        // all count as last.
        long lastStart = 0;
        for (ModelClass lesson : lessons) {
            lastStart = Math.max(lastStart, lesson.getStartFrom());
        }
        if (model.getStartFrom() != lastStart) {
            return;
        }

        final UserLearnStatus status = UserLearnStatus.fromClasses(lessons);
        final int level = AwardCalculator.getPromptLevel(category, status);
        // Level 0 means no award, so nothing is shown or stored.
        if (level == 0) {
            return;
        }

        awardTextView.setText(AwardCalculator.formatPrompt(category.getCategoryName(), level));
        awardTextView.setVisibility(View.VISIBLE);
        // Stored again on every refresh while this class is finished and last.
        CommonPrefUtil.updateShowAwards(category.getCategoryId(), level);
    }

    /**
     * Activities the user has not hidden, running now by the server clock, for every course or for
     * this one.
     */
    private void updateActivities() {
        activitiesContainer.removeAllViews();

        final List<ActivityInfo> shown = new ArrayList<>();
        if (ContainerUtil.isNotEmpty(activities)) {
            // Both times are in seconds on the server clock, and both ends are inclusive.
            final long now = ServerClock.getInstance().now(TimeUnit.SECONDS);
            for (ActivityInfo info : UserActivityManager.filterHiddenActivities(activities)) {
                if (info.getStartTimeSec() <= now && now <= info.getEndTimeSec()
                        && (info.getLimitCat() == 0 || info.getLimitCat() == category.getCategoryId())) {
                    shown.add(info);
                }
            }
        }

        // The title is hidden when no activity qualifies.
        DensityUtil.setVisible(activitiesTitleTextView, !shown.isEmpty());

        final Context context = activitiesContainer.getContext();
        for (ActivityInfo info : shown) {
            final ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each banner fills the width at 120 dp high, with 8 dp above it.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 120));
            params.topMargin = DensityUtil.dpToPx(context, 8);
            activitiesContainer.addView(cover, params);

            if (ContainerUtil.isEmptyString(info.getImageUrl())) {
                cover.setImageResource(R.drawable.banner_default);
            } else {
                Picasso.with(context).load(info.getImageUrl()).placeholder(R.drawable.banner_default).into(cover);
            }
            // Each loop pass binds its own info, so every banner opens its own activity.
            cover.setOnClickListener(v -> ActivityInfo.launch(v.getContext(), info));
        }
    }

    /**
     * The steps of a normal course run outside the mini class session.
     */
    private void openClassOverview() {
        final Context context = getContext();
        if (context == null || category == null || model == null) {
            return;
        }

        dismissHint();
        LiveClassState.getInstance().setPromoFlag(false);
        final Intent intent = new Intent(context, ClassOverViewActivity.class);
        // Both models are passed as extras, and the overview url goes as key_url.
        intent.putExtra("key_category_model", category);
        intent.putExtra("key_class_model", model);
        intent.putExtra("key_url", model.getOverviewLink());
        CommonUtil.startActivity(context, intent);
        // Marked once the page is opened; the video step unlocks on the way back.
        ClassPreStudiedPrefUtil.markClassPreStudied(model.getClassId());
    }

    private void openVideo() {
        final Context context = getContext();
        if (context == null || category == null || model == null) {
            return;
        }

        LiveClassState.getInstance().setPromoFlag(false);
        StatisticsUtil.getInstance().recordEventWithMap(context, "norvavik_to_video", null);
        final Intent intent = new Intent(context, WatchRecordVideoActivity.class);
        intent.putExtra("key_category_model", category);
        intent.putExtra("key_class_model", model);
        CommonUtil.startActivity(context, intent);
        // Marked as soon as the video page opens, so the homework step unlocks on the way back.
        ClassWatchedPrefUtil.markClassWatched(model.getClassId());
    }

    private void openHomework() {
        final Context context = getContext();
        if (context == null || category == null || model == null) {
            return;
        }

        LiveClassState.getInstance().setPromoFlag(false);
        StatisticsUtil.getInstance().recordEventWithMap(context, "norvavik_to_homework", null);
        final Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("key_pass_mode", 1);
        intent.putExtra("key_url", model.getHomeworkLink());
        // The homework page gets the class, issue and category ids as separate extras, not the
        // models.
        intent.putExtra("key_class_id", model.getClassId());
        intent.putExtra("key_issue_id", category.getCategoryIssueId());
        intent.putExtra("key_cate_id", category.getCategoryId());
        CommonUtil.startActivity(context, intent);
    }

    private void openStarRule() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        CommonUtil.startActivity(context, new Intent(context, StarRuleOfLearnActivity.class));
    }
}
