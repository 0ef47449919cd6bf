/*
 * Shows a paged, pull-to-refresh list of stores that match a search keyword handed in through
 * open(). init builds the list and fires the first request. After that, pull-to-refresh resets the
 * page to 1, and load-more advances it. Every request goes through storeSearch(), which writes the
 * current page into the shared parameter map. Its reply either replaces the list (page 1) or
 * appends to it, and onLoad() then decides whether more pages may follow.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.home.adapter.StoreAdapter;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStoreResultActivity extends BaseActivity {
    private static final String EXTAR_KEY_CATEGORY = "category";
    private static final String EXTAR_KEY_CATEGORY_NAME = "categoryName";
    /**
     * The keyword key is the only extra written by open() and read back by onGetBundle().
     */
    private static final String EXTAR_KEY_SEARCH_KEYWORD = "searchKeyword";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private StoreAdapter mAdapter;//适配器
    private List<StoreInfo> mDatas;//店铺列表
    private Map<String, Object> mParams = new HashMap<>();//接口请求参数
    private String mSearchKeyword;//查询关键字
    /**
     * The 1-based page of the most recent request. Load-more raises it before sending, and a
     * failure lowers it again.
     */
    private Integer pPageNumber = 1;

    public static void open(BaseActivity activity, String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SEARCH_KEYWORD, searchKeyword);
        activity.startActivity(bundle, SearchStoreResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        // Bundle.getString with a default returns "" when the key is missing or maps to null, so
        // the keyword sent to the server is never null.
        this.mSearchKeyword=extras.getString(EXTAR_KEY_SEARCH_KEYWORD, "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_store;
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setVisibility(View.GONE);
        mViewStatusBar.setVisibility(View.GONE);

        // The keyword is stored once. Each request reuses this same map and only overwrites
        // pageNumber.
        mParams.put("keyword", mSearchKeyword);
        //店铺RecyclerView设置
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(manager);
        mRvMain.setHasFixedSize(true);
        mRvMain.addItemDecoration(new Divider(mContext));

        mDatas = new ArrayList<>();
        mAdapter = new StoreAdapter(this, mDatas);
        mRvMain.setAdapter(mAdapter);

        //显示搜索关键词
        mTvSearch.setText(mSearchKeyword);

        // The first page is requested before the refresh listener is attached, so the initial load
        // shows the loading view rather than a pull spinner.
        showLoading();
        storeSearch();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pPageNumber++;
                storeSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                storeSearch();
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_back_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_shop:
                finish();
                break;
            case R.id.tv_search:
                // Going back to the search screen carries the current keyword, so the user can
                // edit the query instead of starting from empty.
                SearchActivity.open(mContext, mSearchKeyword, -1L);

                //需要带着原搜索的关键字进入搜索界面
                break;

        }
    }

    private void storeSearch() {
        // Writing the page just before sending keeps the request in step with the last change to
        // pPageNumber.
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.searchStore(mParams).enqueue(new CallBack<List<StoreInfo>>() {
            @Override
            public void success(List<StoreInfo> data) {
                dismissLoading();
                // The views are unbound when the screen closed before the reply.
                if (mRvMain == null) {
                    return;
                }

                // Page 1 replaces the list, while any later page appends. For example, with 10
                // stores shown, page 2 returning 10 more leaves 20.
                if (pPageNumber.equals(1)) {
                    mDatas.clear();
                }

                mDatas.addAll(data);
                mAdapter.notifyDataSetChanged();

                // onLoad ends the refresh and load-more spinners and uses this page's own size,
                // not the total, to decide whether more pages may exist.
                onLoad(data.size());

                dismissLoading();

                // The empty view depends on the whole list, so an empty later page keeps the
                // stores already shown on screen.
                if (mDatas.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.store_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showContent();
                }

                // After a refresh or the first load, the list jumps back to the top so the new
                // first page is visible.
                if (pPageNumber == 1) {

                    mRvMain.scrollToPosition(0);
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showToast(message);
                // Both spinners stop and the failed page is asked for again by the next load-more.
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                // The refresh layout is null when the views were unbound before this reply
                // arrived, so the spinners are only stopped while the screen is still bound.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(2000, false, false);
                }
            }
        });
    }
    /**
     * A page with fewer than 10 stores is taken as the last one. With 7 results, load-more
     * finishes with no-more-data set, but with 10 it stays open for another page. Both calls
     * finish load-more after a 2000 ms delay.
     */
    protected void onLoad(int pageSize) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);
        if (pageSize < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }
}
