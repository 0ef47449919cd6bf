/*
 * Supplies a single-row vlayout section whose body is a two-column grid of GoodsDto products
 * rendered by GoodsAdapter. The row layout is inflated once per holder. Each bind rebuilds the
 * grid's layout manager and adapter from the shared goodsList. Tapping a grid entry opens
 * GoodsDetailsActivity with that product's goodsId and activityId, and screenWidth is handed to
 * GoodsAdapter unchanged.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.utils.Dp2PxUtil;
import com.library.widget.recyclerview.GridSpacingItemDecoration;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dto.GoodsDto;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.category.adapter.GoodsAdapter;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

import java.util.List;

public class HomeDividerAdapter extends DelegateAdapter.Adapter<HomeDividerAdapter.ViewHolder> {

    /**
     * Read both by the grid adapter and by the click listener, which looks entries up by grid
     * position.
     */
    private List<GoodsDto> goodsList;
    private MainActivity mContext;
    private int screenWidth;


    public HomeDividerAdapter(MainActivity context, int screenWidth, List<GoodsDto> goodsList) {
        this.mContext = context;
        this.goodsList = goodsList;
        this.screenWidth = screenWidth;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper together with getItemCount returning 1 gives this section exactly one
        // row in the outer DelegateAdapter.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_divider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The layout manager and adapter are rebuilt on every bind, so the grid shows whatever
        // goodsList holds at that moment.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        holder.rvMain.setLayoutManager(manager);
        GoodsAdapter adapter = new GoodsAdapter(screenWidth, goodsList);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // This position is the grid index and shadows the outer row position, so it
                // indexes goodsList directly; for example, tapping the third cell opens
                // goodsList.get(2).
                GoodsDto dto = goodsList.get(position);
                GoodsDetailsActivity.open(mContext, dto.goodsId, dto.activityId, null);
            }
        });

        // The same RecyclerView is reused when the holder is rebound, so only the first bind adds
        // the two-column, 16dp spacing. Without the check, every rebind would add one more
        // decoration.
        if (holder.rvMain.getItemDecorationCount() == 0) {
            holder.rvMain.addItemDecoration(new GridSpacingItemDecoration(2, Dp2PxUtil.dip2px(mContext, 16.0F), false));
        }
        holder.rvMain.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.iitem_layout)
        LinearLayout iitemLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
