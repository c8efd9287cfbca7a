/*
 * Tests the reader. It covers paging within bounds, the favourite icon and state following each
 * page, sharing and copying the plain text, the bottom panel hidden for a single text, read-aloud
 * starting, following the page and stopping, and the page text size taken from the settings. The
 * open helper starts DetailsActivity with the start index and the HTML texts as extras.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.DetailsActivity;
import tard.aljin.wasswass.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    static DetailsActivity open(int index, String... texts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("index", index).putStringArrayListExtra("item", new ArrayList<>(List.of(texts)));
        return Screens.start(DetailsActivity.class, intent);
    }

    static int favIcon(DetailsActivity reader) {
        // Reads which drawable resource the favourite button's background was inflated from, to
        // tell the fav and un-fav icons apart.
        return shadowOf(reader.favButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pagesWithinBoundsAndKeepsFavourites() {
        DetailsActivity reader = open(1, "<b>one</b>", "two", "three");
        assertEquals("2 / 3", reader.counterText.getText().toString());
        assertEquals(R.drawable.ic_un_fav, favIcon(reader));
        // From index 1 the first click reaches the last page and the second stays there, so the
        // counter ends at 3 / 3 instead of running past the end.
        reader.nextButton.performClick();
        reader.nextButton.performClick();
        assertEquals("3 / 3", reader.counterText.getText().toString());
        assertEquals("three", reader.plainText);

        reader.favButton.performClick();
        assertEquals(R.drawable.ic_fav, favIcon(reader));
        // Moving back re-evaluates the favourite state for the new page, and "two" was never
        // marked.
        reader.prevButton.performClick();
        assertFalse(reader.isFavorite);
        assertEquals(R.drawable.ic_un_fav, favIcon(reader));
        reader.nextButton.performClick();
        // Returning to "three" shows it is still a favourite, and a new reader opened at the same
        // text sees it too, so favourites outlive the activity.
        assertTrue(reader.isFavorite);
        assertTrue(open(2, "<b>one</b>", "two", "three").isFavorite);

        reader.shareButton.performClick();
        // Share goes through a chooser, so the text sits in the wrapped EXTRA_INTENT.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("three", share.getStringExtra(Intent.EXTRA_TEXT));
        // Copy puts the same plain text on the clipboard.
        reader.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("three", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With a single text there is nothing to page through, so the bottom panel is gone.
        assertEquals(View.GONE, open(0, "only").bottomPanel.getVisibility());
    }

    @Test
    public void readAloudTogglesAndFollowsThePage() {
        DetailsActivity reader = open(0, "<p>Hello</p>", "World");
        // The menu item speaks the current page's plain text. The HTML tags are stripped, and trim
        // removes the whitespace that the paragraph tag leaves behind.
        shadowOf(reader).clickMenuItem(R.id.menus_read_article);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Hello", speech.getLastSpokenText().trim());
        assertEquals("Stop reading", reader.readMenuItem.getTitle().toString());
        // Paging while reading speaks the new page, because PageChangeListener calls
        // setReading(true) when isReading is set.
        reader.nextButton.performClick();
        assertEquals("World", speech.getLastSpokenText());
        // A second click stops the speech and puts the menu title back.
        shadowOf(reader).clickMenuItem(R.id.menus_read_article);
        assertTrue(speech.isStopped());
        assertEquals("Read aloud", reader.readMenuItem.getTitle().toString());
    }

    @Test
    public void theReaderShowsTheTextSizeOfTheSettings() {
        SettingsActivity settings = Screens.start(SettingsActivity.class, null);
        // A reader opened afterwards must show a 30 sp text size, which shows that the setting is
        // stored and not only held by the settings screen.
        settings.textSize.setProgress(30);
        TextView page = (TextView) ((ScrollView) open(0, "sized").pager.getChildAt(0)).getChildAt(0);
        // getTextSize is in pixels, and dividing it by scaledDensity converts it back to sp.
        assertEquals(30f, page.getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
