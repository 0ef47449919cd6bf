/*
 * Loads the member's orders a page at a time for the current state into a RecyclerView under a
 * pull-to-refresh layout. Pulling down and setState both restart at page 1, while pulling up asks
 * for the page after mPage. Each request clears the shared static flag as it is sent, and onResume
 * reloads page 1 while the flag is set, so setting the flag elsewhere brings one reload when this
 * list shows again.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.order.adapter.MyOrderAdapter;
import com.pritavio.nhshop.ui.order.dto.OrderListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's orders, ten a page; a row opens the order's details.
 */
public class MyOrderFragment extends BaseFragment {
    /** Set wherever orders change behind this list; the list reloads when it shows again. */
    public static boolean UPDATE_ORDER_LSIT;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;

    /**
     * Filled and cleared in place and never reassigned, because the adapter was built on this very
     * list.
     */
    private List<OrderListDto> mDatas = new ArrayList<>();
    private MyOrderAdapter mAdapter;
    private Integer mState;
    /**
     * The last page that loaded. It moves only on success, so a failed load-more asks for the same
     * page again.
     */
    private int mPage = 1;

    public MyOrderFragment() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new MyOrderAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Anything may change there: pay, cancel, receive, evaluate, invoice.
                UPDATE_ORDER_LSIT = true;
                OrderDetailsActivity.open(mContext, mDatas.get(position).orderId);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderList(mPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                orderList(1);
            }
        });
        orderList(1);
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // The loading tip is shown only while no orders are held yet.
        if (mDatas.isEmpty()) {
            mTipLayout.showLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until init runs, and init's own first request clears the flag anyway.
        if (UPDATE_ORDER_LSIT && mAdapter != null) {
            orderList(1);
        }
    }

    /** Shows the orders in one state (null: all), from the first page. */
    public void setState(Integer state) {
        mState = state;
        orderList(1);
    }

    private void orderList(final int page) {
        // Cleared when the request is sent rather than when it succeeds, so one setting of the
        // flag yields one reload even if that load fails.
        UPDATE_ORDER_LSIT = false;
        Api.ORDER_API.orderList(mState, page).enqueue(new CallBack<List<OrderListDto>>() {
            @Override
            public void success(List<OrderListDto> result) {
                // Page 1 replaces the list and any other page appends to it. With 10 orders shown
                // and page 2 returning 4, mDatas holds 14 and mPage becomes 2.
                if (page == 1) {
                    mDatas.clear();
                }
                mPage = page;
                mDatas.addAll(result);
                mAdapter.notifyDataSetChanged();
                setRefreshLayoutStatus(mRefreshLayout, page, result.size());
                // Judged on the whole list, so an empty later page keeps the rows already shown.
                if (mDatas.isEmpty()) {
                    showDataEmptyView();
                } else {
                    showContent();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // On failure, mDatas and mPage stay as they were, and the refresh layout is told
                // the page brought nothing.
                setRefreshLayoutStatus(mRefreshLayout, page, 0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
