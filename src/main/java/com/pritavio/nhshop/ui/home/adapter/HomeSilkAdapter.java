/*
 * Renders the home page's flash-sale section as one vlayout row that holds a horizontal strip of
 * sale titles, a horizontal strip of goods and a "more" link. The title and goods lists are
 * references shared with HomeFragment. The adapter only reads them and hands them to
 * ItemSeckTitleAdapter and ItemSeckAdapter. Selecting a title stores its index in
 * homeFragment.curentSeckActivityIndex and asks the fragment to load goods for it. The whole block
 * is hidden while there are no titles.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.JsonUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.SeckListActivity;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.home.HomeFragment;

import java.util.List;

/**
 * 首页抢购
 * 
 */
public class HomeSilkAdapter extends DelegateAdapter.Adapter<HomeSilkAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Sale titles. An empty list hides the whole row in onBindViewHolder.
     */
    List<SeckTitle> groupData;
    List<SeckillGoodsResult> seckillGoodsResults;
    /**
     * Holds the selected title index and the goods loader, and supplies the activity used to open
     * the sale list.
     */
    HomeFragment homeFragment;

    public HomeSilkAdapter(Context mContext, HomeFragment homeFragment,List<SeckTitle> groupData, List<SeckillGoodsResult> seckillGoodsResults) {
        this.mContext = mContext;
        this.groupData = groupData;
        this.seckillGoodsResults = seckillGoodsResults;
        this.homeFragment = homeFragment;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper stacks this single row like an ordinary list item within the
        // vlayout page.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public HomeSilkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rView = LayoutInflater.from(mContext).inflate(R.layout.item_home_seck, parent, false);
        return new HomeSilkAdapter.ViewHolder(rView,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSilkAdapter.ViewHolder holder, int position) {
        // Each bind builds fresh child adapters over the current lists, so rebinding the row shows
        // whatever the shared lists hold at that moment.
        ItemSeckTitleAdapter itemSeckTitleAdapter = new ItemSeckTitleAdapter(homeFragment,groupData);
        holder.rvTitle.setAdapter(itemSeckTitleAdapter);
        itemSeckTitleAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Here position is the tapped title's index inside groupData, not the outer row
                // position that it shadows.
                SeckTitle seckTitle = groupData.get(position);
                // Tapping the title that is already selected returns early, so the same goods are
                // not requested again.
                if (homeFragment.curentSeckActivityIndex == position){
                    return;
                }
                homeFragment.curentSeckActivityIndex = position;
                // The title strip is redrawn right after the index changes, before the goods
                // request is made.
                itemSeckTitleAdapter.notifyDataSetChanged();
                // The title's activityIds are passed to the fragment as JSON text rather than as a
                // list object.
                homeFragment.loadGoods(JsonUtil.toJson(seckTitle.activityIds));
            }
        });

        ItemSeckAdapter itemSeckAdapter = new ItemSeckAdapter(homeFragment, seckillGoodsResults);
        holder.rvMain.setAdapter(itemSeckAdapter);

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(homeFragment.getActivity(), SeckListActivity.class);
                homeFragment.getActivity().startActivity(intent);
            }
        });

        // Visibility is set in both branches because holders are recycled: a holder hidden earlier
        // must be shown again once titles exist.
        if (groupData.size() == 0){
            holder.itemLayout.setVisibility(View.GONE);
        }else{
            holder.itemLayout.setVisibility(View.VISIBLE);
        }

    }

    // item的个数
    @Override
    public int getItemCount() {
        // Always a single row. The two strips inside it hold the actual items.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_title)
        RecyclerView rvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            // Layout managers and the spacing decoration are set once per holder here; adding the
            // decoration in onBindViewHolder would stack another one on every bind.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            int space = context.getResources().getDimensionPixelOffset(R.dimen.px30dp);
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, space, true);
            rvMain.addItemDecoration(gridSpacingItemDecoration);
            rvMain.setLayoutManager(layoutManager);

            // A second manager is needed because a LayoutManager can be attached to only one
            // RecyclerView at a time.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvTitle.setLayoutManager(layoutManager1);
            // Tells RecyclerView that its own size does not depend on the adapter's contents, so
            // item changes need not trigger a full re-layout of the strip.
            rvTitle.setHasFixedSize(true);
        }
    }

}
