/*
 * Unlike AndroidX, which recycles view holders and lays out later, this stub is a ScrollView that
 * builds every item at once. notifyDataSetChanged rebinds everything synchronously.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for AndroidX's RecyclerView: a scrolling column that creates and binds one view per
 * item, in rows of the layout manager's span count; no recycling.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bind();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        bind();
    }

    void bind() {
        list.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                list.addView(row);
            }
            View view = adapter.onCreateView(row);
            adapter.onBindView(view, i);
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int position);

        /** Tells the list that the data changed, so it binds its items again. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.bind();
            }
        }
    }
}
