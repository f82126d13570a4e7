/*
 * Checks the home screen against the database: its category list with names and counts, that the
 * database copy is kept across launches, and the case where a single category makes home list that
 * category's contents directly, ten at a time.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;
import com.solteren.hesabdariholu.entities.Category;

import org.junit.Test;

import java.util.List;

public class HomeTest extends AppTest {

    @Test
    public void startsFromLauncherAndListsCategories() {
        HomeActivity home = launch();
        List<String> shown = texts(home.findViewById(R.id.main_layout));
        // Only prints what home shows, for reading in the test log; it asserts nothing.
        System.out.println("Home shows:\n  " + String.join("\n  ", shown));

        List<String> names = column("SELECT name FROM Categories ORDER BY id");
        List<String> counts = column("SELECT count FROM Categories ORDER BY id");
        // The data must hold at least three categories. The tap below opens the second one, at
        // position 1.
        assertTrue(names.size() >= 3);
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        assertEquals(names.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < names.size(); i++) {
            assertTrue(shown.contains(names.get(i)));
            // Uses contains rather than positions, so only the presence of each name and count is
            // checked, not their order on screen.
            assertTrue(shown.contains(counts.get(i)));
        }

        tap(list, 1, R.id.rlayout_cat_row);
        SubCatActivity subCat = (SubCatActivity) next(home);
        // The tapped category reaches SubCatActivity as a Serializable Category extra named
        // Category.
        assertEquals(names.get(1), ((Category) subCat.getIntent().getSerializableExtra("Category")).getName());
    }

    @Test
    public void laterStartsKeepTheCopyUnlessItIsMissing() throws Exception {
        // Marks content 1 through the test's own connection. If the relaunch kept the file, the
        // flag reads "1". After the file is deleted, the next launch writes a new copy and the
        // flag is back to "0".
        SQLiteDatabase db = database();
        db.execSQL("UPDATE Contents SET favorite = 1 WHERE id = 1");
        db.close();
        // Clears the adapter singleton that database() created, so the launch opens the database
        // anew.
        resetStatics();
        launch();
        assertEquals("1", column("SELECT favorite FROM Contents WHERE id = 1").get(0));

        assertTrue(context().getDatabasePath("db_publicInfo.db").delete());
        resetStatics();
        launch();
        assertEquals("0", column("SELECT favorite FROM Contents WHERE id = 1").get(0));
    }

    @Test
    public void oneCategoryListsItsContentsPaged() {
        SQLiteDatabase db = database();
        // Leaves only category 1. Home then shows that category's name as its title and lists its
        // contents instead of categories.
        db.execSQL("DELETE FROM Categories WHERE id <> 1");
        db.close();
        List<String> titles = column("SELECT title FROM Contents WHERE sub_id = 1 ORDER BY id");

        HomeActivity home = launch();
        assertEquals(column("SELECT name FROM Categories").get(0), ((TextView) home.findViewById(R.id.txt_title_home)).getText().toString());
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // Paging goes 10, then 20 after one scroll, then all rows. The last assertion holds only
        // if category 1 has between 21 and 30 contents; for example, 25 rows give 10, 20, 25.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(titles.get(0), texts(list).get(0));

        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(titles.size(), list.getAdapter().getItemCount());
    }
}
