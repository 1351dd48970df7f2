/*
 * Binds the two subtitle TextViews of a VideoScriptController from a view hierarchy and nulls them
 * on unbind. Each lookup throws if the id is missing or the view is not a TextView. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.cyvofen.liveclass.reocordvideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class VideoScriptController_ViewBinding implements Unbinder {
  private VideoScriptController target;

  public VideoScriptController_ViewBinding(VideoScriptController target, View source) {
    this.target = target;

    target.chineseContainer = Utils.findRequiredViewAsType(source, R.id.tv_chinese_script, "field 'chineseContainer'", TextView.class);
    target.englishContainer = Utils.findRequiredViewAsType(source, R.id.tv_english_script, "field 'englishContainer'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoScriptController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the guard above.
    this.target = null;

    target.chineseContainer = null;
    target.englishContainer = null;
  }
}
