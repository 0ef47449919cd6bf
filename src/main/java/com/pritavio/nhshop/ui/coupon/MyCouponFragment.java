/*
 * Lists one type of the user's coupons with pull-to-refresh and load-more paging. getInstance
 * stores the type in the arguments, and firstInit sets up the list, starts the first load and
 * registers the listeners. myCouponList sends the current page number and type to the user API and
 * merges the results into mDatas, which the adapter shows. Tapping use on an item opens search
 * results for that coupon, limited to its store when it has one.
 */
package com.pritavio.nhshop.ui.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dto.MyCouponDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.coupon.adapter.MyCouponAdapter;
import com.pritavio.nhshop.ui.home.SearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends BaseFragment {
    /**
     * Bundle key for the coupon type: getInstance writes it, and firstInit reads it from its
     * Bundle with 1 as the default.
     */
    private static final String EXTAR_KEY_COUPON_TYPE = "couponType";
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyCouponAdapter mAdapter;
    /**
     * Created on first use and reused; both keys are overwritten before every request.
     */
    private Map<String,Object> mParams;
    /**
     * Page to request next. On success, a value of 1 clears mDatas first. Load-more raises it
     * before the call, and refresh resets it.
     */
    private Integer pPageNumber = 1;
    private int mCouponType;

    private List<MyCouponDto.CouponDto> mDatas;

    public static MyCouponFragment getInstance(int couponType) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_COUPON_TYPE, couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mCouponType = savedInstanceState.getInt(EXTAR_KEY_COUPON_TYPE, 1);

        // Starts in the empty state until the first response arrives.
        showDataEmptyView();
        // Created before the adapter so that both share this list; myCouponList only changes its
        // contents.
        mDatas = new ArrayList<>();
        mAdapter = new MyCouponAdapter(mContext, mDatas, mCouponType);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        int space16 = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        int space14 = getResources().getDimensionPixelOffset(R.dimen.px26dp);
        mRvMain.addItemDecoration(new SpaceItemDecoration(space14,space16,space14,space16,false));
        mRvMain.setAdapter(mAdapter);

        showLoading();
        myCouponList();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call so the request asks for the next page, and the success
                // path then appends instead of clearing.
                pPageNumber++;
                myCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the whole list.
                pPageNumber = 1;
                myCouponList();
            }
        });

        mAdapter.setCallBack(new MyCouponAdapter.CallBack() {
            @Override
            public void onClickUse(int position) {
                MyCouponDto.CouponDto couponDto = mDatas.get(position);
                // A null or "0" store id passes -1 instead of a store id. Otherwise the id string
                // is parsed with Long.valueOf, which throws NumberFormatException if it is not
                // numeric. The range argument joins the times with a hyphen, so start A and end B
                // give "A-B".
                if(couponDto.getStoreId()!=null && !"0".equals(couponDto.getStoreId())){
                    SearchResultActivity.open(mContext,null,null,null,null,couponDto.getActivityId(),
                            couponDto.getCouponName(),couponDto.getUseLimit(),couponDto.getStartTime()+"-"+couponDto.getEndTime(),
                            couponDto.getCouponId(),Long.valueOf(couponDto.getStoreId()));
                } else {
                    SearchResultActivity.open(mContext,null,null,null,null,couponDto.getActivityId(),
                            couponDto.getCouponName(),couponDto.getUseLimit(),couponDto.getStartTime()+"-"+couponDto.getEndTime(),
                            couponDto.getCouponId(),-1L);
                }
            }
        });
    }

    private void myCouponList() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }

        mParams.put("pageNumber", pPageNumber);
        mParams.put("listType", mCouponType);
        Api.USER_API.myCouponList(mParams).enqueue(new CallBack<MyCouponDto>() {
            @Override
            public void success(MyCouponDto data) {
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(data.getCouponList());
                mAdapter.notifyDataSetChanged();

                // Reports the page and the size of this batch to the base fragment's
                // refresh-layout handling; the failure path reports 0 items instead.
                setRefreshLayoutStatus(mRefreshLayout, pPageNumber, data.getCouponList().size());

                dismissLoading();
                if(mDatas.size() == 0){
                    showDataEmptyView();
                } else {
                    showContent();
                }

            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode,message, LoginActivity.class);

                setRefreshLayoutStatus(mRefreshLayout, pPageNumber, 0);
                // Keeps the empty view when nothing was ever loaded; with items already listed,
                // the error view is shown instead.
                if(mDatas.size() == 0){
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_coupon;
    }

}
