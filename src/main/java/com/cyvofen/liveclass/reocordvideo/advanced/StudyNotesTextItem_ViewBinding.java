/*
 * Fills the text and input fields of StudyNotesTextItem from the row view, and loads the
 * placeholder string from the row's resources. unbind nulls only the two view fields and throws if
 * called a second time.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class StudyNotesTextItem_ViewBinding implements Unbinder {
  private StudyNotesTextItem target;

  public StudyNotesTextItem_ViewBinding(StudyNotesTextItem target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);

    // The string is resolved through the row view's own context, so it follows that context's
    // configuration.
    Resources res = source.getContext().getResources();
    target.clickToAddNotes = res.getString(R.string.click_to_add_notes);
  }

  @Override
  public void unbind() {
    StudyNotesTextItem target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.input = null;
  }
}
