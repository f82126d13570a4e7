/*
 * Base screen for activities that use layout_base with a navigation drawer on the END edge, and
 * the place that decides which ad to show between screens. onCreate gives the drawer to
 * NavMenuFrag, opens Shared, reads the ad_type string resource and makes the shared TapsellManager
 * if none exists yet. showSplashAd and showSplashBtnAd branch on ad_type ("tp", "t" or "p") to a
 * counter-gated or an every-call variant. Each of these calls onShowInterstitialAd(key), the hook
 * that subclasses override to go on with their own flow. With any other ad_type, nothing is shown
 * and the hook is not called.
 */
package com.solteren.hesabdariholu.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.Others.TapsellManager;
import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.fragments.NavMenuFrag;
import com.pandora.Pandora;

public class BaseActivity extends AppCompatActivity {
    public static String TAG = BaseActivity.class.getSimpleName();
    public DrawerLayout drawer;
    private NavMenuFrag navMenuFrag;
    /**
     * Empty until onCreate reads it from resources; it is compared without regard to case.
     */
    private String ad_type = "";

    /**
     * Static, so all activities share one manager and its requested ad.
     */
    public static TapsellManager tapsellManager;
    /**
     * For the "p" type, switches between the Pandora end splash and the app list. Being static,
     * the switching carries on across screens.
     */
    private static boolean p_show_end_splash = true;
    // Rotation state for the "tp" ad type: 0 app list, 1 end splash, 2 Tapsell interstitial.
    public static int tp_turn = 0;

    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);
        // Setting the status bar colour needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.medium_status_bar));
        }

        drawer = findViewById(R.id.drawer);

        // The fragment must be declared in layout_base. It receives the drawer reference.
        navMenuFrag = (NavMenuFrag) getSupportFragmentManager().findFragmentById(R.id.nav_menu_frag);
        navMenuFrag.set_drawer(drawer);

        shared = new Shared(this);

        ad_type = getResources().getString(R.string.ad_type);
        // Only the first activity creates the manager; later activities reuse it.
        if (tapsellManager == null) {
            tapsellManager = TapsellManager.getInstance(this);
        }
    }

    public void showSplashAd(final int key) {
        // An unknown ad type matches no branch, so the hook is never called.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            show_tp_inner_ad(key);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            show_t_inner_ad(key);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            show_p_inner_ad(key);
        }
    }

    public void showSplashBtnAd() {
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            // Button variants skip the counter and pass -1, so overriding hooks receive -1 as
            // their key here.
            show_tp_btn_ad(-1);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            show_t_btn_ad(-1);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            show_p_btn_ad(-1);
        }
    }

    private void show_tp_inner_ad(final int key) {
        // The stored counter limits ads to every second call. A stored 0 becomes 1 and is saved
        // with no ad; a stored 1 becomes 2, the tp rotation runs, and the counter resets to 0.
        int counter = shared.getCounterShowInterstial();
        counter += 1;
        if (counter >= 2) {
            try {
                if (BaseActivity.tp_turn == 0) {
                    BaseActivity.tp_turn = 1;
                    // The hook runs before the Pandora display call, so the caller goes on without
                    // waiting for it.
                    onShowInterstitialAd(key);
                    Pandora.get().displayAppList();
                } else if (BaseActivity.tp_turn == 1) {
                    BaseActivity.tp_turn = 2;
                    onShowInterstitialAd(key);
                    Pandora.get().displayEndSplash();
                } else if (BaseActivity.tp_turn == 2) {
                    // Turn 2 waits for the Tapsell callback before calling the hook. A closed ad
                    // resets the rotation to 0. A failed ad falls back to the app list and sets
                    // turn 1, so the end splash comes next.
                    tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            BaseActivity.tp_turn = 0;
                            onShowInterstitialAd(key);
                        }

                        @Override
                        public void onAdNotLoaded() {
                            BaseActivity.tp_turn = 1;
                            onShowInterstitialAd(key);
                            Pandora.get().displayAppList();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception still lets the caller continue. tp_turn may already have advanced.
                onShowInterstitialAd(key);
            }
            // The reset happens as soon as the Tapsell show is started, not when the ad closes.
            shared.setCounterShowInterstial(0);
        } else {
            shared.setCounterShowInterstial(counter);
            onShowInterstitialAd(key);
        }
    }

    /**
     * Same three-step rotation as the inner variant, but it runs on every call with no counter.
     */
    private void show_tp_btn_ad(final int key) {
        try {
            if (BaseActivity.tp_turn == 0) {
                BaseActivity.tp_turn = 1;
                onShowInterstitialAd(key);
                Pandora.get().displayAppList();
            } else if (BaseActivity.tp_turn == 1) {
                BaseActivity.tp_turn = 2;
                onShowInterstitialAd(key);
                Pandora.get().displayEndSplash();
            } else if (BaseActivity.tp_turn == 2) {
                tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        BaseActivity.tp_turn = 0;
                        onShowInterstitialAd(key);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        BaseActivity.tp_turn = 1;
                        onShowInterstitialAd(key);
                        Pandora.get().displayAppList();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowInterstitialAd(key);
        }
    }

    private void show_t_inner_ad(final int key) {
        // The counter returns to 0 only when the ad closes. On onAdNotLoaded the stored value
        // stays at 1, so the next call tries the ad again.
        int counterShowInterstial = shared.getCounterShowInterstial();
        counterShowInterstial++;
        if (counterShowInterstial >= 2) {
            tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    shared.setCounterShowInterstial(0);
                    onShowInterstitialAd(key);
                    Log.e(TAG, "tapsell_inner_ad, onAdClosed!");
                }

                @Override
                public void onAdNotLoaded() {
                    onShowInterstitialAd(key);
                    Log.e(TAG, "tapsell_inner_ad, onAdNotLoaded!");
                }
            });
        } else {
            shared.setCounterShowInterstial(counterShowInterstial);
            onShowInterstitialAd(key);
            Log.e(TAG, "showTapsellSplashAd:not showww ");

        }
    }

    private void show_t_btn_ad(final int key) {
        // Tries a Tapsell ad on every call; the hook runs from both callbacks, so it waits for the
        // ad.
        tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
            @Override
            public void onAdClosed() {
                onShowInterstitialAd(key);
                Log.e(TAG, "tapsell_inner_ad, onAdClosed!");
            }

            @Override
            public void onAdNotLoaded() {
                onShowInterstitialAd(key);
                Log.e(TAG, "tapsell_inner_ad, onAdNotLoaded!");
            }
        });
    }

    private void show_p_inner_ad(final int key) {
        int counterShowInterstial = shared.getCounterShowInterstial();
        counterShowInterstial++;
        if (counterShowInterstial >= 2) {
            // The hook runs first, then the end splash and the app list take turns. For example,
            // the first shown ad is the end splash and the next is the app list.
            onShowInterstitialAd(key);
            if (p_show_end_splash) {
                Pandora.get().displayEndSplash();
            } else {
                Pandora.get().displayAppList();
            }
            p_show_end_splash = !p_show_end_splash;
            shared.setCounterShowInterstial(0);
        } else {
            shared.setCounterShowInterstial(counterShowInterstial);
            onShowInterstitialAd(key);
            Log.e(TAG, "showTapsellSplashAd:not showww ");
        }
    }

    private void show_p_btn_ad(final int key) {
        // Same switching as show_p_inner_ad but with no counter; it shares the static flag with
        // that method.
        onShowInterstitialAd(key);
        if (p_show_end_splash) {
            Pandora.get().displayEndSplash();
        } else {
            Pandora.get().displayAppList();
        }
        p_show_end_splash = !p_show_end_splash;
    }

    /**
     * Empty hook for subclasses. It receives the key given to showSplashAd, or -1 from
     * showSplashBtnAd.
     */
    public void onShowInterstitialAd(int key) {

    }

    public void open_close_drawer() {
        // Opens the END drawer when it is shut and closes it when it is open.
        if (!this.drawer.isDrawerOpen(Gravity.END)) {
            this.drawer.openDrawer(Gravity.END);
        } else if (this.drawer.isDrawerOpen(Gravity.END)) {
            this.drawer.closeDrawer(Gravity.END);
        }
    }

    /**
     * An open drawer is closed first; back leaves the screen only once it is shut.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Forwards to the menu fragment, which is found in onCreate, so call this only after onCreate.
     */
    public void setSelectedItem(int which) {
        navMenuFrag.setSelectedItem(which);
    }
}
