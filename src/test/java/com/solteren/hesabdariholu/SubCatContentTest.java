/*
 * Checks a category's content list and the content screen. Contents load ten a page in id order.
 * An opened item shows its title and body in the stored size and spacing, and its star saves the
 * favorite and updates the list underneath. A related row opens another content.
 */
package com.solteren.hesabdariholu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.Shared;
import com.solteren.hesabdariholu.activities.ContentActivtiy;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;

import org.junit.Test;

public class SubCatContentTest extends AppTest {

    /**
     * Gives the resource id the image was created from, read through Robolectric's drawable
     * shadow. FavoritesTest uses it too.
     */
    static int star(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private SubCatActivity openFirstCategory() {
        HomeActivity home = launch();
        tap(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        return (SubCatActivity) next(home);
    }

    @Test
    public void categoryListsItsContentsTenAPage() {
        SubCatActivity subCat = openFirstCategory();
        // Row 0 on home is expected to be category 1, so the toolbar shows that category's name.
        assertEquals(column("SELECT name FROM Categories WHERE id = 1").get(0),
                ((TextView) subCat.findViewById(R.id.txt_title_toolbar_sub_cat)).getText().toString());
        RecyclerView list = subCat.findViewById(R.id.sub_cats_recycler);
        // As on home, the counts 10, 20 and then total need category 1 to hold 21 to 30 contents.
        // The fourth scroll checks that paging adds nothing once every row is loaded.
        int total = column("SELECT id FROM Contents WHERE sub_id = 1").size();
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(total, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(total, list.getAdapter().getItemCount());
        // The last row's first shown text is its title, the one with the highest id.
        assertEquals(column("SELECT title FROM Contents WHERE sub_id = 1 ORDER BY id").get(total - 1),
                texts(list.findViewHolderForAdapterPosition(total - 1).itemView).get(0));
    }

    @Test
    public void itemShowsItsBodyInTheSavedStyleAndSavesItsStar() {
        // Stored before any screen opens, since the content screen is expected to read them when
        // it starts.
        new Shared(context()).setSizeFont(22);
        new Shared(context()).setSpacelines(8);
        SubCatActivity subCat = openFirstCategory();
        RecyclerView list = subCat.findViewById(R.id.sub_cats_recycler);
        tap(list, 2, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = (ContentActivtiy) next(subCat);

        // The third content of category 1 in id order, matching the row tapped at position 2.
        String id = column("SELECT id FROM Contents WHERE sub_id = 1 ORDER BY id LIMIT 1 OFFSET 2").get(0);
        assertEquals(id, String.valueOf(content.getIntent().getIntExtra("Content", 0)));
        assertEquals(column("SELECT title FROM Contents WHERE id = ?", id).get(0), ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());
        TextView body = content.findViewById(R.id.txt_content);
        assertEquals(column("SELECT content FROM Contents WHERE id = ?", id).get(0), body.getText().toString());
        assertEquals(22 * content.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01);
        // Spacing is applied in raw pixels, unlike size, which is scaled like sp.
        assertEquals(8, body.getLineSpacingExtra(), 0.01);

        content.findViewById(R.id.lFave_content).performClick();
        idle();
        assertEquals("1", column("SELECT favorite FROM Contents WHERE id = ?", id).get(0));
        assertEquals(R.drawable.ico_faved, star(content.findViewById(R.id.img_fave_content)));
        // The category list stays alive under the content screen, and its row 2 star changes too.
        assertEquals(R.drawable.ico_faved, star(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_fave_sub_cat_row)));

        RecyclerView related = content.findViewById(R.id.related_recycler);
        String relatedTitle = texts(related.findViewHolderForAdapterPosition(0).itemView).get(0);
        // A related row opens a new ContentActivtiy, whose title must equal the row's first shown
        // text.
        tap(related, 0, R.id.rlayout_related_sub_cat_row);
        ContentActivtiy opened = (ContentActivtiy) next(content);
        assertEquals(relatedTitle, ((TextView) opened.findViewById(R.id.txt_title_content)).getText().toString());
    }
}
