/*
 * Shows the user's refund and after-sale requests as a paged list. loadPageData fetches one page
 * into the shared afterList, which the adapter built in getAdapter reads from. A RESULT_OK result
 * from a screen started from here triggers a full refresh.
 */
package com.pritavio.nhshop.ui.after;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.after.adapter.AfterListAdapter;
import com.pritavio.nhshop.ui.after.dto.RefundListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款售后
 */
public class AfterListActivity extends BaseListActivity {
    private AfterListAdapter afterListAdapter;
    private List<RefundListDto> afterList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void loadPageData(final int page) {
        // The success callback uses afterListAdapter, which exists only after getAdapter has run.
        Api.AFTER_API.refundList(page).enqueue(new CallBack<List<RefundListDto>>() {
            @Override
            public void success(List<RefundListDto> refunds) {
                // Page 1 means a fresh load, so old rows are dropped; later pages append after
                // them.
                if (page == 1) {
                    afterList.clear();
                }
                afterList.addAll(refunds);
                afterListAdapter.notifyDataSetChanged();
                // Reports this page's row count back to the base list screen.
                onLoad(refunds.size());
            }

            @Override
            public void fail(int errorCode, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.after_sale);
        afterListAdapter = new AfterListAdapter(this, afterList);
        return afterListAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns early, so only RESULT_OK reaches the refresh
        // below.
        switch (resultCode) {
            case RESULT_OK:

                break;

            default:
                return;
        }
        mRefreshLayout.autoRefresh();

    }
}
