/*
 * Displays the home page header as one vlayout row holding an advertisement carousel fed by
 * mDto.bannerAdv. Binding collects each advert's imageUrl, restarts the banner, attaches a shared
 * click listener and sets the banner height from the screen width. A click looks up the advert by
 * index in the same list and routes on advType: 1 and 2 open WebViewActivity, 3 opens a goods
 * detail page, 4 opens a store page, and any other value does nothing.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BannerView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.ui.home.dto.IndexDto;

import java.util.List;

/**
 * 首页头部
 * 
 */
public class HomeTopAdapter extends DelegateAdapter.Adapter<HomeTopAdapter.ViewHolder> {

    private MainActivity mContext;
    /**
     * Held by reference. bannerAdv is read both when binding and when a banner is tapped.
     */
    private IndexDto mDto;

    public HomeTopAdapter(MainActivity mContext, IndexDto dto) {
        this.mContext = mContext;
        this.mDto = dto;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rView = LayoutInflater.from(mContext).inflate(R.layout.item_home_top, parent, false);
        return new ViewHolder(rView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stops any rotation left over from an earlier bind before the banner restarts with the
        // new images.
        holder.mBannerView.stopTimer();

        List<IndexDto.BannerAdvBean> list = mDto.bannerAdv;
        String[] images = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            images[i] = list.get(i).imageUrl;
        }
        holder.mBannerView.start(mContext, images, null,
                4000, holder.mLlBvPotion,R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.mBannerView.setOnItemClickListener(mOnClickBannerItemListener);
        ViewGroup.LayoutParams layoutParams = holder.mBannerView.getLayoutParams();
        int pxWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // The height is 55% of the screen width, truncated by the int cast. For example, a
        // 1080-pixel screen gives 594.
        layoutParams.height = (int)(pxWidth * 0.55);
        holder.mBannerView.setLayoutParams(layoutParams);
    }

    private View getContentView(IndexDto.BannerAdvBean bannerBean) {
        // The cast requires the root view of widget_home_headline to be a TextView.
        TextView view = (TextView) View.inflate(mContext, R.layout.widget_home_headline, null);
        //设置滚动的内容
        view.setText(bannerBean.advTitle);
        //返回view
        return view;
    }

    /**
     * Created once with the adapter and reused by every bind. It reads mDto at click time rather
     * than holding its own copy of the list.
     */
    private BannerView.OnItemClickListener mOnClickBannerItemListener = new BannerView.OnItemClickListener() {
        @Override
        public void onItemClick(int index) {
            IndexDto.BannerAdvBean bannerBean = mDto.bannerAdv.get(index);
            LogUtil.e("点击轮播图");
            // Types 1 and 2 both open WebViewActivity with the advert title, but they place advUrl
            // in different argument positions.
            if (bannerBean.advType == 1){
                WebViewActivity.startActivity(mContext, bannerBean.advTitle, bannerBean.advUrl, "", false);
            }else if (bannerBean.advType == 2){
                WebViewActivity.startActivity(mContext, bannerBean.advTitle, "", bannerBean.advUrl, false);
            }else if (bannerBean.advType == 3){
                //商品
                GoodsDetailsActivity.open(mContext, bannerBean.advUrl, null, null);
            }else if (bannerBean.advType == 4){
                //店铺
                Bundle bundle = new Bundle();
                // For store adverts, advUrl carries the store id as text. StringUtil.toLong
                // converts it before it is stored under storeId.
                bundle.putLong("storeId", StringUtil.toLong(bannerBean.advUrl));
                mContext.startActivity(bundle, StoreMainActivity.class);
            }
        }
    };

    // item的个数
    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_view)
        BannerView mBannerView;
        @BindView(R.id.ll_bv_potion)
        LinearLayout mLlBvPotion;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
            // Sets an initial height at a 214:343 ratio of the layout width; for example, 686
            // gives 428. onBindViewHolder later replaces this with the height based on the screen
            // width.
            layoutParams.height = (layoutParams.width * 214 /343);
            mBannerView.setLayoutParams(layoutParams);
        }
    }

}
