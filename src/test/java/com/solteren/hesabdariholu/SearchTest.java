/*
 * Checks the search screen opened from home's menu. Typed text is matched against content titles
 * and bodies, and results come twenty at a time. A word with no match shows the no-result text,
 * and clearing the box empties the list.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.activities.ContentActivtiy;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SearchActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class SearchTest extends AppTest {
    /**
     * A word expected to occur in more than twenty contents, so the first test sees a second page.
     */
    private static final String ACCOUNT = "حساب";

    private SearchActivity openSearch() {
        HomeActivity home = launch();
        home.findViewById(R.id.lMenuHome).performClick();
        home.findViewById(R.id.menu_search).performClick();
        return (SearchActivity) next(home);
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.edtSearch)).setText(text);
        // Three seconds of looper time, so a search that runs after a typing delay has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    @Test
    public void wordShowsTwentyResultsThenMoreAndOpensOne() {
        SearchActivity search = openSearch();
        // The expected matches: every id whose title or content holds the word, in id order. ?1
        // binds the single argument in both places.
        List<String> ids = column("SELECT id FROM Contents WHERE title LIKE ?1 OR content LIKE ?1 ORDER BY id", "%" + ACCOUNT + "%");
        // Spaces around the word must not change the matches, so the screen is expected to trim
        // the query.
        type(search, " " + ACCOUNT + " ");
        RecyclerView results = search.findViewById(R.id.search_result_recycler);
        assertEquals(20, results.getAdapter().getItemCount());
        scrollToEnd(results);
        // One scroll reaches all matches only if there are between 21 and 40 of them.
        assertEquals(ids.size(), results.getAdapter().getItemCount());
        // Scrolls again so the last row is bound before tap. That row is expected to hold the
        // highest id.
        scrollToEnd(results);

        tap(results, ids.size() - 1, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = (ContentActivtiy) next(search);
        assertEquals(ids.get(ids.size() - 1), String.valueOf(content.getIntent().getIntExtra("Content", 0)));
    }

    @Test
    public void nothingFoundShowsItsTextAndClearingEmptiesTheList() {
        SearchActivity search = openSearch();
        View nothing = search.findViewById(R.id.txt_no_item_found);
        RecyclerView results = search.findViewById(R.id.search_result_recycler);
        // A word expected to match nothing in the data.
        type(search, "کهکشان");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, nothing.getVisibility());

        type(search, ACCOUNT);
        assertEquals(View.GONE, nothing.getVisibility());
        assertEquals(20, results.getAdapter().getItemCount());
        // Empty text clears the results instead of listing every content.
        type(search, "");
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
