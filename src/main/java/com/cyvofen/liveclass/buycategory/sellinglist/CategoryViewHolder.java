/*
 * Draws one category card. getStatusType turns the item's bought status, stock, sale flag,
 * appointment and tryout URL into a StatusType. bind uses that status to show either a coloured
 * badge or, for items still on sale, an optional tag image. It also loads the cover, draws up to
 * three difficulty stars, formats the average duration and makes a tap open the detail screen.
 * Holders are recycled, so bind resets each view it may have changed for an earlier item.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import app.norvavik.CategoryInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.squareup.picasso.Picasso;

/**
 * Categories view holder.
 */
class CategoryViewHolder extends RecyclerView.ViewHolder{
    /**
     * These colours are resolved once, when the class loads, and every holder shares them.
     */
    private static final int colorGrey = ResourceUtil.getColor(R.color.red1);
    private static final int colorWhite = ResourceUtil.getColor(R.color.white2);
    private static final int colorBook = ResourceUtil.getColor(R.color.yellow1);
    private static final int colorRed = ResourceUtil.getColor(R.color.gray10);
    private static final int colorTryout = ResourceUtil.getColor(R.color.green1);
    private static Drawable placeholderDrawable = ResourceUtil.getDrawable(R.drawable.icon_calendar);

    /**
     * Each constant fixes the badge background colour, text colour and label. The labels are read
     * once, when the enum is initialized, so later resource changes do not reach them.
     */
    enum StatusType {
        BOUGHT(colorWhite, colorGrey, ResourceUtil.getString(R.string.bought)),
        TRYOUT(colorTryout, colorWhite, ResourceUtil.getString(R.string.tryout)),
        SELLING(colorGrey, colorWhite, ResourceUtil.getString(R.string.selling)),
        NOT_SElLING(colorRed, colorWhite, ResourceUtil.getString(R.string.not_selling)),
        BOOKED(colorWhite, colorGrey, ResourceUtil.getString(R.string.booked)),
        /**
         * This label puts the two words on separate lines.
         */
        BOOK_TRYOUT(colorBook, colorWhite, ResourceUtil.getString(R.string.book) + "\n" + ResourceUtil.getString(R.string.tryout)),
        BOOK(colorBook, colorWhite, ResourceUtil.getString(R.string.book)),
        TRYOUT_WITHOUT_BOOK(colorBook, colorWhite, ResourceUtil.getString(R.string.tryout)),
        SOLD_OUT(colorRed, colorWhite,  ResourceUtil.getString(R.string.sold_out));
        ;

        private int bgColor;
        private int textColor;
        private String content;

        StatusType(int bgColor, int textColor, String content) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.content = content;
        }

        public int getBgColor() {
            return bgColor;
        }

        public String getContent() {
            return content;
        }

