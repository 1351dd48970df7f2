/*
 * Connects MallWebActivity's layout to its fields and click handlers. The constructor looks up the
 * WebView and ProgressBar by id into the activity's package-visible fields, and routes the back
 * and close buttons to onBackClick and onCloseClick through debouncing listeners. unbind undoes
 * this once; a second call throws IllegalStateException.
 */
package com.cyvofen.liveclass.buycategory;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class MallWebActivity_ViewBinding implements Unbinder {
  private MallWebActivity target;

  private View viewBack;

  private View viewClose;

  public MallWebActivity_ViewBinding(final MallWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail with an exception naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_mall, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;

    // Clearing the listeners leaves the buttons with no handler that refers to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
