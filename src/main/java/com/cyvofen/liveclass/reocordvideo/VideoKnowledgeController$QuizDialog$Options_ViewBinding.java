/*
 * Fills one quiz option row's image, text and check views from that row's own view and clears them
 * again on unbind.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.HomeworkCheckView;

public class VideoKnowledgeController$QuizDialog$Options_ViewBinding implements Unbinder {
  private VideoKnowledgeController.QuizDialog.Options target;

  /**
   * source is the single option row, not the whole dialog, so the same ids resolve separately for
   * each of the three rows.
   */
  public VideoKnowledgeController$QuizDialog$Options_ViewBinding(
      VideoKnowledgeController.QuizDialog.Options target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", HomeworkCheckView.class);
  }

  @Override
  public void unbind() {
    VideoKnowledgeController.QuizDialog.Options target = this.target;
    // Calling unbind again after clearing throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.check = null;
  }
}
