/*
 * Checks the side menu and leaving home. The menu button opens and closes the drawer at the END
 * edge. Choosing an item closes the drawer and starts that screen with its own item selected. Back
 * asks before finishing; after a cancelled dialog, a second back within five seconds finishes at
 * once.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solteren.hesabdariholu.activities.FavoritesActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MenuExitTest extends AppTest {

    /** Lets the drawer's slide run to its end: it only moves when the views are drawn. */
    private static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, and createBitmap throws for a zero width or
        // height. So settle needs a laid-out activity, which launch's setup and idle give.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 rounds of 20 ms give about one second of clock time for the slide to finish.
        for (int i = 0; i < 50; i++) {
            idle();
            decor.draw(canvas);
        }
    }

    @Test
    public void menuButtonTogglesTheDrawerAndItemsOpenTheirScreens() {
        HomeActivity home = launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // Each screen marks its own menu item selected; on home that is menu_home.
        assertTrue(home.findViewById(R.id.menu_home).isSelected());
        assertFalse(home.findViewById(R.id.menu_settings).isSelected());

        // lMenuHome toggles the drawer: the first click opens it and the second closes it.
        home.findViewById(R.id.lMenuHome).performClick();
        settle(home);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        home.findViewById(R.id.lMenuHome).performClick();
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        home.findViewById(R.id.lMenuHome).performClick();
        settle(home);
        home.findViewById(R.id.menu_favorites).performClick();
        settle(home);
        // Choosing an item closes the drawer before the new screen is started.
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        FavoritesActivity favorites = (FavoritesActivity) next(home);
        assertTrue(favorites.findViewById(R.id.menu_favorites).isSelected());
    }

    @Test
    public void backAsksAndYesExits() {
        HomeActivity home = launch();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back alone does not finish home; only the dialog's yes button does.
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.btn_yes_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void afterCancelASecondBackWithinFiveSecondsExits() {
        HomeActivity home = launch();
        home.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_no_confirm).performClick();
        idle();
        assertFalse(home.isFinishing());

        // A full five seconds after the no button lies outside the quick-exit span, so this back
        // asks again and shows a new dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        home.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // Cancelling the dialog starts the span too. Four seconds later, back finishes home
        // without showing another dialog, which assertSame checks.
        second.cancel();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        home.onBackPressed();
        assertSame(second, ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
    }
}
