package menu;

import android.view.MenuItem;

/** An item of a shown menu. */
public class MenuItemModel {
    public final MenuItem item;

    public MenuItemModel(MenuItem item) {
        this.item = item;
    }
}
