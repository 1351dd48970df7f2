package com.cyvofen.liveclass.utils;

import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.models.ModelClass;

/**
 * Decides whether a mini class's little class (the extra lesson after it) may be opened.
 */
public final class LittleClassChecker {

    private LittleClassChecker() {
    }

    /**
     * Unlocked once the mini class itself is finished, i.e. it has earned stars.
     */
    public static boolean isUnlocked(MiniClass miniClass) {
        // A null mini class counts as locked, and so does every state other than FINISHED.
        return miniClass != null && miniClass.getState() == ModelClass.ClassState.FINISHED;
    }
}
