package androidx.recyclerview.widget;

/** Stand-in for AndroidX's LinearLayoutManager: one item a row. */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    int spanCount = 1;

    public LinearLayoutManager(int orientation) {
    }
}
