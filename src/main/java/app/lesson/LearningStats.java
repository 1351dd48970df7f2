/*
 * Sums a user's learning counts into a map with fixed key names. The source is either the lessons
 * of the last category or the mini classes held by LiveClassState. Both public methods walk their
 * list once and count a day for each item that hasStudyRecord accepts. For those items they add
 * the word and coin counts from its learn-things, and for every item with learn times they add its
 * total learn time. The two hasStudyRecord overloads apply the same rule to the two item types but
 * read homework stars through different getters.
 */
package app.lesson;

import app.norvavik.ClassLinkInfo;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.HashMap;
import java.util.List;

public class LearningStats {

    /**
     * Returns an empty map, with none of the six keys, when the last category has no lessons;
     * otherwise all six keys are present. Callers reading a key must allow for null in the empty
     * case.
     */
    public static HashMap<String, Integer> getLearningStats() {
        final HashMap<String, Integer> stats = new HashMap<>();
        // getLastCategory() is dereferenced directly, so it must be non-null when this runs.
        final List<ModelClass> classes = LiveClassState.getInstance().getLastCategory().getLessons();
        if (ContainerUtil.isEmpty(classes)) {
            return stats;
        }
        int learnDaysCount = 0; // 累计学习天数
        int learnWordsCount = 0; // 累计学习单词数
        int learnCentsCount = 0; // 累计收获币数
        int dakaOnDateCount = 0;
        int dakaMissDateCount = 0;
        int learnSecondsCount = 0;
        for (ModelClass clazz : classes) {
            // 是否有学习记录
            if (hasStudyRecord(clazz)) {
                learnDaysCount++;
                // Words and coins count only for lessons with a study record, while learn seconds
                // below are added for every lesson that has learn times.
                if (clazz.getLearnThings() != null) {
                    learnWordsCount += clazz.getLearnThings().getWordCount();
                    learnCentsCount += clazz.getLearnThings().getCentsCount();
                }
            }

            // 缺课天数/正常打卡天数
            if (clazz.getDakaStatus() == 2) {
                dakaMissDateCount++;
            } else if (clazz.getDakaStatus() == 1) {
                dakaOnDateCount++;
            }
            if (clazz.getLearnTimes() != null) {
                // For example, totals of 300 and 120 across two lessons give learnSecondsCount
                // 420. The sum is int arithmetic, so a total past Integer.MAX_VALUE wraps around.
                learnSecondsCount += clazz.getLearnTimes().getTotal();
            }
        }

        stats.put("dakaMissDateCount", dakaMissDateCount);
        stats.put("dakaOnDateCount", dakaOnDateCount);
        stats.put("learnCentsCount", learnCentsCount);
        stats.put("learnDaysCount", learnDaysCount);
        stats.put("learnWordsCount", learnWordsCount);
        stats.put("learnSecondsCount", learnSecondsCount);
        return stats;
    }

    /**
     * Unlike getLearningStats, this always returns all six keys, with every value 0 when there is
     * no mini class info or its list is empty. The two daka keys are put with their starting value
     * of 0, since no daka status is read from mini classes.
     */
    public static HashMap<String, Integer> getMiniLearningStats() {
        final HashMap<String, Integer> stats = new HashMap<>();
        int learnDaysCount = 0; // 累计学习天数
        int learnWordsCount = 0; // 累计学习单词数
        int learnCentsCount = 0; // 累计收获币数
        Integer dakaOnDateCount = 0;
        Integer dakaMissDateCount = 0;
        int learnSecondsCount = 0;
        final ClassLinkInfo miniClass = LiveClassState.getInstance().getMiniClass();
        if (miniClass != null && ContainerUtil.isNotEmpty(miniClass.getMiniClasses())) {
            for (MiniClass mclass : miniClass.getMiniClasses()) {
                if (hasStudyRecord(mclass)) {
                    learnDaysCount++;
                    if (mclass.getLearnThings() != null) {
                        learnWordsCount += mclass.getLearnThings().getWordCount();
                        learnCentsCount += mclass.getLearnThings().getCentsCount();
                    }
                }

                if (mclass.getLearnTimes() != null) {
                    learnSecondsCount += mclass.getLearnTimes().getTotal();
                }
            }
        }

        stats.put("dakaMissDateCount", dakaMissDateCount);
        stats.put("dakaOnDateCount", dakaOnDateCount);
        stats.put("learnCentsCount", learnCentsCount);
        stats.put("learnDaysCount", learnDaysCount);
        stats.put("learnWordsCount", learnWordsCount);
        stats.put("learnSecondsCount", learnSecondsCount);
        return stats;
    }

    /**
     * True when the overview, video or homework time is positive, or when the homework star level
     * is positive. For example, null learn times with 2 stars still counts, while all-zero times
     * with 0 stars do not.
     */
    private static boolean hasStudyRecord(ModelClass clazz) {
        final ModelClass.LearnTimes learntimes = clazz.getLearnTimes();
        final int homeworkStarLevel = clazz.getHomeworkStarLevel();
        return (learntimes != null &&
                (learntimes.getOverview() > 0 ||
                        learntimes.getVideo() > 0 ||
                        learntimes.getHomework() > 0))
                || homeworkStarLevel > 0;
    }

    /**
     * Applies the same rule as the ModelClass overload, with getStars() used as the star level.
     */
    private static boolean hasStudyRecord(MiniClass clazz) {
        final ModelClass.LearnTimes learntimes = clazz.getLearnTimes();
        final int homeworkStarLevel = clazz.getStars();
        return (learntimes != null &&
                (learntimes.getOverview() > 0 ||
                        learntimes.getVideo() > 0 ||
                        learntimes.getHomework() > 0))
                || homeworkStarLevel > 0;
    }
}
