/*
 * Shows a single VideoNote as one text row in a RecyclerView. The list has zero items until the
 * first setNotes call and one item after it. Position 0 maps to TYPE_TEXT, which
 * onCreateViewHolder inflates into a StudyNotesTextItem, and onBindViewHolder hands that holder
 * the note.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import com.cyvofen.liveclass.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StudyNotesAdapter extends RecyclerView.Adapter {
  private enum ViewType {
    TYPE_TEXT,
    TYPE_AUDIO,
  }

  private VideoNote notes;

  /**
   * The row count goes from 0 to 1 on the first note, so that case is reported as an insert. Later
   * calls report a change, which rebinds the existing row.
   */
  void setNotes(VideoNote notes) {
    boolean reset = this.notes == null;

    this.notes = notes;
    if (reset) {
      notifyItemInserted(0);
    } else {
      notifyItemChanged(0);
    }
  }

  @Override
  public int getItemCount() {
    return notes == null ? 0 : 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      // The view type is the enum ordinal, so the text row has type 0, which onCreateViewHolder
      // compares against.
      return ViewType.TYPE_TEXT.ordinal();
    } else {
      return super.getItemViewType(position);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (position == 0) {
      StudyNotesTextItem textHolder = (StudyNotesTextItem) holder;
      textHolder.bind(notes);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;

    if (viewType == ViewType.TYPE_TEXT.ordinal()) {
      // text view holder
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_study_notes_text, parent, false);

      holder = new StudyNotesTextItem(view);
    }

    return holder;
  }
}
