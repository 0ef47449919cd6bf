/*
 * Renders goods cards from item_search_goods, one GoodsDto per row. The screen width given to the
 * constructor is used once per holder to set the picture height. build then fills in the image,
 * the name and a price chosen by priority. It also sets a struck-through market price that stays
 * hidden, the sales count and a row of tag chips.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dto.GoodsDto;

import java.util.List;

public class GoodsAdapter extends RecyclerAdapter<GoodsDto> {
    /**
     * Used as pixels, since it is written straight into a layout height. Note that the argument
     * order is (screenWidth, data), the reverse of ShopClass1Adapter.
     */
    private int screenWidth;

    public GoodsAdapter(int screenWidth, List<GoodsDto> data) {
        super(data, R.layout.item_search_goods);
        this.screenWidth = screenWidth;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<GoodsDto> {
        @BindView(R.id.iv_picture)
        YLCircleImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.market_price)
        TextView marketPrice;
        @BindView(R.id.tag_list)
        FlexboxLayout tagList;
        @BindView(R.id.buy_num)
        TextView buyNum;

        ViewHolder(View view) {
            super(view);

            // Integer maths truncates the height. A width of 1080 gives 1080*23 = 24840, and 24840
            // / 50 = 496.
            mIvPicture.getLayoutParams().height = screenWidth * 23 / 50;
        }

        @Override
        public void build(GoodsDto item, int position) {
            GlideUtil.loadRoundPicture(item.goodsImage, mIvPicture);
            mTvGoodsName.setText(item.goodsName);

            // The activity price wins only when it is non-null and non-zero. Otherwise storePrice
            // is used if non-null, with goodsPrcie as the last fallback. For example, an activity
            // price of 0 with a store price of 12.5 shows the store price.
            if (item.activityPrice!=null && item.activityPrice.doubleValue()!=0.0){
                mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.activityPrice)));
            }else{
                if(item.storePrice!=null){
                    mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.storePrice)));
                }else{
                    mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.goodsPrcie)));
                }
            }


            // The text and strike-through flag are still set on each bind, but the view is always
            // hidden afterwards.
            marketPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.marketPrice)));
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            marketPrice.setVisibility(View.GONE);


            buyNum.setText(String.format(mContext.getString(R.string.sale_pepole), ""+item.saleNum));
            // Tags are cleared first because holders are reused, and chips from a previous item
            // would otherwise pile up. The loop requires item.tagList to be non-null, or it throws
            // NullPointerException.
            tagList.removeAllViews();
            for (String tag:item.tagList){
                // With a null parent, the layout_ attributes on item_tag's root are ignored, and
                // addView gives the chip default layout params.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag,null,false);
                textView.setText(tag);
                tagList.addView(textView);
            }
        }
    }
}
