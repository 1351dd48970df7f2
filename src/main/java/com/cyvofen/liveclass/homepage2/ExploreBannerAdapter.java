/*
 * Shows a horizontally scrolling banner list that appears endless: the adapter reports a huge item
 * count and maps each adapter position back onto the banner list by modulo. Each holder loads its
 * image with Picasso and opens the banner's activity when tapped. getRealPosition turns the
 * caller's first visible position into a banner index.
 */
package com.cyvofen.liveclass.homepage2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.norvavik.ActivityInfo;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExploreBannerAdapter extends RecyclerView.Adapter {

    private List<ActivityInfo> banners;

    public void setBanners(List<ActivityInfo> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * 根据 position % count 计算 banner 的真实位置
     */
    int getRealPosition(LinearLayoutManager layoutManager) {
        final int n = getBannerCount();

        if (n == 0) {
            return 0;
        }

        // Example with 3 banners: first visible position 7 gives (7 % 3 + 3) % 3 = 1, while -1,
        // which the layout manager returns when nothing is visible, gives (-1 + 3) % 3 = 2; with
        // no banners the result is 0.
        int fakePos = layoutManager.findFirstVisibleItemPosition();
        return (fakePos % n + n) % n;
    }

    private int getBannerCount() {
        return ContainerUtil.size(banners);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_banner, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // n is never 0 here because getItemCount reports no items for an empty list, and the
        // double modulo keeps the index within 0..n-1.
        final int n = getBannerCount();
        ///list position
        final int i = (position % n + n) % n;
        ((BannerHolder) holder).bind(banners.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing; otherwise the huge count keeps scrolling from reaching a
        // last item.
        return getBannerCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        /**
         * URL last handed to Picasso by this holder, so rebinding the same banner does not restart
         * the image load.
         */
        private String lastImageUrl;

        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ActivityInfo banner) {
            final String url = banner.getImageUrl();

            if (ContainerUtil.isEmpty(url)) {
                LogHelper.w("ExploreBannerAdapter", "Invalid null activity image url");
                image.setImageResource(R.drawable.intro_none_square);
            } else {
                if (!TextUtils.equals(lastImageUrl, url)) {
                    Picasso.with(LiveApplication.getAppContext())
                            .load(url)
                            .placeholder(R.color.white6)
                            .into(image);
                    lastImageUrl = url;
                }
            }


            // Reset on every bind so a tap opens and logs the banner bound most recently, not the
            // one the holder first showed.
            image.setOnClickListener(v -> {
                ActivityInfo.launch(itemView.getContext(), banner);
                StatisticsUtil.getInstance().logEvent(0, 0, 0, 10601, banner.getActivityId());
            });

        }
    }
}
