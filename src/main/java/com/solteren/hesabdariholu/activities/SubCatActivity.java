/*
 * Shows the contents of one category, passed in the intent under "Category", as a list that loads
 * ten rows at a time from DatabaseAdapter.getSubCat. onCreate inflates the layout into the base
 * drawer, binds the views and reads the category in initialView, then fills the first page in
 * initial_subCat_recycler. A scroll listener calls loadMoreData near the end of the list, which
 * moves offset forward and appends rows. Tapping a row stores its id and shows an interstitial
 * with key 31, and when onShowInterstitialAd gets that key it opens ContentActivtiy. Favorite
 * changes go to other screens through their static handles, and update_fave takes them in here.
 */
package com.solteren.hesabdariholu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;
import com.solteren.hesabdariholu.adapters.SubCatAdapter;
import com.solteren.hesabdariholu.entities.Category;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class SubCatActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = SubCatActivity.class.getSimpleName();
    /**
     * Set in initialView so other screens can push favorite changes through update_fave. It is
     * null until the first onCreate runs and again once that screen is destroyed.
     */
    public static SubCatActivity subCatActivity;

    /**
     * Static, so its value carries across instances: it holds whether the last tp banner attempt
     * succeeded, and setup_banner resets it to true after a failed attempt.
     */
    public static boolean flag_banner = true;
    private static String ad_type = "";

    @BindView(R.id.lMenuSubCat)
    LinearLayout lMenu;
    @BindView(R.id.txt_title_toolbar_sub_cat)
    TextView txt_title_toolbar;
    @BindView(R.id.lAdSubCat)
    LinearLayout lAd;
    @BindView(R.id.lBackSubCat)
    LinearLayout lBack;
    @BindView(R.id.sub_cats_recycler)
    RecyclerView sub_cats_recycler;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    /**
     * offset and limit page the query, and the other three hold the layout manager's latest
     * readings for the end-of-list check.
     */
    private int sub_cat_id, limit, offset, visibleItemCount, totalItemCount, pastVisiblesItems;
    private Category category = new Category();
    private ArrayList<Content> contents = new ArrayList<>();
    private SubCatAdapter adapter;
    private DatabaseAdapter db;
    private LinearLayoutManager layoutManager;
    /**
     * Gates loadMoreData so only one page request runs at a time; it stays false once a short page
     * arrives, which stops further loads.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content_view = LayoutInflater.from(this).inflate(R.layout.layout_subcat, null, false);
        drawer.addView(content_view, 0);
        initialView();
        initial_subCat_recycler();
        sub_cats_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 also passes, so the end check runs even on callbacks with no vertical
                // movement.
                if (dy > 0 || dy == 0) { //check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // With 5 visible rows starting at position 5 and 10 items, 5 + 5 >= 10, so
                        // the next page is requested.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Cleared before loading so scroll events that arrive during the load
                            // don't start a second request.
                            loading = false;
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    private void initialView() {
        subCatActivity = this;
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);
        ad_type = getResources().getString(R.string.ad_type);
        // The extra must be present, because getName is called on the result right away.
        category = (Category) getIntent().getSerializableExtra("Category");
        txt_title_toolbar.setText(category.getName());
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    private void initial_subCat_recycler() {
        // Starting at offset 0 makes getSubCat leave out the OFFSET clause for the first page.
        offset = 0;
        limit = 10;
        db.open();
        contents = db.getSubCat(category.getId(), limit, offset);
        db.close();
        layoutManager = new LinearLayoutManager(this);
        adapter = new SubCatAdapter(contents, this, new OnClickSubCat() {
            @Override
            public void onClickSubCa(int _sub_cat_id) {
                sub_cat_id = _sub_cat_id;
                // The id is kept in a field so that startContentActivity can read it after the ad
                // step that key 31 stands for.
                showSplashAd(31);
            }

            @Override
            public void onClickFave(Content content) {
                update_fave_other_activities(content);
            }
        });
        sub_cats_recycler.setNestedScrollingEnabled(false);
        sub_cats_recycler.setLayoutManager(layoutManager);
        sub_cats_recycler.setAdapter(adapter);
    }

    private void loadMoreData() {
        // Moves through the rows in steps of limit: 0, 10, 20, and so on.
        offset += limit;
        db.open();
        ArrayList<Content> moreDatas = db.getSubCat(category.getId(), limit, offset);
        db.close();
        for (Content content : moreDatas) {
            contents.add(content);
            // Each appended row is announced at its own index, so the rows already shown are not
            // rebound.
            adapter.notifyItemInserted(contents.size() - 1);
        }
        // A full page of 10 means more rows may follow. A page of 7 ends paging. If exactly 10
        // rows remain, the next request returns nothing and paging stops then.
        if (moreDatas.size() >= limit) {
            loading = true;
        } else {
            loading = false;
        }
    }


    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        if (key == 31)
            startContentActivity();
    }

    private void startContentActivity() {
        Intent intent = new Intent(this, ContentActivtiy.class);
        // Passes only the int id under "Content", not a Content object.
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    /**
     * Any of these handles can be null when its screen is not alive; the NullPointerException is
     * caught, so that screen is skipped and the others still get the update.
     */
    private void update_fave_other_activities(Content go_to_content) {
        try {
            ContentActivtiy.contentActivtiy.update_fave(go_to_content);
        } catch (Exception e) {
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(go_to_content);
        } catch (Exception e) {
        }
        try {
            SearchActivity.searchActivity.update_fave(go_to_content);
        } catch (Exception e) {
        }

    }

    /**
     * Finds the first loaded row with a matching id, copies the favorite value into it and
     * refreshes only that row; rows not loaded yet are left alone and read their value from the
     * database later.
     */
    public void update_fave(Content go_to_content) {
        try {
            for (int i = 0; i < contents.size(); i++) {
                if (go_to_content.getId() == contents.get(i).getId()) {
                    contents.get(i).setFavorite(go_to_content.getFavorite());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    private void setup_banner() {
        // The comparison ignores case. "tp" tries the tp banner and falls back to pandora_banner,
        // "t" uses only the container, and "p" uses only pandora_banner; any other value leaves
        // visibility as the layout sets it.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
                // The callback reports whether the tp banner is showing: true shows the container,
                // false shows pandora_banner.
                Utils.setup_tp_banner(this, bannerContainer, flag -> {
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
                // A failed earlier attempt brings this resume here: it clears the container, shows
                // pandora_banner and sets the flag back to true, so the next resume tries the tp
                // banner again.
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
            Utils.setup_t_banner(this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already hold the handle; only this one's own is let go.
        if (subCatActivity == this)
            subCatActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner choice is made again each time the screen comes
        // back.
        setup_banner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuSubCat:
                open_close_drawer();
                break;
            case R.id.lAdSubCat:
                showSplashBtnAd();
                break;
            case R.id.lBackSubCat:
                onBackPressed();
                break;
        }
    }
}
