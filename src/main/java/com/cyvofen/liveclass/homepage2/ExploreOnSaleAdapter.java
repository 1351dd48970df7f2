/*
 * Lists courses on sale, each with a cover, name, description, three-star difficulty rating and an
 * intro video played inline. At most one holder plays at a time: activeHolder names it,
 * setActiveHolder stops the previous one before taking over, and completion releases it. Playback
 * uses one shared VideoPlayer: playVideo attaches the holder's surface and starts an async
 * prepare, and onPrepared then starts play. Tapping a row opens the course detail screen with the
 * bound item.
 */
package com.cyvofen.liveclass.homepage2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.norvavik.CategoryInfo;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.common.player.VideoPlayer;
import com.cyvofen.liveclass.common.player.VideoPlayerListener;
import com.cyvofen.liveclass.utils.ActivityStarter;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.MuteHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExploreOnSaleAdapter extends RecyclerView.Adapter
        implements VideoPlayerListener {

    /**
     * Shared by every holder; while it is null, playVideo only logs and stopVideo does nothing.
     */
    private VideoPlayer player;
    /**
     * Holder whose video was last started, or null when none is playing.
     */
    private OnSaleViewHolder activeHolder;
    private List<CategoryInfo> items;

    /**
     * The old holder is stopped even when it is the same holder, so a repeated play click restarts
     * its video.
     */
    private void setActiveHolder(OnSaleViewHolder holder) {
        if (this.activeHolder != null) {
            this.activeHolder.stopVideo();
        }

        this.activeHolder = holder;
    }

    /**
     * Stops and forgets the active holder; a no-op when none is set.
     */
    void releaseActiveHolder() {
        if (activeHolder == null) {
            return;
        }

        activeHolder.stopVideo();

        activeHolder = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_on_sale, parent, false);
        return new OnSaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OnSaleViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return ContainerUtil.size(items);
    }

    /**
     * When the video ends, the active holder returns to showing its cover and play button.
     */
    @Override
    public void onCompletion(VideoPlayer mp) {
        releaseActiveHolder();
    }

    /**
     * playVideo only starts an async prepare, so playback begins here once the player is ready.
     */
    @Override
    public void onPrepared(VideoPlayer mp) {
        LogHelper.d("ExploreOnSaleAdapter", "player prepared in explore fragment");
        player.play();
    }

    @Override
    public void onStart(VideoPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(VideoPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(VideoPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onSeekComplete(VideoPlayer mp, int width, int height) {

    }

    @Override
    public void onVideoSizeChanged(VideoPlayer mp, int width, int height) {

    }

    class OnSaleViewHolder extends RecyclerView.ViewHolder implements SurfaceHolder.Callback {

        @BindView(R.id.image)
        ImageView cover;

        @BindView(R.id.video)
        SurfaceView video;

        @BindView(R.id.play_control)
        ImageView playControl;

        @BindView(R.id.mute)
        ImageView mute;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        @BindViews({R.id.star1, R.id.star2, R.id.star3})
        ImageView[] stars;

        /**
         * Item from the latest bind; the row click and play handlers read it at click time, and
         * bind compares against it before replacing it.
         */
        private CategoryInfo item;

        /**
         * Filled by the surface callbacks; it stays null until the surface is created, and
         * playVideo will not play without it.
         */
        private SurfaceHolder surfaceHolder;

        OnSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Registers this holder for surface events so surfaceHolder gets set.
            video.getHolder().addCallback(this);

            itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                Intent jumpIntent = new Intent(context, CategoryAndPriceActivity.class);
                jumpIntent.putExtra("key_category_model", item);
                jumpIntent.putExtra("key_source_class", ExploreFragment.class.getName());
                ActivityStarter.start(context, jumpIntent);

                // overridePendingTransition exists only on Activity, so other contexts skip the
                // custom animation.
                if (context instanceof Activity) {
                    ((Activity)context).overridePendingTransition(R.anim.scale_fade_in, android.R.anim.fade_out);
                }

            });
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }

        /**
         * Per-holder toggle that picks the mute icon.
         */
        private boolean muted;

        @OnClick(R.id.play_control)
        void onPlayControlClick() {
            setActiveHolder(this);
            playVideo();

            StatisticsUtil.getInstance().logEvent(0, 0, 0, 10602, item.getCategoryId());
        }

        @OnClick(R.id.mute)
        void onMuteClick(View view) {
            Context context = view.getContext();

            // Flips the flag and tests the new value, so starting from false the first tap mutes.
            if ((muted = !muted)) {
                MuteHelper.getInstance().mute(context);
                mute.setImageResource(R.drawable.icon_homepage_video_mute);
            } else {
                MuteHelper.getInstance().unmute(context);
                mute.setImageResource(R.drawable.icon_homepage_video_not_mute);
            }
        }

        void playVideo() {
            if (player == null) {
                LogHelper.w("ExploreOnSaleAdapter", "Null mp when clicking play in explore fragment");
                return;
            }

            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);

                String videoPath = item.getCategoryIntroVideo();
                // If the data source cannot be set, return before preparing and before hiding the
                // cover, so the row keeps its static look.
                try {
                    player.setDataSource(videoPath, videoPath);
                } catch (Exception e) {
                    LogHelper.w("ExploreOnSaleAdapter", "error occurred setting data source in media player in explore fragment", e);
                    return;
                }
                player.prepareAsync();


                // Swap the cover and play button for the video and show the mute button, starting
                // unmuted.
                cover.setVisibility(View.GONE);
                playControl.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);

                MuteHelper.getInstance().unmute(mute.getContext());

            } else {
                LogHelper.w("ExploreOnSaleAdapter", "No surface found when trying to display on sale video in explore fragment");
            }
        }

        void stopVideo() {
            if (player == null) {
                return;
            }

            // Pause then stop the shared player, then restore the cover and play button, reset the
            // mute icon to unmuted and hide it.
            player.pause();
            player.stop();

            cover.setVisibility(View.VISIBLE);
            playControl.setVisibility(View.VISIBLE);

            mute.setImageResource(R.drawable.icon_homepage_video_not_mute);
            mute.setVisibility(View.GONE);

            MuteHelper.getInstance().unmute(mute.getContext());
        }

        public void bind(CategoryInfo item) {
            title.setText(item.getCategoryName());
            content.setText(item.getCategoryDesc());

            // A recycled active holder bound to a different item, compared by reference, stops the
            // old item's video.
            if (this == activeHolder && item != this.item) {
                stopVideo();
            }

            // Example rating 1.5: star 0 has 1.5 > 0 and 1.5 >= 1, so full; star 1 has 1.5 > 1 but
            // 1.5 < 2, so half; star 2 has 1.5 not above 2, so empty.
            float rating = item.getDifficulty();
            for (int i=0;i<stars.length;i++) {
                stars[i].setImageResource(rating > i
                        ? (rating >= i + 1 ? R.drawable.icon_star_black : R.drawable.icon_star_black_half_empty)
                        : R.drawable.icon_star_black_empty);
            }

            // Reload the cover only on the first bind or when its URL differs from the previous
            // item's, so rebinding the same cover does not reload it.
            if (this.item == null || !TextUtils.equals(this.item.getCategoryCover(), item.getCategoryCover())) {
                Picasso.with(LiveApplication.getAppContext())
                        .load(item.getCategoryCover())
                        .placeholder(R.color.white6)
                        .into(cover);
            }

            this.item = item;
        }
    }
}
