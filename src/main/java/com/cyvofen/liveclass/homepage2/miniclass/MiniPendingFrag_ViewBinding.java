/*
 * Connects MiniPendingFrag to its inflated views. The constructor fills the two text view fields
 * and puts a debouncing click listener on the ready button that calls toAddTeacher. unbind clears
 * the fields and removes that listener.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniPendingFrag_ViewBinding implements Unbinder {
  private MiniPendingFrag target;

  private View readyButtonView;

  public MiniPendingFrag_ViewBinding(final MiniPendingFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted text names the target field in that error.
    target.termTextView = Utils.findRequiredViewAsType(source, R.id.term_text, "field 'termTextView'", TextView.class);
    target.openClassTimeTextView = Utils.findRequiredViewAsType(source, R.id.open_class_time_tv, "field 'openClassTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ready_button, "method 'toAddTeacher'");
    readyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddTeacher();
      }
    });
  }

  @Override
  public void unbind() {
    MiniPendingFrag target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termTextView = null;
    target.openClassTimeTextView = null;

    // The anonymous listener holds the fragment, so removing it stops the button from keeping the
    // fragment reachable after unbinding.
    readyButtonView.setOnClickListener(null);
    readyButtonView = null;
  }
}
