/*
 * Starts the home screen and checks its title, the category list read from the data file, and that
 * a banner load was requested. It then walks the drawer. Each of the first seven entries is opened
 * from the home button, clicked, and must launch the expected screen or intent and close the
 * drawer. The eighth entry asks before finishing the activity.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.AboutDevActivity;
import tard.aljin.wasswass.activity.CustomUrlActivity;
import tard.aljin.wasswass.activity.FavoriteListActivity;
import tard.aljin.wasswass.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsWithTheCategoriesOfTheDataFile() {
        HomeActivity home = Screens.start(HomeActivity.class, null);
        assertEquals("Reader", home.getActionBar().getTitle().toString());
        assertEquals(List.of("Wisdom", "Friendship"), Screens.titles(home.findViewById(R.id.rvContent)));
        // AdView here is the stub whose loaded flag turns true when loadAd is called, so this only
        // proves a load was asked for.
        assertTrue(((AdView) home.findViewById(R.id.adsView)).loaded);
    }

    @Test
    public void eachDrawerItemDoesItsJobAndClosesTheDrawer() {
        HomeActivity home = Screens.start(HomeActivity.class, null);
        ShadowActivity shadow = shadowOf(home);
        ViewGroup drawer = home.findViewById(R.id.nav_view);
        // The expected values line up with drawer children 0 to 6. A launch that names a component
        // is matched by class name, a share intent by its MIME type, and a market link by its data
        // string, following the chain in the loop's check.
        String[] opened = {FavoriteListActivity.class.getName(), SettingsActivity.class.getName(),
                AboutDevActivity.class.getName(), "text/plain", "market://details?id=tard.aljin.wasswass",
                "market://search?q=pub:Developer", CustomUrlActivity.class.getName()};
        Intent intent = null;
        for (int i = 0; i < opened.length; i++) {
            // The drawer is closed after each click, so it has to be reopened through the home
            // button before every entry.
            shadow.clickMenuItem(android.R.id.home);
            assertTrue(DrawerLayout.isDrawerOpen(drawer));
            drawer.getChildAt(i).performClick();
            intent = shadow.getNextStartedActivity();
            assertEquals(opened[i], intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getType() != null ? intent.getType() : intent.getDataString());
            assertFalse(DrawerLayout.isDrawerOpen(drawer));
        }
        // After the loop, intent holds the last launch, from the seventh entry, so these extras
        // belong to the custom URL screen.
        assertEquals("https://example.com/privacy", intent.getStringExtra("url"));
        assertEquals("Privacy policy", intent.getStringExtra("title"));

        // The eighth entry asks for confirmation before finishing the activity. Answering no must
        // leave the activity running, and only a yes finishes it.
        drawer.getChildAt(7).performClick();
        Screens.answer(false);
        assertFalse(home.isFinishing());
        drawer.getChildAt(7).performClick();
        Screens.answer(true);
        assertTrue(home.isFinishing());
    }
}
