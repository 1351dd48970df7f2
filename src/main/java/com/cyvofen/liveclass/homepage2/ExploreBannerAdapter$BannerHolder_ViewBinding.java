/*
 * Connects a banner holder to its item layout with ButterKnife: the constructor finds the required
 * image view in the inflated item and stores it in the holder, and unbind nulls that field and may
 * run only once.
 */
package com.cyvofen.liveclass.homepage2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;

public class ExploreBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private ExploreBannerAdapter.BannerHolder target;

  public ExploreBannerAdapter$BannerHolder_ViewBinding(ExploreBannerAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExploreBannerAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
