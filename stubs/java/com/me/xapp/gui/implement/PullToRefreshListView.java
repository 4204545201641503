/*
 * Judges a pull only from where the finger went down and where it lifted, with no header that
 * follows the finger, unlike the library's list view.
 */
package com.me.xapp.gui.implement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh list view (android-pulltorefresh) that PullAndLoadListView
 * extends, without its header: pulling down from the top of the list by more than PULL_DP starts a
 * refresh, which calls the OnRefreshListener; the screen calls onRefreshComplete() when done.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int DONE = 1;
    private static final int REFRESHING = 4;
    private static final int PULL_DP = 60;

    protected LayoutInflater inflater;
    protected int refreshState = DONE;
    protected int currentScrollState;

    private OnRefreshListener onRefreshListener;
    private float pullStartY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Called by the screen when the refresh it started has finished. */
    public void onRefreshComplete() {
        refreshState = DONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pullStartY = isAtTop() ? event.getY() : -1;
            break;
        case MotionEvent.ACTION_UP:
            float pulled = event.getY() - pullStartY;
            if (pullStartY >= 0 && refreshState != REFRESHING && isAtTop()
                    && pulled > PULL_DP * getResources().getDisplayMetrics().density) {
                refreshState = REFRESHING;
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
            pullStartY = -1;
            break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    /**
     * Empty here, whereas the library uses this callback to move between its pull states and to
     * pass scrolls on to a listener set by the screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        currentScrollState = scrollState;
    }
}
