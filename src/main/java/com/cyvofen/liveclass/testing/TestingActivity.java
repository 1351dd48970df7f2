/*
 * Debug screen that lets a tester flip preference flags, set a test nickname, clear several
 * shown-once markers and open any URL in the in-app web view. ButterKnife binds the switches and
 * buttons and routes their events to the annotated handlers, each of which writes straight to a
 * prefs class. The URL field and its button are wired by hand in onCreate. The three mock class
 * switches mirror an int array in TestingPrefs and are shown only while the visit-in-time switch
 * is on.
 */
package com.cyvofen.liveclass.testing;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.utils.UiUtils;

import app.prefs.CommonPrefUtil;
import app.prefs.StringPref;
import app.prefs.TestingPrefs;
import app.user.UserNickname;

import mini.AddTeacherHelper;

public class TestingActivity extends AAReallBaseActivity {
    @BindView(R.id.test_nickname)
    EditText testNickname;
    @BindView(R.id.use_issue_43)
    Switch useIssue43;

    @BindView(R.id.practice_super_user)
    Switch practiceSuperUser;

    @BindView(R.id.mock_mini_visit_in_time_content)
    ViewGroup mockMiniVisitInTimeContent;

    @BindView(R.id.mock_mini_visit_in_time)
    Switch mockMiniVisitInTime;

    @BindViews({
            R.id.mock_mini_1,
            R.id.mock_mini_2,
            R.id.mock_mini_3
    })
    Switch[] mockMiniClasses;

    private EditText urlInput;
    private Button openUrlButton;

    /**
     * Holds the last URL opened from this screen, so the field is prefilled with it on the next
     * visit.
     */
    private StringPref testUrlPref = new StringPref("", "test_url_web");

    private void initMockMiniClasses() {
        boolean visitInTimeEnabled = TestingPrefs.isMockVisitInTimeEnabled();
        mockMiniVisitInTimeContent.setVisibility(visitInTimeEnabled ? View.VISIBLE : View.GONE);
        // If the stored flag differs from the switch's state, setChecked fires the bound listener,
        // which restores the three class switches. That happens before their own listeners are
        // attached below, so the restore does not write back to TestingPrefs.
        mockMiniVisitInTime.setChecked(TestingPrefs.isMockVisitInTimeEnabled());

        CompoundButton.OnCheckedChangeListener checkedChangeListener = this::onMockMiniClassToggled;

        for (Switch mockClass: mockMiniClasses) {
            mockClass.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * Ignores which switch changed and rebuilds all three states from the switches in order, e.g.
     * on, off, on stores [1, 0, 1]; mockMiniClasses must hold at least three switches.
     */
    private void onMockMiniClassToggled(CompoundButton buttonView, boolean isChecked) {
        int[] states = new int[3];

        for (int i = 0; i < 3; ++i) {
            states[i] = (mockMiniClasses[i].isChecked() ?  1 : 0);
        }
        TestingPrefs.setMockVisitInTimes(states);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run before any bound field is used; the setChecked calls below may fire the bound
        // listeners, which then write the same value back to the prefs.
        ButterKnife.bind(this);

        useIssue43.setChecked(CommonPrefUtil.isUseIssue43());
        practiceSuperUser.setChecked(CommonPrefUtil.isFastPractice());

        initMockMiniClasses();

        urlInput = findViewById(R.id.test_url_deeplink);
        openUrlButton = findViewById(R.id.test_open_url_deeplink);

        String testUrl = testUrlPref.getValue();
        urlInput.setText(testUrl);
        // The typed URL is saved before the web view opens, so it is kept even if the page fails
        // to load.
        openUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urlInput.getText().toString();
                testUrlPref.setValue(url);

                NewWebViewActivity.startWithTitle(url, TestingActivity.this, "网页测试");
            }
        });
    }

    @OnCheckedChanged(R.id.use_issue_43)
    void onUse43CheckChanged(boolean checked) {
        CommonPrefUtil.setUseIssue43(checked);
    }

    @OnCheckedChanged(R.id.practice_super_user)
    void onFastPracticeChanged(boolean checked) {
        CommonPrefUtil.setFastPractice(checked);
    }

    @OnCheckedChanged(R.id.mock_mini_visit_in_time)
    void onMockMiniVisitOnTimeChanged(boolean checked) {
        mockMiniVisitInTimeContent.setVisibility(checked ? View.VISIBLE : View.GONE);
        TestingPrefs.setMockVisitInTimeEnabled(checked);

        if (checked) {
            // Restores the three switches from the stored array, where 1 means on; a null array
            // leaves them unchanged, and the array needs at least three entries.
            int[] times = TestingPrefs.getMockVisitInTimes();
            if (times == null) {
                return;
            }

            for (int i = 0; i < 3; ++i) {
                mockMiniClasses[i].setChecked(times[i] == 1);
            }
        }
    }

    @OnClick(R.id.test_nickname_set)
    void onTestNicknameClick() {
        String nickname = testNickname.getText().toString();

        UserNickname.getInstance().setNickname(nickname);
        UiUtils.showLongToast(this, "昵称已设置为：" + nickname);
    }

    /**
     * Opens a fixed debug page in the in-app web view; nothing here changes the nickname.
     */
    @OnClick(R.id.test_nickname_reset)
    void onTestNicknameResetClick() {
        NewWebViewActivity.start("https://reading.example/h5alpha/mint-mini-course.html" +
                "?debug=true#/journals/apps-sell", this);
    }

    @OnClick(R.id.test_reset_award)
    void onResetAwards() {
        CommonPrefUtil.clearShowAwards();
        UiUtils.showLongToast(this, "领奖页面显示标记已清除");
    }

    @OnClick(R.id.live_reset_mini_add_teacher)
    void onResetMiniAddTeacherClick() {
        AddTeacherHelper.setAddTeacherShown(this, false);
    }

    @OnClick(R.id.test_reset_switch_class_hint)
    void onResetSwitchClassHint() {
        CommonPrefUtil.setShowSwitchClassHint(false);
        UiUtils.showLongToast(this, "切换课程提示气泡显示标记已清除");
    }

    @OnClick(R.id.test_reset_user_analyze)
    void onResetUserAnalyze() {
        CommonPrefUtil.setUserAnalysis(false);
        UiUtils.showLongToast(this, "用户调研页面显示flag已清除");
    }
}
