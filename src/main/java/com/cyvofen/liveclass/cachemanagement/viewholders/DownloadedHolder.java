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

/**
 * Row for a finished download: cover, title, MP4 size, watched progress and an expired hint.
 */
public class DownloadedHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView    titleView;
    @BindView(2131296618)
    ImageView isChosenView;

    @BindView(2131296469)
    ImageView coverView;
    @BindView(2131296520)
    TextView fileSizeView;
    @BindView(2131297103)
    TextView watchedProgressView;

    @BindView(2131296551)
    TextView expiredHintView;

    // selection mode
    private boolean chosen = false;

    public DownloadedHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    /**
     * Every view is reset on each bind because RecyclerView reuses holders.
     */
    public void bindItem(final CacheItem item) {
        final String url = item.getClassCoverUrl();
        // With an empty URL, the placeholder resource itself is loaded, so a recycled cover does
        // not stay on screen.
        if (ContainerUtil.isEmpty(url)) {
            Picasso.with(LiveApplication.appContext)
                    .load(2131230866)
                    .placeholder(2131230866)
                    .error(2131230866)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverView);
        } else {
            Picasso.with(LiveApplication.appContext)
                    .load(item.getClassCoverUrl())
                    .placeholder(2131230866)
                    .error(2131230866)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverView);
        }

        // The selection icon shows only in selection mode. The item's own chosen flag then picks
        // which image is shown.
        if (chosen) {
            isChosenView.setVisibility(View.VISIBLE);
            isChosenView.setImageResource(item.isChosen()
                    ? 2131231290
                    : 2131230865
            );
        } else {
            isChosenView.setVisibility(View.GONE);
        }

        titleView.setText(item.getClassTitle());

        final long fileSize = item.getMp4Size();
        // A size of 0 or less is treated as unknown.
        if (fileSize > 0) {
            fileSizeView.setText(CommonUtil.formatFileSize((fileSize)));
        } else {
            fileSizeView.setText("-");  // no fileSize info
        }

        watchedProgressView.setText(item.getWatchedText());

        if (item.isExpired()) {
            expiredHintView.setVisibility(View.VISIBLE);
        } else {
            expiredHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next bindItem, not immediately.
     */
    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
