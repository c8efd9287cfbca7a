/*
 * A test with no assertions that starts the home screen and prints its toolbar title, its category
 * titles and the text of every drawer entry, so the screen can be inspected by hand.
 */
package ui;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tard.aljin.wasswass.R;

/** Starts the app (HomeActivity) in Robolectric and prints what its screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void home() {
        HomeActivity home = Screens.start(HomeActivity.class, null);
        System.out.println("Toolbar: " + home.getActionBar().getTitle());
        System.out.println("Categories: " + Screens.titles(home.findViewById(R.id.rvContent)));
        ViewGroup drawer = home.findViewById(R.id.nav_view);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Each drawer child is cast to TextView, as the NavigationView stub builds them; only
            // the first entry gets no leading comma.
            items.append(i == 0 ? "" : ", ").append(((TextView) drawer.getChildAt(i)).getText());
        }
        System.out.println("Drawer: " + items);
    }
}
