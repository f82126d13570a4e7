/*
 * Binds ContentActivtiy's annotated fields to their views by id and clears them again. Each lookup
 * checks that the id exists and that the view has the declared type, failing with the quoted field
 * name in the message. unbind nulls every field and may run only once.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.ImageView;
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

public class ContentActivtiy_ViewBinding implements Unbinder {
  private ContentActivtiy target;

  @UiThread
  public ContentActivtiy_ViewBinding(ContentActivtiy target) {
    // With no source view given, the window's decor view is searched, so any view of the whole
    // screen can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivtiy_ViewBinding(ContentActivtiy target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuContent, "field 'lMenu'", LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title_content, "field 'txt_title'", TextView.class);
    target.lFave = Utils.findRequiredViewAsType(source, R.id.lFave_content, "field 'lFave'", LinearLayout.class);
    target.img_fave = Utils.findRequiredViewAsType(source, R.id.img_fave_content, "field 'img_fave'", ImageView.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdContent, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackContent, "field 'lBack'", LinearLayout.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.related_recycler = Utils.findRequiredViewAsType(source, R.id.related_recycler, "field 'related_recycler'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    // pandora_banner must be an instance of the ad class, not a plain view, for this lookup to
    // succeed.
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivtiy target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.lMenu = null;
    target.txt_title = null;
    target.lFave = null;
    target.img_fave = null;
    target.lAd = null;
    target.lBack = null;
    target.txt_content = null;
    target.related_recycler = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
