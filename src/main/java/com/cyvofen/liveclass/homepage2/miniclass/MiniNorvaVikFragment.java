package com.cyvofen.liveclass.homepage2.miniclass;

import com.cyvofen.liveclass.common.BaseFragment;

import app.lesson.LiveClassState;
import app.prefs.LongPref;
import app.norvavik.ClassLinkInfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.NewWebViewActivity;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.CommonUtil;

import java.util.List;

/**
 * Shows the mini-class study path as a list, with a placeholder when the path has no classes.
 */
public class MiniNorvaVikFragment extends BaseFragment {

  /**
   * Preference key and default of zero for a guide display counter; it is not read in this class.
   */
  private static final LongPref TASK_GUIDE_SHOW_COUNT_KEY = new LongPref(0L, "task_guide_show_count_mini");

  private boolean loaded = false;

  @BindView(R.id.button_task_swithc)
  View taskIcon;

  @BindView(R.id.no_class_container)
  ViewGroup noClassContainer;

  @BindView(R.id.text_yoyo_notice_tip)
  View recyclerTitle;

  @BindView(R.id.recycler_class_list)
  RecyclerView classList;

  ClassLinkInfo norvaVik;

  /**
   * Set in onViewCreated and cleared in onDestroyView; setNorvaVik only pushes items to the
   * adapter while this is true.
   */
  private boolean viewCreated = false;

  private MiniClassAdapter adapter;

  // The "no class" placeholder is shown only when the study path has no classes
  private void updateEmptyState() {
    if (ContainerUtil.isNotEmpty(norvaVik.getMiniClasses())) {
      recyclerTitle.setVisibility(View.GONE);
      noClassContainer.setVisibility(View.GONE);
    } else {
      noClassContainer.setVisibility(View.VISIBLE);
      recyclerTitle.setVisibility(View.GONE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_mini_compose, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
  }

  @Override
  public void setUserVisibleHint(boolean hidden) {
    super.setUserVisibleHint(hidden);
  }

  /**
   * A null path is ignored and keeps the previous one; a path given before the view exists is
   * stored and applied in onViewCreated.
   */
  public MiniNorvaVikFragment setNorvaVik(ClassLinkInfo path) {

    if (path == null) return this;

    norvaVik = path;

    if (!viewCreated) {
      return this;
    }

    // If onViewCreated ran before any path was given, the adapter is created here.
    if (adapter == null) {
      adapter = new MiniClassAdapter(classList);
      classList.setAdapter(adapter);
    }

    final List<com.cyvofen.liveclass.models.MiniClass> classEntities = path.getMiniClasses();
    // A null class list leaves the adapter's items untouched; updateEmptyState is skipped as well.
    if (classEntities == null) return this;

    adapter.setItems(classEntities);
    updateEmptyState();

    return this;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The path is reloaded from the shared state each time onResume runs, and a null one keeps
    // what is shown.
    ClassLinkInfo path = LiveClassState.getInstance().getMiniClass();
    if (path == null) {
      return;
    }

    setNorvaVik(path);
  }

  @OnClick(R.id.button_task_swithc)
  public void toGrade() {
    // getActivity() may be null once the fragment is detached, so the tap is ignored then.
    if (getActivity() == null) return;
    CommonUtil.startActivity(getActivity(), NewWebViewActivity.createIntent(getActivity(), "tomato_task_center"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
    // Without a path no adapter is created here, and the list stays empty until setNorvaVik
    // gives one.
    if (norvaVik == null) return;

    if (adapter == null) {
      adapter = new MiniClassAdapter(classList);
    } else {
      adapter.attachRecyclerView(classList);
    }

    classList.setAdapter(adapter);

    updateEmptyState();
  }
}
