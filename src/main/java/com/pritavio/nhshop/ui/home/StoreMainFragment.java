/*
 * Shows a single store's home screen: the store header (name, logo, banner, coupons) and a paged
 * two-column grid of that store's goods that can be sorted and filtered. init wires the adapters
 * and listeners, requests the store details, runs the first goods search, then builds the filter
 * panel, which loads brand and category lists. Every goods query reads the shared mParams map.
 * Sort buttons, the filter confirm and the reset button each edit that map and set pPageNumber
 * back to 1 before calling goodsSearch. Page 1 replaces the grid and later pages append to it. The
 * host activity must be a StoreMainActivity.
 */
package com.pritavio.nhshop.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.KeyboardChangeListener;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dto.GoodsDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.category.adapter.GoodsAdapter;
import com.pritavio.nhshop.ui.category.dto.Categories;
import com.pritavio.nhshop.ui.home.adapter.StoreCouponAdapter;
import com.pritavio.nhshop.ui.home.dto.CategoryBrandsDto;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreMainFragment extends BaseFragment {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.ll_bv_potion)
    LinearLayout mLlBvPotion;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;
    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    @BindView(R.id.iv_all_brand)
    TextView ivAllBrand;
    @BindView(R.id.gv_category)
    NGridView gvCategory;
    @BindView(R.id.iv_all_category)
    TextView ivAllCategory;
    @BindView(R.id.rb_choose)
    CheckBox cbFilter;
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    /**
     * Filled by the store detail response and read for the phone number when call permission is
     * granted; null until that response arrives.
     */
    StoreInfo storeInfo;
    /**
     * Query sent by every goods search. It can hold storeId, pageNumber, sortField, orderBy, price
     * bounds, brandIds and storeCategoryIds. Entries persist between calls, so a sort and a filter
     * combine until one is replaced or removed.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * One-based page of the goods search; the value 1 tells the success handler to clear the list
     * instead of appending.
     */
    private Integer pPageNumber = 1;
    /**
     * Mirrors the keyboard state reported by KeyboardChangeListener so the touch listener can
     * decide whether to swallow a tap.
     */
    private boolean isKeyboardShow = false;
    /**
     * True once a filter has been confirmed and false after reset; the filter checkbox is set from
     * it whenever the panel closes.
     */
    private boolean hasSelectFilter = false;
    /**
     * Selected adapter positions, not ids, kept in the order they were tapped; confirm turns them
     * into ids through the adapter's current data.
     */
    private List<Integer> brandSelectPos = new ArrayList<>();
    private List<Integer> classSelectPos = new ArrayList<>();
    /**
     * Full server lists of brands and categories, kept so the grids can be refilled with all
     * entries or with only the first six.
     */
    private List<CategoryBrandsDto.BrandsListBean> brandsListBeen = new ArrayList<>();
    private List<Categories> classListBeen = new ArrayList<>();
    private QuickAdapter<CategoryBrandsDto.BrandsListBean> brandAdapter;
    private QuickAdapter<Categories> classAdapter;
    private StoreCouponAdapter storeCouponAdapter;
    private List<StoreInfo.CouponsBean> couponsBeanList = new ArrayList<>();

    /**
     * Price-sort arrow icons: the neutral one after the other sorts, mPriLowDrawable with orderBy
     * "1" and mPriHightDrawable with orderBy "2".
     */
    private Drawable mPriNomalDrawable, mPriLowDrawable, mPriHightDrawable;


    private GoodsAdapter mAdapter;
    private List<GoodsDto> mDatas;
    /**
     * Host activity, which supplies the store id, the screen width for the goods cells and a
     * setter for the store name.
     */
    private StoreMainActivity mActivity;

    @Override
    protected int getViewId() {
        return R.layout.fragment_store_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast throws if the fragment is placed in any other activity. The detail request
        // reads the store id from the activity directly, so it does not depend on mParams.
        mActivity = (StoreMainActivity) getActivity();
        loadStoreDetail();
        // Must be stored before goodsSearch runs further down, so that every search, including the
        // first, is limited to this store.
        mParams.put("storeId", mActivity.getStoreId());

        mDatas = new ArrayList<>();

        mPriNomalDrawable = getResources().getDrawable(R.drawable.a3_jiage);
        mPriLowDrawable = getResources().getDrawable(R.drawable.a3_jiage_xia);
        mPriHightDrawable = getResources().getDrawable(R.drawable.a3_jiage_shang);
        // setCompoundDrawables draws a drawable at its own bounds, so each icon gets its intrinsic
        // minimum size here; without bounds it would have no size.
        mPriNomalDrawable.setBounds(0, 0, mPriNomalDrawable.getMinimumWidth(), mPriNomalDrawable.getMinimumHeight());
        mPriLowDrawable.setBounds(0, 0, mPriLowDrawable.getMinimumWidth(), mPriLowDrawable.getMinimumHeight());
        mPriHightDrawable.setBounds(0, 0, mPriHightDrawable.getMinimumWidth(), mPriHightDrawable.getMinimumHeight());


        // The adapter and the click handler share mDatas, so positions from a click index straight
        // into the list that goodsSearch fills.
        mAdapter = new GoodsAdapter(mActivity.screenWidth, mDatas);
        rvMain.setAdapter(mAdapter);
        rvMain.setLayoutManager(new GridLayoutManager(mContext,2));
        int horSpacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        // The decoration's span count of 2 has to match the grid's two columns, or the spacing
        // lands on the wrong cells.
        rvMain.addItemDecoration(new GridSpacingItemDecoration(2,horSpacing,true));



        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                GoodsDto goodsDto = mDatas.get(position);
                GoodsDetailsActivity.open(mContext,goodsDto.goodsId,goodsDto.activityId,null);
            }
        });
        // Load-more advances the page before the request, and refresh resets it to 1 so the
        // success handler clears the old rows.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pPageNumber++;
                goodsSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                goodsSearch();
            }
        });


        // couponsBeanList is shared with the coupon adapter; code that changes it must call
        // notifyDataSetChanged afterwards.
        storeCouponAdapter = new StoreCouponAdapter(mActivity, couponsBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoupon.setLayoutManager(layoutManager);
        rvCoupon.setAdapter(storeCouponAdapter);
        storeCouponAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // A coupon already taken sends no request.
                if (couponsBeanList.get(position).isGet) {
                    return;
                }
                collect(couponsBeanList.get(position).id, position);

            }
        });

        // The first search carries only the store id and page number; sortField is added only when
        // a sort button is pressed.
        goodsSearch();
        initFilter();


    }

    /**
     * Claims a coupon by id. On success it marks the entry at the position captured at click time
     * as taken, which assumes the coupon list was not replaced while the request ran. On failure
     * it hands the code and message to the base status handler together with the login screen
     * class.
     */
    private void collect(String Id, int position) {
        showLoading();
        Api.HOME_API.getCouponItem(Id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto o) {
                dismissLoading();
                couponsBeanList.get(position).isGet = true;
                storeCouponAdapter.notifyDataSetChanged();
                showToast("领取成功");
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void initFilter() {
        // Keeps isKeyboardShow current for the touch listener below.
        new KeyboardChangeListener(getActivity()).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    isKeyboardShow = true;
                } else {
                    isKeyboardShow = false;
                }
            }
        });
        // While the keyboard is up, the first touch-down on the filter panel or the main layout
        // only hides the keyboard. Returning true consumes it so that view does not act on the
        // tap. Otherwise the event passes through untouched.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isKeyboardShow) {
                        KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                        KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                        return true;
                    }
                }
                return false;
            }
        };
        llFilter.setOnTouchListener(listener);
        llMain.setOnTouchListener(listener);
        // Grid cells are reused, so each bind sets the checkbox from brandSelectPos instead of
        // trusting its old state. A click toggles the position and rebinds every cell.
        brandAdapter = new QuickAdapter<CategoryBrandsDto.BrandsListBean>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, CategoryBrandsDto.BrandsListBean item) {
                CheckBox view = helper.getView(R.id.checkbox);
                view.setText(item.getBrandName());
                if (brandSelectPos.contains(helper.getPosition())) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brandSelectPos.contains(helper.getPosition())) {
                            // The Integer cast picks List.remove(Object). With selections [5, 2],
                            // removing position 2 this way leaves [5], while remove(int) would
                            // treat 2 as an index and go out of range.
                            brandSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            brandSelectPos.add(helper.getPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvBrand.setAdapter(brandAdapter);
        // Same toggle scheme as the brand grid, keyed by classSelectPos.
        classAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, Categories item) {
                CheckBox view = helper.getView(R.id.checkbox);
                view.setText(item.categoryName);
                if (classSelectPos.contains(helper.getPosition())) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classSelectPos.contains(helper.getPosition())) {
                            classSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            classSelectPos.add(helper.getPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvCategory.setAdapter(classAdapter);
        // Both lists load asynchronously and their success handlers write into the adapters, so
        // the adapters must be created before these calls.
        loadBrand();
        loadCategory();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }


    /**
     * Whether the filter panel is shown. The filter toggle flips it and confirm clears it.
     */
    private boolean isDrawerOpen;

    @OnClick({R.id.rb_sort, R.id.rb_sale, R.id.rb_price, R.id.rb_choose, R.id.btn_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expects the tag to hold a Boolean. When it is true the whole brand list is shown;
            // otherwise only the first six, which needs at least six entries.
            case R.id.iv_all_brand:
                if ((boolean) ivAllBrand.getTag()) {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                } else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, 6));
                }
                break;
            case R.id.iv_all_category:
                if ((boolean) ivAllCategory.getTag()) {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                } else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, 6));
                }
                break;
            // Clears the inputs, the selections and the filter keys in mParams, then reloads page
            // 1. Sort keys are left in place, and the checkbox takes the new false flag the next
            // time the panel closes.
            case R.id.btn_reset:
                hasSelectFilter = false;
                etPriceHighest.setText("");
                etPriceLowest.setText("");
                brandSelectPos.clear();
                classSelectPos.clear();
                if (classAdapter != null) {
                    classAdapter.notifyDataSetChanged();
                }
                brandAdapter.notifyDataSetChanged();
                resetParamter();
                break;
            case R.id.btn_confirm:

                // When both prices are given, a maximum below the minimum shows a toast and
                // returns before anything changes, leaving the panel open. For example "100" and
                // "50" compare as 50 < 100 and are rejected. Each bound is then set or removed on
                // its own, so a single bound is also accepted.
                String etPriceLowestStr = etPriceLowest.getText().toString();
                String etPriceHighestStr = etPriceHighest.getText().toString();
                if (!StringUtil.isEmpty(etPriceLowestStr) &&
                        !StringUtil.isEmpty(etPriceHighestStr)) {
                    if (StringUtil.toLong(etPriceHighestStr) < StringUtil.toLong(etPriceLowestStr)) {
                        showToast("最高价不得低于最低价");
                        return;
                    }
                    mParams.put("minPrice", etPriceLowestStr);
                    mParams.put("maxPrice", etPriceHighestStr);
                }
                if (!StringUtil.isEmpty(etPriceLowestStr)) {
                    mParams.put("minPrice", etPriceLowestStr);
                } else {
                    mParams.remove("minPrice");
                }
                if (!StringUtil.isEmpty(etPriceHighestStr)) {
                    mParams.put("maxPrice", etPriceHighestStr);
                } else {
                    mParams.remove("maxPrice");
                }
                // Joins the selected brand ids with commas in tap order; the positions index the
                // adapter's current data, which may be the six-item subset. For example, taps on
                // positions 3 then 0 with ids 7 and 2 give "7,2".
                if (brandSelectPos.size() != 0) {
                    String brandIds = "";
                    for (Integer pos : brandSelectPos) {
                        if (StringUtil.isEmpty(brandIds)) {
                            brandIds = brandAdapter.getData().get(pos).getBrandId();
                        } else {
                            brandIds += "," + brandAdapter.getData().get(pos).getBrandId();
                        }
                    }
                    mParams.put("brandIds", brandIds);
                } else {
                    mParams.remove("brandIds");
                }
                // Same joining for categories, sent under storeCategoryIds.
                if (classSelectPos.size() != 0) {
                    String categoryIds = "";
                    for (Integer pos : classSelectPos) {
                        if (StringUtil.isEmpty(categoryIds)) {
                            categoryIds = classAdapter.getData().get(pos).categoryId;
                        } else {
                            categoryIds += "," + classAdapter.getData().get(pos).categoryId;
                        }
                    }
                    mParams.put("storeCategoryIds", categoryIds);
                } else {
                    mParams.remove("storeCategoryIds");
                }
                // Marks a filter as applied even when every field was left empty, so the checkbox
                // stays checked.
                hasSelectFilter = true;
                cbFilter.setChecked(true);
                pPageNumber = 1;
                mParams.put("pageNumber", pPageNumber);
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                cbFilter.setChecked(hasSelectFilter);
                llFilter.setVisibility(View.GONE);
                goodsSearch();
                break;
            // Opens or closes the panel, hiding the keyboard either way. Closing resets the
            // checkbox to hasSelectFilter, so tapping the checkbox alone never shows a filter as
            // active.
            case R.id.rb_choose:
            case R.id.ll_filter:

                if (!isDrawerOpen) {
                    isDrawerOpen = true;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    llFilter.setVisibility(View.VISIBLE);
                } else {
                    isDrawerOpen = false;
                    KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                    KeyBoardUtils.closeKeybord(mContext, etPriceHighest);
                    cbFilter.setChecked(hasSelectFilter);
                    llFilter.setVisibility(View.GONE);
                }

                break;
            // Puts the price arrow back to neutral. An orderBy left in mParams by an earlier price
            // sort is still sent unchanged.
            case R.id.rb_sort:
                rbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "all");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_sale:
                rbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "salenum");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_price:
                // The tag flips on each tap, and a null tag counts as false. The first tap
                // therefore sends orderBy "2" with the up icon, and the next sends "1" with the
                // down icon.
                if (rbPrice.getTag() != null && ((boolean) rbPrice.getTag())) {
                    rbPrice.setTag(false);
                } else {
                    rbPrice.setTag(true);
                }
                mParams.put("sortField", "orderPrice");
                if ((boolean) rbPrice.getTag()) {
                    mParams.put("orderBy", "2");
                    rbPrice.setCompoundDrawables(null, null, mPriHightDrawable, null);
                } else {
                    rbPrice.setCompoundDrawables(null, null, mPriLowDrawable, null);
                    mParams.put("orderBy", "1");
                }
                pPageNumber = 1;
                showLoading();
                goodsSearch();
                break;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Request code 10003 is the call-phone permission. ACTION_CALL starts the call directly,
        // and an empty phone number does nothing.
        if (requestCode == 10003) {
            String phone = storeInfo.phone;
            if (!StringUtil.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        if (requestCode == 10003) {
            showToast("获取拨打电话权限失败，请确定您已授权");
        }
    }


    /**
     * Fills the header from the store detail response and pushes the store name up to the
     * activity. A failure only shows a toast.
     */
    private void loadStoreDetail() {
        Api.HOME_API.storeDetail(mActivity.getStoreId()).enqueue(new CallBack<StoreInfo>() {
            @Override
            public void success(StoreInfo storeInfo) {
                StoreMainFragment.this.storeInfo = storeInfo;
                tvShopName.setText(storeInfo.storeName);
                mActivity.setStoreName(storeInfo.storeName);
                GlideUtil.loadPicture(storeInfo.logo, ivShop);
                // Any running banner is stopped before it is restarted with the new URLs.
                mBannerView.stopTimer();
                // The URL array is sized from bannerAdv, and an empty list hides the whole banner
                // frame instead of starting the banner.
                String[] bannerUrls = new String[storeInfo.bannerAdv.size()];
                if (bannerUrls.length == 0) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < storeInfo.bannerAdv.size(); i++) {
                        bannerUrls[i] = storeInfo.bannerAdv.get(i).imageUrl;
                    }
                    mBannerView.start(mContext, bannerUrls, null, 4000, mLlBvPotion, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);

                }
                // Replaces the coupons in place because the adapter holds this same list; the
                // strip is hidden when the store has none.
                couponsBeanList.clear();
                couponsBeanList.addAll(storeInfo.coupons);
                if (couponsBeanList.size() == 0) {
                    rvCoupon.setVisibility(View.GONE);
                } else {
                    rvCoupon.setVisibility(View.VISIBLE);
                }
                storeCouponAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Drops only the filter keys. storeId, sortField and orderBy remain, so the current sort
     * survives a reset.
     */
    private void resetParamter() {
        mParams.remove("storeCategoryIds");
        mParams.remove("minPrice");
        mParams.remove("maxPrice");
        mParams.remove("brandIds");
        pPageNumber = 1;
        goodsSearch();
    }


    /**
     * Writes the current page into mParams on every call, so callers only adjust pPageNumber. On
     * success page 1 clears the grid and later pages append. The empty view depends on the total
     * list, not on this page, and the grid scrolls to the top only on page 1.
     */
    private void goodsSearch() {
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.search(mParams).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> goodsDtos) {
                dismissLoading();
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(goodsDtos);
                mAdapter.notifyDataSetChanged();
                // Gets this page's item count, which decides whether more pages can be loaded.
                onLoad(goodsDtos.size());
                dismissLoading();
                if (mDatas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showContent();
                }
                if (pPageNumber == 1) {
                    rvMain.scrollToPosition(0);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // Both spinners stop and the failed page is asked for again by the next load-more.
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(2000, false, false);
                }
            }
        });
    }

    /**
     * A failed brand request is ignored and the brand grid keeps its current contents.
     */
    private void loadBrand() {
        Api.CATEGORY_API.brandsList().enqueue(new CallBack<List<CategoryBrandsDto.BrandsListBean>>() {
            @Override
            public void success(List<CategoryBrandsDto.BrandsListBean> o) {
                brandsListBeen.clear();
                brandsListBeen.addAll(o);
                brandAdapter.clear();
                brandAdapter.addAll(brandsListBeen);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * Loads this store's categories; a failed request is ignored.
     */
    private void loadCategory() {
        Api.CATEGORY_API.storeCategories("0", mActivity.getStoreId()).enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> categories) {
                classListBeen.clear();
                classListBeen.addAll(categories);
                classAdapter.clear();
                classAdapter.addAll(classListBeen);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * Closes both spinners after a successful page; the third finishLoadMore argument marks that
     * no more data remains. A page of 7 items is under 10, so load-more is turned off. A page of
     * 10 or more leaves it on.
     */
    protected void onLoad(int itemCount) {
        if(refreshLayout==null){
            return;
        }
        refreshLayout.finishRefresh(true);
        if (itemCount < 10) {
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }


    /**
     * Spins the image half a turn around its centre over 100 ms. A true tag means it turns from
     * 180 to 360, otherwise from 0 to 180. Fill-after keeps the final angle, and the tag flips so
     * the next call turns the other way.
     */
    public void rotateArrow(ImageView imageView) {
        float pivotX = imageView.getWidth() / 2f;
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees = 0f;
        boolean isClosed;
        if (imageView.getTag() != null && ((boolean) imageView.getTag())) {
            isClosed = true;
        } else {
            isClosed = false;
        }
        if (isClosed) {
            fromDegrees = 180f;
        } else {
            fromDegrees = 0f;
        }
        RotateAnimation rotateAnimation = null;
        if (isClosed) {
            rotateAnimation = new RotateAnimation(fromDegrees, 360f, pivotX, pivotY);
            rotateAnimation.setDuration(100);
        } else {
            rotateAnimation = new RotateAnimation(fromDegrees, 180f, pivotX, pivotY);
            rotateAnimation.setDuration(100);
        }
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
        imageView.setTag(!isClosed);
    }


}
