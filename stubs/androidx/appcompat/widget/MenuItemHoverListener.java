package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

/** Stand-in for AppCompat's menu item hover listener. */
public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
