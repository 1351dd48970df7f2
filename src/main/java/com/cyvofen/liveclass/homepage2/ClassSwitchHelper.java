/*
 * Shows a full-screen popup grid for switching the live class: one check box per category, plus a
 * trailing mini-class group entry when one exists. Tapping an entry fades the popup out and shows
 * a progress dialog. Data is loaded where needed and the result is written into the shared
 * LiveClassState singleton, then success or failure is reported to the caller's SwitchCallback.
 * show builds the PopupWindow; ClassSwitchDialog binds the views and links a ClassAdapter to its
 * OnItemSelectListener; the adapter turns taps into onClassSelected or onGroupSelected calls.
 */
package com.cyvofen.liveclass.homepage2;

import app.norvavik.ClassLinkInfo;
import app.norvavik.CategoryInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.lesson.ClassManager;
import app.lesson.LiveClassState;
import app.lesson.MiniClassManager;
import app.prefs.CommonPrefUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.MainThreadHandler;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.UiUtils;

import java.util.List;

import app.tasks.LoadClassesTask;

public class ClassSwitchHelper {

    /**
     * The adapter calls one of these with the tapped box's tag, depending on whether the tag is a
     * category or the extra group.
     */
    interface OnItemSelectListener {
        void onClassSelected(CategoryInfo category);
        void onGroupSelected(ClassLinkInfo group);
    }

    static class ClassSwitchDialog {

        @BindView(R.id.background)
        ViewGroup background;

        @BindView(R.id.foreground)
        ViewGroup foreground;

        @BindView(R.id.class_grid)
        GridView classGrid;

        private PopupWindow popupWindow;

