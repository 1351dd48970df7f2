/*
 * Fills MiniClassWebPage's progress bar, WebView and title by id. It wires the back and close
 * views to onBackClick and onCloseClick through DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears these fields and listeners once; a second call throws.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MiniClassWebPage_ViewBinding implements Unbinder {
  private MiniClassWebPage target;

  /**
   * Kept so that unbind can detach the listener it set here.
   */
  private View backView;

  private View closeView;

  public MiniClassWebPage_ViewBinding(final MiniClassWebPage target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_container, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MiniClassWebPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.title = null;

    // Detaching the listeners drops their references to the activity, held through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
