/*
 * Shows a paged list through BaseListActivity. getAdapter builds the adapter and loadPageData
 * fetches one page. The adapter and the click listener both read mData, so the position of a click
 * indexes the same row that is shown.
 */
package com.pritavio.nhshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.activity.adapter.GroupAdapter;
import com.pritavio.nhshop.ui.activity.dto.GroupDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy goods of one activity (extra "activityId"), paged; a row opens the goods details.
 */
public class GroupListActivity extends BaseListActivity {

    private String activityId;
    /**
     * Shared by the adapter and the click listener, and cleared only when page 1 arrives.
     */
    private final List<GroupDto> mData = new ArrayList<>();
    private GroupAdapter mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Shown before super.init. Both callbacks of loadPageData dismiss it, whichever page they
        // answer.
        showLoading();
        super.init(savedInstanceState);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.home_group_list);
        mListView.setBackgroundResource(R.color.home_bg);
        mAdapter = new GroupAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GroupDto dto = mData.get(position);
                GoodsDetailsActivity.open(mContext, dto.goodsId, dto.activityId, null);
            }
        });
        return mAdapter;
    }

    @Override
    public void loadPageData(int page) {
        Api.ATI_API.groupList(activityId, page).enqueue(new CallBack<List<GroupDto>>() {
            @Override
            public void success(List<GroupDto> result) {
                dismissLoading();
                // Page 1 replaces the rows and a later page appends them. For example, a page-1
                // response with 4 rows leaves exactly those 4.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(result);
                mAdapter.notifyDataSetChanged();
                onLoad(result.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // A failure reports zero rows to onLoad. The message is then shown through
                // showStatusMsg, with LoginActivity passed as its target screen.
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
