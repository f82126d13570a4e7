/*
 * Binds the favorites screen's views into a FavoritesActivity's fields and later clears them. The
 * one-argument constructor searches the window's decor view and passes it to the two-argument
 * constructor, which looks up each id and stores the view with its type checked. Calling unbind a
 * second time throws instead of clearing again.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.hesabdariholu.R;
import com.pandora.Banner.ad;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // The decor view is the root of the whole window, so it contains the content layout with all
    // eight ids.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class; the
    // quoted name appears in that error.
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuFavorites, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdFavorites, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackFavorites, "field 'lBack'", LinearLayout.class);
    target.favorites_recycler = Utils.findRequiredViewAsType(source, R.id.favorites_recycler, "field 'favorites_recycler'", RecyclerView.class);
    target.progress_favorites = Utils.findRequiredViewAsType(source, R.id.progress_favorites, "field 'progress_favorites'", ProgressBar.class);
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // Clearing target first makes this check fire on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.favorites_recycler = null;
    target.progress_favorites = null;
    target.txtEmptyList = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
