/*
 * Connects the views of AdvancedVideoNotesActivity to its fields and sends touch and click events
 * to its handler methods. unbind undoes all of this. The constructor looks up each view by id
 * inside the given source view and casts it to the field's type. It also keeps its own references
 * to every view that receives a listener, so that unbind can detach those listeners. unbind works
 * only once: a second call throws IllegalStateException because target has already been cleared.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import com.cyvofen.liveclass.R;
import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.common.customviews.CustomDispatchLinearLayout;

public class AdvancedVideoNotesActivity_ViewBinding implements Unbinder {
  private AdvancedVideoNotesActivity target;

  /**
   * Each view that carries a listener is held here as well as in the target's fields. The close
   * and remove buttons are held only here, because the activity has no field for them.
   */
  private View viewContentContainer;

  private View viewBtnStudy;

  private View viewBtnShare;

  private View viewClose;

  private View viewRemove;

  /**
   * The suppression covers the touch listener on the content container below, which never calls
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AdvancedVideoNotesActivity_ViewBinding(final AdvancedVideoNotesActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from source or the view has another type, the lookup fails with an
    // exception whose message uses the quoted field description.
    target.imageNote = Utils.findRequiredViewAsType(source, R.id.image_note, "field 'imageNote'", ImageView.class);
    target.videoNote = Utils.findRequiredViewAsType(source, R.id.surface, "field 'videoNote'", SurfaceView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'optionContainer'", ViewGroup.class);
    target.studyContainer = Utils.findRequiredViewAsType(source, R.id.study_container, "field 'studyContainer'", ViewGroup.class);
    // The view is fetched once as a plain View so that the same instance receives both the typed
    // field and the touch listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer' and method 'onTouchContentContainer'");
    target.contentContainer = Utils.castView(view, R.id.content_container, "field 'contentContainer'", CustomDispatchLinearLayout.class);
    viewContentContainer = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The boolean returned by onTouchContentContainer decides whether this touch event counts
        // as consumed.
        return target.onTouchContentContainer(event);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onStudyClick'");
    target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", ImageView.class);
    viewBtnStudy = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click's
    // handling has finished, so onStudyClick does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onShareClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_control, "field 'progressBar'", ProgressBar.class);
    target.btnShareWeChat = Utils.findRequiredViewAsType(source, R.id.btn_share_wechat, "field 'btnShareWeChat'", ImageView.class);
    target.btnShareWeChatMoment = Utils.findRequiredViewAsType(source, R.id.btn_share_wechat_moment, "field 'btnShareWeChatMoment'", ImageView.class);
    target.btnShareDouYin = Utils.findRequiredViewAsType(source, R.id.btn_share_douyin, "field 'btnShareDouYin'", ImageView.class);
    target.buttonScript = Utils.findRequiredViewAsType(source, R.id.button_script, "field 'buttonScript'", TextView.class);
    target.studyList = Utils.findRequiredViewAsType(source, R.id.study_list, "field 'studyList'", RecyclerView.class);
    // The close button gets only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onRemoveClick'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedVideoNotesActivity target = this.target;
    // The target reference is the "bound" flag, so a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call fails at the
    // guard above.
    this.target = null;

    target.imageNote = null;
    target.videoNote = null;
    target.videoContainer = null;
    target.optionContainer = null;
    target.studyContainer = null;
    target.contentContainer = null;
    target.bottomBar = null;
    target.btnStudy = null;
    target.btnShare = null;
    target.progressBar = null;
    target.btnShareWeChat = null;
    target.btnShareWeChatMoment = null;
    target.btnShareDouYin = null;
    target.buttonScript = null;
    target.studyList = null;

    // The listeners are removed so these views can no longer call back into the released activity.
    viewContentContainer.setOnTouchListener(null);
    viewContentContainer = null;
    viewBtnStudy.setOnClickListener(null);
    viewBtnStudy = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
