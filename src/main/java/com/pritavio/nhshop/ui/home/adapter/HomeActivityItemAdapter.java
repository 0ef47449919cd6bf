/*
 * Renders each goods entry of an activity group as a card with a picture, name, group count, store
 * price and a struck-through market price. HomeActivityAdapter uses it as the horizontal list
 * inside its row and sets the item click listener on it. Here each item only fills the card's
 * views and tags the card with its index.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.dto.ActivityGoodsResultsBean;
import com.pritavio.nhshop.widget.RCProgressBar;

import java.util.List;

public class HomeActivityItemAdapter extends RecyclerAdapter<ActivityGoodsResultsBean> {
    public HomeActivityItemAdapter(List<ActivityGoodsResultsBean> list) {
        // The card layout passed here, item_home_activity, is where the holder's ids are expected.
        super(list, R.layout.item_home_activity);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {

        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<ActivityGoodsResultsBean> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.ll_num)
        RelativeLayout llNum;
        @BindView(R.id.tv_store_price)
        TextView tvStorePrice;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.item)
        LinearLayout item;


        ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(ActivityGoodsResultsBean data, int index) {
            GlideUtil.loadRoundPicture(data.goodsImage, ivPicture);
            tvName.setText(data.goodsName);

            // groupNum is turned into a string by concatenation before it is formatted into
            // group_num_index; a value of 5, for example, becomes "5".
            tvGroupNum.setText(String.format(mContext.getString(R.string.group_num_index),  "" + data.groupNum));
            // Both prices get a ¥ prefix, so a value of 19.9 shows as ¥19.9.
            tvStorePrice.setText(String.format("¥%s", data.goodsPrcie));
            tvMarketPrice.setText(String.format("¥%s", data.marketPrice));
            // Strike-through is added to the paint's existing flags.
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The ll_num area is hidden for every item, whatever its data.
            llNum.setVisibility(View.GONE);
            // The item's position is stored as the card's tag, so the first card is tagged 0, the
            // second 1, and so on.
            itemView.setTag(index);
        }

    }
}
