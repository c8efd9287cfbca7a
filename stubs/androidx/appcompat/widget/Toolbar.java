package androidx.appcompat.widget;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AppCompat's Toolbar: the framework toolbar with its menu providers (W.s) and menu listener (b0). */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHost W = new MenuHost();
    public h3_2 b0;

    public Toolbar(Context context) {
        super(context);
    }

    /** The menu providers added to the toolbar. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList s = new CopyOnWriteArrayList();
    }
}
