/*
 * Home screen that reads the categories from the local database and shows them in one list. With
 * several categories, each row is a category: a tap stores it and calls showSplashAd with key 30,
 * and onShowInterstitialAd opens SubCatActivity for that key. With exactly one category, its title
 * goes in the header and its sub-items are listed directly, ten per page, fetched as the list
 * scrolls to its end. A tap there stores the id and uses key 31 to open ContentActivtiy. The
 * banner mode comes from the ad_type string resource and is applied again on every resume.
 */
package com.solteren.hesabdariholu.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.solteren.hesabdariholu.adapters.CatsAdapter;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;
import com.solteren.hesabdariholu.adapters.SubCatAdapter;
import com.solteren.hesabdariholu.entities.Category;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.fragments.ExitDialog;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;
import com.pandora.Pandora;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.main_layout)
    LinearLayout rootLayoutHome;

    @BindView(R.id.lMenuHome)
    LinearLayout lMenu;
    @BindView(R.id.lAdHome)
    LinearLayout lAd;
    @BindView(R.id.txt_title_home)
    TextView txt_title_home;

    @BindView(R.id.cats_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;


    private static String TAG = HomeActivity.class.getSimpleName();

    private DatabaseAdapter db;
    private CatsAdapter adapter;
    private SubCatAdapter subCatAdapter;
    private LinearLayoutManager layoutManager;

    private ArrayList<Category> categories = new ArrayList<>();

    /**
     * Paging window for the single-category list: offset starts at 0 and grows by limit for each
     * page.
     */
    private int offset, limit;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;

    private int sub_cat_id;
    private boolean isExitEnable = false;
    private static String ad_type = "";
    public static boolean flag_banner = true;
    private Category category = new Category();
    private ArrayList<Content> contents = new ArrayList<>();
    /**
     * True while another page may exist and no fetch is running; it is cleared before a fetch and
     * set again only after a full page arrives.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home layout goes into the inherited drawer at index 0, ahead of any children already
        // there.
        View content_view = LayoutInflater.from(this).inflate(R.layout.layout_home, null, false);
        drawer.addView(content_view, 0);
        tp_turn = 0;
        setSelectedItem(1);
        // initial binds the views and opens the database, which initial_cat_recycler then needs.
        initial();
        initial_cat_recycler();
    }


    private void initial() {
        ButterKnife.bind(this);
        isExitEnable = false;
        db = DatabaseAdapter.getInstance(this);
        ad_type = getResources().getString(R.string.ad_type);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero is accepted because RecyclerView also reports a scroll of 0,0 after a
                // layout pass, so a first page too short to fill the screen can still trigger the
                // next one.
                if (dy > 0 || dy == 0) {
                    // layoutManager is only assigned in single-category mode, so this check also
                    // keeps it from being used while it is null.
                    if (categories != null && categories.size() == 1) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                        if (loading) {
                            // Example: 4 rows visible from position 6 in a list of 10 gives 4 + 6
                            // = 10 >= 10, so the next page is requested.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;
                                loadMoreData();
                                Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initial_cat_recycler() {
        db.open();
        categories = db.getCategories();
        db.close();
        // A null or empty result matches neither branch and leaves the list without an adapter.
        if (categories != null && categories.size() > 1) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CatsAdapter(categories, this, category -> {
                // The category is saved before the ad so startSubCatActivity can send it once key
                // 30 comes back.
                this.category = category;
                showSplashAd(30);
            });
            recyclerView.setAdapter(adapter);
        } else if (categories != null && categories.size() == 1) {
            if (!TextUtils.isEmpty(categories.get(0).getName())) {
                // Line breaks are turned into spaces so the name shows as a single-line title.
                txt_title_home.setText(categories.get(0).getName().replace("\n", " ").replace("\r", " "));
            }
            offset = 0;
            limit = 10;
            db.open();
            contents = db.getSubCat(categories.get(0).getId(), limit, offset);
            db.close();
            layoutManager = new LinearLayoutManager(this);
            subCatAdapter = new SubCatAdapter(contents, this, new OnClickSubCat() {
                @Override
                public void onClickSubCa(int _sub_cat_id) {
                    // Kept for startContentActivity, which runs only after the ad callback with
                    // key 31.
                    sub_cat_id = _sub_cat_id;
                    showSplashAd(31);
                }

                @Override
                public void onClickFave(Content content) {
                    update_fave_other_activities(content);

                }
            });
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(subCatAdapter);
        }
    }


    private void loadMoreData() {
        // The offset moves before the query, so after the first page (offset 0) the second asks
        // for rows 10 to 19.
        offset += limit;

        db.open();
        ArrayList<Content> moreDatas = db.getSubCat(categories.get(0).getId(), limit, offset);
        db.close();

        for (Content content : moreDatas) {
            contents.add(content);
            subCatAdapter.notifyItemInserted(contents.size() - 1);
        }
        // A short page means the end: with 7 rows, loading stays false and scrolling fetches
        // nothing more. A page of exactly 10 keeps loading on, and the next fetch returning 0
        // stops it.
        if (moreDatas.size() >= limit) {
            loading = true;
        } else {
            loading = false;
        }
    }

    private void update_fave_other_activities(Content content) {
        // Each screen is reached through its static reference in its own try, so a missing screen
        // or a failure in one is ignored and does not stop the others.
        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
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

    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        // These keys match the ones passed to showSplashAd from the two list adapters.
        if (key == 30) {
            startSubCatActivity();
        } else if (key == 31) {
            startContentActivity();
        }
    }

    private void startContentActivity() {
        Intent intent = new Intent(this, ContentActivtiy.class);
        // The extra named "Content" carries only the int id of the sub-item, not a Content object.
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    private void startSubCatActivity() {
        Intent intent = new Intent(this, SubCatActivity.class);
        intent.putExtra("Category", this.category);
        startActivity(intent);
    }

    private void setup_banner() {
        // Mode "tp" tries the container banner and falls back to the pandora banner, "t" shows
        // only the container, "p" shows only the pandora banner; any other value leaves visibility
        // as it is.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
                // The callback shows the container when its flag is true. On false it shows the
                // pandora banner and leaves flag_banner false, so the next resume takes the
                // fallback branch.
                Utils.setup_tp_banner(HomeActivity.this, bannerContainer, flag -> {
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
                // After a failed attempt this empties the container, shows the pandora banner and
                // sets the flag back to true, so the next resume tries the container banner again.
                try {
                    bannerContainer.removeAllViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                bannerContainer.setVisibility(View.GONE);
                pandora_banner.setVisibility(View.VISIBLE);
                flag_banner = true;
            }

        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            pandora_banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            Utils.setup_t_banner(HomeActivity.this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, so the banner choice follows the latest
        // flag_banner value.
        setup_banner();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuHome:
                open_close_drawer();
                break;
            case R.id.lAdHome:
                showSplashBtnAd();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            // isExitEnable is true only in the 5 seconds after the exit dialog was cancelled, so a
            // second back press in that time exits without asking.
            if (isExitEnable)
                exit();
            else
                showExitDialog();
        }
    }

    private void showExitDialog() {
        ExitDialog alertDialog = new ExitDialog(this, () -> {
            exit();
        });

        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnCancelListener(dialogInterface -> {
            isExitEnable = true;
            // The Handler is created on the main thread, so the reset runs on its looper 5000 ms
            // later.
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        alertDialog.show();
    }

    private void exit() {
        super.onBackPressed();
        // The end splash is shown only in the two modes that use the pandora banner.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp") || ad_type.toLowerCase().equalsIgnoreCase("p")) {
            Pandora.get().displayEndSplash();
        }
    }

}
