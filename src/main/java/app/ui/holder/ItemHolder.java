/*
 * RecyclerView view holder that wraps an item view and adds nothing.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
