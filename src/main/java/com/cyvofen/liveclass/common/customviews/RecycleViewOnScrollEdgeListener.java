/*
 * Declares only an enum of three layout manager kinds; this abstract listener adds no scroll
 * handling of its own.
 */
package com.cyvofen.liveclass.common.customviews;

import android.support.v7.widget.RecyclerView;

public abstract class RecycleViewOnScrollEdgeListener extends RecyclerView.OnScrollListener {

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
}
