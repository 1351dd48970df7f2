/*
 * Header row for the downloading section: updateSummary counts active downloads and picks whether
 * the button offers pause-all or start-all, and a click passes the current mode to the selection
 * listener. The allPaused field links the two: updateCacheManageButton sets it from the summary,
 * and onCacheManageClick flips it when the listener accepts.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.cachemanagement.CacheItem;
import com.cyvofen.liveclass.cachemanagement.CacheRecycleAdapter;
import com.cyvofen.liveclass.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

public class DownloadingBarHolder extends RecyclerView.ViewHolder {

    private CacheRecycleAdapter.SelectionListener listener;
    /**
     * True while the button offers start-all; this is the value handed to the listener on click.
     */
    private boolean allPaused = false;

    @BindString(R.string.pause_all)
    String pauseAllStr;

    @BindString(R.string.start_all)
    String startAllStr;

    @BindString(R.string.downloading_hint)
    String downloadingHintFormat;

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.cache_mgmt)
    TextView cacheManageView;

    public DownloadingBarHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    /**
     * Sets the field, label and trailing icon together, so label and state agree after each
     * summary.
     */
    private void updateCacheManageButton(boolean toPauseAll) {
        allPaused = toPauseAll;
        if (toPauseAll) {
            cacheManageView.setText(startAllStr);
            cacheManageView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourceUtil.getDrawable(R.drawable.ic_start),
                    null
            );
        } else {
            cacheManageView.setText(pauseAllStr);
            cacheManageView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourceUtil.getDrawable(R.drawable.ic_pause),
                    null
            );
        }
    }

    public void setListener(CacheRecycleAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only items of type 2 are counted. Any status other than 4 adds to the count, and any status
     * of 0, 1 or 5 switches the button to start-all. Example: statuses 3, 4 and 1 give a count of
     * 2 and start-all. The local allPaused shadows the field until updateCacheManageButton stores
     * it.
     */
    public void updateSummary(final List<CacheItem> items) {
        int  count = 0;
        boolean allPaused = false;
        for (CacheItem item : items) {
            if (item.getItemType() != 2) {
                continue;
            }

            final int status = item.getDownloadStatus();

            if (status != 4) {
                count += 1;
            }

            if (status == 1
                    || status == 5
                    || status == 0) {
                allPaused = true;
            }
        }

        // Locale.CHINA keeps number formatting independent of the device locale.
        titleView.setText(String.format(Locale.CHINA, downloadingHintFormat, count));

        updateCacheManageButton(allPaused);
    }

    @OnClick(R.id.cache_mgmt)
    void onCacheManageClick() {
        if (listener != null) {
            // Only the field flips here; the label and icon stay as they were until the next
            // updateSummary.
            if (listener.onSelectionChanged(allPaused)) {
                // all downloading tasks paused/resumed, click again to do the opposite
                allPaused = !allPaused;
            }
        }
    }
}
