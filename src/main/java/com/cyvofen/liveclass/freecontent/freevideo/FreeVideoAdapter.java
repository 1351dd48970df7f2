/*
 * Feeds a RecyclerView with one row per free video, followed by a single trailing row. The
 * trailing row shows buffering or ending depending on the ending flag, or an empty placeholder
 * when there are no videos. getItemViewType chooses the row type from the position,
 * onCreateViewHolder inflates the matching layout, and only content rows are bound to a video. A
 * content row's play click submits a click task, opens SimpleVideoPlayActivity with the video's
 * details and records a statistics event. A share click hands the video and its cover bitmap to
 * the ShareListener set by the host.
 */
package com.cyvofen.liveclass.freecontent.freevideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.tasks.FreeVideoClickTask;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.SimpleVideoPlayActivity;
import com.cyvofen.liveclass.models.FreeVideoItem;
import com.cyvofen.liveclass.utils.ActivityStarter;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.TaskManager;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FreeVideoAdapter extends RecyclerView.Adapter {

    private List<FreeVideoItem> items;

    /**
     * Read only for the trailing row; changing it rebinds the whole list so that row switches
     * between buffering and ending.
     */
    private boolean ending;

    /**
     * Sets whether the trailing row shows the ending view instead of the buffering view.
     */
    public void setEnding(boolean ending) {
        this.ending = ending;
        notifyDataSetChanged();
    }

    /**
     * Shows the given videos (a copy of the list) in place of the current ones.
     */
    public void setItems(List<? extends FreeVideoItem> videos) {
        items = new ArrayList<>(videos);
        notifyDataSetChanged();
    }

    /**
     * The int values are what getItemViewType returns and what onCreateViewHolder receives back as
     * viewType.
     */
    enum ItemType {
        CONTENT(0),

        BUFFERING(1),

        ENDING(2),

        EMPTY(3),

        UNKNOWN(4);

        final int value;

        ItemType(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }

        /**
         * Looks up a type by its int value; any unmatched value maps to UNKNOWN.
         */
        static ItemType valueOf(int val) {
            for (ItemType itemType : values()) {
                if (itemType.getValue() == val) return itemType;
            }

            return UNKNOWN;
        }
    }

    @Override
    public int getItemCount() {
        // With 3 videos the count is 4: positions 0 to 2 are content rows and position 3 is the
        // trailing row.
        return ContainerUtil.size(items) + 1; // plus buffering item
    }

    @Override
    public int getItemViewType(int position) {
        // When the trailing row is the only row, it is shown as the empty placeholder whatever the
        // ending flag says.
        if (getItemCount() == 1 && position == 0) {
            return ItemType.EMPTY.getValue();
        }

        if (position == getItemCount() - 1/* buffer item */) {
            return ending ? ItemType.ENDING.getValue() : ItemType.BUFFERING.getValue();
        }

        return ItemType.CONTENT.getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemType type = ItemType.valueOf(viewType);
        switch (type) {
            case CONTENT: {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_video, parent, false);
                return new ContentViewHolder(item);
            }
            case BUFFERING: {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_video_buffering, parent, false);
                return new BufferingViewHolder(item);
            }
            case ENDING: {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_video_ending, parent, false);
                return new EndingViewHolder(item);
            }
            case EMPTY: {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_video_empty, parent, false);
                return new EmptyViewHolder(item);
            }
        }

        // Reached only for UNKNOWN, which has no case above, so an unrecognised view type fails
        // loudly.
        throw new IllegalStateException(String.format("Invalid view type detected %d", viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes items directly, because content rows fill positions 0 to size−1
        // ahead of the trailing row.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind(items.get(position)); // item bind with real item
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover)
        ImageView cover;

        @BindView(R.id.play)
        ImageView play;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.share)
        TextView share;

        private FreeVideoItem video;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.play)
        void onPlayClick() {
            // video stays null until bind runs, so a click before binding is ignored.
            if (video == null) {
                return;
            }

            final String playUrl = video.getUrl();
            if (ContainerUtil.isEmpty(playUrl)) {
                LogHelper.warn("FreeVideoAdapter", "Invalid empty url when click play in free video activity");
                return; // do nothing
            }

            // A negative id still opens the player but skips the click task; the statistics event
            // below is recorded with that id anyway.
            final int id = video.getId();
            if (id < 0) {
                LogHelper.warn("FreeVideoAdapter", "Invalid video id detected when clicking play in free video activity %d", id);
            } else {
                TaskManager.getInstance().getExecutor().submit(new FreeVideoClickTask(id));
            }

            // The context is taken from a bound view, so the activity starts from the list's own
            // context.
            final Context context = cover.getContext();
            Intent intent = new Intent(context, SimpleVideoPlayActivity.class);
            intent.putExtra("key_url", playUrl);
            intent.putExtra("key_title", video.getTitle());
            intent.putExtra("key_desc", video.getDesc());
            intent.putExtra("key_cover_url", video.getCoverUrl());
            intent.putExtra("key_use_scale_anim", true);
            intent.putExtra("key_share_url", video.getShareUrl());
            ActivityStarter.start(context, intent);

            StatisticsUtil.getInstance().recordEvent(0, 0, 0, 10702, id);
        }

        @OnClick(R.id.share)
        void onShareClick() {
            if (shareListener == null || video == null) {
                return;
            }

            final String shareUrl = video.getShareUrl();
            if (ContainerUtil.isEmpty(shareUrl)) {
                LogHelper.warn("FreeVideoAdapter", "Invalid share url when clicking share in free video activity");
                return;
            }

            // The bitmap stays null when the cover holds neither drawable type, for example before
            // Picasso has loaded it, so the listener must accept null.
            Bitmap coverBitmap = null;
            Drawable coverDrawable = cover.getDrawable();
            if (coverDrawable instanceof BitmapDrawable) {
                coverBitmap = ((BitmapDrawable) coverDrawable).getBitmap();
            } else if (coverDrawable instanceof RoundedDrawable) {
                coverBitmap = ((RoundedDrawable) coverDrawable).getSourceBitmap();
            }

            shareListener.share(video, coverBitmap);

            StatisticsUtil.getInstance().recordEvent(0, 0, 0, 10703, video.getId());
        }

        void bind(FreeVideoItem video) {
            this.video = video;

            // Cancels any earlier load on this recycled view first, so a slower request for a
            // previous video cannot overwrite this cover.
            Picasso.with(cover.getContext()).cancelRequest(cover);
            Picasso.with(cover.getContext()).load(video.getCoverUrl()).into(cover);
            title.setText(video.getTitle());
        }
    }

    /**
     * Set by the host; while it is unset, share clicks do nothing.
     */
    public interface ShareListener {
        void share(FreeVideoItem video, Bitmap coverBitmap);
    }

    private ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    class BufferingViewHolder extends RecyclerView.ViewHolder {
        BufferingViewHolder(View itemView) {
            super(itemView);
        }
    }

    class EndingViewHolder extends RecyclerView.ViewHolder {
        EndingViewHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
