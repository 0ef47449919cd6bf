/*
 * Lists the open groups of one goods within an activity, page by page, in the groups list that the
 * adapter also holds. The adapter receives this activity and one GroupDialog. Page 1 replaces the
 * groups, later pages append to them, and a failure reports zero rows to onLoad.
 */
package com.pritavio.nhshop.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dialog.GroupDialog;
import com.pritavio.nhshop.ui.activity.adapter.GroupOrderListAdapter;
import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open group of one group-buy goods (Bundle goodsId, activityId); joining one opens the
 * goods details for that group.
 */
public class GroupOrderListActivity extends BaseListActivity {

    private String goodsId;
    private String activityId;
    /**
     * Owned here and handed to the adapter by reference, so changes show only after
     * notifyDataSetChanged.
     */
    private final List<OrderMemberResult> groups = new ArrayList<>();
    private GroupOrderListAdapter mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsId = bundle.getString("goodsId");
        activityId = bundle.getString("activityId");
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.goods_group_list);
        // One dialog is created together with the adapter, so every row uses that same instance.
        mAdapter = new GroupOrderListAdapter(this, new GroupDialog(this), groups);
        return mAdapter;
    }

    @Override
    public void loadPageData(int page) {
        // Both ids come from the Bundle. getString returns null for a missing extra, and the ids
        // are sent as they are.
        Api.ATI_API.groupOrderList(goodsId, activityId, page).enqueue(new CallBack<List<OrderMemberResult>>() {
            @Override
            public void success(List<OrderMemberResult> result) {
                if (page == 1) {
                    groups.clear();
                }
                groups.addAll(result);
                mAdapter.notifyDataSetChanged();
                onLoad(result.size());
            }

            @Override
            public void fail(int code, String msg) {
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
