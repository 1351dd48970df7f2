/*
 * A singleton created by the class-holder idiom that keeps one active flag; reset() sets the flag
 * back to false.
 */
package com.cyvofen.liveclass.cachemanagement;

public class CacheStateManager {
    private boolean active = false;

    public static CacheStateManager getInstance() {
        return InstanceHolder.instance;
    }

    public void reset() {
        this.active = false;
    }

    private static class InstanceHolder {
        private static final CacheStateManager instance = new CacheStateManager();
    }

    private CacheStateManager() {};
}
