/*
 * Binds the home screen's views into a HomeActivity's fields and later clears them. The
 * one-argument constructor searches the window's decor view and passes it to the two-argument
 * constructor, which fills all seven fields and checks each view's type. unbind clears the stored
 * target first, so a second call throws.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.hesabdariholu.R;
import com.pandora.Banner.ad;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view covers the whole window, including the home layout that HomeActivity adds to
    // its drawer.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A lookup that finds no view or a view of another class fails immediately, naming the quoted
    // field.
    target.rootLayoutHome = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'rootLayoutHome'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuHome, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdHome, "field 'lAd'", LinearLayout.class);
    target.txt_title_home = Utils.findRequiredViewAsType(source, R.id.txt_title_home, "field 'txt_title_home'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cats_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Because target is nulled below, only the first unbind reaches the clearing code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayoutHome = null;
    target.lMenu = null;
    target.lAd = null;
    target.txt_title_home = null;
    target.recyclerView = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
