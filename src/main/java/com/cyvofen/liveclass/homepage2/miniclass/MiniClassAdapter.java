/*
 * Feeds a RecyclerView with MiniClass rows, picking one of two view holders by each item's
 * getMiniClassType value. It owns a single LinearLayoutManager that attachRecyclerView moves
 * between RecyclerViews. setItems must run before any row is bound, because getItemViewType and
 * onBindViewHolder index the items list directly.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

public class MiniClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<com.cyvofen.liveclass.models.MiniClass> items;

    private RecyclerView recyclerView;

    private RecyclerView.LayoutManager layoutManager;

    MiniClassAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The manager is built once from the first RecyclerView's context and is reused by every
        // later attachRecyclerView call.
        this.layoutManager = new LinearLayoutManager(recyclerView.getContext());
        // The field already holds this same RecyclerView here, so attach first clears its manager
        // and then sets the shared one.
        attachRecyclerView(recyclerView);
    }

    public void setItems(List<com.cyvofen.liveclass.models.MiniClass> items) {
        // The list is copied, so later edits to the caller's list do not reach the adapter until
        // setItems runs again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    // Moves the shared layout manager from the previous RecyclerView to the new one
    public void attachRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            // A RecyclerView layout manager may belong to only one RecyclerView at a time, so the
            // old view must release it before the new one takes it.
            this.recyclerView.setLayoutManager(null);
        }
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getItemCount() {
        return ContainerUtil.size(items);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getMiniClassType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Type 1 goes to MiniClassViewHolder.bindData and any other type goes to the PK holder's
        // bindItem; the casts hold because onCreateViewHolder splits on the same value.
        if (items.get(position).getMiniClassType() == 1){
            ((MiniClassViewHolder)holder).bindData(items.get(position));
        } else {
            ((MiniClassViewPKHolder)holder).bindItem(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holder kinds inflate item_mini_class and only the holder class differs, e.g.
        // viewType 2 yields a MiniClassViewPKHolder.
        if (viewType == 1){
            return new MiniClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mini_class,parent,false));
        }else {
            return new MiniClassViewPKHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mini_class,parent,false));
        }
    }
}
