/*
 * Wires ClassOverViewActivity's views. The constructor looks up the WebView field and the
 * watch-video button and routes debounced clicks to onWatchVideoClick; unbind() releases both.
 */
package com.cyvofen.liveclass.activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ClassOverViewActivity_ViewBinding implements Unbinder {
  private ClassOverViewActivity target;

  private View viewWatchVideo;

  public ClassOverViewActivity_ViewBinding(final ClassOverViewActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the view, so a missing id fails when
    // binding rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.watchVideo, "method 'onWatchVideoClick'");
    viewWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassOverViewActivity target = this.target;
    // A second unbind() throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    viewWatchVideo.setOnClickListener(null);
    viewWatchVideo = null;
  }
}
