/*
 * Renders IndexDto.InfoBean entries as goods cards in the item_home_goods layout through the
 * library RecyclerAdapter, which obtains rows from holder() and fills them with build(). Each card
 * shows the goods image loaded through GlideUtil, the goods name, a subtitle from goodsSellDesc
 * and one price. HomeCentralAdapter uses it for its horizontal type 1 strip.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerAdapter<IndexDto.InfoBean> {
    public HomeGoodsAdapter(List<IndexDto.InfoBean> list) {
        super(list, R.layout.item_home_goods);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseViewHolder<IndexDto.InfoBean> {

        @BindView(R.id.iv_picture)
        YLCircleImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(IndexDto.InfoBean data, int position) {
            GlideUtil.loadPicture(data.goodsImage, mIvPicture);
            mTvGoodsName.setText(data.goodsName);
            // The activity price wins whenever it is present; otherwise the store price is shown.
            // Both get the yuan prefix, so an activityPrice of 9.9 shows "¥9.9" even when
            // storePrice is 12.
            if (data.activityPrice != null) {
                mTvPrice.setText(String.format("¥%s", data.activityPrice));
            } else {
                mTvPrice.setText(String.format("¥%s", data.storePrice));
            }
            itemView.setTag(position);

            tvSubTitle.setText(data.goodsSellDesc);
        }
    }


}
