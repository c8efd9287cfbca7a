package androidx.appcompat.widget;

import android.content.Context;

import menu.MenuCallback;

/** Stand-in for AppCompat's ActionMenuView: the framework view with the two callbacks the app reads. */
public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuCallback L;
    public r_2 Q;

    public ActionMenuView(Context context) {
        super(context);
    }
}
