package com.library.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A screen that is one paged list: pull down reloads page 1, the end of the list loads the next page.
 * The subclass gives the adapter ({@link #getAdapter()}, which may also set up the title bar and the
 * layout manager), loads a page ({@link #loadPageData(int)}) and reports its size with {@link #onLoad(int)}.
 */
public abstract class BaseListActivity extends BaseActivity {

    /** A page shorter than this is the last one. */
    private static final int PAGE_SIZE = 10;

    protected RecyclerView mListView;
    protected SmartRefreshLayout mRefreshLayout;

    /** The last page loaded. */
    private int mPage = 1;
    /** The page asked for last. */
    private int mRequestedPage = 1;

    public abstract void loadPageData(int page);

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getViewId() {
        return R.layout.lib_activity_base_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mListView = findViewById(R.id.lib_list_view);
        mRefreshLayout = findViewById(R.id.lib_refresh_layout);
        RecyclerView.Adapter adapter = getAdapter();
        if (mListView.getLayoutManager() == null) {
            mListView.setLayoutManager(new LinearLayoutManager(this));
        }
        mListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(mPage + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        mRequestedPage = page;
        loadPageData(page);
    }

    /** Ends the refresh or load-more of the page asked for; {@code size} items came (0 after a failure). */
    protected void onLoad(int size) {
        if (size > 0 || mRequestedPage == 1) {
            mPage = mRequestedPage;
        }
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(0, true, size < PAGE_SIZE);
    }
}
