/*
 * Renders IndexDto.InfoBean entries as image-and-name cells in the item_home_item layout through
 * the library RecyclerAdapter, which asks holder() for a ViewHolder and calls build() with each
 * entry. Unlike HomeGoodsAdapter, it reads the entry's name and pic fields rather than the goods
 * fields. HomeCentralAdapter uses it for its two-column grid.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeItemAdapter extends RecyclerAdapter<IndexDto.InfoBean> {
    public HomeItemAdapter(List<IndexDto.InfoBean> list) {
        super(list, R.layout.item_home_item);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseViewHolder<IndexDto.InfoBean> {

        @BindView(R.id.goods_image)
        YLCircleImageView goodsImage;
        @BindView(R.id.goods_name)
        TextView goodsName;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(IndexDto.InfoBean data, int position) {
            // name and pic come from the same InfoBean whose id and name HomeCentralAdapter's grid
            // click later passes to SearchResultActivity.
            goodsName.setText(data.name);
            GlideUtil.loadPicture(data.pic, goodsImage);
        }
    }


}
