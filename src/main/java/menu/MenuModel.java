package menu;

import android.view.Menu;
import android.view.MenuItem;

/** A menu that is shown. */
public class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }

    public void close() {
        menu.close();
    }

    /** Opens the item's sub-menu, or runs the item. */
    public boolean performItemAction(MenuItem item) {
        return menu.performIdentifierAction(item.getItemId(), 0);
    }
}
