package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's SwipeRefreshLayout: a downward drag of a quarter of its height, while its
 * child is scrolled to the top, starts a refresh; no spinner or animation.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing && listener != null
                && event.getY() - startY > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
