/*
 * Stand-in for the Pandora ad SDK, which is not served by any registry here. It has no ads to show:
 * each display call is only logged.
 */
package com.pandora;

import android.util.Log;

public class Pandora {
    private static final Pandora instance = new Pandora();

    public static Pandora get() {
        return instance;
    }

    public void displayAppList() {
        Log.i("Pandora", "stand-in: app list not shown");
    }

    public void displayEndSplash() {
        Log.i("Pandora", "stand-in: end splash not shown");
    }
}
