/*
 * Provides a search screen inside the inherited drawer layout: typed text runs a database query
 * after a 3-second delay, the results fill a RecyclerView, and scrolling to the bottom pulls in
 * further pages. searchRequest resets paging and replaces resultSerch, setSearchResult wraps that
 * list in a new SubCatAdapter, and loadMoreData appends to that same list, so the adapter and
 * resultSerch must stay paired. Tapping a result stores its id and shows an interstitial with
 * request code 33; the content screen opens when that ad callback arrives. Favorite toggles are
 * pushed to other screens through their static handles, and the banner area is chosen on each
 * resume from the ad_type string resource.
 */
package com.solteren.hesabdariholu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.hesabdariholu.Others.Utils;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;
import com.solteren.hesabdariholu.adapters.SubCatAdapter;
import com.solteren.hesabdariholu.entities.Content;
import com.solteren.hesabdariholu.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = SearchActivity.class.getSimpleName();
    @BindView(R.id.search_result_recycler)
    RecyclerView search_result_recycler;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progress_search_result)
    ProgressBar progress_search_result;
    @BindView(R.id.txt_no_item_found)
    TextView txt_no_item_found;
    @BindView(R.id.lIco_search)
    LinearLayout lIco_search;
    @BindView(R.id.lAd_search)
    LinearLayout lAd;

    private SubCatAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Counts read from the layout manager on each downward scroll; they decide when the end of the
     * list is visible.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Page size; searchRequest sets it to 20 before its query, so paging after a search steps by
     * 20.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * Gate for paging: cleared while a page loads and after a short page, and set again by
     * searchRequest or by a page of 10 or more rows.
     */
    private boolean loading = true; // for load more

    /**
     * Rows the current adapter shows; searchRequest reassigns it and loadMoreData grows it in
     * place.
     */
    private ArrayList<Content> resultSerch = new ArrayList<>();
    private DatabaseAdapter db;
    /**
     * Trimmed query text captured when a delayed search fires; loadMoreData reuses it, so later
     * pages match the first one even if the field has changed since.
     */
    private String edtVaue = "";
    /**
     * Static handle set in initialViews so other screens can call update_fave here. It points at
     * the most recently created instance until that one is destroyed.
     */
    public static SearchActivity searchActivity;
    /**
     * Id of the last tapped result, kept until the ad callback opens the content screen.
     */
    private int sub_cat_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inserts the search layout at index 0 of the inherited drawer, then locks the drawer
        // closed so it cannot be swiped open on this screen.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_search, null, false), 0);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Must run before the listeners below, because it binds edtSearch and
        // search_result_recycler and gets the database adapter.
        initialViews();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text hides the empty message and shows the spinner at once; the query
                // itself waits.
                if (s.length() != 0) {
                    txt_no_item_found.setVisibility(View.GONE);
                    progress_search_result.setVisibility(View.VISIBLE);

                    // Each keystroke posts its own runnable, so typing three letters queues three
                    // searches, each firing 3000 ms after its keystroke and reading the field's
                    // text at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            edtVaue = edtSearch.getText().toString().trim();
                            searchRequest();
                        }
                    }, 3000);
                } else {
                    // Clearing the field empties the list in place; adapter stays null until the
                    // first search builds it, so the notify call is guarded.
                    resultSerch.clear();
                    progress_search_result.setVisibility(View.GONE);
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e(TAG, e.getMessage() + " *** ");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    Log.e(TAG, "filed is empty!");
                }
            }
        });

        search_result_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a downward scroll (positive dy) can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {

                        // End reached when first visible position plus visible count covers the
                        // total; for example, first visible 12 with 8 on screen and 20 rows gives
                        // 20 >= 20, so the next page loads.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before loading so later scroll events ignore the end until
                            // loadMoreData decides whether more pages exist.
                            loading = false;
                            progress_search_result.setVisibility(View.VISIBLE);
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        } else {
                            Log.e(TAG, "Last Item Wow ! \n" +
                                    "pageIndex: " + offset + "\n" +
                                    "visibleItemCount: " + visibleItemCount + "\n" +
                                    "totalItemCount: " + totalItemCount + "\n" +
                                    "pastVisiblesItems: " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    private void initialViews() {
        // Set first so other screens can reach this instance through the static handle.
        searchActivity = this;

        // Binding must come before any use of the @BindView fields, here and in onCreate.
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);

        // Stored in a static shared by every instance; setup_banner branches on it.
        ad_type = getResources().getString(R.string.ad_type);

        lIco_search.setOnClickListener(this);
        lAd.setOnClickListener(this);
    }

    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    private static String ad_type = "";
    /**
     * Public and static, so the outcome of the last 'tp' banner attempt is shared by all instances
     * of this screen.
     */
    public static boolean flag_banner = true;

    /**
     * Picks between the container banner and pandora_banner from ad_type, matched without case:
     * 'tp' tries the container and falls back, 't' uses only the container, 'p' only
     * pandora_banner, and any other value leaves both views as laid out.
     */
    private void setup_banner() {

        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {

            // When the previous attempt did not fail, Utils builds a banner, and its callback
            // reports success and switches which view is visible.
            if (flag_banner) {
                Utils.setup_tp_banner(SearchActivity.this, bannerContainer, flag -> {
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
                // The last attempt failed: empty the container and show pandora_banner this time,
                // then reset the flag so the next resume tries the container banner again.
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
            Utils.setup_t_banner(SearchActivity.this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a fresh query: paging goes back to offset 0 with 20 rows, loading is re-enabled, the
     * keyboard is hidden and the list is rebuilt from the database.
     */
    private void searchRequest() {
        limit = 20;
        offset = 0;

        // Checks the live field rather than edtVaue; if the field was emptied during the 3-second
        // wait, nothing is queried.
        if (edtSearch.getText().length() > 0) {
            loading = true;

            edtSearch.clearFocus();

            resultSerch.clear();

            View view = getCurrentFocus();
            if (view != null) {
                hideSoftKeyBoard();
            }

            // The database is opened only around each query and closed right after it.
            db.open();
            resultSerch = db.searchRequest(edtVaue, limit, offset);
            db.close();

            setSearchResult();
        } else {
            Log.e(TAG, "عبارت مورد نظر برای جستجو را وارد کنید!");
        }
    }

    /**
     * Builds a new layout manager and adapter around the current resultSerch on every search; the
     * scroll listener reads this layoutManager, so the two are replaced together.
     */
    private void setSearchResult() {

        layoutManager = new LinearLayoutManager(SearchActivity.this);
        search_result_recycler.setHasFixedSize(true);
        search_result_recycler.setNestedScrollingEnabled(false);
        search_result_recycler.setLayoutManager(layoutManager);
        adapter = new SubCatAdapter(resultSerch, SearchActivity.this, new OnClickSubCat() {
            @Override
            public void onClickSubCa(int _sub_cat_id) {
                // Stored first because the content screen opens later, from onShowInterstitialAd,
                // not here.
                sub_cat_id = _sub_cat_id;

                // Request code 33 is matched in onShowInterstitialAd; the two values must change
                // together.
                showSplashAd(33);
            }

            @Override
            public void onClickFave(Content content) {
                update_fave_other_activites(content);
            }
        });
        search_result_recycler.setAdapter(adapter);
        progress_search_result.setVisibility(View.GONE);

        if (resultSerch.size() == 0) {
            txt_no_item_found.setVisibility(View.VISIBLE);
        } else {
            txt_no_item_found.setVisibility(View.GONE);
        }
    }

    /**
     * Advances offset by one page and appends the next rows, so with limit 20 the offsets run 0,
     * 20, 40. A page of 9 rows turns paging off, while 10 to 20 rows keep it on.
     */
    private void loadMoreData() {
        offset = offset + limit;
        db.open();
        ArrayList<Content> moreData = db.searchRequest(edtVaue, limit, offset);
        db.close();
        if (moreData.size() < 10) {
            loading = false;
        } else {
            loading = true;
        }
        // Appends to the same list the adapter holds, so one notify refreshes it.
        if (moreData.size() > 0) {
            for (Content item : moreData) {
                resultSerch.add(item);
            }
            adapter.notifyDataSetChanged();
        }

        progress_search_result.setVisibility(View.GONE);
    }

    /**
     * Called from other screens: finds the first row with the same id, copies its favorite state
     * and refreshes only that position.
     */
    public void update_fave(Content content) {
        try {
            for (int i = 0; i < resultSerch.size(); i++) {
                if (content.getId() == resultSerch.get(i).getId()) {
                    resultSerch.get(i).setFavorite(content.getFavorite());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onShowInterstitialAd(int ad_req_code) {
        super.onShowInterstitialAd(ad_req_code);

        if (ad_req_code == 33) {
            start_content_activity();
        }
    }

    private void start_content_activity() {
        Intent intent = new Intent(SearchActivity.this, ContentActivtiy.class);
        // The tapped id travels under the key "Content".
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    /**
     * Pushes a favorite change to other screens through their static handles; each call has its
     * own try, so a screen whose handle is null does not stop the others.
     */
    private void update_fave_other_activites(Content content) {

        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
        } catch (Exception e) {
            //no other activity created
        }

        try {
            SubCatActivity.subCatActivity.update_fave(content);
        } catch (Exception e) {
            //no other activity created
        }

        try {
            FavoritesActivity.favoritesActivity.update_fave(content);
        } catch (Exception e) {
            //no other activity created
        }
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already hold the handle; only this one's own is let go.
        if (searchActivity == this)
            searchActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Rebuilt on every resume so a failed 'tp' attempt is followed by pandora_banner and then
        // retried.
        setup_banner();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The ad button opens the base class's splash ad.
        switch (v.getId()) {
            case R.id.lAd_search:
                showSplashBtnAd();
                break;
        }
    }

}
