/*
 * Holds one process-wide TapsellPlus object that keeps an interstitial ad requested and shows it
 * on demand. The first getInstance call builds the instance, which requests an ad at once.
 * showTapsellAd stores the caller's listener; when the ad closes or fails to show, it notifies
 * that listener and then requests the next ad for a later call. Requests and shows both take their
 * zone id from the tapsell_interstitial_banner string resource, and both cast the given Context to
 * Activity, so callers must pass an Activity.
 */
package com.solteren.hesabdariholu.Others;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solteren.hesabdariholu.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

public class TapsellManager {

    private static String TAG = TapsellManager.class.getSimpleName();
    private static TapsellManager mInstance;
    private TapsellPlus mTapsellPlus;
    /**
     * Only the listener from the latest showTapsellAd call is kept, and both callbacks report to
     * it.
     */
    private IInterstitialListener mInterstitialListener;

    /**
     * Lazily creates the singleton. Only the first caller's context is used for the first request;
     * later contexts are ignored here.
     */
    public static TapsellManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TapsellManager(context);
        }
        return mInstance;
    }

    private TapsellManager(Context context) {
        mTapsellPlus = new TapsellPlus();
        requestAd(context);
    }

    public void requestAd(final Context context) {
        // The outcome is only logged; this class keeps no flag saying whether an ad is ready.
        mTapsellPlus.requestInterstitial((Activity) context, context.getResources().getString(R.string.tapsell_interstitial_banner), new AdRequestCallback() {
            @Override
            public void response() {
                Log.e(TAG, "ad is ready to show:)");
            }

            @Override
            public void error(String message) {
                Log.e(TAG, "error of show ad= " + message);
            }
        });
    }

    public void showTapsellAd(Context context, IInterstitialListener iInterstitialListener) {
        mInterstitialListener = iInterstitialListener;
        mTapsellPlus.showAd((Activity) context, context.getResources().getString(R.string.tapsell_interstitial_banner), new AdShowListener() {

            @Override
            public void onOpened() {
                Log.e(TAG, "ad opened:)");
            }

            @Override
            public void onClosed() {
                // The listener is told first so the caller can go on, and then the next ad is
                // requested.
                mInterstitialListener.onAdClosed();
                requestAd(context);
                Log.e(TAG, "ad closed:)");
            }

            @Override
            public void onRewarded() {
                Log.e(TAG, "reward:)");
            }

            @Override
            public void onError(String message) {
                // A failed show is reported as onAdNotLoaded, and a new request follows so that a
                // later call may succeed.
                mInterstitialListener.onAdNotLoaded();
                requestAd(context);
                Log.e(TAG, "error:(");
            }
        });
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }
}
