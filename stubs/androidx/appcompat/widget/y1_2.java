package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuItemModel;
import menu.MenuModel;

/** Stand-in for AppCompat's menu item hover listener. */
public interface y1_2 {
    void f(MenuModel menu, MenuItemModel item);

    void k(MenuModel menu, MenuItem item);
}
