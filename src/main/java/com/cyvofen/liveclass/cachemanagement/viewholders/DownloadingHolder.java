/*
 * Row view for a download that is queued, running or paused: bindItem fills cover, selection icon,
 * title and downloaded size, then picks overlay icon, progress bar and status text from the item's
 * download status. The chosen flag set by setChosen is read only inside bindItem. Status 2 shows a
 * waiting icon, 3 shows the progress bar and speed, and 0, 1 and 5 show a pause icon.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.cachemanagement.CacheItem;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class DownloadingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.is_chosen)
    ImageView isChosenView;

    @BindView(R.id.class_item_cover)
    ImageView coverView;

    @BindView(R.id.pause_panel_hint)
    ImageView pausePanelHintView;

    @BindView(R.id.cache_title)
    TextView titleView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.filesize)
    TextView fileSizeView;

    @BindView(R.id.download_status)
    TextView downloadStatusView;

    // selection mode
    private boolean chosen = false;

    public DownloadingHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    public void bindItem(final CacheItem item) {
        final String url = item.getClassCoverUrl();
        // Same cover handling as the other holders: an empty URL loads the default cover, and both
        // paths decode as RGB_565 with the default cover as placeholder and error image.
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

        // Shows the bytes downloaded so far, not the full file size; zero or less shows "- -".
        final long fileSize = item.getDownloadedSize();
        if (fileSize > 0) {
            fileSizeView.setText(CommonUtil.formatFileSize((fileSize)));
        } else {
            fileSizeView.setText("- -");  // no fileSize info
        }

        final int downloadingStatus = item.getDownloadStatus();
        switch (downloadingStatus) {
            // The waiting icon covers the thumbnail and the progress bar is hidden; the text comes
            // from CacheItem.statusText for this status.
            case 2:
                pausePanelHintView.setVisibility(View.VISIBLE);
                Picasso.with(LiveApplication.appContext)
                        .load(R.drawable.icon_cache_wait)
                        .config(Bitmap.Config.RGB_565)
                        .into(pausePanelHintView);

                progressBar.setVisibility(View.GONE);

                downloadStatusView.setText(
                        CacheItem.statusText(item.getDownloadStatus()));

                break;

            // The bar appears only once some progress exists. The progress fraction is scaled by
            // 100 and truncated, so 0.375 becomes 37. The status line shows the speed with
            // Locale.CHINA formatting, e.g. "512 KB/s".
            case 3:
                pausePanelHintView.setVisibility(View.GONE);

                progressBar.setVisibility(item.getDownloadProgress() > 0
                        ? View.VISIBLE
                        : View.GONE);
                progressBar.setProgress((int)(item.getDownloadProgress()*100));

                downloadStatusView.setText(
                        String.format(Locale.CHINA, "%d KB/s",
                                item.getDownloadSpeed()));
                break;

            // The three statuses share a pause overlay; unlike the waiting icon, this load sets no
            // RGB_565 config.
            case 0:
            case 1:
            case 5:
                pausePanelHintView.setVisibility(View.VISIBLE);
                Picasso.with(LiveApplication.appContext)
                        .load(R.drawable.icon_videocache_cover_pause)
                        .into(pausePanelHintView);

                progressBar.setVisibility(View.GONE);

                downloadStatusView.setText(
                        CacheItem.statusText(item.getDownloadStatus()));
                break;
            // Unlisted statuses leave the overlay, progress bar and status text untouched.
            default:
                break;
        }
    }

    /**
     * Only bindItem reads this flag, so it takes effect on the next bind.
     */
    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
