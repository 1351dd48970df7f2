/*
 * Switches a screen between a normal mode and a deleting mode. Callers register, for each mode,
 * views to show, TextView texts to apply and listeners to notify. setMode hides the old mode's
 * views, shows the new mode's views, sets the new mode's texts and notifies listeners in
 * registration order. Registration applies nothing, so until the first switch the views keep the
 * visibility set by the layout.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheModeController {

    /**
     * Views in a mode's set become visible on entering that mode and gone on leaving it.
     */
    private final Map<CacheMode, Set<View>> viewsByMode = new HashMap<>();

    /**
     * Pair compares by contents, so adding the same TextView and text twice stores one entry.
     */
    private final Map<CacheMode, Set<Pair<TextView, String>>> textsByMode = new HashMap<>();

    private CacheMode mode = CacheMode.NORMAL;

    /**
     * Listeners are held in a list, so the same listener added twice is notified twice.
     */
    private final List<ModeChangeListener> listeners = new LinkedList<>();

    private void notifyListeners() {
        for (ModeChangeListener listener : listeners) {
            listener.onModeChanged(mode);
        }
    }

    private void setViewsVisibility(CacheMode mode, int visibility) {
        Set<View> views = viewsByMode.get(mode);
        if (ContainerUtil.isCollectionEmpty(views)) {
            return;
        }

        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

    private void setTextsForMode(CacheMode mode) {
        Set<Pair<TextView, String>> set = textsByMode.get(mode);
        if (ContainerUtil.isCollectionEmpty(set)) {
            return;
        }

        for (Pair<TextView, String> pair : set) {
            pair.first.setText(pair.second);
        }
    }

    static enum CacheMode {
        NORMAL,     // 普通模式
        DELETING;   // 删除模式
    }

    public CacheMode getMode() {
        return mode;
    }

    /**
     * Returns whether it left deleting mode, which lets a back press be consumed only in that
     * case.
     */
    public boolean exitDeleting() {
        if (mode == CacheMode.DELETING) {
            setMode(CacheMode.NORMAL);
            return true;
        }

        return false;
    }

    public interface ModeChangeListener {
        public void onModeChanged(CacheMode mode);
    }

    /*  Set the text for corresponding mode. */
    public void addText(CacheMode mode, TextView tv, String text) {
        // Registering a different text for each mode on the same TextView makes its label flip on
        // every switch.
        Set<Pair<TextView, String>> set = textsByMode.get(mode);
        if (set == null) {
            set = new HashSet<>();
        }

        set.add(new Pair<TextView, String>(tv, text));
        textsByMode.put(mode, set);
    }

    /**
     * Null or empty varargs are ignored. Otherwise the views join the mode's existing set.
     */
    public void addViews(CacheMode mode, View ... views) {
        if (ContainerUtil.isArrayEmpty(views)) {
            return;
        }

        Set<View> set = viewsByMode.get(mode);
        if (set == null) {
            set = new HashSet<>();
        }

        set.addAll(Arrays.asList(views));
        viewsByMode.put(mode, set);
    }

    public void addListeners(ModeChangeListener ... listeners) {
        if (ContainerUtil.isArrayEmpty(listeners)) {
            return;
        }

        this.listeners.addAll(Arrays.asList(listeners));
    }

    /**
     * Switching to the current mode does nothing and notifies nobody. The old mode's texts are not
     * restored; only the new mode's texts are applied.
     */
    public void setMode(CacheMode newMode) {
        CacheMode oldMode = mode;
        if (oldMode == newMode) {
            return;
        }
        setViewsVisibility(oldMode, View.GONE);

        mode = newMode;
        setViewsVisibility(mode, View.VISIBLE);
        setTextsForMode(mode);

        notifyListeners();
    }
}
