package androidx.appcompat.widget;

/** Stand-in for AppCompat's action menu item click listener type. */
public interface r_2 {
}
