/*
 * Draws a grid from a list of strings: an empty entry stands for the add-picture cell, and every
 * other entry is a picture path or URL loaded through GlideUtil. Picture cells carry a delete mark
 * whose click reports the cell's position to the CallBack, leaving the removal to whoever owns the
 * list. getDataString turns the same list into the comma-joined form sent with an evaluation.
 */
package com.pritavio.nhshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;

import java.util.List;

/**
 * Pictures being attached to an evaluation or an after-sale request. An "" entry is the cell that
 * adds pictures; the others show their picture with a delete mark, which goes to the CallBack.
 */
public class AddEvaluationPictureAdapter extends RecyclerAdapter<String> {
    /**
     * May be unset, in which case delete marks do nothing.
     */
    private CallBack mCallBack;

    public AddEvaluationPictureAdapter(List<String> data) {
        super(data, R.layout.item_evaluation_picture);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /** The pictures (not the add cell), joined with ",". */
    public String getDataString() {
        StringBuilder builder = new StringBuilder();
        for (String path : mData) {
            if (!StringUtil.isEmpty(path)) {
                // A comma goes in only once the builder holds something, and empty entries are
                // skipped, so [a, "", b] gives a,b and a list holding only the add cell gives an
                // empty string.
                builder.append(builder.length() == 0 ? "" : ",").append(path);
            }
        }
        return builder.toString();
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String path, final int position) {
            if (StringUtil.isEmpty(path)) {
                ivPicture.setImageResource(android.R.drawable.ic_input_add);
                ivDel.setVisibility(View.GONE);
                return;
            }
            GlideUtil.loadPicture(path, ivPicture);
            ivDel.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures that bind's position, so the owner
            // must rebind after removing items to keep positions right.
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onClickDel(position);
                    }
                }
            });
        }
    }

    public interface CallBack {
        void onClickDel(int position);
    }
}
