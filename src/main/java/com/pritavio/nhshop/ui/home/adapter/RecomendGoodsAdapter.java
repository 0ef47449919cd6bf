/*
 * Shows recommended products as item_search_goods rows with an image, name, price, sales count and
 * a wrapping row of tag views built from the product's tag strings.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.dto.RecommendProducts;

import java.util.List;

public class RecomendGoodsAdapter extends RecyclerAdapter<RecommendProducts> {

    public RecomendGoodsAdapter(Context context, List<RecommendProducts> data) {
        super(data,R.layout.item_search_goods);
        // mContext is set from the argument because build uses it for the sales string and for
        // inflating the tag views.
        this.mContext = context;
    }

    @Override
    public BaseViewHolder holder(View itemView, int itemType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<RecommendProducts> {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.buy_num)
        TextView buyNum;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(RecommendProducts object, int position) {
            GlideUtil.loadRoundPicture(object.getGoodsImage(), mIvPicture);
            mTvGoodsName.setText(object.getGoodsName());

            // The store price goes through StringUtil.to2Decimal before the yuan sign is put in
            // front.
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(object.getStorePrice())));
            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole),""+ object.getSaleNum()));
            // Cleared first because a recycled row still holds the previous product's tags;
            // without this the tags would pile up.
            tagList.removeAllViews();
            for (String elem : object.getTagList()) {
                // Inflated with no parent, so the layout_ attributes on item_tag's root do not
                // become layout params, and the FlexboxLayout applies its defaults when the view
                // is added.
                TextView  view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag,null,false);
                view.setText(elem);
                tagList.addView(view);
            }
        }
    }
}
