/*
 * Shows a list of claimable coupons, one row per CouponListDto, and lets the user claim or use
 * each one. build sets the row's button and received mark from isGet. A tap on the button either
 * claims the coupon through the home API or opens SearchResultActivity with the coupon's details.
 * A successful claim sets isGet on that same item and redraws the list, so the row switches to its
 * to-use state. The owning CouponListActivity supplies resources, the loading indicator and the
 * error display, and it is also the context used to open search.
 */
package com.pritavio.nhshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.coupon.CouponListActivity;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;
import com.pritavio.nhshop.ui.home.SearchResultActivity;

import java.util.List;

public class CouponAdapter extends RecyclerAdapter<CouponListDto> {
    /**
     * Kept for the adapter's whole lifetime, since both the row listeners and the claim callbacks
     * use it.
     */
    private CouponListActivity couponListActivity;

    public CouponAdapter(CouponListActivity couponListActivity, List<CouponListDto> listDto) {
        // Every row is inflated from item_coupon.
        super(listDto, R.layout.item_coupon);
        this.couponListActivity = couponListActivity;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        // viewType is not read, because every row uses the same holder class.
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {
        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_full)
        TextView tvPriceFull;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.cv_received)
        ImageView cvReceived;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; they stay null until this call runs.
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(final CouponListDto item, int position) {
            // Both branches set the button text, text color, background and the mark's visibility,
            // because a recycled holder otherwise keeps what the previous item set. An unclaimed
            // item shows the claim-now button with the mark hidden, and a claimed item shows the
            // to-use button with the mark shown.
            if (!item.isGet) {
                cvReceived.setVisibility(View.GONE);
                btnConfirm.setText(R.string.link_now);
                btnConfirm.setTextColor(couponListActivity.getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.shape_item_money);
            } else {
                cvReceived.setVisibility(View.VISIBLE);
                btnConfirm.setText(R.string.to_use);
                btnConfirm.setTextColor(couponListActivity.getResources().getColor(R.color.main_color));
                btnConfirm.setBackgroundResource(R.drawable.shape_item_coupon_use);
            }
            /**
             * couponType 为 10 时金额后加单位“元”
             */
            if (item.couponType == 10) {
                tvPrice.setText(item.couponValue + "元");
            } else {
                tvPrice.setText(item.couponValue);
            }
            // The money symbol is hidden for every coupon type.
            tvMoneySymbol.setVisibility(View.GONE);
            tvPriceFull.setText(item.limitWhere);
            tvTitle.setText(item.activityTitle);
            // Shows the range joined by a hyphen, while the search screen below receives it joined
            // by a tilde.
            tvDate.setText(String.format("%1$s-%2$s", item.startDate, item.endDate));
            // The listener captures the item from this build call, so a tap acts on the item the
            // row last showed.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isGet is read when the tap happens, so after a successful claim the same
                    // button opens search instead of claiming again.
                    if (!item.isGet) {
                        collect(item.id, item);
                    } else {
                        // A storeId of null or "0" is sent as -1. Any other value goes through
                        // Long.valueOf, which throws NumberFormatException if the text is not
                        // numeric.
                        if (item.storeId != null && !"0".equals(item.storeId)) {
                            SearchResultActivity.open(couponListActivity, null, null,
                                    null, null, item.id, item.activityTitle,
                                    item.limitWhere, item.startDate + "~" + item.endDate,
                                    item.id, Long.valueOf(item.storeId));
                        } else {
                            SearchResultActivity.open(couponListActivity, null, null,
                                    null, null, item.id, item.activityTitle, item.limitWhere,
                                    item.startDate + "~" + item.endDate, item.id,
                                    -1L);

                        }
                    }
                }
            });
        }
    }

    private void collect(String id, final CouponListDto item) {
        // Loading is shown before the request, and both callbacks dismiss it.
        couponListActivity.showLoading();
        Api.HOME_API.getCouponItem(id)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        // Marks the claimed item and redraws every row, not only this one, so its
                        // button shows the to-use state.
                        item.isGet = true;
                        notifyDataSetChanged();
                        couponListActivity.dismissLoading();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // On failure the item stays unclaimed. The message is shown as a toast and
                        // is also passed, with the error code and LoginActivity, to showStatusMsg.
                        couponListActivity.dismissLoading();
                        couponListActivity.showToast(errorMsg);
                        couponListActivity.showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                    }
                });
    }
}
