package com.pritavio.nhshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.activity.adapter.GroupAdapter;
import com.pritavio.nhshop.ui.activity.dto.GroupDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy goods of one activity (extra "activityId"), paged; a row opens the goods details.
 */
public class GroupListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private String activityId;
    private int page = 1;
    private List<GroupDto> mData = new ArrayList<>();
    private GroupAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.home_group_list);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GroupAdapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GroupDto dto = mData.get(position);
                GoodsDetailsActivity.open(mContext, dto.goodsId, dto.activityId, null);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        showLoading();
        loadData();
    }

    private void loadData() {
        Api.ATI_API.groupList(activityId, page).enqueue(new CallBack<List<GroupDto>>() {
            @Override
            public void success(List<GroupDto> result) {
                dismissLoading();
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(result);
                adapter.notifyDataSetChanged();
                onLoad(result.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    protected void onLoad(int size) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(0, true, size < 10);
    }
}
