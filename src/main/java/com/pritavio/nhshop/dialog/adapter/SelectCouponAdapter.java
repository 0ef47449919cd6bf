/*
 * Shows CouponSettle entries as rows of item_select_coupon, each labelled with getCouponName, and
 * reports a tapped entry through CallBack. holder wraps each row view in a ViewHolder, and its
 * build sets the text plus a fresh click listener tied to the row's current entry.
 */
package com.pritavio.nhshop.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.cart.dto.CouponSettle;

import java.util.List;

/**
 * One row per choice, by its name; a tap hands the choice to the CallBack.
 */
public class SelectCouponAdapter extends RecyclerAdapter<CouponSettle> {
    /**
     * Read when a row is tapped, not when it is built, so setting it late still reaches existing
     * rows; when it is null, taps do nothing.
     */
    private CallBack mCallBack;

    public SelectCouponAdapter(List<CouponSettle> data) {
        super(data, R.layout.item_select_coupon);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    /**
     * An inner class, not a static one, so the row listeners can reach mCallBack.
     */
    class ViewHolder extends BaseViewHolder<CouponSettle> {
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final CouponSettle dto, int position) {
            tvCouponName.setText(dto.getCouponName());
            // Replaced on each build, so a recycled row reports the entry it shows now, not the
            // one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onClickItem(dto);
                    }
                }
            });
        }
    }

    public interface CallBack {
        void onClickItem(CouponSettle couponSettle);
    }
}
