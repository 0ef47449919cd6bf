/*
 * Shows one activity group on the home page as a single vlayout row, made of a horizontally
 * scrolling list of the group's goods and a tv_more view. Each bind builds a new horizontal layout
 * manager and a HomeActivityItemAdapter over the group's activityGoodsResults. Tapping a goods
 * item opens its detail page. Tapping tv_more opens a list screen chosen by the group's
 * activityType and passes along the group's activityId.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.AtiGoodsListActivity;
import com.pritavio.nhshop.ui.activity.GroupListActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.dto.ActivityGoodsResultsBean;
import com.pritavio.nhshop.ui.home.dto.ActivityGroupResult;

public class HomeActivityAdapter extends DelegateAdapter.Adapter<HomeActivityAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The whole group backs the one row, and the click handlers read this field only when tapped,
     * so replacing it changes what later taps open.
     */
    ActivityGroupResult activityGroup;

    public HomeActivityAdapter(Context mContext, ActivityGroupResult activityGroup) {
        this.mContext = mContext;
        this.activityGroup = activityGroup;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper places this adapter's single row within the DelegateAdapter's
        // combined layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only to supply layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recycle, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A new manager and a new inner adapter are built on every bind, so rebinding always
        // starts the inner list fresh, scrolling horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rvMain.setLayoutManager(layoutManager);

        HomeActivityItemAdapter adapter = new HomeActivityItemAdapter(activityGroup.activityGoodsResults);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position is the inner list's index, so it indexes activityGoodsResults directly;
                // tapping the third card, for example, reads element 2.
                ActivityGoodsResultsBean bean = activityGroup.activityGoodsResults.get(position);
                // mContext is cast to BaseActivity, so this adapter must be built with a
                // BaseActivity context or the tap throws ClassCastException. The last argument is
                // passed as null.
                GoodsDetailsActivity.open((BaseActivity) mContext, bean.goodsId, bean.activityId, null);
            }
        });

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // activityType 30 opens GroupListActivity; any other activity opens
                // AtiGoodsListActivity.
                if (activityGroup.activityType == 30) {
                    intent = new Intent(mContext, GroupListActivity.class);

                } else {
                    intent = new Intent(mContext, AtiGoodsListActivity.class);

                }

                // Both target screens receive the same extra, the group's activityId under the key
                // "activityId".
                intent.putExtra("activityId", activityGroup.activityId);
                mContext.startActivity(intent);
            }
        });

        // The adapter is attached after the listeners are set, and it replaces any adapter left
        // from an earlier bind of this holder.
        holder.rvMain.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // Always one row: the single item draws the whole group, whatever the number of goods.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
