/*
 * Binds the quiz dialog's question text view from its layout and clears it on unbind, which throws
 * if called a second time.
 */
package com.cyvofen.liveclass.reocordvideo;

import com.cyvofen.liveclass.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoKnowledgeController$QuizDialog_ViewBinding implements Unbinder {
  private VideoKnowledgeController.QuizDialog target;

  public VideoKnowledgeController$QuizDialog_ViewBinding(VideoKnowledgeController.QuizDialog target,
      View source) {
    this.target = target;

    // The view is required, so a layout without this id fails while the dialog is being built.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoKnowledgeController.QuizDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
  }
}
