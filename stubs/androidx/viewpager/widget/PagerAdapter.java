package androidx.viewpager.widget;

import android.view.ViewGroup;

/** Stand-in for AndroidX's PagerAdapter: instantiateItem adds the page's view to the container. */
public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
