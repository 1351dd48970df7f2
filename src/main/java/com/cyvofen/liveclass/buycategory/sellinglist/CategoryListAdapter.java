/*
 * Feeds the selling-category list. Position 0 is always a header row, and each later position
 * shows one category from a sorted copy of the list last passed to updateItems. updateItems
 * replaces that copy and forces a full rebind. onCreateViewHolder picks the header or category
 * layout from the view type. onBindViewHolder gives the header the whole list for its click
 * action, and gives each other row the item one index lower.
 */
package com.cyvofen.liveclass.buycategory.sellinglist;

import com.cyvofen.liveclass.R;
import app.lesson.CategoryManager;
import app.norvavik.CategoryInfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for category list recycler view.
 */

class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /**
     * Sorted snapshot of the categories; it stays unset until updateItems runs, and it is replaced
     * as a whole, not edited in place.
     */
    private ArrayList<CategoryInfo> items;

    CategoryListAdapter(Context context) {
        this.context = context;
    }

    public void updateItems(List<CategoryInfo> categoryInfos) {
        // Copying first means the sort never reorders the caller's list.
        items = new ArrayList<>(categoryInfos);
        Collections.sort(items, new CategoryManager.CategoryComparator());

        // always assume data are all replaced
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header: 3 categories give 4 rows, and the row at position 2 binds
        // items.get(1).
        return ContainerUtil.size(items) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // With no items, neither the header nor any row is bound, so the header has no click
        // listener until data arrives.
        if (ContainerUtil.isEmpty(items)) {
            return;
        }

        if (position == 0) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bindClickListener(items);
            }
            ///// for Header
            return;
        }

        // for holder in cat list
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(items.get(position - 1));
        } else {
            throw new IllegalStateException(String.format("Wrong ViewHolder Type %s", holder.getClass().getCanonicalName()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header is always built with isNewVersion false, which selects the older padding
            // and the 0.4 image ratio.
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_selling_header, parent, false), false);
        } else {
            return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_selling_category, parent, false));
        }
    }
}
