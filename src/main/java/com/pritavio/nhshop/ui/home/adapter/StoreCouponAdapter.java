/*
 * Shows a store's coupons in a recycler list, one item_coupon_title row per coupon. holder wraps
 * each row view in a ViewHolder, and build fills that row from one coupon with the value, the
 * condition text and a two-line claim label.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;

import java.util.List;

public class StoreCouponAdapter extends RecyclerAdapter<StoreInfo.CouponsBean> {
    private StoreMainActivity storeMainActivity;

    public StoreCouponAdapter(StoreMainActivity storeMainActivity, List<StoreInfo.CouponsBean> data) {
        super(data, R.layout.item_coupon_title);
        this.storeMainActivity = storeMainActivity;
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<StoreInfo.CouponsBean> {
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.get)
        TextView getView;
        @BindView(R.id.content)
        TextView contentView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(StoreInfo.CouponsBean data, int position) {
            // Only coupon type 10 gets a yuan sign before its value, so a value of "20" shows as
            // ￥20; every other type shows the value string unchanged.
            if (data.couponType == 10) {
                titleView.setText("￥" + data.couponValue);
            } else {
                titleView.setText(data.couponValue);
            }
            contentView.setText(data.limitWhere);
            // Picks one two-character label for an already claimed coupon and another for one not
            // yet claimed; the newline stacks the two characters vertically.
            if (data.isGet) {
                getView.setText("已\n领");
            } else {
                getView.setText("领\n取");
            }
        }
    }
}
