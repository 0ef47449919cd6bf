/*
 * Supplies one home-page section to a vlayout DelegateAdapter: a single row holding a title, a
 * "more" link and a nested RecyclerView of IndexDto.InfoBean entries. The type code chooses both
 * the nested presentation and the click destinations. Type 1 gives a horizontal strip of
 * HomeGoodsAdapter cards that open goods details; any other value gives a two-column
 * HomeItemAdapter grid that opens search results. Every bind builds a new nested adapter and
 * layout manager from the shared infoBeans list, and the click listeners read that same list, so
 * its contents at click time decide which entry opens.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.utils.Dp2PxUtil;
import com.library.widget.recyclerview.GridSpacingItemDecoration;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.SearchResultActivity;
import com.pritavio.nhshop.ui.home.dto.IndexDto;

import java.util.List;

public class HomeCentralAdapter extends DelegateAdapter.Adapter<HomeCentralAdapter.ViewHolder> {

    /**
     * Shared with the nested adapter and both item click listeners, which index it directly with
     * the nested list position.
     */
    private List<IndexDto.InfoBean> infoBeans;
    private MainActivity mContext;
    private String title;
    /**
     * This field is unboxed in comparisons such as type == 1, so it must not be null when a row is
     * bound or the more link is clicked.
     */
    private Integer type;

    public HomeCentralAdapter(MainActivity context, Integer type, String title, List<IndexDto.InfoBean> infoBeans) {
        this.mContext = context;
        this.title = title;
        this.infoBeans = infoBeans;
        this.type = type;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper together with getItemCount fixed at 1 gives this section exactly one
        // full-width row in the outer layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_central_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.title.setText(title);

        // An empty list hides the item container, so no blank section body is shown under the
        // title.
        if (infoBeans.size() == 0) {
            holder.iitemLayout.setVisibility(View.GONE);
        }

        if (type == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvMain.setLayoutManager(manager);
            HomeGoodsAdapter adapter = new HomeGoodsAdapter(infoBeans);
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // This position is the index within the nested list and shadows the outer row
                    // position, so it maps straight onto infoBeans.
                    IndexDto.InfoBean bean = infoBeans.get(position);
                    GoodsDetailsActivity.open(mContext, bean.goodsId, null, null);
                }
            });
            holder.iitemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.f8f8f8));
            holder.rvMain.setAdapter(adapter);
            // The holder and its RecyclerView can be reused across binds, so the decoration is
            // added only while none exists. Without this check, each bind would stack another 16dp
            // gap.
            if (holder.rvMain.getItemDecorationCount() == 0) {
                holder.rvMain.addItemDecoration(new SpaceItemDecoration(Dp2PxUtil.dip2px(mContext, 16.0F), 0, 0, 0, true));
            }
        } else {
            holder.iitemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            holder.rvMain.setLayoutManager(manager);
            HomeItemAdapter adapter = new HomeItemAdapter(infoBeans);
            adapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    IndexDto.InfoBean bean = infoBeans.get(position);
                    // Only the entry's id and name are passed on; every other argument is null
                    // except the final -1L.
                    SearchResultActivity.open(mContext, null, bean.id, null, bean.name, null, null, null, null,
                            null, -1L);
                }
            });
            if (holder.rvMain.getItemDecorationCount() == 0) {
                // The two columns match the span count of 2 given to the GridLayoutManager above,
                // with 16dp spacing converted to pixels.
                holder.rvMain.addItemDecoration(new GridSpacingItemDecoration(2, Dp2PxUtil.dip2px(mContext, 16.0F), false));
            }
            holder.rvMain.setAdapter(adapter);
        }


        // The destination follows type. Type 1 opens SearchResultActivity with type "rank" and the
        // section title as categoryName. Types 2 and 3 call toCategory with "" and "room". Any
        // other value calls toCategory with "meichao".
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "rank");
                    bundle.putString("categoryName", title);
                    mContext.startActivity(bundle, SearchResultActivity.class);

                } else if (type == 2) {
                    mContext.toCategory("");
                } else if (type == 3) {
                    mContext.toCategory("room");
                } else {
                    mContext.toCategory("meichao");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * HomeCentralAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_more)
        TextView tvMore;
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
