/*
 * Shows a horizontal row of tabs, each holding a title and a status line. Every cell is sized to a
 * third of the width passed in, so three fit across that width. build writes the title, maps
 * status 14 and 15 to the same "before" text and 20 to the "running" text, and marks the selected
 * tab with a filled background and white text. Unselected tabs get a transparent background and
 * dark text.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;

import java.util.List;

public class SeckTitleAdapter extends RecyclerAdapter<SeckTitle> {

    /**
     * Used for colours, while the status strings come from the base holder's mContext.
     */
    Context context;
    /**
     * Width in pixels as given by the caller; each cell gets a third of it.
     */
    private int screenWidth;

    public SeckTitleAdapter(List<SeckTitle> listData, int screenWidth, Context context) {
        super(listData, R.layout.item_seck_title);
        this.screenWidth = screenWidth;
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SeckTitle> {

        @BindView(R.id.timing)
        TextView timing;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.ll_title)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated row must already carry layout params, or this line would fail on null.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Integer division drops the remainder, e.g. 1080 gives 360 and 1000 gives 333.
            params.width = screenWidth / 3;
            itemView.setLayoutParams(params);

        }

        @Override
        public void build(SeckTitle object, int position) {
            timing.setText(object.title);
            // Any other status value leaves the text the reused view already showed.
            if (object.status == 14) {
                status.setText(mContext.getString(R.string.seck_before));
            } else if (object.status == 15) {
                status.setText(mContext.getString(R.string.seck_before));
            } else if (object.status == 20) {
                status.setText(mContext.getString(R.string.seck_ing));
            }
            // Colours are reset on both branches, so a reused view never keeps the previous tab's
            // highlight.
            if (object.isSelect) {
                linearLayout.setBackgroundResource(R.drawable.shape_coin_mainbg);
                timing.setTextColor(context.getResources().getColor(R.color.white));
                status.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                timing.setTextColor(context.getResources().getColor(R.color.color_33));
                status.setTextColor(context.getResources().getColor(R.color.color_33));
            }
        }
    }
}
