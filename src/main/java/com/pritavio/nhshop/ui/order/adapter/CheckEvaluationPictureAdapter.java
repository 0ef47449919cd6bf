/*
 * Shows each string of the list as a picture loaded by GlideUtil, with no add cell and no delete
 * handling. It reuses AddEvaluationPictureAdapter's item layout but binds only its picture view.
 */
package com.pritavio.nhshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;

import java.util.List;

/**
 * An evaluation's pictures in a grid; the caller decides what a tap does.
 */
public class CheckEvaluationPictureAdapter extends RecyclerAdapter<String> {

    public CheckEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_evaluation_picture);
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String url, int position) {
            // Every entry is treated as a picture, so the list should hold URLs only.
            GlideUtil.loadPicture(url, ivPicture);
        }
    }
}
