/*
 * Assigns DownloadedHolder's view fields from the row view and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type, so a layout
 * mismatch fails at construction. unbind drops the holder reference first, so it works once and a
 * second call throws IllegalStateException.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class DownloadedHolder_ViewBinding implements Unbinder {
    private DownloadedHolder target;

    public DownloadedHolder_ViewBinding(DownloadedHolder target, View source) {
        this.target = target;

        // Each lookup uses the same id as the matching @BindView annotation in DownloadedHolder.
        target.isChosenView = Utils.findRequiredViewAsType(source, R.id.icon_choose, "field 'isChosenView'", ImageView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.fileSizeView = Utils.findRequiredViewAsType(source, R.id.downloaded_size, "field 'fileSizeView'", TextView.class);
        target.watchedProgressView = Utils.findRequiredViewAsType(source, R.id.watch_progress, "field 'watchedProgressView'", TextView.class);
        target.expiredHintView = Utils.findRequiredViewAsType(source, R.id.expired_hint, "field 'expiredHintView'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.isChosenView = null;
        target.coverView = null;
        target.titleView = null;
        target.fileSizeView = null;
        target.watchedProgressView = null;
        target.expiredHintView = null;
    }
}
