/*
 * Robolectric tests of ad pacing and banner display. The first two tests drive taps on the home
 * screen and read the static BaseActivity.tp_turn and the Shared interstitial counter. The third
 * opens each of six screens and checks over two resumes that the Tapsell container holds one view
 * while the Pandora banner is gone.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.activities.BaseActivity;
import com.solteren.hesabdariholu.activities.ContentActivtiy;
import com.solteren.hesabdariholu.activities.FavoritesActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SearchActivity;
import com.solteren.hesabdariholu.activities.SettingsActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;
import com.solteren.hesabdariholu.entities.Category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    @Test
    public void everySecondTapTakesATurnAndTheScreenAlwaysOpens() {
        // Every category tap must open SubCatActivity, whether or not an ad turn came.
        HomeActivity home = launch();
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // Quick taps: the interstitial shown at the sixth is not loaded again by the twelfth,
        // which then fails over to the app list.
        int[] turns = {0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 1};
        for (int tap = 0; tap < turns.length; tap++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlayout_cat_row).performClick();
            // tp_turn moves through 0, 1, 2 and round again only on even taps, while the counter
            // flips between 1 and 0 with each tap.
            assertEquals("turn state after tap " + (tap + 1), turns[tap], BaseActivity.tp_turn);
            assertEquals((tap + 1) % 2, new Shared(context()).getCounterShowInterstial());
            // getNextStartedActivity consumes the intent, so each tap must start its own.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertNotNull("tap " + (tap + 1) + " opened nothing", opened);
            assertEquals(SubCatActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void adButtonTakesATurnOnEveryPress() {
        HomeActivity home = launch();
        // Unlike list taps, each press advances the turn by one, wrapping after 2.
        int[] turns = {1, 2, 0, 1};
        for (int turn : turns) {
            home.findViewById(R.id.lAdHome).performClick();
            assertEquals(turn, BaseActivity.tp_turn);
            idle();
        }
    }

    @Test
    public void aLoadedBannerStaysShownOnEveryScreenAcrossResumes() {
        // SubCatActivity reads a Category from its extra, so a minimal one with id 1 is passed;
        // ContentActivtiy gets content id 1.
        Category category = new Category();
        category.setId(1);
        category.setName("x");
        // The first entry is the launcher intent, so the app's start screen is checked too.
        Intent[] screens = {
                context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()),
                new Intent(context(), SubCatActivity.class).putExtra("Category", category),
                new Intent(context(), ContentActivtiy.class).putExtra("Content", 1),
                new Intent(context(), FavoritesActivity.class),
                new Intent(context(), SearchActivity.class),
                new Intent(context(), SettingsActivity.class)};
        for (Intent intent : screens) {
            // setup runs create, start, resume and visible, so the first check already follows one
            // resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen(intent), intent).setup();
            for (int resume = 0; resume < 2; resume++) {
                idle();
                String where = intent.getComponent().getShortClassName() + " after " + resume + " resumes";
                View tapsell = controller.get().findViewById(R.id.standardBanner);
                assertEquals(where, View.VISIBLE, tapsell.getVisibility());
                assertEquals(where, View.GONE, controller.get().findViewById(R.id.pandora_banner).getVisibility());
                // Exactly one child: a repeated request on resume may not leave a second banner
                // view.
                assertEquals(where, 1, ((ViewGroup) tapsell).getChildCount());
                controller.pause().resume();
            }
        }
    }
}
