/*
 * Stand-in for the Tapsell Plus ad SDK, which is not served by any registry here. It makes no
 * network call and shows no ad content: a requested interstitial becomes ready for its zone once
 * the main looper runs, showing a ready one reports opened then closed, and showing one that is
 * not ready reports an error. A banner request puts a plain empty box into the container.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class TapsellPlus {
    private final Set<String> readyZones = new HashSet<>();

    public void requestInterstitial(Activity activity, String zoneId, AdRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                callback.error("no zone id");
                return;
            }
            readyZones.add(zoneId);
            callback.response();
        });
    }

    public void showAd(Activity activity, String zoneId, AdShowListener listener) {
        if (!readyZones.remove(zoneId)) {
            listener.onError("no ad is ready for zone " + zoneId);
            return;
        }
        listener.onOpened();
        listener.onClosed();
    }

    public static void showBannerAd(Activity activity, ViewGroup container, String zoneId, AdRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                callback.error("no zone id");
                return;
            }
            View box = new View(activity);
            box.setBackgroundColor(Color.LTGRAY);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    activity.getResources().getDisplayMetrics());
            container.removeAllViews();
            container.addView(box, ViewGroup.LayoutParams.MATCH_PARENT, height);
            callback.response();
        });
    }
}
