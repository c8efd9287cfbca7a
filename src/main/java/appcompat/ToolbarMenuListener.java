package appcompat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** Hands a toolbar's menu items to its action bar's window callback (the activity). */
public class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ActionBar actionBar;

    public ToolbarMenuListener(Window.Callback windowCallback) {
        actionBar = new ActionBar(windowCallback);
    }

    public static final class ActionBar {
        public final Window.Callback windowCallback;

        ActionBar(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}
