/*
 * Walks the browse path end to end: the first category on the home screen, then the first group,
 * then the second text. Each next activity is started from the Intent that the previous screen
 * fired. The test checks the titles and lists on each screen, that opening a text shows exactly
 * one interstitial ad, and that the reader opens at that text with the right counter.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.DetailsActivity;
import tard.aljin.wasswass.activity.DetailsListActivity;
import tard.aljin.wasswass.activity.ItemListActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Test
    public void categoryThenGroupThenTextOpensTheReaderAtThatText() {
        HomeActivity home = Screens.start(HomeActivity.class, null);
        Screens.items(home.findViewById(R.id.rvContent)).get(0).performClick();

        // Screens.start launches the activity with the intent the home screen recorded, so the
        // extras arrive just as they would in the app.
        ItemListActivity groups = Screens.start(ItemListActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Wisdom", groups.getActionBar().getTitle().toString());
        assertEquals(List.of("Patience", "Knowledge"), Screens.titles(groups.recyclerView));
        Screens.items(groups.recyclerView).get(0).performClick();

        DetailsListActivity texts = Screens.start(DetailsListActivity.class, shadowOf(groups).getNextStartedActivity());
        assertEquals("Patience", texts.getActionBar().getTitle().toString());
        assertEquals(3, Screens.items(texts.recyclerView).size());
        // The count is read before the click, so the check below proves that exactly one
        // interstitial is shown per opened text.
        int shown = AdManager.getInstance(null).interstitial.shown;
        Screens.items(texts.recyclerView).get(1).performClick();
        assertEquals(shown + 1, AdManager.getInstance(null).interstitial.shown);

        DetailsActivity reader = Screens.start(DetailsActivity.class, shadowOf(texts).getNextStartedActivity());
        // Index 1 is the second of the three texts, which is why the counter reads 2 / 3.
        assertEquals(1, reader.pager.getCurrentItem());
        assertEquals("The slow river still reaches the sea.", reader.plainText.trim());
        assertEquals("2 / 3", reader.counterText.getText().toString());
    }
}
