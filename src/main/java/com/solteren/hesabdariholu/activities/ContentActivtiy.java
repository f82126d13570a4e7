/*
 * Loads one content item from the database, shows it with the reader's font settings, and keeps
 * its favourite star in step in both directions. A tap on the star saves the flag and pushes it to
 * the other screens' static handles, and those screens push their changes back through
 * update_fave. Tapping a related item first runs the splash ad with key 32, and only
 * onShowInterstitialAd then replaces this screen with the chosen item. Every onResume picks the
 * banner layout from R.string.ad_type.
 */
package com.solteren.hesabdariholu.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;
import com.solteren.hesabdariholu.adapters.RelatedSubCatAdapter;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

/**
 * Shows the content whose id is in the int extra "Content", in the font, size and line spacing
 * saved in Shared, with its favourite star and related items of the same category.
 */
public class ContentActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initialView so other screens can push favorite changes through update_fave.
     */
    public static ContentActivtiy contentActivtiy;
    /**
     * Static, so it outlives this screen. In the tp mode, false means the last Tapsell request
     * failed: the next resume shows the Pandora banner and sets this back to true, and the resume
     * after that tries Tapsell again.
     */
    public static boolean flag_banner = true;
    /**
     * Read from R.string.ad_type in initialView; setup_banner chooses its mode by it, ignoring
     * case.
     */
    private static String ad_type = "";

    @BindView(R.id.lMenuContent)
    LinearLayout lMenu;
    @BindView(R.id.txt_title_content)
    TextView txt_title;
    @BindView(R.id.lFave_content)
    LinearLayout lFave;
    @BindView(R.id.img_fave_content)
    ImageView img_fave;
    @BindView(R.id.lAdContent)
    LinearLayout lAd;
    @BindView(R.id.lBackContent)
    LinearLayout lBack;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.related_recycler)
    RecyclerView related_recycler;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    /**
     * Loaded in show_content; initial_related_recycler, the favourite toggle and update_fave all
     * read it, so it must be set first.
     */
    private Content content;
    /**
     * Id of the related item last tapped, waiting for the key 32 ad turn.
     */
    private int related_id;
    private DatabaseAdapter db;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in at index 0 of the drawer, before its other children. The following
        // calls must keep this order: views are bound in initialView before show_content fills
        // them, and content is loaded before the related list reads its sub_id.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_content, null, false), 0);
        initialView();
        show_content();
        initial_related_recycler();
    }

    private void initialView() {
        contentActivtiy = this;
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);
        shared = new Shared(this);
        ad_type = getResources().getString(R.string.ad_type);
        lMenu.setOnClickListener(this);
        lFave.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    private void show_content() {
        // Each query opens the database and closes it straight after.
        db.open();
        // A missing extra gives id 0.
        content = db.getSubCatById(getIntent().getIntExtra("Content", 0));
        db.close();
        txt_title.setText(content.getTitle());
        txt_content.setText(content.getContent());
        // The saved font is a file name under assets/fonts.
        txt_content.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
        txt_content.setTextSize(shared.getSizeFont());
        // Adds the saved value as extra pixels per line; the multiplier 1 keeps the font's own
        // spacing.
        txt_content.setLineSpacing(shared.getSpacelines(), 1);
        show_fave();
    }

    private void show_fave() {
        // Only 0 shows the empty star; any other value counts as a favourite.
        img_fave.setImageResource(content.getFavorite() == 0 ? R.drawable.ico_fave : R.drawable.ico_faved);
    }

    private void initial_related_recycler() {
        db.open();
        // Related rows are the items with this content's sub_id, shown in a horizontal list; a tap
        // only stores the id and starts the ad turn.
        RelatedSubCatAdapter adapter = new RelatedSubCatAdapter(db.getRelatedSubCat(content.getSub_id()), this, new OnClickSubCat() {
            @Override
            public void onClickSubCa(int _sub_cat_id) {
                related_id = _sub_cat_id;
                showSplashAd(32);
            }

            @Override
            public void onClickFave(Content content) {
            }
        });
        db.close();
        related_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        related_recycler.setAdapter(adapter);
    }

    private void event_click_fave() {
        // Toggles the flag: 0 becomes 1, and any other value becomes 0.
        content.setFavorite(content.getFavorite() == 0 ? 1 : 0);
        db.open();
        // The new flag is saved to the row before the star is redrawn and the other screens are
        // told.
        db.update_sub_cat(content.getFavorite(), content.getId());
        db.close();
        show_fave();
        update_fave_other_activities(content);
    }

    /**
     * Each screen's static reference may be null or stale; every call has its own catch.
     */
    private void update_fave_other_activities(Content content) {
        try {
            SubCatActivity.subCatActivity.update_fave(content);
        } catch (Exception e) {
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(content);
        } catch (Exception e) {
        }
        try {
            SearchActivity.searchActivity.update_fave(content);
        } catch (Exception e) {
        }
    }

    /**
     * Another screen changed a favourite: the star follows when it is this screen's content.
     */
    public void update_fave(Content go_to_content) {
        if (go_to_content.getId() == content.getId()) {
            content.setFavorite(go_to_content.getFavorite());
            show_fave();
        }
    }

    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        if (key == 32) {
            // The related item replaces this one, so back returns to the list.
            Intent intent = new Intent(this, ContentActivtiy.class);
            intent.putExtra("Content", related_id);
            startActivity(intent);
            finish();
        }
    }

    private void setup_banner() {
        // Three modes. tp tries Tapsell and falls back to the Pandora banner, t shows only Tapsell
        // and handles no result, and p shows only Pandora; any other value leaves both views as
        // the layout set them.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
                Utils.setup_tp_banner(this, bannerContainer, flag -> {
                    // The callback runs later; its flag decides which of the two banner views is
                    // visible.
                    flag_banner = flag;
                    if (flag_banner) {
                        pandora_banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                    } else {
                        pandora_banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.GONE);
                    }
                });
            } else {
                try {
                    // Empties whatever the failed request left in the container before the
                    // container is hidden.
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
            Utils.setup_t_banner(this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already hold the handle; only this one's own is let go.
        if (contentActivtiy == this)
            contentActivtiy = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen repeats the banner choice.
        setup_banner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuContent:
                open_close_drawer();
                break;
            case R.id.lFave_content:
                event_click_fave();
                break;
            case R.id.lAdContent:
                showSplashBtnAd();
                break;
            case R.id.lBackContent:
                onBackPressed();
                break;
        }
    }
}
