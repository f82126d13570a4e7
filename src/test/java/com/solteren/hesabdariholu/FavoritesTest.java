/*
 * Follows favorites end to end. Stars tapped on the first category's list are written to
 * Contents.favorite, and the favorites screen lists them. Its confirm dialog removes an item only
 * on yes, and a star set on the still-open category list reaches the open favorites list. The
 * category screen stays alive under the favorites screen, so the test keeps checking its
 * RecyclerView to see that both stay in step.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.activities.ContentActivtiy;
import com.solteren.hesabdariholu.activities.FavoritesActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class FavoritesTest extends AppTest {

    /**
     * Gives the stored flag as text, "1" for starred and "0" otherwise. get(0) throws if no row
     * has that id.
     */
    private static String favorite(String id) {
        return column("SELECT favorite FROM Contents WHERE id = ?", id).get(0);
    }

    /**
     * On the favorites list the star opens a confirm dialog instead of toggling at once. The
     * dialog must be showing, the chosen button is clicked, and the dialog must be closed
     * afterwards whichever button was used.
     */
    private static void answer(RecyclerView favorites, int position, int button) {
        tap(favorites, position, R.id.lFave_sub_cat_row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void starsSaveAndFavoritesListsRemovesAndEmpties() {
        HomeActivity home = launch();
        tap(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        SubCatActivity subCat = (SubCatActivity) next(home);
        RecyclerView list = subCat.findViewById(R.id.sub_cats_recycler);
        // The first four ids of category 1 in id order. The test expects row n of the category
        // list to hold ids.get(n).
        List<String> ids = column("SELECT id FROM Contents WHERE sub_id = 1 ORDER BY id LIMIT 4");
        tap(list, 0, R.id.lFave_sub_cat_row);
        tap(list, 1, R.id.lFave_sub_cat_row);
        assertEquals("1", favorite(ids.get(0)));
        assertEquals("1", favorite(ids.get(1)));
        // star reads the drawable resource the icon was created from, so this checks the row icon
        // changed and not only the database.
        assertEquals(R.drawable.ico_faved, SubCatContentTest.star(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_fave_sub_cat_row)));

        subCat.findViewById(R.id.lMenuSubCat).performClick();
        subCat.findViewById(R.id.menu_favorites).performClick();
        FavoritesActivity favoritesActivity = (FavoritesActivity) next(subCat);
        RecyclerView favorites = favoritesActivity.findViewById(R.id.favorites_recycler);
        View empty = favoritesActivity.findViewById(R.id.txtEmptyList);
        // Two starred items, in id order, so row 0 holds ids.get(0). Removing row 0 below must
        // therefore clear that id's flag.
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        answer(favorites, 0, R.id.btn_yes_confirm);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("0", favorite(ids.get(0)));
        assertEquals(R.drawable.ico_fave, SubCatContentTest.star(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fave_sub_cat_row)));

        // No keeps both the row and the stored flag. Row 0 is now ids.get(1).
        answer(favorites, 0, R.id.btn_no_confirm);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("1", favorite(ids.get(1)));

        answer(favorites, 0, R.id.btn_yes_confirm);
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals("0", favorite(ids.get(1)));
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Marked on another screen, the item joins the open list.
        tap(list, 3, R.id.lFave_sub_cat_row);
        // Row 3 is tapped without scrolling, so it must already be bound on the category screen.
        // The extra idle lets any posted update to the favorites list run before it is counted.
        idle();
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        tap(favorites, 0, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = (ContentActivtiy) next(favoritesActivity);
        // The content screen receives the id as an int extra named Content. The 0 default would
        // show up as a mismatch if the extra were missing.
        assertEquals(ids.get(3), String.valueOf(content.getIntent().getIntExtra("Content", 0)));
    }
}
