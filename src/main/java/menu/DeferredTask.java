package menu;

import android.os.Bundle;

import measurement.Measurement;

import shared.VariantHolder;

/**
 * Work posted by a VariantHolder: the hover work of a cascading menu (closes the menu after the
 * hovered one and opens the hovered item's sub-menu), or the logging of an event.
 */
public final class DeferredTask implements Runnable {
    private final VariantHolder owner;
    private final Object first;
    private final Object second;
    private final MenuModel menu;

    public DeferredTask(VariantHolder owner, ShownMenu next, MenuItemModel item, MenuModel menu, int flags) {
        this.owner = owner;
        this.first = next;
        this.second = item;
        this.menu = menu;
    }

    public DeferredTask(VariantHolder owner, String id, Bundle parameters) {
        this.owner = owner;
        this.first = id;
        this.second = parameters;
        this.menu = null;
    }

    @Override
    public void run() {
        if (menu == null) {
            ((Measurement) owner.target).log((String) first, (Bundle) second);
            return;
        }
        if (first != null) {
            ((ShownMenu) first).menu.close();
        }
        MenuItemModel hovered = (MenuItemModel) second;
        if (hovered.item.isEnabled() && hovered.item.hasSubMenu()) {
            menu.performItemAction(hovered.item);
        }
    }
}
