/*
 * Shows one vlayout row containing a BannerView of topic pictures and a row of indicator dots.
 * Each bind rebuilds the picture array from subjectActivities, restarts the banner and sizes it
 * from the screen width. The click listener looks up the tapped index in the same list, so the
 * list has to keep its order between bind and tap.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.widget.BannerView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.AtiGoodsListActivity;
import com.pritavio.nhshop.ui.home.dto.IndexDto;

import java.util.List;

/**
 * 首页专题
 * 
 */
public class HomeSubjectAdapter extends DelegateAdapter.Adapter<HomeSubjectAdapter.ViewHolder> {

    /**
     * Home topic banner: one row showing the subject activities' pictures; a click opens the goods
     * list for the tapped entry's activityId.
     */
    private BaseActivity mContext;
    /**
     * Held by reference. It is read on every bind and again on each banner click.
     */
    private List<IndexDto.InfoBean> subjectActivities;

    public HomeSubjectAdapter(BaseActivity mContext, List<IndexDto.InfoBean> subjectActivities) {
        this.mContext = mContext;
        this.subjectActivities = subjectActivities;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rView = LayoutInflater.from(mContext).inflate(R.layout.item_home_subject, parent, false);
        return new HomeSubjectAdapter.ViewHolder(rView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // images keeps the order of subjectActivities, so the banner index on click maps to the
        // same entry; an empty list gives an empty array.
        String[] images = new String[subjectActivities.size()];
        for (int i = 0; i < subjectActivities.size(); i++) {
            images[i] = subjectActivities.get(i).pic;
        }

        // The holder can be rebound while its banner is already running, so the timer is stopped
        // before start is called with the new images.
        holder.mBannerView.stopTimer();
        holder.mBannerView.start(mContext, images, null,
                4000, holder.mLlBvPotion,R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.mBannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // index is used as a position in subjectActivities. It only matches while the list
                // still corresponds to the images passed to start.
                IndexDto.InfoBean infoBean = subjectActivities.get(index);
                Bundle bundle = new Bundle();
                // AtiGoodsListActivity receives the id under the key activityId.
                bundle.putString("activityId", infoBean.activityId);
                mContext.startActivity(bundle, AtiGoodsListActivity.class);
            }
        });
        ViewGroup.LayoutParams layoutParams = holder.mBannerView.getLayoutParams();
        int pxWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // The height keeps a 134:368 ratio to the screen width, and multiplying first keeps
        // integer precision. For example, a width of 1080 gives 144720 / 368 = 393 pixels.
        layoutParams.height = pxWidth * 134/368;
        holder.mBannerView.setLayoutParams(layoutParams);
    }

    // item的个数
    @Override
    public int getItemCount() {
        // One banner row, however many topics there are.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_view)
        BannerView mBannerView;
        @BindView(R.id.ll_bv_potion)
        LinearLayout mLlBvPotion;

        ViewHolder(View view) {
            super(view);
            // Binds mBannerView and mLlBvPotion before the adapter touches them in
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

}
