/*
 * Assigns each of DownloadingHolder's seven view fields from the row view by id and clears them on
 * unbind. A missing id or a view of another type makes findRequiredViewAsType throw during
 * construction. unbind drops the holder reference before clearing, so it works once and a second
 * call throws IllegalStateException.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class DownloadingHolder_ViewBinding implements Unbinder {
    private DownloadingHolder target;

    public DownloadingHolder_ViewBinding(DownloadingHolder target, View source) {
        this.target = target;

        target.isChosenView = Utils.findRequiredViewAsType(source, R.id.is_chosen, "field 'isChosenView'", ImageView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.class_item_cover, "field 'coverView'", ImageView.class);
        target.pausePanelHintView = Utils.findRequiredViewAsType(source, R.id.pause_panel_hint, "field 'pausePanelHintView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.cache_title, "field 'titleView'", TextView.class);
        // Typed as ProgressBar, so the layout view at this id must be one or binding fails.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.fileSizeView = Utils.findRequiredViewAsType(source, R.id.filesize, "field 'fileSizeView'", TextView.class);
        target.downloadStatusView = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'downloadStatusView'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets the check above catch a second unbind.
        this.target = null;

        target.isChosenView = null;
        target.coverView = null;
        target.pausePanelHintView = null;
        target.titleView = null;
        target.progressBar = null;
        target.fileSizeView = null;
        target.downloadStatusView = null;
    }
}
