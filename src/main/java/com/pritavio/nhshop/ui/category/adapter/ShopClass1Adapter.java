/*
 * Shows category entries from item_category_child1, each with its logo and name. The screen width
 * given to the constructor sets the logo height on every bind. Note the argument order (data,
 * screenWidth), the reverse of GoodsAdapter.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.category.dto.Categories;

import java.util.List;

public class ShopClass1Adapter extends RecyclerAdapter<Categories> {
    /**
     * Used as pixels, because it feeds a layout height directly.
     */
    private int screenWidth;
    public ShopClass1Adapter(List<Categories> data, int screenWidth) {
        super(data, R.layout.item_category_child1);
        this.screenWidth = screenWidth;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<Categories> {
        @BindView(R.id.item1)
        LinearLayout item1;
        @BindView(R.id.iv_picture)
        CircleImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(Categories item, int position) {

            tvGoodsName.setText(item.categoryName);

            GlideUtil.loadPicture(item.cateLogo,mIvPicture);

            // The height is a quarter of the width, truncated, so 1080 gives 1080*3/12 = 270. It
            // is reassigned on each bind rather than once in the holder constructor.
            mIvPicture.getLayoutParams().height = screenWidth*3/12;
        }
    }
}
