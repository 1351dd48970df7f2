/*
 * A fragment that shows one category's courses through NorvaVikAdapter, or a sorry panel when it
 * has none. It caches the category and the course list, so showClasses can be called before the
 * view exists. The cached data is shown once onResume calls showClasses again. On view creation it
 * builds the adapter or reattaches it, then restores data from the saved state or from
 * LiveClassState. onResume reloads the latest category from LiveClassState without resetting the
 * adapter.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.norvavik.CategoryInfo;
import app.lesson.LiveClassState;
import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

public class NorvaVikFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView through NorvaVikFragment_ViewBinding.
     */
    @BindView(R.id.rv_class_container)
    RecyclerView classList;

    @BindView(R.id.item_sorry_panel)
    ViewGroup noClassesSorryPanel;

    /**
     * Outlives the fragment's view: onViewCreated reattaches it to the new RecyclerView rather
     * than building a new one.
     */
    private NorvaVikAdapter adapter;

    /**
     * 当前展示模块的信息
     */
    private CategoryInfo category = null;
    /**
     * Kept as an ArrayList so it can go straight into putParcelableArrayList.
     */
    private ArrayList<ModelClass> classes = null;

    /**
     * 指示对应的view是否已经创建
     */
    private boolean viewCreated = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_study_path, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public NorvaVikFragment showClasses(final CategoryInfo category, final List<ModelClass> classes, final boolean reset) {
        // A null list keeps the previously cached one, while the category is always replaced.
        if (classes != null) {
            this.classes = new ArrayList<>(classes);
        }
        this.category = category;
        // Before onViewCreated only the cache is updated; the data is shown on a later call.
        if (!viewCreated) {
            return this;
        }

        // The sorry panel covers both a missing category and an empty course list.
        if (category == null || ContainerUtil.size(this.classes) == 0) {
            noClassesSorryPanel.setVisibility(View.VISIBLE);
        } else {
            noClassesSorryPanel.setVisibility(View.GONE);
            // Hidden the panel but skip binding if no adapter exists yet.
            if (adapter == null) {
                return this;
            }

            // reset runs before bindData, so a reversed or grid state is undone before the new
            // list is copied.
            if (reset) {
                adapter.reset();
            }
            //数据绑定
            adapter.bindData(category, this.classes);
        }
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a category with lessons replaces the cache; otherwise what is already shown stays.
        final CategoryInfo last = LiveClassState.getInstance().getLastCategory();
        if (last == null) {
            return;
        }

        final List<ModelClass> lessons = last.getLessons();
        if (ContainerUtil.isEmpty(lessons)) {
            return;
        }

        category = last;
        this.classes = new ArrayList<>(lessons);
        showClasses(category, classes, false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The category and its list are saved together, and only when a category exists, so
        // restoring reads both keys or neither.
        if (category != null) {
            outState.putParcelable("key_category_model", category);
            outState.putParcelableArrayList("key_class_model", classes);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the adapter exists, so a showClasses call during this method can run past the
        // cache-only step.
        viewCreated = true;

        if (adapter == null) {
            adapter = new NorvaVikAdapter(classList);  //初始化StudyPathAdapter
        } else {
            adapter.attachRecyclerView(classList);
        }
        // The adapter is set after attachRecyclerView has given the view a layout manager and
        // decoration.
        classList.setAdapter(adapter);

        // Saved state is used only when no category came in through showClasses before the view
        // was created.
        if (category == null && savedInstanceState != null) {
            category = savedInstanceState.getParcelable("key_category_model");
            classes = savedInstanceState.getParcelableArrayList("key_class_model");
        }

        // Falls back to LiveClassState when saved state gave no category or no list.
        if (category == null || classes == null) {
            category = LiveClassState.getInstance().getLastCategory();  //获取类别信息
            if (category != null) {
                classes = new ArrayList<>(category.getLessons());   //获取类对象数据
            }
        }
    }

    /**
     * Empty nested type that NorvaVikFragment$ActionBar_ViewBinding takes as its binding target.
     */
    static class ActionBar {
    }


}
