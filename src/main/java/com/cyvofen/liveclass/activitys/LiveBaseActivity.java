package com.cyvofen.liveclass.activitys;

import android.annotation.SuppressLint;

/**
 * Base activity of the web, purchase and practice screens.
 */
@SuppressLint("Registered")
public class LiveBaseActivity extends AAReallBaseActivity {

    /**
     * Set by a screen once the page has reported progress or changes that must be handled when
     * the screen leaves the foreground.
     */
    protected boolean active = false;

    /**
     * @return true while the activity is neither finishing nor destroyed
     */
    public boolean isAlive() {
        // isDestroyed is an inherited field, not the Activity.isDestroyed() method.
        return !isFinishing() && !isDestroyed;
    }
}
