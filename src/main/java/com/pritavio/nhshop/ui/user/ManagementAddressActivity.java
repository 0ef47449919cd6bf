/*
 * Lists the user's saved delivery addresses and opens the add/edit address screen for a new or
 * existing entry. getAddressList replaces mDatas from the server on the first load, on
 * pull-to-refresh and after any successful return from another screen. The adapter's edit callback
 * maps a row position back to the address id in mDatas. Load-more is disabled, so the whole list
 * arrives in one request.
 */
package com.pritavio.nhshop.ui.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.adapter.ManagementAddressAdapter;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ManagementAddressActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private List<AddressListDto.AddressDto> mDatas;
    private ManagementAddressAdapter mAdapter;

    /**
     * The screen is started for a result so the caller's onActivityResult runs when it finishes;
     * the bundle carries no arguments.
     */
    public static void open(BaseActivity activity, int requestCode) {
        Bundle bundle = new Bundle();
        activity.startForResult(bundle, requestCode, ManagementAddressActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_management_address;
    }

    @Override
    protected boolean isUseStatusView() {
        // Returning true turns on the base activity's status view for this screen.
        return true;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.management_address));
        mRefreshLayout.setEnableLoadMore(false);
        mDatas = new ArrayList<>();
        mAdapter = new ManagementAddressAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);

        // Only the first load shows the loading dialog; later refreshes rely on the
        // pull-to-refresh indicator, which both callbacks finish.
        showLoading();
        getAddressList();

        // The load-more callback is left empty because load-more was disabled above; only refresh
        // triggers a reload.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }
        });

        mAdapter.setCallBack(new ManagementAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(int position) {  //打开编辑页面，传入该地址的id
                // Request code 20009 is shared with the add button; onActivityResult ignores the
                // code and reloads on any RESULT_OK.
                AddOrEditAddressActivity.open(mContext, 20009, mDatas.get(position).addressId);
            }
        });
    }

    @OnClick(R.id.add_address)
    public void onViewClicked() {
        // Opens the same screen used for editing, with null in place of an address id.
        AddOrEditAddressActivity.open(mContext, 20009, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the list as it is; any OK result, whatever its request
        // code, triggers a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        getAddressList();
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto data) {
                // mDatas is cleared and refilled rather than reassigned, so the list object given
                // to the adapter in init stays the one being updated.
                mDatas.clear();
                mDatas.addAll(data.getAddressList());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh();
                showStatusMsg(errorCode,msg, LoginActivity.class);
            }
        });
    }
}
