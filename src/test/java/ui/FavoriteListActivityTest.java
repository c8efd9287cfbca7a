/*
 * Puts two favorites straight into the store's database and then drives the favorites screen
 * through its whole flow. Tapping a row must open the reader with the full list and the tapped
 * position. A delete must ask first: answering no keeps the row and answering yes removes it.
 * Delete-all must empty the list, show the empty view and hide the delete-all menu item.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import data.FavoriteStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.FavoriteListActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {
    @Test
    public void listsOpensAndDeletesOneThenAll() {
        // The rows go in through the raw SQLite handle, so the test relies on the table favorite
        // and its column post_details. Their insertion order is the order the list is then
        // expected to show.
        SQLiteDatabase db = new FavoriteStore(RuntimeEnvironment.getApplication()).database;
        for (String text : new String[]{"first", "second"}) {
            ContentValues values = new ContentValues();
            values.put("post_details", text);
            db.insert("favorite", null, values);
        }
        FavoriteListActivity favorites = Screens.start(FavoriteListActivity.class, null);
        assertEquals(List.of("first", "second"), Screens.titles(favorites.recyclerView));

        // Clicking the second row must send its position as index and every favorite text as item,
        // not just the tapped one.
        Screens.items(favorites.recyclerView).get(1).performClick();
        Intent reader = shadowOf(favorites).getNextStartedActivity();
        assertEquals(1, reader.getIntExtra("index", -1));
        assertEquals(List.of("first", "second"), reader.getStringArrayListExtra("item"));

        // A delete press opens a confirmation dialog. Screens.answer resolves it, and a no must
        // leave both rows in place.
        Screens.items(favorites.recyclerView).get(0).findViewById(R.id.btn_delete).performClick();
        Screens.answer(false);
        assertEquals(2, Screens.items(favorites.recyclerView).size());
        Screens.items(favorites.recyclerView).get(0).findViewById(R.id.btn_delete).performClick();
        Screens.answer(true);
        assertEquals(List.of("second"), Screens.titles(favorites.recyclerView));

        shadowOf(favorites).clickMenuItem(R.id.menus_delete_all);
        Screens.answer(true);
        assertEquals(0, Screens.items(favorites.recyclerView).size());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty_view).getVisibility());
        assertFalse(favorites.deleteAllItem.isVisible());
    }
}
