/*
 * Settings screen for displayed text: two seek bars set font size and extra line spacing, a dialog
 * picks the typeface, and each change is written through shared and shown at once on a preview
 * text. initialViews binds the views, loads the saved values into the preview and the bars, and
 * attaches the bar listener last. Menu, ad, back, rating and privacy buttons route through onClick
 * to the base class or Utils. The banner area is picked on every resume from the ad_type resource,
 * following the same rules as the search screen.
 */
package com.solteren.hesabdariholu.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.entities.Font;
import com.solteren.hesabdariholu.fragments.SelectFontType;
import com.solteren.hesabdariholu.interfaces.OnClickFontSettings;
import com.pandora.Banner.ad;

public class SettingsActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.lMenuSettings)
    LinearLayout lMenu;
    @BindView(R.id.lAdSettings)
    LinearLayout lAd;
    @BindView(R.id.lBackSettings)
    LinearLayout lBack;
    @BindView(R.id.lRate_us_settings)
    LinearLayout lRate_us;
    @BindView(R.id.lPrivacy_settings)
    LinearLayout lPrivacy;
    @BindView(R.id.lType_font_settings)
    LinearLayout lType_font;
    @BindView(R.id.lSize_font_settings)
    LinearLayout lSize_font;
    @BindView(R.id.lDistance_lines_settings)
    LinearLayout lDistance_lines;
    @BindView(R.id.type_font_textview)
    TextView type_font;
    @BindView(R.id.setting_sb_size)
    SeekBar setting_sb_size;
    @BindView(R.id.setting_sb_space)
    SeekBar setting_sb_space;
    @BindView(R.id.txt_show_change_settings)
    TextView txt_show_change_settings;
    private Shared shared;

    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    private static String ad_type = "";
    /**
     * Static, so the 'tp' success flag is shared by every instance of this screen; it is kept
     * apart from the search screen's flag.
     */
    public static boolean flag_banner = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_settings, null, false), 0);
        setSelectedItem(3);

        initialViews();
    }

    private void initialViews() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        shared = new Shared(this);

        ad_type = getResources().getString(R.string.ad_type);

        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        lRate_us.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
        lType_font.setOnClickListener(this);

        type_font.setText(shared.getTypeFontName());
        // setTextSize(float) takes scaled pixels, so a saved size of 18 shows 18sp text.
        txt_show_change_settings.setTextSize(shared.getSizeFont());
        // The saved value is extra space added to each line with a multiplier of 1, so 0 keeps
        // normal spacing.
        txt_show_change_settings.setLineSpacing(shared.getSpacelines(), 1);
        // Loads the saved font file from the fonts/ asset folder; the preview then reuses the same
        // typeface object.
        type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
        txt_show_change_settings.setTypeface(type_font.getTypeface());
        // Progress is restored before the listener is attached below, so restoring saved values
        // does not write them back.
        setting_sb_size.setProgress(shared.getSizeFont());
        setting_sb_space.setProgress(shared.getSpacelines());

        setting_sb_size.setOnSeekBarChangeListener(this);
        setting_sb_space.setOnSeekBarChangeListener(this);
    }

    /**
     * Same banner choice as on the search screen, driven by this class's own ad_type and
     * flag_banner.
     */
    private void setup_banner() {

        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {

            if (flag_banner) {
                Utils.setup_tp_banner(SettingsActivity.this, bannerContainer, flag -> {
                    flag_banner = flag;
                    if (flag) {
                        pandora_banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        pandora_banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.GONE);
                    }
                });
            } else {
                try {
                    bannerContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bannerContainer.setVisibility(View.GONE);
                pandora_banner.setVisibility(View.VISIBLE);
                flag_banner = true;
            }

        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            pandora_banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            Utils.setup_t_banner(SettingsActivity.this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so a failed 'tp' attempt alternates with pandora_banner.
        setup_banner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuSettings:
                open_close_drawer();
                break;
            case R.id.lAdSettings:
                showSplashBtnAd();
                break;
            case R.id.lBackSettings:
                onBackPressed();
                break;
            case R.id.lRate_us_settings:
                Utils.openAppRating(this);
                break;
            case R.id.lPrivacy_settings:
                Utils.privacyPolicy(this);
                break;
            case R.id.lType_font_settings:
                showFontTypeDialog();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (seekBar.getId() == R.id.setting_sb_size) {
            shared.setSizeFont(progress);
            txt_show_change_settings.setTextSize(progress);
        } else if (seekBar.getId() == R.id.setting_sb_space) {
            shared.setSpacelines(progress);
            txt_show_change_settings.setLineSpacing(progress, 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Opens the font picker over a transparent window background; picking a font saves it and
     * applies it to the label and the preview.
     */
    private void showFontTypeDialog() {
        SelectFontType selectFontType = new SelectFontType(this, new OnClickFontSettings() {
            @Override
            public void onClickFontType(Font font) {
                // The regular file name is what initialViews later loads from fonts/, and the
                // display name is what the label shows.
                shared.setTypeFont(font.getRegularName());
                shared.setTypeFontName(font.getName());
                type_font.setText(font.getName());
                type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
                txt_show_change_settings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
            }
        });
        selectFontType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectFontType.show();
    }
}
