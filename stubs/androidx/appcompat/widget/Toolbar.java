package androidx.appcompat.widget;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AppCompat's Toolbar: the framework toolbar with its menu providers and menu item listener. */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    /** The menu providers added to the toolbar. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
    }

    public interface OnMenuItemClickListener {
    }
}
