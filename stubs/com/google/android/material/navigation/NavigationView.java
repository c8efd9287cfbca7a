/*
 * Real NavigationView lists its menu in an internal RecyclerView; this stub adds one plain
 * TextView per top-level item.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import menu.MenuModel;

import navigation.NavigationListener;

/** Stand-in for Material's NavigationView: a column of the menu's items; a click goes to listener. */
public class NavigationView extends LinearLayout {
    public NavigationListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        MenuModel model = new MenuModel(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setTextSize(18);
            view.setPadding(48, 32, 48, 32);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(model, item);
                }
            });
            addView(view);
        }
    }
}
