/*
 * Shows a list of coupons. Each row holds the coupon's value, its title, its date range and a
 * claim button whose label and color follow the item's isGet flag. Tapping the button of an
 * unclaimed coupon sends a claim request by coupon id to HOME_API. On success the item's isGet
 * becomes true and all rows are redrawn. On failure the server's message is shown in a toast.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;

import java.util.List;

public class CouponListAdapter extends RecyclerAdapter<CouponListDto> {
    public CouponListAdapter(List<CouponListDto> list) {
        super(list, R.layout.item_link_coupon);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {
        @BindView(R.id.btn_confirm)
        TextView btnConfirm;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final CouponListDto data, int index) {
            // Label and color are set in both branches because a recycled row keeps whatever the
            // previous item put there.
            if (!data.isGet) {
                btnConfirm.setText("立即领取");
                btnConfirm.setTextColor(mContext.getResources().getColor(R.color.view_color_43));
            } else {
                btnConfirm.setText("已领取");
                btnConfirm.setTextColor(mContext.getResources().getColor(R.color.text_color_f9));
            }
            tvPrice.setText(data.couponValue);
            tvTitle.setText(data.activityTitle);
            // Joins the two dates with a tilde, giving start~end; a null date prints as "null".
            tvDate.setText(String.format("%1$s~%2$s", data.startDate, data.endDate));
            // A new listener replaces the old one on each bind, so a tap always acts on the item
            // the row currently shows.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isGet is checked again on click because it can change after bind; the button
                    // of an already claimed coupon does nothing.
                    if (!data.isGet) {
                        collect(data.id, data);
                    }
                }
            });
        }
    }

    /**
     * Sends the claim request asynchronously by coupon id. item is the same object the row was
     * built from, so setting its isGet changes what the next bind shows.
     */
    private void collect(String couponId, CouponListDto item) {
        Api.HOME_API.getCouponItem(couponId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                item.isGet = true;
                // Redraws every row rather than one position, since only the item is known here,
                // not its index.
                notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // The failure message is shown as is; isGet stays false, so the user can tap
                // again.
                Toast.makeText(CouponListAdapter.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
