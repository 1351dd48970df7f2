/*
 * Holds the header row of the category list. The constructor sets the text area's top padding and
 * the image ratio according to the layout variant. bindClickListener makes a tap on the image area
 * open the intro screen with the categories currently listed. openTomatoIntro shows a toast
 * instead when that list is empty.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import app.norvavik.CategoryInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.RatioImageView;
import com.cyvofen.liveclass.tomato_intro.TomatoIntroActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Header view holder for category list.
 */

class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bg_image)
    RatioImageView bgImg;


    @BindView(R.id.text_container)
    ViewGroup textContainer;

    @BindView(R.id.image_container)
    ViewGroup imgContainer;

    HeaderViewHolder(View itemView, boolean isNewVersion) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Only the top padding is replaced, chosen from one of two dimensions by isNewVersion; the
        // other three sides keep their layout values.
        textContainer.setPadding(textContainer.getPaddingLeft(),
                isNewVersion ? ResourceUtil.getDimensionPixelSize(R.dimen.selling_header_height_new) : ResourceUtil.getDimensionPixelSize(R.dimen.selling_header_height),
                textContainer.getPaddingRight(), textContainer.getPaddingBottom());

        if (!isNewVersion) {
            // Only the older variant forces a 0.4 ratio on the background image; the newer one
            // keeps the ratio set by the layout.
            bgImg.setRatio(0.4F);
        }


    }

    private static void openTomatoIntro(List<CategoryInfo> categoryInfoList, View view) {
        final Context context = view.getContext();

        if(ContainerUtil.isEmpty(categoryInfoList)) {
            UiUtils.showLongToastById(context, R.string.empty_available_category_in_selling_list);//没有可选的直播课,数据没有返回
            return;
        }


        final Intent intent = new Intent(context, TomatoIntroActivity.class);
        // A fresh ArrayList goes into the intent, so the extra does not share the adapter's list.
        // The cast is unchecked, so every element must really be Parcelable.
        intent.putParcelableArrayListExtra("key_category_model", (ArrayList<? extends Parcelable>)new ArrayList<>(categoryInfoList));
        intent.putExtra("key_pass_string_raw", ResourceUtil.getString(R.string.check_out));
        intent.putExtra("key_source_class", SellingCategoryListActivity.class.getName());
        intent.putExtra("key_use_scale_anim", true);
        CommonUtil.startActivity(context, intent);
    }

    public void bindClickListener(List<CategoryInfo> categoryInfoList) {
        // The list reference is captured at each bind; after every update the adapter rebinds the
        // header with its new list.
        imgContainer.setOnClickListener(view -> openTomatoIntro(categoryInfoList, view));
    }
}
