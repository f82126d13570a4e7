/*
 * Static helpers shared by the screens: the display's pixel height, a Tapsell banner request whose
 * outcome goes to an OnBannerResult, and view intents for the store page and the privacy policy.
 * Store page and policy both go through open, which logs the failure instead of crashing when no
 * app can handle the link.
 */
package com.solteren.hesabdariholu.Others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.solteren.hesabdariholu.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;

public class Utils {
    /**
     * Log tag for the banner error and the failed-open messages.
     */
    private static String TAG = Utils.class.getSimpleName();

    public static int getHeightDevice(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills the metrics from the default display of the activity's window manager;
        // heightPixels is the height in pixels, not in density-independent units.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Requests a Tapsell banner into the container. The callback gets true once the banner is
     * shown (the container is to be visible) and false when it failed (the Pandora banner is to be
     * visible instead).
     */
    public static void setup_tp_banner(Activity activity, RelativeLayout bannerContainer, OnBannerResult callback) {
        // The ad zone comes from R.string.tapsell_standard_banner; the banner is placed into
        // bannerContainer and the result arrives later through this callback.
        TapsellPlus.showBannerAd(activity, bannerContainer, activity.getString(R.string.tapsell_standard_banner), new AdRequestCallback() {
            @Override
            public void response() {
                callback.onResult(true);
            }

            @Override
            public void error(String message) {
                Log.e(TAG, "banner error= " + message);
                callback.onResult(false);
            }
        });
    }

    /**
     * The same request for callers that show only the Tapsell banner and need no result.
     */
    public static void setup_t_banner(Activity activity, RelativeLayout bannerContainer) {
        setup_tp_banner(activity, bannerContainer, flag -> {
        });
    }

    /**
     * Opens this package's page in the app store. With no store installed nothing opens.
     */
    public static void openAppRating(Context context) {
        open(context, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    public static void privacyPolicy(Context context) {
        open(context, Uri.parse(context.getString(R.string.privacy_policy_url)));
    }

    /**
     * Both public openers end here; the exception is logged with the uri and swallowed, so the
     * caller never sees the failure.
     */
    private static void open(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "nothing opens " + uri);
        }
    }

    public interface OnBannerResult {
        void onResult(boolean flag);
    }
}
