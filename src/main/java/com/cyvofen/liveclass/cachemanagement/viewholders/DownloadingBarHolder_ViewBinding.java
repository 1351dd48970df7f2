/*
 * Binds DownloadingBarHolder's title and button views, wires the button to onCacheManageClick and
 * loads the three label strings from resources. The button view is kept in cacheManageViewRef so
 * unbind can detach its click listener; the strings stay assigned after unbind. unbind works once
 * and throws on a second call.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class DownloadingBarHolder_ViewBinding implements Unbinder {
    private DownloadingBarHolder target;

    private View cacheManageViewRef;

    public DownloadingBarHolder_ViewBinding(final DownloadingBarHolder target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cache_mgmt, "field 'cacheManageView' and method 'onCacheManageClick'");
        target.cacheManageView = Utils.castView(view, R.id.cache_mgmt, "field 'cacheManageView'", TextView.class);
        cacheManageViewRef = view;

        // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does
        // not send the pause or start request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCacheManageClick();
            }
        });

        // Strings are read once here, so the labels and format follow the resources in effect when
        // the row was bound.
        Resources res = source.getContext().getResources();

        target.startAllStr = res.getString(R.string.start_all);

        target.pauseAllStr = res.getString(R.string.pause_all);

        target.downloadingHintFormat = res.getString(R.string.downloading_hint);
    }

    @Override
    public void unbind() {
        DownloadingBarHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.cacheManageView = null;

        // Removing the listener stops a late click from calling into a holder whose views are now
        // null.
        cacheManageViewRef.setOnClickListener(null);
        cacheManageViewRef = null;
    }
}
