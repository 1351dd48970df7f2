/*
 * Grades a learner's progress into prompt level 0, 1 or 2 and builds the matching award message
 * for a category from string resources.
 */
package app.course.prompt;

import app.norvavik.CategoryInfo;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.models.UserLearnStatus;
import com.cyvofen.liveclass.utils.ResourceUtil;

public class AwardCalculator {
    public static int getPromptLevel(CategoryInfo categoryInfo, UserLearnStatus learnStatus) {
        if (categoryInfo != null && learnStatus != null && learnStatus.getClassNum() > 0) {
            // Level 2 when at most four classes lack an on-date three-star day; e.g. 20 classes
            // and 16 such days leaves 4, so 2. Level 1 is checked only after this test fails.
            if (learnStatus.getClassNum() - learnStatus.getOnDateAnd3StarDays() <= 4) {
                return 2;
            }
            if (learnStatus.getClassNum() - learnStatus.getAtLeast1StarAndBetweenCatDuration() <= 4) {
                return 1;
            }
        }
        // Null arguments or a class count of zero or less fall through to 0.
        return 0;
    }

    public static String formatPrompt(String category, int level) {
        if (level == 2) {
            return String.format(ResourceUtil.getString(R.string.category_award_3) + "", category);
        }
        if (level == 1) {
            return String.format(ResourceUtil.getString(R.string.category_award_2), category);
        }
        // Any level other than 1 or 2, including 0, uses the category_award_1 text.
        return String.format(ResourceUtil.getString(R.string.category_award_1), category);
    }
}
