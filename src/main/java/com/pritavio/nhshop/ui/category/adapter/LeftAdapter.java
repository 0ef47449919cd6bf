/*
 * Shows the left-hand category list from item_class_left, one Categories entry per row. build
 * reads each item's isSelect flag. A selected row gets a white background and a visible indicator
 * image, and other rows use left_bg with the indicator hidden. The highlight therefore changes
 * only when a row is bound again after its flag changes.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.category.dto.Categories;

import java.util.List;

public class LeftAdapter extends RecyclerAdapter<Categories> {


    public LeftAdapter(List<Categories> data) {
        super(data, R.layout.item_class_left);

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Categories> {
        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bg)
        LinearLayout bg;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(Categories item, int position) {

            // Both branches set the background and the indicator visibility, because a reused
            // holder may still carry the other state.
            if (item.isSelect){
                bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                left.setVisibility(View.VISIBLE);
            }else{
                bg.setBackgroundColor(mContext.getResources().getColor(R.color.left_bg));
                left.setVisibility(View.GONE);
            }

            name.setText(item.categoryName);

        }
    }
}
