package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.activities.BaseActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    @Test
    public void everySecondTapTakesATurnAndTheScreenAlwaysOpens() {
        HomeActivity home = launch();
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // Quick taps: the interstitial shown at the sixth is not loaded again by the twelfth,
        // which then fails over to the app list.
        int[] flags = {0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 1};
        for (int tap = 0; tap < flags.length; tap++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlayout_cat_row).performClick();
            assertEquals("turn state after tap " + (tap + 1), flags[tap], BaseActivity.flag_);
            assertEquals((tap + 1) % 2, new Shared(context()).getCounterShowInterstial());
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertNotNull("tap " + (tap + 1) + " opened nothing", opened);
            assertEquals(SubCatActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void adButtonTakesATurnOnEveryPress() {
        HomeActivity home = launch();
        int[] flags = {1, 2, 0, 1};
        for (int flag : flags) {
            home.findViewById(R.id.lAdHome).performClick();
            assertEquals(flag, BaseActivity.flag_);
            idle();
        }
    }

    @Test
    public void bannerAlternatesBetweenTapsellAndPandora() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity home = controller.get();
        View tapsell = home.findViewById(R.id.standardBanner);
        View pandora = home.findViewById(R.id.pandora_banner);
        assertEquals(View.VISIBLE, tapsell.getVisibility());
        assertEquals(View.GONE, pandora.getVisibility());
        assertEquals(1, ((ViewGroup) tapsell).getChildCount());

        controller.pause().resume();
        idle();
        assertEquals(View.GONE, tapsell.getVisibility());
        assertEquals(View.VISIBLE, pandora.getVisibility());
        assertEquals(0, ((ViewGroup) tapsell).getChildCount());

        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, tapsell.getVisibility());
        assertEquals(View.GONE, pandora.getVisibility());
    }
}
