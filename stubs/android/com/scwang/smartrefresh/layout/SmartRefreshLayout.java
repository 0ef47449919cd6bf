package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x ({@code com.scwang.smartrefresh.layout.SmartRefreshLayout}), which no
 * registry serves. Only the members the app calls. It holds one content child.
 * <ul>
 * <li>Pulling down is handed on to androidx {@link SwipeRefreshLayout} (its own refresh listener stays unused); once a pull (or {@link #autoRefresh()})
 * starts a refresh, the listener's {@code onRefresh} runs at once, and {@link #finishRefresh()} ends it.</li>
 * <li>Load-more: when a RecyclerView inside the content (the child itself or one nested deeper) is scrolled down to
 * its end, {@code onLoadMore} runs once; {@link #finishLoadMore(int, boolean, boolean)} allows the next one, or stops
 * them while {@code noMoreData} is true.</li>
 * </ul>
 * There is no header or footer text, so a refresh or load that failed looks like one that succeeded, and
 * {@code finishLoadMore} has no footer to hold for {@code delayed} ms: it finishes at once.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Qualified: inside this class the simple name is SwipeRefreshLayout's own OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshNotified;
    private boolean loadingMore;
    private boolean noMoreData;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        if (isEnabled() && !isRefreshing()) {
            setRefreshing(true);
            notifyRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
        refreshNotified = false;
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    @Override
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loadingMore = false;
        this.noMoreData = noMoreData;
    }

    /** SwipeRefreshLayout decides on touch up (or at the end of a nested scroll) that a pull starts a refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        notifyRefresh();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        notifyRefresh();
    }

    private void notifyRefresh() {
        if (isRefreshing() && !refreshNotified) {
            refreshNotified = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
    }

    private void loadMore() {
        if (enableLoadMore && !loadingMore && !noMoreData && !isRefreshing() && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        watchRecyclerViews(this);
    }

    private void watchRecyclerViews(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(endWatcher);
            ((RecyclerView) view).addOnScrollListener(endWatcher);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRecyclerViews(group.getChildAt(i));
            }
        }
    }
}
