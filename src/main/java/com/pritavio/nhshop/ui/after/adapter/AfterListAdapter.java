/*
 * Shows the after-sale requests of AfterListActivity. The constructor fixes the row layout and
 * installs one item listener that opens AfterSaleDetailActivity for the tapped request. build
 * fills each row with the store, the state text, the first returned goods and the refund amount.
 */
package com.pritavio.nhshop.ui.after.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.after.AfterListActivity;
import com.pritavio.nhshop.ui.after.AfterSaleDetailActivity;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.after.dto.RefundListDto;

import java.util.List;

/**
 * After-sale requests; a row opens the request's details for a result, so the list refreshes when
 * the request is withdrawn there.
 */
public class AfterListAdapter extends RecyclerAdapter<RefundListDto> {

    public AfterListAdapter(final AfterListActivity activity, final List<RefundListDto> data) {
        super(data, R.layout.item_after_list);
        // The listener reads the refund id from the same data list that was handed to super, so
        // that list must be the one the adapter shows.
        setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // The id is passed as a string under "refundId".
                bundle.putString("refundId", data.get(position).refundId);
                // The caller's result handling must match request code 1002.
                activity.startForResult(bundle, 1002, AfterSaleDetailActivity.class);
            }
        });
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<RefundListDto> {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_refund_amount)
        TextView tvRefundAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(RefundListDto dto, int position) {
            tvStoreName.setText(dto.storeName);
            tvState.setText(dto.stateInfo);
            // Only the first goods is shown. Each refund needs at least one goods, because get(0)
            // throws on an empty list.
            RefundDetailDto.ShopRefundGoodsesBean goods = dto.shopRefundGoodses.get(0);
            GlideUtil.loadRoundPicture(goods.goodsImage, ivGoods);
            // For example, goodsName "Mug" with goodsNum 2 gives "Mug x2".
            tvGoodsName.setText(String.format("%s x%s", goods.goodsName, goods.goodsNum));
            // refundType 2 reads as return and refund, and any other value as refund only.
            // refundType must not be null, since comparing it with 2 unboxes it.
            tvRefundAmount.setText(String.format("%s  退款金额：¥%s", dto.refundType == 2 ? "退货退款" : "仅退款", StringUtil.to2Decimal(dto.refundAmount)));
        }
    }
}
