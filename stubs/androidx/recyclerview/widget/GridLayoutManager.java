package androidx.recyclerview.widget;

/** Stand-in for AndroidX's GridLayoutManager: spanCount items a row. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }
}
