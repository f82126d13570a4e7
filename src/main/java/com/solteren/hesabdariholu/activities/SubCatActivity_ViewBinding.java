/*
 * Binds SubCatActivity's view fields by finding each id under a source view and casting it to the
 * field's type, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. findRequiredViewAsType receives a description of each field
 * for the error it raises when a view is missing or has the wrong type.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.hesabdariholu.R;
import com.pandora.Banner.ad;

public class SubCatActivity_ViewBinding implements Unbinder {
  private SubCatActivity target;

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSubCat, "field 'lMenu'", LinearLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_sub_cat, "field 'txt_title_toolbar'", TextView.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSubCat, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSubCat, "field 'lBack'", LinearLayout.class);
    target.sub_cats_recycler = Utils.findRequiredViewAsType(source, R.id.sub_cats_recycler, "field 'sub_cats_recycler'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCatActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind on the same binding
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.txt_title_toolbar = null;
    target.lAd = null;
    target.lBack = null;
    target.sub_cats_recycler = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
