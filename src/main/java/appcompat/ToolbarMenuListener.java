package appcompat;

import android.view.Window;

import androidx.appcompat.widget.h3_2;

/** Hands a toolbar's menu items to its action bar's window callback (the activity). */
public class ToolbarMenuListener implements h3_2 {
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