        public int getTextColor() {
            return textColor;
        }
    }
    
    @BindView(R.id.bg_image)
    ImageView bgImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.status_container)
    CardView statusContainer;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.tag_image)
    ImageView tagImage;

    @BindViews({R.id.star1, R.id.star2, R.id.star3})
    ImageView stars[];

    @BindString(R.string.class_info_duration)
    String durationTextFormat;


    CategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Checks run in a fixed order and the first match wins: bought status 2003, then 2002, then
     * whether stock is gone. Anything with stock left is SELLING, even if it has an appointment or
     * a tryout. Example: stock 0, on sale, bookable but not booked, with a tryout URL gives
     * BOOK_TRYOUT; the same item without the URL gives BOOK.
     */
    private StatusType getStatusType(CategoryInfo categoryInfo) {
        StatusType statusType;

        if (categoryInfo.getBoughtStatus() == 2003) {
            statusType = StatusType.BOUGHT;
        } else if (categoryInfo.getBoughtStatus() == 2002) {
            statusType = StatusType.TRYOUT;
        } else if (!(categoryInfo.getStock() > 0)) { //已经没有库存
            if(!categoryInfo.isOnSale()){ //未开售还是已下架?
                statusType = StatusType.NOT_SElLING;
            } else {//预约与否的售罄,要区分
                // Guarding the null appointment here also makes the later isBooked() call safe,
                // since it is only reached when isBook is true.
                boolean isBook = categoryInfo.getAppointmentInfo() != null && categoryInfo.getAppointmentInfo().isBookable();
                // A tryout only counts when its URL is non-empty.
                boolean hasTryout = ContainerUtil.isNotEmpty(categoryInfo.getTryOutClassUrl());

                if(isBook && categoryInfo.getAppointmentInfo().isBooked()) {//预约并且是自己预约,最高优先级
                    statusType = StatusType.BOOKED;
                } else if (isBook && hasTryout) { //有预约,也有试听
                    statusType = StatusType.BOOK_TRYOUT;
                } else if (isBook) { //有预约,但是没试听
                    statusType = StatusType.BOOK;
                } else if (hasTryout) { //有试听,但是没预约.
                    statusType = StatusType.TRYOUT_WITHOUT_BOOK;
                } else { //没有库存,也没试听,没预约
                    statusType = StatusType.SOLD_OUT;
                }
            }
        } else {
            statusType = StatusType.SELLING;
        }

        return statusType;
    }

    /**
     * Hands the detail screen the whole CategoryInfo plus this list screen's class name as its
     * source.
     */
    private static void openCategoryDetail(Context context, CategoryInfo categoryInfo, View view) {
        Intent intent = new Intent(context, CategoryAndPriceActivity.class);
        intent.putExtra("key_category_model", categoryInfo);
        intent.putExtra("key_source_class", SellingCategoryListActivity.class.getName());

        CommonUtil.startActivityWithRequestCode(context, intent, true, 0);
    }

    void bind(CategoryInfo categoryInfo) {
        final Context context = itemView.getContext();

        StatusType statusType = getStatusType(categoryInfo);

        // Every status except SELLING gets the badge, and the tag image is hidden so the two never
        // show together.
        if (statusType != StatusType.SELLING) {

            statusContainer.setVisibility(View.VISIBLE);
            tagImage.setVisibility(View.GONE);

            statusContainer.setCardBackgroundColor(statusType.getBgColor());
            status.setTextColor(statusType.getTextColor());
            status.setText(statusType.getContent());
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the card keeps
            // its shape between states.
            statusContainer.setVisibility(View.INVISIBLE);

            if (ContainerUtil.isNotEmpty(categoryInfo.getTagUrl())) {
                tagImage.setVisibility(View.VISIBLE);
                Picasso.with(tagImage.getContext())
                        .load(categoryInfo.getTagUrl())
                        .into(tagImage);
            } else {
                tagImage.setVisibility(View.GONE);
            }

        }

        if (ContainerUtil.isNotEmpty(categoryInfo.getCategoryCover())) {
            // Cancelling first stops a slow load, started for an earlier item in this recycled
            // holder, from replacing the new cover.
            Picasso.with(bgImage.getContext()).cancelRequest(bgImage);
            Picasso.with(bgImage.getContext())
                    .load(categoryInfo.getCategoryCover())
                    .placeholder(R.drawable.category_default_cover)
                    .into(bgImage);
        } else {
            // Cancel here too, or a pending load for the earlier item could overwrite the default
            // cover.
            Picasso.with(bgImage.getContext()).cancelRequest(bgImage);
            bgImage.setImageResource(R.drawable.category_default_cover);
        }

        title.setText(categoryInfo.getCategoryName());

        float difficulty = categoryInfo.getDifficulty();
        // Hide all stars first, because a recycled holder may still show stars from another item.
        for(int i = 0; i < stars.length; i++) {
            stars[i].setVisibility(View.GONE);
        }

        // Star n (1 to 3) shows when difficulty is above n-1, and it is full once difficulty
        // reaches n, otherwise half. Example: 2.5 gives full, full, half; 0.5 gives one half star;
        // anything above 3 shows three full stars.
        if (difficulty > 0 ) {
            stars[0].setVisibility(View.VISIBLE);
            stars[0].setImageResource(difficulty >= 1 ? R.drawable.star_normal : R.drawable.star_normal_half);
        }

        if (difficulty > 1) {
            stars[1].setVisibility(View.VISIBLE);
            stars[1].setImageResource(difficulty >= 2 ? R.drawable.star_normal : R.drawable.star_normal_half);
        }

        if (difficulty > 2) {
            stars[2].setVisibility(View.VISIBLE);
            stars[2].setImageResource(difficulty >= 3 ? R.drawable.star_normal : R.drawable.star_normal_half);
        }

        // The format string comes from a resource and must accept the value getAvgDuration
        // returns.
        duration.setText(String.format(durationTextFormat, categoryInfo.getAvgDuration()));

        // The listener captures this item, so each rebind replaces it with a listener for the new
        // item.
        itemView.setTag(categoryInfo);
        itemView.setOnClickListener(clicked -> openCategoryDetail(context, categoryInfo, clicked));
    }
}
