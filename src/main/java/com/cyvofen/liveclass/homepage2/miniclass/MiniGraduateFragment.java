/*
 * Shows four learning totals on a summary screen: study time, class days, sentences and words.
 * onViewCreated binds the view, builds one StatsContainer per stat block and marks the view ready.
 * updateStats then reads the totals from LearningStats, formats them and pushes each into its
 * container. A call to updateStats that arrives while no view exists is remembered in
 * pendingRefresh and replayed at the end of onViewCreated. The switch-class button opens
 * NewWebViewActivity.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import com.cyvofen.liveclass.common.BaseFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lesson.LearningStats;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.homepage2.ClassSwitchHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;

import java.util.Locale;
import java.util.Map;

public class MiniGraduateFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mini_graduate, container, false);
    }

    /**
     * This is true only between the end of onViewCreated and onDestroyView, and the StatsContainer
     * fields are usable only while it is set.
     */
    private boolean viewReady = false;

    // Stats were requested before the view existed; refresh once it is created.
    private boolean pendingRefresh = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the flag cleared, updateStats defers instead of writing into a destroyed view,
        // until the next onViewCreated.
        viewReady = false;
    }

    /**
     * Wraps one stat block (a number, its unit and a title), all drawn in one color.
     */
    class StatsContainer {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.unit)
        TextView unit;

        @BindView(R.id.title)
        TextView title;

        StatsContainer(final View container, final String unitStr, final String titleStr, final int color) {
            ButterKnife.bind(this, container);

            content.setTextColor(color);
            unit.setTextColor(color);
            title.setTextColor(color);

            // The number starts at "0", but lastText stays null, so the first updateValue call
            // always writes.
            content.setText("0");
            unit.setText(unitStr);
            title.setText(titleStr);
        }

        private String lastText;

        void updateValue(final String str, final String unitStr) {
            // Only the number text is compared, so the unit is written only together with a
            // changed number.
            if (TextUtils.equals(str, lastText)) {
                return;
            }

            lastText = str;
            content.setText(str);
            unit.setText(unitStr);
        }
    }

    private StatsContainer timeContainer;

    private StatsContainer classContainer;

    private StatsContainer sentenceContainer;

    private StatsContainer wordContainer;

    @BindString(R.string.mini_graduate_unit_hour)
    String unitHour;

    @BindString(R.string.mini_graduate_unit_minute)
    String unitMinute;

    @BindString(R.string.mini_graduate_unit_class)
    String unitClass;

    @BindString(R.string.mini_graduate_unit_sentence)
    String unitSentences;

    @BindString(R.string.mini_graduate_unit_words)
    String unitWords;

    public void setSwitchListener(ClassSwitchHelper.SwitchCallback switchListener) {
        this.switchListener = switchListener;
    }

    private ClassSwitchHelper.SwitchCallback switchListener;

    public void updateStats() {
        if (!viewReady) {
            pendingRefresh = true;
            return;
        }

        final Map datas = LearningStats.getMiniLearningStats();
        int seconds = safeGet(datas, "learnSecondsCount", 0);
        int days =  safeGet(datas, "learnDaysCount", 0);
        int sentences = safeGet(datas, "learnCentsCount", 0);
        int words = safeGet(datas, "learnWordsCount", 0);

        // Minutes round up, so 90 seconds gives 1.5 and shows 2. Above 999 minutes the value
        // switches to rounded-up hours: 60000 seconds is 1000 minutes, which shows as 17 hours.
        final double minutes = seconds / 60.0;
        final int intMinutes = (int) Math.ceil(minutes);
        if (intMinutes > 999) {
            timeContainer.updateValue(String.valueOf((int) Math.ceil(minutes / 60.0)), unitHour);
        } else {
            timeContainer.updateValue(String.valueOf(intMinutes), unitMinute);
        }

        // A non-zero day count is zero-padded to two digits, so 5 shows as "05", while zero shows
        // as a plain "0" rather than "00".
        if (days != 0) {
            classContainer.updateValue(String.format(Locale.CHINA, "%02d", days), unitClass);
        } else {
            classContainer.updateValue("0", unitClass);
        }

        sentenceContainer.updateValue(String.valueOf(sentences), unitSentences);

        wordContainer.updateValue(String.valueOf(words), unitWords);
    }

    private static int safeGet(Map<?, ?> datas, String key, int defaultValue) {
        // Values under these keys must be Integer or absent. A missing key falls back to
        // defaultValue, and any other type throws ClassCastException.
        Integer value = (Integer) datas.get(key);
        return value == null ? defaultValue : value;
    }

    @OnClick(R.id.switch_class)
    void onSwitchClassClick() {
        startActivity(NewWebViewActivity.createIntent(this.getContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the containers are built, because it fills the unit strings
        // they receive.
        ButterKnife.bind(this, view);

        // The time block starts with the hour unit, and updateStats may replace it with minutes.
        timeContainer = new StatsContainer(
                view.findViewById(R.id.time),
                unitHour,
                ResourceUtil.getString(R.string.mini_graduate_study_time),
                ResourceUtil.getColor(R.color.green3));

        classContainer = new StatsContainer(
                view.findViewById(R.id.class_dates),
                unitClass,
                ResourceUtil.getString(R.string.mini_graduate_study_class),
                ResourceUtil.getColor(R.color.blue2));

        sentenceContainer = new StatsContainer(
                view.findViewById(R.id.sentences),
                unitSentences,
                ResourceUtil.getString(R.string.mini_graduate_study_sentences),
                ResourceUtil.getColor(R.color.orange7));

        wordContainer = new StatsContainer(
                view.findViewById(R.id.words),
                unitWords,
                ResourceUtil.getString(R.string.mini_graduate_study_words),
                ResourceUtil.getColor(R.color.purple3));

        // The flag is set only after all four containers exist, so a replayed updateStats finds
        // them ready, and pendingRefresh is cleared before that call.
        viewReady = true;
        if (pendingRefresh) {
            pendingRefresh = false;
            updateStats();
        }
    }
}
