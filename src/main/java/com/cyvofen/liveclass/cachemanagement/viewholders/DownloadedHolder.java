/*
 * Row view for a finished download: ButterKnife fills the view fields, and bindItem copies a
 * CacheItem's cover, title, size, watch progress and expired state into them. The chosen flag from
 * setChosen decides whether the selection icon is shown, and it takes effect only at the next
 * bindItem call.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.cachemanagement.CacheItem;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.squareup.picasso.Picasso;

public class DownloadedHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the generated DownloadedHolder_ViewBinding can assign it.
     */
    @BindView(R.id.title)
    TextView    titleView;
    @BindView(R.id.icon_choose)
    ImageView isChosenView;

    @BindView(R.id.cover_img)
    ImageView coverView;
    @BindView(R.id.downloaded_size)
    TextView fileSizeView;
    @BindView(R.id.watch_progress)
    TextView watchedProgressView;

    @BindView(R.id.expired_hint)
    TextView expiredHintView;

    // selection mode
    private boolean chosen = false;

    public DownloadedHolder(View v) {
        super(v);

        // Fills every @BindView field; bindItem relies on this having run.
        ButterKnife.bind(this, v);
    }

    public void bindItem(final CacheItem item) {
        final String url = item.getClassCoverUrl();
        // An empty cover URL loads the bundled default cover; both branches decode as RGB_565, two
        // bytes per pixel instead of four, and fall back to the default cover on error.
        if (ContainerUtil.isEmpty(url)) {
            Picasso.with(LiveApplication.appContext)
                    .load(R.drawable.category_default_cover)
                    .placeholder(R.drawable.category_default_cover)
                    .error(R.drawable.category_default_cover)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverView);
        } else {
            Picasso.with(LiveApplication.appContext)
                    .load(item.getClassCoverUrl())
                    .placeholder(R.drawable.category_default_cover)
                    .error(R.drawable.category_default_cover)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverView);
        }

        // Outside selection mode the icon is hidden entirely; inside it, the icon shows on or off
        // from the item's own chosen state.
        if (chosen) {
            isChosenView.setVisibility(View.VISIBLE);
            isChosenView.setImageResource(item.isChosen()
                    ? R.drawable.icon_cache_choose_on
                    : R.drawable.cache_manage_unchosen
            );
        } else {
            isChosenView.setVisibility(View.GONE);
        }

        titleView.setText(item.getClassTitle());

        final long fileSize = item.getMp4Size();
        // Zero or negative sizes show "-" instead of a formatted size.
        if (fileSize > 0) {
            fileSizeView.setText(CommonUtil.formatFileSize((fileSize)));
        } else {
            fileSizeView.setText("-");  // no fileSize info
        }

        watchedProgressView.setText(item.getWatchedText());

        // Visibility is set in both branches because recycled holders keep whatever state the
        // previous item left.
        if (item.isExpired()) {
            expiredHintView.setVisibility(View.VISIBLE);
        } else {
            expiredHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Only bindItem reads this flag, so the change shows once the row is bound again.
     */
    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
