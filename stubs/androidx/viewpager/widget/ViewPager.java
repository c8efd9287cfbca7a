/*
 * Real ViewPager clamps an out-of-range item and keeps neighbouring pages; this stub ignores it
 * and holds only the current page.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/** Stand-in for AndroidX's ViewPager: shows the current page of its adapter; paging by code, no swiping. */
public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        removeAllViews();
        current = item;
        adapter.instantiateItem(this, item);
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
