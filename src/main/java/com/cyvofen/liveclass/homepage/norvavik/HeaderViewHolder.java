/*
 * Header row of the lesson list with two toggles, one for layout style and one for sort order,
 * plus a shortcut to a task web page and a call to the adapter's startWillPower. Each toggle flips
 * its own flag, reports the new value to the adapter and then redraws its label and icon. setState
 * lets the adapter push both flags back without being called again. The getters expose the current
 * label text and icon of each toggle.
 */
package com.cyvofen.liveclass.homepage.norvavik;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.LongPref;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.utils.CommonUtil;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    private static final LongPref taskGuideShowCount = new LongPref(0L, "task_guide_show_count");

    @BindView(R.id.sort_order)
    TextView sortOrder;

    @BindView(R.id.show_style)
    TextView showStyle;

    @BindView(R.id.task_icon)
    View taskIcon;

    @BindDrawable(R.drawable.ic_sort_desc_14)
    Drawable drawableSorted;

    @BindDrawable(R.drawable.ic_sort_asc_14)
    Drawable drawableReversed;

    @BindDrawable(R.drawable.ic_show_6_14)
    Drawable drawableShowBrief;

    @BindDrawable(R.drawable.ic_show_1_14)
    Drawable drawableShowComplete;

    @BindString(R.string.sort_order_sorted)
    String textSorted;

    @BindString(R.string.sort_order_reversed)
    String textReversed;

    @BindString(R.string.show_style_brief)
    String textBrief;

    @BindString(R.string.show_style_complete)
    String textComplete;

    /**
     * Receives the toggle changes; each toggle skips the report when this is null.
     */
    private NorvaVikAdapter callback;

    /**
     * Both flags start false, which selects the complete style and the sorted order.
     */
    private boolean reversed = false;
    private boolean briefStyle = false;

    private boolean pendingFlag = false;

    public HeaderViewHolder(View itemView, NorvaVikAdapter callback) {
        super(itemView);
        this.callback = callback;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.show_style)
    void onShowStyleClick() {
        toggleStyle();
    }

    @OnClick(R.id.sort_order)
    void onSortedClick() {
        toggleSort();
   }

    @OnClick(R.id.task_icon)
    void onTaskClick() {
        CommonUtil.startActivity(itemView.getContext(), NewWebViewActivity.createIntent(itemView.getContext(), "tomato_task_center"));
    }

    @OnClick(R.id.willpower)
    void onWillPowerClick() {
        callback.startWillPower();
    }

    /**
     * Flag first, adapter next, view last, so the adapter receives the same value the label then
     * shows.
     */
    private void toggleStyle() {
        briefStyle = !briefStyle;

        if (callback != null) {
            callback.setGridMode(briefStyle);
        }

        updateStyleView();
    }

    private void toggleSort() {
        reversed = !reversed;
        if (callback != null) {
            callback.setReversed(reversed);
        }
        updateSortView();
    }

    private void updateStyleView() {
        if (!briefStyle) {
            showStyle.setText(textComplete);
            showStyle.setCompoundDrawablesWithIntrinsicBounds(drawableShowComplete, null, null, null);
        } else {
            showStyle.setText(textBrief);
            showStyle.setCompoundDrawablesWithIntrinsicBounds(drawableShowBrief, null, null, null);
        }
    }

    private void updateSortView() {
        if (reversed) {
            sortOrder.setText(textReversed);
            sortOrder.setCompoundDrawablesWithIntrinsicBounds(drawableReversed, null, null, null);
        } else {
            sortOrder.setText(textSorted);
            sortOrder.setCompoundDrawablesWithIntrinsicBounds(drawableSorted, null, null, null);
        }
    }

    /**
     * Redraws only the flag whose value changed, so calling with the current values does nothing.
     * Unlike the toggles, this does not call the adapter.
     */
    public void setState(boolean gridMode, boolean isReversed) {
        boolean oldStyle = briefStyle;
        boolean oldReversed = reversed;

        briefStyle = gridMode;
        reversed = isReversed;

        if (oldStyle != briefStyle) {
            updateStyleView();
        }

        if (oldReversed != reversed) {
            updateSortView();
        }
    }

    /**
     * Height of the header item; it is 0 before the view has been laid out.
     */
    public int getContentHeight() {
        return itemView.getHeight();
    }

    /**
     * Each getter follows the current flag; with reversed true, for example, getSortDrawable
     * returns drawableReversed and getSortText returns textReversed.
     */
    public Drawable getStyleDrawable() {
        return briefStyle ? drawableShowBrief : drawableShowComplete;
    }

    public Drawable getSortDrawable() {
        return reversed ? drawableReversed : drawableSorted;
    }

    public String getStyleText() {
        return briefStyle ? textBrief : textComplete;
    }

    public String getSortText() {
        return reversed ? textReversed : textSorted;
    }
}
