/*
 * Shows group-buy goods in a RecyclerAdapter. The constructor fixes the row layout, holder() makes
 * one ViewHolder per created row view, and build fills that holder from the GroupDto at each
 * position. Both prices go through StringUtil.to2Decimal and the money_format string, and the
 * single-buy price is drawn struck through beside the group price.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.dto.GroupDto;

import java.util.List;

/**
 * Group-buy goods rows of GroupListActivity: picture, name, group size, group price and the
 * struck-through single price.
 */
public class GroupAdapter extends RecyclerAdapter<GroupDto> {

    public GroupAdapter(List<GroupDto> data) {
        super(data, R.layout.item_group_goods);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        // The fields of this holder are set by the matching ViewBinding when it is created.
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<GroupDto> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(GroupDto item, int position) {
            GlideUtil.loadPicture(item.goodsImg, ivPicture);
            tvName.setText(item.goodsName);
            // group_num_index is a format string with one %s; prepending "" turns groupRestrict
            // into text, so a null shows as "null".
            tvGroupNum.setText(String.format(mContext.getString(R.string.group_num_index), "" + item.groupRestrict));
            tvPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(item.activityPrice)));
            tvMarketPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(item.goodsPrice)));
            // Marks the market price as the former price by striking it through, and does so again
            // on each bind.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
