package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's {@code api.RefreshLayout} (not served by any registry): the type the
 * refresh and load-more callbacks receive. Only the members the app calls; {@code SmartRefreshLayout} implements it.
 */
public interface RefreshLayout {

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore(int delayed, boolean success, boolean noMoreData);

    void autoRefresh();
}
