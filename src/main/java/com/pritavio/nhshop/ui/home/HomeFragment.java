/*
 * Home tab: fetches the index payload and assembles it into a stack of section adapters inside one
 * RecyclerView. It then chains a seckill-group request and a goods request, which fill lists
 * already handed to the seckill section. Pull-to-refresh repeats the whole chain getIndexData,
 * loadTitle, loadGoods, and onResume refreshes the message badge. The shared state is groupData,
 * seckillGoodsResults and curentSeckActivityIndex; loadTitle resets these, and the seckill section
 * receives them along with the fragment. The title bar switches between transparent and the main
 * color as the list scrolls, and the search and message buttons open other screens.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.dto.PersonCenterDto;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.adapter.HomeActivityAdapter;
import com.pritavio.nhshop.ui.home.adapter.HomeCentralAdapter;
import com.pritavio.nhshop.ui.home.adapter.HomeDividerAdapter;
import com.pritavio.nhshop.ui.home.adapter.HomeSilkAdapter;
import com.pritavio.nhshop.ui.home.adapter.HomeSubjectAdapter;
import com.pritavio.nhshop.ui.home.adapter.HomeTopAdapter;
import com.pritavio.nhshop.ui.home.dto.ActivityGroupResult;
import com.pritavio.nhshop.ui.home.dto.IndexDto;
import com.pritavio.nhshop.ui.user.SystemMessageActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    MainActivity mainActivity;
    public static final int CAPTURE = 2000;
    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mHasStoreAdapters;
    private Double longitude;//  经度
    private Double latitude;//  纬度
    private Integer msgCount = 0;//  消息数量
    /**
     * groupData and seckillGoodsResults are cleared and refilled in place, because the seckill
     * adapter was given these same list objects.
     */
    private List<SeckTitle> groupData = new ArrayList<>();//  秒杀组
    @BindView(R.id.title)
    LinearLayout title;
    private List<SeckillGoodsResult> seckillGoodsResults = new ArrayList<>();
    /**
     * Index of the selected seckill group; loadTitle resets it to 0 whenever groups load.
     */
    public Integer curentSeckActivityIndex = 0;
    /**
     * Running vertical scroll offset, summed from each onScrolled delta; it is not reset when the
     * data reloads.
     */
    int scrolY = 0;

    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        mViewStatusBar.setVisibility(View.GONE);
        // Only pull-to-refresh is active, so onLoadMore stays empty; each refresh refetches the
        // full index.
        mRefreshLayout.setEnableLoadMore(false); //不需要加载更多
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIndexData();
            }
        });

        // 获取屏幕信息
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // 监听滑动
        mRvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolY += dy;
                // The title turns the main color once the list has scrolled half the screen width,
                // for example 540 px on a 1080 px wide screen, and goes back to transparent below
                // that point.
                if (scrolY >= width / 2) {
                    title.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
                } else {
                    title.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                }
            }
        });
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(virtualLayoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvMain.setRecycledViewPool(viewPool);
        // Caps the pooled views per view type: 20 for types 0 and 2, 200 for types 1 and 3.
        viewPool.setMaxRecycledViews(0, 20);
        viewPool.setMaxRecycledViews(1, 200);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 200);
        virtualLayoutManager.setRecycleOffset(300);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRvMain.setAdapter(mDelegateAdapter);
        getIndexData();

    }

    @OnClick({R.id.ibtn_news, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_news://  消息
                // Messages need a login: a guest is sent to LoginActivity, a signed-in user to
                // SystemMessageActivity with type 1.
                if (!AppApplaction.isLogin()) startActivity(null, LoginActivity.class);
                else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(bundle, SystemMessageActivity.class);
                }
                break;
            case R.id.tv_search://  搜索
                Bundle bundle = new Bundle();
                // Search opens with storeId -1 rather than a real store id.
                bundle.putLong("storeId", -1);
                startActivity(bundle, SearchActivity.class);
                break;
        }
    }


    /**
     * 定位成功回调
     *
     * @param changed 城市是否改变了
     */
    public void setLocation(boolean changed, double longitude, double latitude, String city) {
        // Nothing is stored when the city is unchanged, so the coordinates keep their previous
        // values, which are null until the first changed fix.
        if (changed) {
            Hawk.put("pre_city", city);
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The badge count is refetched on every resume, not only on first load.
        getCartCount();
    }

    /**
     * 获取购物车数量
     */
    private void getCartCount() {
        // Guests skip the request and get a count of 0, which hides the badge; a failed request
        // leaves the badge as it was.
        if (AppApplaction.isLogin()) {
            Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
                @Override
                public void success(PersonCenterDto result) {
                    // Although the request goes through the cart API, the badge shows the message
                    // count from its result.
                    setMsgCount(result.messageCount);
                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        } else {
            setMsgCount(0);
        }
    }

    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
        // The text is set before the visibility check, so a count of 0 sets "0" but the badge is
        // then hidden; only a positive count shows it.
        mTvNewsCount.setText(msgCount + "");
        if (msgCount != null && msgCount > 0) {
            mTvNewsCount.setVisibility(View.VISIBLE);
        } else {
            mTvNewsCount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取主页数据
     */
    private void getIndexData() {
        showLoading();
        Api.HOME_API.getIndexData().enqueue(new CallBack<IndexDto>() {
            @Override
            public void success(IndexDto result) {
                dismissLoading();
                // Stops the refresh spinner here as in the failure path, so pull-to-refresh
                // finishes either way.
                onLoad(0);
                //头部
                mHasStoreAdapters = new ArrayList<>();
                mHasStoreAdapters.add(new HomeTopAdapter(mainActivity, result));
                mHasStoreAdapters.add(new HomeSubjectAdapter(mContext, result.subjectActivtyList));
                // The seckill section receives this fragment and the live group and goods lists,
                // which later requests fill in place.
                mHasStoreAdapters.add(new HomeSilkAdapter(mContext, HomeFragment.this, groupData, seckillGoodsResults));
                for (ActivityGroupResult group : result.activityGroupInfo) mHasStoreAdapters.add(new HomeActivityAdapter(mContext, group));
                mHasStoreAdapters.add(new HomeCentralAdapter(mainActivity, 1, getString(R.string.home_hot_search), result.hotSearchInfo));
                mHasStoreAdapters.add(new HomeCentralAdapter(mainActivity, 3, getString(R.string.home_room), result.roomInfo));
                mHasStoreAdapters.add(new HomeCentralAdapter(mainActivity, 4, getString(R.string.home_meichao), result.meiChaoInfo));
                if (result.goodsListResults != null && result.goodsListResults.size() > 0) {
                    mHasStoreAdapters.add(new HomeDividerAdapter(mainActivity, mContext.screenWidth, result.goodsListResults));

                }
                mDelegateAdapter.setAdapters(mHasStoreAdapters);
                mDelegateAdapter.notifyDataSetChanged();
                // Seckill groups are requested only after the sections are set, so the goods
                // refresh that follows reaches the new seckill adapter.
                loadTitle();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }


    /**
     * 加载秒杀组
     */
    private void loadTitle() {
        showLoading();
        // On success the groups replace groupData, the index resets to 0 and the first group's
        // activityIds go to loadGoods as JSON. An empty result stops the chain and keeps the
        // previous goods.
        Api.ATI_API.seckGroup().enqueue(new CallBack<List<SeckTitle>>() {
            @Override
            public void success(List<SeckTitle> result) {
                dismissLoading();
                groupData.clear();
                groupData.addAll(result);
                if (groupData.size() > 0) {
                    curentSeckActivityIndex = 0;
                    loadGoods(JsonUtil.toJson(result.get(0).activityIds));
                }
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
                dismissLoading();
            }
        });
    }

    /**
     * 加载秒杀商品列表
     *
     * @param ids 活动id集合
     */
    public void loadGoods(String ids) {
        // Fetches seckill goods for the given JSON id list, replaces the goods list and redraws
        // all sections; it is public, so any group's ids can be passed in.
        Api.ATI_API.seckGoodsList(ids, 1).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void success(List<SeckillGoodsResult> result) {
                dismissLoading();
                seckillGoodsResults.clear();
                seckillGoodsResults.addAll(result);
                mDelegateAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
                dismissLoading();
            }
        });
    }

    protected void onLoad(int size) {
        // Callbacks can arrive after the views are unbound, when the refresh layout field is null,
        // so the call then does nothing.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(true);
        // Fewer than 10 items marks load-more as finished with no more data; both callers here
        // pass 0, so that branch is taken.
        if (size < 10) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
    }


}
