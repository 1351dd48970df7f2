package com.cyvofen.liveclass.activitys;

import app.course.prompt.AwardCalculator;
import app.lesson.LiveClassState;
import app.norvavik.CategoryInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.WillPowerProgressCalendarView;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.models.UserLearnStatus;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.WeChatMomentFixHelper;

import java.util.List;
import java.util.Locale;

/**
 * Willpower progress of one course issue (extras key_cate_id and key_issue_id): how many days
 * count towards the gold and the silver award, the award already earned, and a calendar of the
 * classes with their stars and check-ins. The classes are those of the course being studied.
 */
public class WillPowerProgressActivity extends AAReallBaseActivity {

    private static final String TAG = "WillPowerProgressActivity";

    /**
     * Opened with an upward slide, so it leaves the same way.
     */
    @Override
    public void applyFinishTransition() {
        // The screen below fades in while this one slides out downwards.
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_slide_bottom_exit_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_power_progress);

        findViewById(R.id.will_power_back).setOnClickListener(v -> finish());

        // A missing extra gives -1, and the id must still equal the in-memory category's for data
        // to show.
        final int categoryId = getIntent().getIntExtra("key_cate_id", -1);
        final int issueId = getIntent().getIntExtra("key_issue_id", -1);

        // Nothing is requested here. Only the category already in LiveClassState is used.
        final CategoryInfo category = LiveClassState.getInstance().getLastCategory();
        final List<ModelClass> lessons = category == null ? null : category.getLessons();
        final TextView golden = (TextView) findViewById(R.id.will_power_golden);

        // The category in memory must be the very issue asked for, with classes. Otherwise only
        // the error text is set and the rest of the layout stays as inflated.
        if (category == null || category.getCategoryId() != categoryId
                || category.getCategoryIssueId() != issueId || ContainerUtil.isEmpty(lessons)) {
            LogHelper.error(TAG, "No classes of category %d issue %d in memory", categoryId, issueId);
            golden.setText(R.string.will_power_data_empty_error);
            return;
        }

        ((TextView) findViewById(R.id.will_power_category_name)).setText(category.getCategoryName());

        // fromClasses may return null. All counts then show 0.
        final UserLearnStatus status = UserLearnStatus.fromClasses(lessons);
        final int classNum = status == null ? 0 : status.getClassNum();
        // A fixed locale keeps the number format independent of the device language.
        golden.setText(String.format(Locale.CHINA, ResourceUtil.getString(R.string.will_power_daka_on_date),
                status == null ? 0 : status.getOnDateAnd3StarDays(), classNum));
        ((TextView) findViewById(R.id.will_power_silver)).setText(String.format(Locale.CHINA,
                ResourceUtil.getString(R.string.will_power_star_on_date),
                status == null ? 0 : status.getAtLeast1StarAndBetweenCatDuration(), classNum));

        final int level = AwardCalculator.getPromptLevel(category, status);
        // Level 0 leaves the award line as the layout has it.
        if (level > 0) {
            final TextView award = (TextView) findViewById(R.id.will_power_award);
            award.setText(AwardCalculator.formatPrompt(category.getCategoryName(), level));
            award.setVisibility(View.VISIBLE);
        }

        // The calendar draws its models, so it is shown only once it has them.
        final WillPowerProgressCalendarView calendar = (WillPowerProgressCalendarView) findViewById(R.id.will_power_calendar);
        // Data is set before the state and before the view is shown.
        calendar.setData(lessons, WeChatMomentFixHelper.getStudentState(category));
        // Level 1 shows the silver calendar. Any other level, including 0, shows the golden one.
        calendar.setState(level == 1 ? WillPowerProgressCalendarView.ProgressState.SILVER
                : WillPowerProgressCalendarView.ProgressState.GOLDEN);
        calendar.setVisibility(View.VISIBLE);
    }
}