        ClassSwitchDialog(View contentView, PopupWindow popupWindow, final SwitchCallback listener) {
            // Binding has to come first because classGrid is used below when the adapter is
            // attached.
            ButterKnife.bind(this, contentView);
            this.popupWindow = popupWindow;

            // The category list, the id to mark as current and (inside the adapter) the mini group
            // are read once here; getView later uses these stored values.
            final ClassAdapter adapter = new ClassAdapter(LiveClassState.getInstance().getCategories(), LiveClassState.getInstance().getSessionScore());
            adapter.setListener(new OnItemSelectListener() {
                @Override
                public void onClassSelected(final CategoryInfo category) {
                    // The popup fades out before loading starts, so the progress dialog appears
                    // over the page.
                    hidePopup();

                    UiUtils.showProgress(contentView.getContext(), ResourceUtil.getString(R.string.tips_on_loading_classes));
                    // The task hands back lessons, banners and progress for the category; only a
                    // lesson list that ContainerUtil.isNotEmpty accepts counts as success.
                    new LoadClassesTask(category, (classes, banners, progress) -> {
                        UiUtils.removeAndDismissDialog(contentView.getContext());

                        if (ContainerUtil.isNotEmpty(classes)) { // 有这门课的数据
                            // On success the category becomes current and the paused, enabled and
                            // promo flags are reset before its lessons, banners and progress are
                            // stored.
                            LiveClassState.getInstance().selectCategory(category);

                            LiveClassState.getInstance().setPaused(false);
                            LiveClassState.getInstance().setEnabled(true);
                            LiveClassState.getInstance().setPromoFlag(false);

                            category.setLessons(classes);
                            LiveClassState.getInstance().setBanners(banners);
                            LiveClassState.getInstance().setProgress(progress);

                            // 选定一堂课
                            ModelClass classInfo = ClassManager.pickCurrentClass(classes);
                            // pickCurrentClass chooses one lesson from the loaded list; its id
                            // becomes the current status and the lesson becomes the selected
                            // class.
                            LiveClassState.getInstance().setCurrentStatus(classInfo.getClassId());
                            LiveClassState.getInstance().selectClass(classInfo);

                            LiveClassState.getInstance().setPurchaseGate(true);

                            // The callback is optional; show may be passed null.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            UiUtils.showShortToastById(contentView.getContext(), R.string.tips_failed_to_get_english_classes);
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    })
                    .executeOnPool(new Void[0]);
                }

                @Override
                public void onGroupSelected(final ClassLinkInfo group) {
                    hidePopup();

                    UiUtils.showProgress(contentView.getContext(), ResourceUtil.getString(R.string.tips_on_loading_classes));
                    // Type 2 groups need their mini lessons fetched first; any other type switches
                    // at once, with no fetch and without setMiniClass.
                    if (group.getClassType() == 2) {/*拉mini*/
                        // fetchMiniClassesSync blocks, so it runs on the shared executor instead
                        // of the main thread.
                        ExecutorHolder.getInstance().getExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                // 同步获取mini数据

                                final List miniClasses = MiniClassManager.fetchMiniClassesSync();
                                // The result is posted back to the main thread, where the progress
                                // dialog, toast and callback are handled.
                                MainThreadHandler.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UiUtils.removeAndDismissDialog(contentView.getContext());
                                        if (ContainerUtil.isNotEmpty(miniClasses)) {
                                            // 成功拉取mini数据
                                            group.setMiniLessons(miniClasses);

                                            // Success turns on the promo flag, saves the
                                            // force-use-mini preference and stores the group;
                                            // pickCurrentMiniClass then chooses the subscription
                                            // from the fetched list.
                                            LiveClassState.getInstance().setPromoFlag(true);
                                            CommonPrefUtil.setForceUseMini(true);
                                            LiveClassState.getInstance().setMiniClass(group);


                                            // 选定一堂课
                                            LiveClassState.getInstance().setSubscription(MiniClassManager.pickCurrentMiniClass(miniClasses));

                                            if (listener != null) {
                                                listener.onSuccess();
                                            }
                                        } else { // 获取mini数据失败
                                            UiUtils.showShortToastById(contentView.getContext(), R.string.tips_failed_to_get_english_classes);

                                            if (listener != null) {
                                                listener.onFailure();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Nothing is fetched, so the progress dialog shown above is dismissed
                        // right away and success is reported at once.
                        UiUtils.removeAndDismissDialog(contentView.getContext());

                        LiveClassState.getInstance().setPromoFlag(true);
                        CommonPrefUtil.setForceUseMini(true);

                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                }
            });

            classGrid.setAdapter(adapter);
        }

        /**
         * The isShowing check means a close or background tap after the popup is already hidden
         * does not start a second fade-out.
         */
        private void hidePopup() {
            if (popupWindow != null && popupWindow.isShowing()) {
                UiUtils.fadeOutPopup(popupWindow, background, foreground);
            }
        }

        /**
         * Anchored to the activity's content root; when the popup is already showing this does
         * nothing, so a second call does not stack popups.
         */
        void showPopup(AAReallBaseActivity activity) {
            if (popupWindow != null && !popupWindow.isShowing()) {
                UiUtils.showPopupWithAnimation(activity,
                        popupWindow, background, foreground, activity.findViewById(android.R.id.content));
            }
        }

        @OnClick(R.id.close)
        void onCloseClick() {
            hidePopup();
        }

        @OnClick(R.id.background)
        void onBackgroundClick() {
            hidePopup();
        }

    }

    /**
     * Lists categories first, then adds one extra entry at the last position when the mini group
     * exists with a non-zero type. For example, 3 categories plus a type-2 group give a count of
     * 4, with position 3 being the group.
     */
    private static class ClassAdapter extends BaseAdapter {

        private List<CategoryInfo> items;

        private ClassLinkInfo extraGroup;

        private OnItemSelectListener listener;

        /**
         * Compared with each category id in getView to decide which box starts checked; the dialog
         * passes LiveClassState's getSessionScore value here.
         */
        private int selectedId;

        ClassAdapter(List<CategoryInfo> categories, int selectedId) {
            this.items = categories;
            this.selectedId = selectedId;

            extraGroup = LiveClassState.getInstance().getMiniClass();
        }

        /**
         * Disables the whole grid when a box's checked state changes, so once a tap has toggled
         * one box no other entry can be tapped while the switch runs.
         */
        private static void disableGroupForItem(ViewGroup root, CompoundButton button, boolean isChecked) {
            root.setEnabled(false);
        }

        private static void disableGroupForExtra(ViewGroup root, CompoundButton button, boolean isChecked) {
            root.setEnabled(false);
        }

        /**
         * One listener is shared by every row; rows are told apart by their tag, not their
         * position.
         */
        private View.OnClickListener clickListener = view -> ClassAdapter.this.onItemClick(view);

        private void onItemClick(View view) {
            // Only check boxes tagged by getView with a CategoryInfo or ClassLinkInfo are acted
            // on; other views, other tags or a missing listener are ignored.
            if (!(view instanceof CheckBox)) return;

            Object tag = view.getTag();
            boolean isCategory = tag instanceof CategoryInfo;
            if (!isCategory && !(tag instanceof ClassLinkInfo)) return;

            if (listener == null) return;

            if (isCategory) {
                listener.onClassSelected((CategoryInfo) tag);
            } else {
                listener.onGroupSelected((ClassLinkInfo) tag);
            }
        }

        void setListener(OnItemSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            int count = 0;
            // The group counts only when present with a non-zero class type; type 0 hides it.
            if (extraGroup != null && extraGroup.getClassType() != 0) {
                count++;
            }
            return count + ContainerUtil.size(items);
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getCategoryId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckBox itemView;
            if (convertView != null) {
                itemView = (CheckBox) convertView;
            } else {
                itemView = (CheckBox) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_switch, parent, false);
            }

            // While a session is active the extra group shows as current and no category is
            // checked; otherwise the category whose id equals selectedId is checked.
            boolean simulating = LiveClassState.getInstance().isSessionActive();

            // Requires both the last position and a countable group, matching the extra one added
            // in getCount.
            if (position == getCount() - 1 && extraGroup != null && extraGroup.getClassType() != 0) {/*最后一项，如果有的话，就是额外的分组*/
                itemView.setText(ResourceUtil.getString(R.string.item_label_class_switch));
                itemView.setChecked(simulating);
                // The checked entry is disabled, so the current choice cannot be picked again.
                itemView.setEnabled(!itemView.isChecked());
                itemView.setOnCheckedChangeListener((button, isChecked) -> disableGroupForExtra(parent, button, isChecked));
                itemView.setOnClickListener(clickListener);
                // onItemClick reads this tag to choose between onGroupSelected and
                // onClassSelected; it is reset on every bind, so recycled rows carry the right
                // item.
                itemView.setTag(extraGroup);

            } else {/*其他项*/

                itemView.setText(items.get(position).getCategoryName());
                itemView.setChecked(!simulating && items.get(position).getCategoryId() == selectedId);
                itemView.setEnabled(!itemView.isChecked());
                itemView.setOnCheckedChangeListener((compoundButton, checked) -> ClassAdapter.disableGroupForItem(parent, compoundButton, checked));
                itemView.setOnClickListener(clickListener);
                itemView.setTag(items.get(position));
            }

            return itemView;
        }
    }

    public static void show(AAReallBaseActivity activity, SwitchCallback listener) {
        // The content root is passed only for layout params (attach is false); the PopupWindow
        // holds the view.
        View customDialog = LayoutInflater.from(activity)
                .inflate(R.layout.class_list_popup_layout,
                        (ViewGroup) activity.findViewById(android.R.id.content),
                        false);

        // Full-screen and focusable, so the popup takes input while it is shown.
        final PopupWindow popupWindow = new PopupWindow(customDialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        new ClassSwitchDialog(customDialog, popupWindow, listener)
                .showPopup(activity);
    }

    /**
     * onSuccess follows a switch that updated LiveClassState; onFailure follows an empty load,
     * after a toast has been shown.
     */
    public interface SwitchCallback {
        void onSuccess();
        void onFailure();
    }
}
