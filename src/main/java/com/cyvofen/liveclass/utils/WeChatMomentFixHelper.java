/*
 * Sorts a category issue value into three student states by fixed cut-offs, and judges eligibility
 * by the gap between class count and a state-dependent counted subset.
 */
package com.cyvofen.liveclass.utils;

import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import com.cyvofen.liveclass.models.UserLearnStatus;

public class WeChatMomentFixHelper {

    // Cut-off values are epoch seconds
    public static StudentState getStudentState(CategoryInfo categoryInfo) {
        long newTimestamp = 1558886400;
        if (AppInfo.isDebug() && CommonPrefUtil.isUseIssue43()) {
            newTimestamp = 1557676800;
        }

        if (categoryInfo.getCategoryIssue() < 1556467200L) {
            return StudentState.OLD;
        } else if (categoryInfo.getCategoryIssue() > newTimestamp) {
            return StudentState.NEW;
        } else {
            return StudentState.INTERMEDIATE;
        }
    }

    /**
     * Eligible when the gap is at most 4: 10 classes with 7 counted leaves 3, which is eligible,
     * while 5 counted leaves 5, which is not. OLD uses getOnDateAnd3StarDays, and the other states
     * use getOnDate3Star.
     */
    public static boolean isEligible(UserLearnStatus userLearnStatus, StudentState studentState) {
        if (studentState == StudentState.OLD) {
            return userLearnStatus.getClassNum() - userLearnStatus.getOnDateAnd3StarDays() > 4 ? false : true;
        }

        return userLearnStatus.getClassNum() - userLearnStatus.getOnDate3Star() > 4 ? false : true;
    }

    public enum StudentState {
        OLD, INTERMEDIATE, NEW
    }
}
