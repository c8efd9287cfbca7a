package viewcompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    /** Tags kept for views, by view. */
    public static final WeakHashMap tagMap = new WeakHashMap();
}
