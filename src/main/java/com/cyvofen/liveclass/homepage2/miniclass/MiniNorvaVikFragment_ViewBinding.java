/*
 * Binds four view fields of MiniNorvaVikFragment from an inflated layout and sends clicks on the
 * task button to toGrade. unbind clears those fields and the button's listener, and it throws if
 * it is called a second time.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniNorvaVikFragment_ViewBinding implements Unbinder {
  private MiniNorvaVikFragment target;

  private View taskIconView;

  public MiniNorvaVikFragment_ViewBinding(final MiniNorvaVikFragment target, View source) {
    this.target = target;

    View view;
    target.classList = Utils.findRequiredViewAsType(source, R.id.recycler_class_list, "field 'classList'", RecyclerView.class);
    target.noClassContainer = Utils.findRequiredViewAsType(source, R.id.no_class_container, "field 'noClassContainer'", ViewGroup.class);
    // recyclerTitle and, below, taskIcon are plain View fields, so they are assigned without a
    // cast.
    target.recyclerTitle = Utils.findRequiredView(source, R.id.text_yoyo_notice_tip, "field 'recyclerTitle'");
    view = Utils.findRequiredView(source, R.id.button_task_swithc, "field 'taskIcon' and method 'toGrade'");
    target.taskIcon = view;
    taskIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toGrade();
      }
    });
  }

  @Override
  public void unbind() {
    MiniNorvaVikFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classList = null;
    target.noClassContainer = null;
    target.recyclerTitle = null;
    target.taskIcon = null;

    // The listener is removed through taskIconView because target.taskIcon was already nulled
    // above.
    taskIconView.setOnClickListener(null);
    taskIconView = null;
  }
}
