/*
 * Row view for a category group in the cache list: bindItem shows the category cover, title and
 * number of downloaded videos, plus the selection icon when selection mode is on. The size field
 * is always shown as "- -". The chosen flag from setChosen is read only during bindItem, so a
 * change appears after the row is bound again.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.cachemanagement.CacheItem;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class GroupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cache_title)
    TextView titleTextView;

    @BindView(R.id.is_chosen)
    ImageView isChosenView;

    @BindView(R.id.class_item_cover)
    ImageView coverImageView;

    @BindView(R.id.total_downloaded)
    TextView downloadNumTextView;

    @BindView(R.id.total_total_size)
    TextView fileSizeTextView;

    // selection mode
    private boolean chosen = false;

    public GroupHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }

    public void bindItem(final CacheItem item) {
        final String url = item.getCategoryCoverUrl();
        // Uses the category cover URL, not a class cover; an empty URL falls back to the default
        // cover, and both paths decode as RGB_565.
        if (ContainerUtil.isEmpty(url)) {
            Picasso.with(LiveApplication.appContext)
                    .load(R.drawable.category_default_cover)
                    .placeholder(R.drawable.category_default_cover)
                    .error(R.drawable.category_default_cover)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverImageView);
        } else {
            Picasso.with(LiveApplication.appContext)
                    .load(item.getCategoryCoverUrl())
                    .placeholder(R.drawable.category_default_cover)
                    .error(R.drawable.category_default_cover)
                    .config(Bitmap.Config.RGB_565)
                    .into(coverImageView);
        }
        // Hidden outside selection mode; inside it, the icon reflects the group item's own chosen
        // state.
        if (chosen) {
            isChosenView.setVisibility(View.VISIBLE);
            isChosenView.setImageResource(item.isChosen()
                    ? R.drawable.icon_cache_choose_on
                    : R.drawable.cache_manage_unchosen
            );
        } else {
            isChosenView.setVisibility(View.GONE);
        }

        titleTextView.setText(item.getCategoryTitle());
        fileSizeTextView.setText("- -");
        // Locale.CHINA fixes digit formatting; the count is followed by a fixed Chinese suffix, so
        // 3 gives "3个视频".
        downloadNumTextView.setText(String.format(Locale.CHINA, "%d个视频", item.getDownloadNumOfCategory()));
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    /**
     * The listener is set on the whole row view, replacing any previous one.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
