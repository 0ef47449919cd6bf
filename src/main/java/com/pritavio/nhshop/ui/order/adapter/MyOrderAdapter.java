/*
 * Renders each OrderListDto as one row: the store name, the state words from stateText, the
 * picture and name of the first goods line, and a summary of the total item count and order
 * amount. stateText is public and static and needs no adapter instance.
 */
package com.pritavio.nhshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.order.dto.OrderListDto;

import java.util.List;

/**
 * Order list rows: store, state, the first goods and the total.
 */
public class MyOrderAdapter extends RecyclerAdapter<OrderListDto> {

    public MyOrderAdapter(List<OrderListDto> data) {
        super(data, R.layout.item_my_order);
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    /** The words for an order state (0 cancelled … 50 closed). */
    public static String stateText(int state) {
        // Unmatched codes, 50 included, fall to the default, so 40 gives the completed text and an
        // unexpected 35 gives the closed text.
        switch (state) {
            case 0:
                return "已取消";
            case 10:
                return "待付款";
            case 15:
                return "拼团中";
            case 20:
                return "待发货";
            case 25:
                return "清关中";
            case 30:
                return "待收货";
            case 40:
                return "已完成";
            default:
                return "已关闭";
        }
    }

    class ViewHolder extends BaseViewHolder<OrderListDto> {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(OrderListDto dto, int position) {
            tvStoreName.setText(dto.storeName);
            tvState.setText(stateText(dto.state));
            // Only the first goods line is pictured, so a row needs a non-empty orderGoodsList.
            OrderDetailsDto.OrderGoodsListBean first = dto.orderGoodsList.get(0);
            GlideUtil.loadRoundPicture(first.getGoodsImage(), ivGoods);
            tvGoodsName.setText(first.getGoodsName());
            int count = 0;
            // Counts items, not lines: goods lines with goodsNum 2 and 1 give 3.
            for (OrderDetailsDto.OrderGoodsListBean goods : dto.orderGoodsList) {
                count += goods.getGoodsNum();
            }
            // The amount goes through StringUtil.to2Decimal before being formatted into the
            // summary.
            tvTotal.setText(String.format("共%s件商品 合计：¥%s", count, StringUtil.to2Decimal(dto.orderAmount)));
        }
    }
}
