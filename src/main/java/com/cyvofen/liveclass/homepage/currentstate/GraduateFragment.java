package com.cyvofen.liveclass.homepage.currentstate;

import app.course.prompt.AwardCalculator;
import app.lesson.LearningStats;
import app.lesson.LiveClassState;
import app.norvavik.CategoryInfo;
import app.prefs.CommonPrefUtil;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.common.BaseFragment;
import com.cyvofen.liveclass.homepage2.ClassSwitchHelper;
import com.cyvofen.liveclass.models.UserLearnStatus;
import com.cyvofen.liveclass.nps.NPSHelper;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;

import java.util.Locale;
import java.util.Map;

/**
 * A course whose classes are all done: the award it earned, the learning totals (time, class days,
 * sentences, words) and the way on to the next course. The category may be set before the view
 * exists.
 */
public class GraduateFragment extends BaseFragment {

    private CategoryInfo category;

    private boolean showHint;

    private ClassSwitchHelper.SwitchCallback switchListener;

    /**
     * True between onViewCreated and onDestroyView. The text views are only written while it is
     * set.
     */
    private boolean viewReady = false;

    private TextView awardTextView;
    private TextView timeValue;
    private TextView daysValue;
    private TextView sentencesValue;
    private TextView wordsValue;
    private View switchHintView;

    /**
     * A null category is ignored and the one before stays.
     */
    public void setCategory(CategoryInfo category) {
        if (category == null) {
            return;
        }

        this.category = category;
        // Before the view exists the category is only stored, and onViewCreated renders it.
        if (viewReady) {
            refreshContent();
        }
    }

    /**
     * Whether the hint pointing at the switch button shows.
     */
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        if (viewReady) {
            switchHintView.setVisibility(showHint ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Told when the user has switched to another course from this page.
     */
    public void setSwitchListener(ClassSwitchHelper.SwitchCallback switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_graduate, container, false);

        awardTextView = (TextView) root.findViewById(R.id.graduate_award);
        timeValue = (TextView) root.findViewById(R.id.graduate_time_value);
        daysValue = (TextView) root.findViewById(R.id.graduate_days_value);
        sentencesValue = (TextView) root.findViewById(R.id.graduate_sentences_value);
        wordsValue = (TextView) root.findViewById(R.id.graduate_words_value);
        switchHintView = root.findViewById(R.id.graduate_switch_hint);

        ((TextView) root.findViewById(R.id.graduate_time_title)).setText(R.string.mini_graduate_study_time);
        ((TextView) root.findViewById(R.id.graduate_days_title)).setText(R.string.mini_graduate_study_class);
        ((TextView) root.findViewById(R.id.graduate_sentences_title)).setText(R.string.mini_graduate_study_sentences);
        ((TextView) root.findViewById(R.id.graduate_words_title)).setText(R.string.mini_graduate_study_words);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.graduate_switch_class).setOnClickListener(v -> onSwitchClassClick());

        // Set before the refresh so that later setters write into the views found in onCreateView.
        viewReady = true;
        switchHintView.setVisibility(showHint ? View.VISIBLE : View.GONE);
        if (category != null) {
            refreshContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // setUserVisibleHint may come before the fragment resumes, so the visible case is also
        // checked here.
        if (getUserVisibleHint()) {
            showNpsOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible while already resumed is the other way the survey gets triggered.
        if (isVisibleToUser && isResumed()) {
            showNpsOnce();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    private void refreshContent() {
        final UserLearnStatus status = UserLearnStatus.fromClasses(category.getLessons());
        final int level = AwardCalculator.getPromptLevel(category, status);
        awardTextView.setText(AwardCalculator.formatPrompt(category.getCategoryName(), level));
        // A level above zero gets the yellow background, and zero gets the red.
        awardTextView.setBackgroundColor(ResourceUtil.getColor(level > 0 ? R.color.class_list_bg_yellow : R.color.class_list_bg_red));

        // The totals are those of the course LiveClassState studies, which is the one shown here.
        final CategoryInfo last = LiveClassState.getInstance().getLastCategory();
        // The totals are read only when the last category has this id and has lessons. Otherwise
        // every total shows 0.
        final Map<String, Integer> stats = last != null && last.getCategoryId() == category.getCategoryId()
                && ContainerUtil.isNotEmpty(last.getLessons()) ? LearningStats.getLearningStats() : null;

        final int seconds = valueOf(stats, "learnSecondsCount");
        // Minutes are rounded up; past 999 minutes the time is shown in hours, rounded up too.
        final int minutes = (int) Math.ceil(seconds / 60.0);
        if (minutes > 999) {
            timeValue.setText(String.format(Locale.CHINA, "%d %s", (int) Math.ceil(minutes / 60.0),
                    ResourceUtil.getString(R.string.mini_graduate_unit_hour)));
        } else {
            timeValue.setText(String.format(Locale.CHINA, "%d %s", minutes,
                    ResourceUtil.getString(R.string.mini_graduate_unit_minute)));
        }
        daysValue.setText(String.format(Locale.CHINA, "%d %s", valueOf(stats, "learnDaysCount"),
                ResourceUtil.getString(R.string.mini_graduate_unit_class)));
        sentencesValue.setText(String.format(Locale.CHINA, "%d %s", valueOf(stats, "learnCentsCount"),
                ResourceUtil.getString(R.string.mini_graduate_unit_sentence)));
        wordsValue.setText(String.format(Locale.CHINA, "%d %s", valueOf(stats, "learnWordsCount"),
                ResourceUtil.getString(R.string.mini_graduate_unit_words)));
    }

    private static int valueOf(Map<String, Integer> stats, String key) {
        // A missing map, a missing key or a null value all count as 0.
        final Integer value = stats == null ? null : stats.get(key);
        return value == null ? 0 : value;
    }

    private void onSwitchClassClick() {
        final FragmentActivity activity = getActivity();
        if (!(activity instanceof AAReallBaseActivity)) {
            return;
        }

        // The hint is cleared once the switch is used, so it shows again only through
        // setShowHint(true).
        showHint = false;
        switchHintView.setVisibility(View.GONE);
        ClassSwitchHelper.show((AAReallBaseActivity) activity, switchListener);
    }

    /**
     * The graduate survey of a course issue is asked once; the issues already asked (here or on
     * another device, as the server's record says) are kept in the preferences. The popup needs the
     * window, so it is posted until the view is attached.
     */
    private void showNpsOnce() {
        final View root = getView();
        if (root == null) {
            return;
        }

        // Inside the post every condition is checked again, because by then the fragment may be
        // hidden, detached or holding another category.
        root.post(() -> {
            final FragmentActivity activity = getActivity();
            if (category == null || !(activity instanceof AAReallBaseActivity)
                    || !((AAReallBaseActivity) activity).isAttached() || !getUserVisibleHint()
                    || CommonPrefUtil.isGraduateNpsShown(category.getCategoryId(), category.getCategoryIssueId())) {
                return;
            }

            // Marked before showing, so a second trigger in the same visit finds the issue marked
            // and stops.
            CommonPrefUtil.markGraduateNpsShown(category.getCategoryId(), category.getCategoryIssueId());
            NPSHelper.show((AAReallBaseActivity) activity, category.getCategoryId(), category.getCategoryIssueId());
        });
    }
}
