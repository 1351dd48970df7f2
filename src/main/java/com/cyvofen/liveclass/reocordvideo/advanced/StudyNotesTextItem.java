/*
 * A note's description row that switches between an underlined, read-only TextView and an
 * EditText. Clicking the text shows the input, prefilled with the current description. Pressing
 * the keyboard's Go action saves. An unchanged value just closes the editor. A changed value
 * updates the note and the text, then writes the note through VideoNotesHelper on a background
 * executor. Call bind first, because onTextClick ignores clicks while the note is null.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.ExecutorHolder;
import com.cyvofen.liveclass.utils.LogHelper;

/**
 * 文本型评论条
 */
public class StudyNotesTextItem extends RecyclerView.ViewHolder {
  @BindView(R.id.text)
  TextView text;

  @BindView(R.id.input)
  EditText input;

  @BindString(R.string.click_to_add_notes)
  String clickToAddNotes;

  private VideoNote note;

  StudyNotesTextItem(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);

    // OR-ing with the existing flags adds the underline and keeps any paint flags already set.
    text.setPaintFlags(text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    text.setOnClickListener(this::onTextClick);
    input.setOnEditorActionListener(this::onEditorAction);
  }

  private void saveText(String editing) {
    // If the edited text equals the stored description, the editor closes without an upload.
    if (TextUtils.equals(editing, note.getDesc())) {
      LogHelper.info("StudyNotesTextItem", "Desc not changed, quit editing");
      DensityUtil.hideSoftInput(input);
      text.setVisibility(View.VISIBLE);
      input.setVisibility(View.GONE);
      return;
    }
    note.setDesc(editing);
    text.setText(editing);

    // The upload runs off the main thread. The in-memory note has already changed at this point,
    // so the row shows the new text even while the write is still pending.
    ExecutorHolder.getInstance().getExecutor().submit(this::uploadNote);

    DensityUtil.hideSoftInput(input);
    text.setVisibility(View.VISIBLE);
    input.setVisibility(View.GONE);
  }

  private void uploadNote() {
    // The helper is built from the application context, so the background job holds no reference
    // to this row's view context.
    VideoNotesHelper helper = new VideoNotesHelper(LiveApplication.getAppContext());
    helper.update(note);
  }

  private void onTextClick(View view) {
    if (note == null) return;

    text.setVisibility(View.GONE);
    input.setVisibility(View.VISIBLE);
    // When the description is empty, the input keeps whatever text it last held.
    if (ContainerUtil.isNotEmpty(note.getDesc())) {
      input.setText(note.getDesc());
    }
  }

  private boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
    // Only the Go action saves. Returning false for any other action lets the default handling
    // run.
    if (action == EditorInfo.IME_ACTION_GO) {
      saveText(input.getText().toString());
      return true;
    } else {
      return false;
    }
  }

  public void bind(VideoNote note) {
    this.note = note;
    String desc = note.getDesc();
    if (ContainerUtil.isEmpty(desc)) {
      // The placeholder string is only displayed; the note's description stays empty.
      desc = clickToAddNotes;
    }
    text.setText(desc);
  }
}
