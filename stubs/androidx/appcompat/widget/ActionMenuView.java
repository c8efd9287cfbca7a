package androidx.appcompat.widget;

import android.content.Context;

import menu.MenuCallback;

/** Stand-in for AppCompat's ActionMenuView: the framework view with the two callbacks the app reads. */
public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    public interface OnMenuItemClickListener {
    }
}
