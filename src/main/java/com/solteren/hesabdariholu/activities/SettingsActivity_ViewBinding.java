/*
 * Binds the fourteen view fields of SettingsActivity by id when ButterKnife.bind runs there, and
 * clears them on unbind. Each findRequiredViewAsType call looks the id up under source, casts the
 * view to the given class and throws with the quoted field name when the view is absent or of
 * another type. Any layout change that drops or retypes one of these ids therefore fails at bind
 * time, when the screen is created.
 */
package com.solteren.hesabdariholu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.hesabdariholu.R;
import com.pandora.Banner.ad;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view, so SettingsActivity has to add its layout to the drawer before
    // calling ButterKnife.bind, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    // Kept so unbind knows which instance to clear; null afterwards marks the binding as spent.
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSettings, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSettings, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSettings, "field 'lBack'", LinearLayout.class);
    target.lRate_us = Utils.findRequiredViewAsType(source, R.id.lRate_us_settings, "field 'lRate_us'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_settings, "field 'lPrivacy'", LinearLayout.class);
    target.lType_font = Utils.findRequiredViewAsType(source, R.id.lType_font_settings, "field 'lType_font'", LinearLayout.class);
    target.lSize_font = Utils.findRequiredViewAsType(source, R.id.lSize_font_settings, "field 'lSize_font'", LinearLayout.class);
    target.lDistance_lines = Utils.findRequiredViewAsType(source, R.id.lDistance_lines_settings, "field 'lDistance_lines'", LinearLayout.class);
    target.type_font = Utils.findRequiredViewAsType(source, R.id.type_font_textview, "field 'type_font'", TextView.class);
    // The seek bars must be bound before initialViews restores their progress from saved values.
    target.setting_sb_size = Utils.findRequiredViewAsType(source, R.id.setting_sb_size, "field 'setting_sb_size'", SeekBar.class);
    target.setting_sb_space = Utils.findRequiredViewAsType(source, R.id.setting_sb_space, "field 'setting_sb_space'", SeekBar.class);
    target.txt_show_change_settings = Utils.findRequiredViewAsType(source, R.id.txt_show_change_settings, "field 'txt_show_change_settings'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; any later use of them in
    // SettingsActivity would meet null.
    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.lRate_us = null;
    target.lPrivacy = null;
    target.lType_font = null;
    target.lSize_font = null;
    target.lDistance_lines = null;
    target.type_font = null;
    target.setting_sb_size = null;
    target.setting_sb_space = null;
    target.txt_show_change_settings = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
