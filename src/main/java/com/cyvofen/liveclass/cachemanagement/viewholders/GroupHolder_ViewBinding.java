/*
 * Binds the five views of a group row to a GroupHolder's fields and later clears them. The
 * constructor finds each view by id under the given root and casts it, so the layout must contain
 * every id. unbind then nulls the fields once, and a second call throws.
 */
package com.cyvofen.liveclass.cachemanagement.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class GroupHolder_ViewBinding implements Unbinder {
  private GroupHolder holder;

  /**
   * This constructor assigns directly into the holder's fields, so those fields must be visible
   * from this package. findRequiredViewAsType fails with a message naming the field if an id is
   * missing.
   */
  public GroupHolder_ViewBinding(GroupHolder holder, View source) {
    this.holder = holder;
    holder.isChosenView = Utils.findRequiredViewAsType(source, R.id.is_chosen_view, "field 'isChosenView'", ImageView.class);
    holder.coverImageView = Utils.findRequiredViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    holder.titleTextView = Utils.findRequiredViewAsType(source, R.id.course_title_text_view, "field 'titleTextView'", TextView.class);
    holder.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.file_size_text_view, "field 'fileSizeTextView'", TextView.class);
    holder.downloadNumTextView = Utils.findRequiredViewAsType(source, R.id.download_num_text_view, "field 'downloadNumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any repeat call hits the check above.
    this.holder = null;

    holder.isChosenView = null;
    holder.coverImageView = null;
    holder.titleTextView = null;
    holder.fileSizeTextView = null;
    holder.downloadNumTextView = null;
  }
}
