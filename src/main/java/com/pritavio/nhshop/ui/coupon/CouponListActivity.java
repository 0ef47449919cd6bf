/*
 * Shows a paged list of coupons from the home API, using the base list screen for paging and the
 * tip layout for empty and error states. getAdapter builds the adapter over the shared coupon list
 * and wires the title and a right-hand button that opens the user's own coupons. loadPageData
 * fills that same list one page at a time: page 1 replaces it, and later pages append to it.
 */
package com.pritavio.nhshop.ui.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.coupon.adapter.CouponAdapter;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseListActivity {


    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private CouponAdapter mAdapter;

    /**
     * Shared with the adapter made in getAdapter; loadPageData clears and appends to this list.
     */
    private List<CouponListDto> couponListDtoList = new ArrayList<>();


    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    public void loadPageData(int page) {
        Api.HOME_API.listCoupon(page).enqueue(new CallBack<List<CouponListDto>>() {


            @Override
            public void success(List<CouponListDto> listBeans) {
                // A first page means a fresh load or refresh, so old items are dropped before the
                // new batch is added.
                if (page == 1) {
                    couponListDtoList.clear();
                }

                couponListDtoList.addAll(listBeans);
                mAdapter.notifyDataSetChanged();
                // Passes the size of this batch rather than the size of the whole list.
                onLoad(listBeans.size());
                dismissLoading();

                if (couponListDtoList.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.coupon_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
                onLoad(0);

                // With nothing loaded yet, a failure shows the empty tip; with items already
                // listed, it shows the network error view.
                if (couponListDtoList.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.coupon_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showNetError();
                }
            }
        });

    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // mAdapter is created here, so the success path in loadPageData depends on getAdapter
        // having run first.
        mTvTitle.setText(getString(R.string.coupon));
        mAdapter = new CouponAdapter(this, couponListDtoList);


        mTvRight.setText(R.string.my_coupon);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, MyCouponActivity.class);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);

        return mAdapter;
    }
}
