package navigation;

import android.view.MenuItem;

import menu.MenuModel;

/** Receives the item chosen in a NavigationView. */
public interface NavigationListener {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);
}
