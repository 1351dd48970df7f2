/*
 * Backs the bought-category RecyclerView: one row per category, sorted with
 * CategoryManager.CategoryComparator, plus a final trial row when LiveClassState holds a mini
 * class whose status is not 0. Every row uses the same layout and MyCategoryViewHolder, and the
 * listener goes into each bind so row clicks reach the activity.
 */
package com.cyvofen.liveclass.mycategory;

import app.norvavik.CategoryInfo;
import app.norvavik.ClassLinkInfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.lesson.CategoryManager;
import app.lesson.LiveClassState;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CategoryInfo> categories;
    private ClassLinkInfo trialCategory;
    private final Context context;
    private CategoryActionListener listener;

    public MyCategoryAdapter(final Context context) {
        this.context = context;
    }

    /**
     * The list is copied before sorting so the caller's order is left alone; categories must not
     * be null because the copy would throw.
     */
    public void setCategories(List<CategoryInfo> categories) {
        this.categories = new ArrayList<>(categories);
        Collections.sort(this.categories, new CategoryManager.CategoryComparator());

        // The trial is read again from LiveClassState on each call, and status 0 counts as no
        // trial.
        ClassLinkInfo trialCategory = LiveClassState.getInstance().getMiniClass();
        this.trialCategory = trialCategory;
        if (trialCategory != null && trialCategory.getStatus() == 0) {
            this.trialCategory = null;
        }

        this.notifyDataSetChanged();
    }

    public void setListener(CategoryActionListener listener) {
        this.listener = listener;
    }

    // The trial entry, when present, is shown as the last item.
    @Override
    public int getItemCount() {
        return ContainerUtil.sizeOf(categories) + (trialCategory != null ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyCategoryViewHolder categoryHolder = (MyCategoryViewHolder) holder;
        // With 3 categories and a trial, the count is 4: positions 0 to 2 bind categories and
        // position 3 binds the trial.
        if (trialCategory != null && position == getItemCount() - 1) {
            ClassLinkInfo trialCategory = this.trialCategory;
            if (trialCategory != null) {
                categoryHolder.bindTrial(trialCategory, listener);
            }
        } else {
            categoryHolder.bindCategory(categories.get(position), listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new MyCategoryViewHolder(inflater.inflate(R.layout.my_category_item_layout, parent, false));
    }

    /**
     * Implemented by the activity; the view holder calls one of these when a non-current row's
     * switch button is tapped.
     */
    public interface CategoryActionListener {
        void onSwitchCategory(CategoryInfo toSwitchInfo);

        void onSwitchTrial(ClassLinkInfo toSwitchInfo);
    }
}
