/*
 * Binds the eight view fields of SearchActivity to their views by id and clears them again on
 * unbind; ButterKnife.bind in SearchActivity finds this class by its name. Each lookup throws with
 * the quoted field name when the id is missing from the views or has another type, so the layout
 * ids and the @BindView ids must stay in step.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.hesabdariholu.R;
import com.pandora.Banner.ad;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form searches the activity's whole window, which is why SearchActivity
    // binds only after adding its layout to the drawer.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // Kept so unbind knows which instance to clear; null afterwards marks the binding as spent.
    this.target = target;

    target.lIco_search = Utils.findRequiredViewAsType(source, R.id.lIco_search, "field 'lIco_search'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_search, "field 'lAd'", LinearLayout.class);
    target.search_result_recycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'search_result_recycler'", RecyclerView.class);
    target.progress_search_result = Utils.findRequiredViewAsType(source, R.id.progress_search_result, "field 'progress_search_result'", ProgressBar.class);
    target.txt_no_item_found = Utils.findRequiredViewAsType(source, R.id.txt_no_item_found, "field 'txt_no_item_found'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lIco_search = null;
    target.edtSearch = null;
    target.lAd = null;
    target.search_result_recycler = null;
    target.progress_search_result = null;
    target.txt_no_item_found = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
