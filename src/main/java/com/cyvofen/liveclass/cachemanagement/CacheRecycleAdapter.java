/*
 * A RecyclerView adapter for the cache management list, built over a list of CacheItem objects.
 * Each item's getItemType picks its view: 0 is the download summary bar, 1 a title, 2 a
 * downloading row, 3 a group and 4 a downloaded row. Download callbacks find rows by target file
 * name through updateProgress and updateState. As a ModeChangeListener, deleting mode shows
 * selection on rows and normal mode clears every choice, and both re-sort the list.
 */
package com.cyvofen.liveclass.cachemanagement;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.holder.ItemHolder;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.cachemanagement.viewholders.DownloadedHolder;
import com.cyvofen.liveclass.cachemanagement.viewholders.DownloadingBarHolder;
import com.cyvofen.liveclass.cachemanagement.viewholders.DownloadingHolder;
import com.cyvofen.liveclass.cachemanagement.viewholders.GroupHolder;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class CacheRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CacheModeController.ModeChangeListener {

    private final LayoutInflater inflater;

    private final View.OnClickListener clickListener;

    private final SelectionListener selectionListener;

    /**
     * Replaced as a whole by setItems. getItems returns this same list, so outside changes show
     * after the next notify.
     */
    private ArrayList<CacheItem> items = new ArrayList<>();

    /**
     * Passed to each row holder as its chosen flag during binding.
     */
    private boolean isDeleting = false;

    CacheRecycleAdapter(LayoutInflater inflater,
                        SelectionListener listener,
                        View.OnClickListener clickListener) {
        this.inflater = inflater;
        this.selectionListener = listener;
        this.clickListener = clickListener;
    }

    /**
     * Linear scan returning the first match, or -1 when no item has that file name.
     */
    private int indexOfItem(String fileName) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getTargetFileName(), fileName)) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<CacheItem> getItems() {
        return items;
    }

    /**
     * Notifies a full refresh even when the list is empty.
     */
    public void sortItems() {
        if (items != null && items.size() > 0) {
            Collections.sort(items, CacheItem.ORDER);
        }
        notifyDataSetChanged();
    }

    /**
     * The exclusion applies only when the path names an existing regular file. Example: with four
     * items and "/c/a.mp4" existing, each item not named "a.mp4" is chosen, giving 3 if one item
     * matches. Otherwise all four are chosen.
     */
    public synchronized int selectAllExcept(String excludedPath) {
        String exceptFileName = null;
        int selectedCount = 0;

        if (ContainerUtil.isNotEmpty(excludedPath)) {
            File file = new File(excludedPath);
            if (file.isFile()) {    // not a directory
                exceptFileName = file.getName();
            }
        }

        if (ContainerUtil.isNotEmpty(exceptFileName)) {
            for (CacheItem item : items) {
                if (!TextUtils.equals(item.getTargetFileName(), exceptFileName)) {
                    item.setChosen(true);
                    selectedCount++;
                }
            }
        } else {
            for (CacheItem item : items) {
                item.setChosen(true);
                selectedCount++;
            }
        }

        sortItems();
        return selectedCount;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public synchronized void setItems(ArrayList<CacheItem> _items) {
        this.items = _items;
        notifyDataSetChanged();
    }

    public void updateProgress(String fileName, long downloadedSize,
                               float progress, long speed) {
        int index = indexOfItem(fileName);
        if (index == -1) {
            return;
        }

        CacheItem item = items.get(index);
        item.setDownloadProgress(progress);
        item.setDownloadedSize(downloadedSize);
        item.setDownloadSpeed(speed);

        notifyItemChanged(index);
        // Row 0 is redrawn as well because the summary bar is expected at the top and totals all
        // items.
        notifyItemChanged(0);    // 顶部下载进度的刷新
    }

    public void updateState(String fileName, int newState) {
        int index = indexOfItem(fileName);
        if (index == -1) {
            return;
        }

        CacheItem item = items.get(index);
        item.setDownloadStatus(newState);
        // Refreshes every row, not just the changed one.
        notifyDataSetChanged();
    }

    @Override
    public void onModeChanged(CacheModeController.CacheMode newMode) {
        // Deleting mode is tracked as a flag, and each return to normal mode clears every item's
        // selection.
        isDeleting = newMode == CacheModeController.CacheMode.DELETING;

        // 取消选中状态
        if (newMode == CacheModeController.CacheMode.NORMAL) {
            for (CacheItem item : items) {
                item.setChosen(false);
            }
        }

        sortItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CacheItem itemData = items.get(position);
        // The tag lets the shared click listener read the bound item from the clicked view.
        holder.itemView.setTag(itemData);

        // Case 2 is still matched by value although it follows default. Default therefore receives
        // every other type, and its holder check returns early for any holder that is not a
        // DownloadedHolder.
        switch (itemData.getItemType()) {
            case 0:
                if (!(holder instanceof DownloadingBarHolder)) {
                    LogHelper.error("CacheRecycleItemAdapter",
                            "Wrong view holder type, expecting DownloadingBar, got %s",
                            holder.getClass().getName());
                    return;
                }
                DownloadingBarHolder barHolder = (DownloadingBarHolder) holder;
                barHolder.setListener(selectionListener);
                barHolder.updateSummary(items);
                break;

            case 3:
                if (!(holder instanceof GroupHolder)) {
                    LogHelper.error("CacheRecycleItemAdapter",
                            "Wrong view holder type, expecting GroupItem, got %s",
                            holder.getClass().getName());
                    return;
                }
                GroupHolder groupHolder = (GroupHolder) holder;
                groupHolder.setItemClickListener(clickListener);
                groupHolder.setChosen(isDeleting);
                groupHolder.bindItem(itemData);
                break;

            default:
                if (!(holder instanceof DownloadedHolder)) {
                    LogHelper.error("CacheRecycleItemAdapter",
                            "Wrong view holder type, expecting DownloadedItem, got %s",
                            holder.getClass().getName());
                    return;
                }
                DownloadedHolder downloadedHolder = (DownloadedHolder) holder;
                downloadedHolder.setItemClickListener(clickListener);
                downloadedHolder.setChosen(isDeleting);
                downloadedHolder.bindItem(itemData);
                break;

            case 2:
                if (!(holder instanceof DownloadingHolder)) {
                    LogHelper.error("CacheRecycleItemAdapter",
                            "Wrong view holder type, expecting DownloadingItem, got %s",
                            holder.getClass().getName());
                    return;
                }
                DownloadingHolder dlHolder = (DownloadingHolder) holder;
                dlHolder.setItemClickListener(clickListener);
                dlHolder.setChosen(isDeleting);
                dlHolder.bindItem(itemData);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type throws, so each getItemType value must map to one of the five
        // cases.
        switch (viewType) {
            case 0:
                return new DownloadingBarHolder(
                        inflater.inflate(R.layout.holder_downloading_bar_layout, parent, false));

            case 2:
                return new DownloadingHolder(
                        inflater.inflate(R.layout.holder_downloading_layout, parent, false));

            case 3:
                return new GroupHolder(
                        inflater.inflate(R.layout.holder_group_layout, parent, false));

            case 1:
                return new ItemHolder(
                        inflater.inflate(R.layout.holder_title, parent, false));

            case 4:
                return new DownloadedHolder(
                        inflater.inflate(R.layout.holder_downloaded_layout, parent, false));

            default:
                break;
        }
        throw new IllegalStateException(
                String.format(Locale.CHINA, "Wrong View Type %s", viewType));
    }

    /**
     * Handed to the summary bar holder, which reports selection toggles through it.
     */
    public interface SelectionListener {
        boolean onSelectionChanged(boolean checked);
    }
}
