/*
 * Lists messages of one type page by page, with pull-to-refresh and load-more. type comes from the
 * bundle (default 1) and picks the title. init builds a QuickAdapter, links the refresh layout to
 * pageNumber, then shows the loading tip and fetches page 1. messageList is the single loader:
 * pageNumber decides whether results replace or extend the adapter, and TipLayout switches between
 * its loading, empty, content and network-error views.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.dto.MessageDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 消息列表，type 1 系统消息，3 订单消息。
 */
public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    private int type;
    /**
     * A page index starting at 1, shared by refresh, load-more and both callbacks. It is changed
     * before each request and moved back on failure.
     */
    private int pageNumber = 1;
    private QuickAdapter<MessageDto> mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type", 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(type == 3 ? R.string.user_order_message : R.string.user_system_message);
        mAdapter = new QuickAdapter<MessageDto>(mContext, R.layout.item_system_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, MessageDto item) {
                ((TextView) helper.getView(R.id.tv_title)).setText(item.title);
                ((TextView) helper.getView(R.id.tv_time)).setText(item.createTime);
                ((TextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(item.content + ""));
            }
        };
        mListView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes success clear the adapter instead of
                // appending.
                pageNumber = 1;
                messageList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before loading; fail undoes the increment so the same page is asked
                // for again next time.
                pageNumber++;
                messageList();
            }
        });
        mTipLayout.showLoading();
        messageList();
    }

    private void messageList() {
        Api.USER_API.messageList(type, pageNumber).enqueue(new CallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> list) {
                // Only page 1 clears the adapter, so a refresh replaces the whole list while later
                // pages append.
                if (pageNumber == 1) {
                    mAdapter.clear();
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.addAll(list);
                // A page shorter than 10 items is taken as the last one. For example, 7 results
                // set noMoreData, while 10 leave load-more enabled. The 0 means no delay.
                mRefreshLayout.finishLoadMore(0, true, list.size() < 10);
                // Emptiness is judged on the whole adapter rather than this page, so an empty
                // later page keeps the content visible.
                if (mAdapter.getData().size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.user_message_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                // Rollback: after a failed load of page 3, pageNumber returns to 2, so the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Both finish calls run because the failed request may have come from either
                // gesture.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(0, false, false);
                mTipLayout.showNetError();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }
}
