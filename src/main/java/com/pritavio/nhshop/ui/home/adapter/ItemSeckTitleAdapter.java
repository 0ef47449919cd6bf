/*
 * Lists flash-sale time slots as title rows, each showing its title and a sale state, with the row
 * at the fragment's current index highlighted. The fragment is held both for that index and for
 * colour resources.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;
import com.pritavio.nhshop.ui.home.HomeFragment;

import java.util.List;

public class ItemSeckTitleAdapter extends RecyclerAdapter<SeckTitle> {
    private HomeFragment homeFragment;

    public ItemSeckTitleAdapter(HomeFragment homeFragment, List<SeckTitle> data) {
        super(data, R.layout.item_home_seck_title);
        this.homeFragment = homeFragment;

    }

    @Override
    public BaseViewHolder holder(View itemView, int itemType) {
        return new ViewHolder(itemView);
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
        }

        @Override
        public void build(SeckTitle object, final int position) {
            timing.setText(object.title);
            // Statuses 14 and 15 both read as not yet started, and 20 reads as running; any other
            // status sets no text in this bind.
            if (object.status == 14) {
                status.setText(mContext.getString(R.string.seck_before));
            }
            else if (object.status == 15) {
                status.setText(mContext.getString(R.string.seck_before));
             }
             else  if (object.status == 20) {
                status.setText(mContext.getString(R.string.seck_ing));
            }

            // The highlight comes from curentSeckActivityIndex at bind time, so after the fragment
            // changes that index the rows show it only once they are rebound.
            if (homeFragment.curentSeckActivityIndex == position) {
                linearLayout.setBackgroundResource(R.drawable.shape_coin_mainbg);
                status.setTextColor(homeFragment.getResources().getColor(R.color.white));
                timing.setTextColor(homeFragment.getResources().getColor(R.color.white));
            }else {
                // This branch resets the background and both text colours, so a recycled row that
                // was highlighted before loses the highlight.
                linearLayout.setBackgroundColor(homeFragment.getResources().getColor(R.color.transparent));
                status.setTextColor(homeFragment.getResources().getColor(R.color.main_color_99));
                timing.setTextColor(homeFragment.getResources().getColor(R.color.color_33));
            }

       }
    }
}
