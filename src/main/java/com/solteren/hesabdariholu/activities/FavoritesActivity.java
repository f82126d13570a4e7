/*
 * Pages favourites out of the database ten at a time into the favorites list, which the adapter,
 * the scroll listener and update_fave all change. The scroll listener uses loading as a gate so
 * only one page loads at a time, and each page starts at the number of rows already held. Changes
 * made here go to the other screens' static handles, and changes made elsewhere arrive through
 * update_fave, which adds or removes the row. A tapped row is kept in sub_cat_id until the ad turn
 * with key 34 opens it.
 */
package com.solteren.hesabdariholu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;
import com.solteren.hesabdariholu.adapters.FavoritesAdapter;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

/**
 * Lists the favourites ten rows per page and loads the next page when the list is scrolled to its
 * end. Removing one asks first (FavoritesAdapter); a tapped row opens after the ad turn, key 34.
 */
public class FavoritesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initialView so other screens can push favorite changes through update_fave.
     */
    public static FavoritesActivity favoritesActivity;
    /**
     * This screen's own copy of the banner flag, separate from the other screens' copies; it works
     * as in ContentActivtiy.
     */
    public static boolean flag_banner = true;
    private static String ad_type = "";

    @BindView(R.id.lMenuFavorites)
    LinearLayout lMenu;
    @BindView(R.id.lAdFavorites)
    LinearLayout lAd;
    @BindView(R.id.lBackFavorites)
    LinearLayout lBack;
    @BindView(R.id.favorites_recycler)
    RecyclerView favorites_recycler;
    @BindView(R.id.progress_favorites)
    ProgressBar progress_favorites;
    @BindView(R.id.txtEmptyList)
    TextView txtEmptyList;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    /**
     * limit is the page size; sub_cat_id holds the tapped row's id until onShowInterstitialAd gets
     * key 34.
     */
    private int sub_cat_id, limit = 10;
    private ArrayList<Content> favorites = new ArrayList<>();
    private FavoritesAdapter adapter;
    private DatabaseAdapter db;
    /**
     * Kept so the scroll listener can read the visible positions.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True while another page may exist and no load is running.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_favorites, null, false), 0);
        // Marks item 2, Favorites, in the drawer menu.
        setSelectedItem(2);
        initialView();
        initial_favorites_recycler();
        favorites_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end is reached when the rows on screen plus the first visible position cover
                // the item count. For example, with 10 items, 6 on screen and the first at
                // position 4, 6 + 4 = 10 triggers a load.
                if (loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Cleared before loading so further scroll events cannot start a second load
                    // of the same page.
                    loading = false;
                    loadMoreData();
                }
            }
        });
    }

    private void initialView() {
        favoritesActivity = this;
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);
        ad_type = getResources().getString(R.string.ad_type);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    private void initial_favorites_recycler() {
        // Progress is shown and hidden within this same call, because the query runs here on the
        // UI thread.
        progress_favorites.setVisibility(View.VISIBLE);
        db.open();
        favorites = db.getFavorites(limit, 0);
        db.close();
        layoutManager = new LinearLayoutManager(this);
        // The last argument runs after a row's removal was confirmed and saved: the row leaves the
        // list, the adapter is told its position, and the empty text is updated.
        adapter = new FavoritesAdapter(favorites, this, new OnClickSubCat() {
            @Override
            public void onClickSubCa(int _sub_cat_id) {
                sub_cat_id = _sub_cat_id;
                showSplashAd(34);
            }

            @Override
            public void onClickFave(Content content) {
                update_fave_other_activities(content);
            }
        }, position -> {
            // Removed from the list first, so the adapter's notification matches the data.
            favorites.remove(position);
            adapter.notifyItemRemoved(position);
            show_empty_list();
        });
        favorites_recycler.setLayoutManager(layoutManager);
        favorites_recycler.setAdapter(adapter);
        progress_favorites.setVisibility(View.GONE);
        show_empty_list();
    }

    private void loadMoreData() {
        progress_favorites.setVisibility(View.VISIBLE);
        db.open();
        // Rows removed or added here shift the pages, so the next page starts after the rows held.
        ArrayList<Content> moreDatas = db.getFavorites(limit, favorites.size());
        db.close();
        // Each row is appended and announced at its new last index, one at a time.
        for (Content content : moreDatas) {
            favorites.add(content);
            adapter.notifyItemInserted(favorites.size() - 1);
        }
        // A short page ends the paging. With limit 10, a page of 7 leaves loading false and later
        // scrolls load nothing, while a full page of 10 allows one more try, which may come back
        // empty.
        loading = moreDatas.size() >= limit;
        progress_favorites.setVisibility(View.GONE);
    }

    private void show_empty_list() {
        // The empty message shows only when no favourite is held.
        txtEmptyList.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Another screen changed a favourite: a newly marked item is added, an unmarked one leaves.
     */
    public void update_fave(Content go_to_content) {
        for (int i = 0; i < favorites.size(); i++) {
            // Matched by id, so a different Content object for the same row is still found.
            if (go_to_content.getId() == favorites.get(i).getId()) {
                if (go_to_content.getFavorite() == 0) {
                    favorites.remove(i);
                    adapter.notifyItemRemoved(i);
                    show_empty_list();
                }
                // Found: an unmarked row was removed above and a marked one is already listed, so
                // either way nothing more is done.
                return;
            }
        }
        if (go_to_content.getFavorite() != 0) {
            // Not listed yet and marked: appended at the end, not in database order.
            favorites.add(go_to_content);
            adapter.notifyItemInserted(favorites.size() - 1);
            show_empty_list();
        }
    }

    /**
     * Each screen's static reference may be null or stale; every call has its own catch.
     */
    private void update_fave_other_activities(Content content) {
        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
        } catch (Exception e) {
        }
        try {
            SubCatActivity.subCatActivity.update_fave(content);
        } catch (Exception e) {
        }
        try {
            SearchActivity.searchActivity.update_fave(content);
        } catch (Exception e) {
        }
    }

    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        // Unlike the related-item path in ContentActivtiy, this screen is not finished, so back
        // returns to the list.
        if (key == 34) {
            Intent intent = new Intent(this, ContentActivtiy.class);
            intent.putExtra("Content", sub_cat_id);
            startActivity(intent);
        }
    }

    private void setup_banner() {
        // Same three ad_type modes and the same fallback as ContentActivtiy.setup_banner, using
        // this class's flag_banner.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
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
        if (favoritesActivity == this)
            favoritesActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume repeats the banner choice.
        setup_banner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuFavorites:
                open_close_drawer();
                break;
            case R.id.lAdFavorites:
                showSplashBtnAd();
                break;
            case R.id.lBackFavorites:
                onBackPressed();
                break;
        }
    }
}
