/*
 * Shows goods search results in a two-column grid, with sorting by overall, sales or price, and
 * with a filter drawer for price range, brands and categories. onGetBundle reads the launch extras
 * into fields, and init uses them to pick one of three page modes (category browse, activity, or
 * keyword search) and to seed mParams. mParams is a single request map shared by every request:
 * the sort buttons and the drawer's confirm and reset buttons change its keys, reset pPageNumber
 * to 1 and call goodsSearch. goodsSearch sends the whole map with the current page number and
 * merges each page into mDatas. Brand and category lists load asynchronously into the drawer,
 * where picks are kept as list positions and only turned into id strings when the filter is
 * confirmed.
 */
package com.pritavio.nhshop.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.KeyboardChangeListener;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dto.GoodsDto;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.category.adapter.GoodsAdapter;
import com.pritavio.nhshop.ui.category.dto.Categories;
import com.pritavio.nhshop.ui.home.dto.CategoryBrandsDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {
    /**
     * Bundle keys shared by open and onGetBundle, so both sides must use the same strings; the
     * other extras use inline string literals that must also match on both sides.
     */
    private static final String EXTAR_KEY_SEARCH_KEYWORD = "searchKeyword";
    private static final String EXTAR_KEY_CATEGORY = "category";
    private static final String EXTAR_KEY_CATEGORY_NAME = "categoryName";
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    /**
     * The price button's tag holds a Boolean direction: true sends orderBy "1" with the Low
     * drawable, false sends "2" with the Hight drawable. goodsSearch's comparator reads the same
     * tag.
     */
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    /**
     * 最低价
     */
    @BindView(R.id.et_price_lowest)
    EditText etPriceLowest;
    /**
     * 最高价
     */
    @BindView(R.id.et_price_highest)
    EditText etPriceHighest;
    /**
     * 筛选控件的父布局
     */
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * 主界面
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * 筛选
     */
    @BindView(R.id.rb_choose)
    CheckBox cbFilter;
    /**
     * 品牌筛选控件集合
     */
    @BindView(R.id.gv_brand)
    NGridView gvBrand;
    /**
     * 一级分类筛选控件集合
     */
    @BindView(R.id.gv_category)
    NGridView gvCategory;
    @BindView(R.id.search_bar)
    RelativeLayout searchBar;
    @BindView(R.id.activity_bar)
    LinearLayout activityBar;
    @BindView(R.id.activity_name)
    TextView tvActivityName;
    @BindView(R.id.activity_time)
    TextView tvActivityTime;
    /**
     * Its tag toggles the brand grid between the full list and its first six entries; a null tag
     * counts as folded.
     */
    @BindView(R.id.iv_all_brand)
    TextView ivAllBrand;
    /**
     * Its tag toggles the category grid between the full list and its first six entries, in the
     * same way as the brand toggle.
     */
    @BindView(R.id.iv_all_category)
    TextView ivAllCategory;
    /**
     * 需要搜索的文字
     */
    private String mSearchKeyword;
    /**
     * Sent as categoryId in category-browse mode; when non-empty, the category section of the
     * filter drawer is hidden.
     */
    private String category;
    private String categoryName;
    /**
     * Passed on to the request unchanged whenever it is non-empty, in every mode.
     */
    private String categoryKey;

    /**
     * -1 means no store. It decides whether storeId is sent, which category list loadCategory
     * fetches, and which key the confirmed category ids go under.
     */
    private Long storeId;

    /**
     * The adapter and the activity share mDatas, which is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private GoodsAdapter mAdapter;
    private List<GoodsDto> mDatas;
    /**
     * Keys stay in the map across requests until they are removed. For example, a chosen sortField
     * still applies after filters are confirmed or reset.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Icons for the price button: Nomal while another sort is active, Low when the tag is true,
     * Hight when it is false.
     */
    private Drawable mPriNomalDrawable, mPriHightDrawable, mPriLowDrawable;
    private String activityId;
    private String activityTitle;
    private String activityDesc;
    private String activityTime;
    private String couponId;
    /**
     * open never puts this extra, so it is only present when another caller supplies it. When
     * present, it is sent as "type" and forces the title-bar layout.
     */
    private String type;

    /**
     * 当前页码
     */
    private Integer pPageNumber = 1;
    /**
     * Set by the KeyboardChangeListener in init and read by the shared touch listener on the main
     * and filter layouts.
     */
    private boolean isKeyboardShow = false;
    /**
     * 是否选择筛选
     */
    private boolean hasSelectFilter = false;
    /**
     * 筛选弹窗已经打开了
     */
    private boolean isDrawerOpen;
    /**
     * 品牌选择的标签
     */
    private List<Integer> brandSelectPos = new ArrayList<>();
    /**
     * Holds either all of brandsListBeen or its first six, so an adapter position is also a valid
     * index into brandsListBeen.
     */
    private QuickAdapter<CategoryBrandsDto.BrandsListBean> brandAdapter;
    /**
     * 分类选择的标签
     */
    private List<Integer> classSelectPos = new ArrayList<>();
    /**
     * Only created when neither category nor storeGcId is given. Otherwise it stays null, which is
     * why the reset branch checks it before use.
     */
    private QuickAdapter<Categories> classAdapter;
    /**
     * Read from the extras with no default and sent as storeGcId when present. Like a fixed
     * category, it also hides the category filter.
     */
    private String storeGcId;

    /**
     * A null storeId is passed on as -1, which init and loadCategory treat as no store.
     */
    public static void open(BaseActivity context, String keyword, String category, String categoryKey, String categoryName, String activityId, String activityTitle, String activityDesc,
                            String activityTime, String couponId, Long storeId) {
        // type and storeGcId are not put here, so onGetBundle leaves them null when the activity
        // is opened this way.
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SEARCH_KEYWORD, keyword);
        bundle.putString(EXTAR_KEY_CATEGORY, category);
        bundle.putString(EXTAR_KEY_CATEGORY_NAME, categoryName);
        bundle.putString("activityId", activityId);
        bundle.putString("activityTitle", activityTitle);
        bundle.putString("activityDesc", activityDesc);
        bundle.putString("activityTime", activityTime);
        bundle.putString("couponId", couponId);
        bundle.putString("categoryKey", categoryKey);
        bundle.putLong("storeId", storeId == null ? -1L : storeId);
        context.startActivity(bundle, SearchResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Every string except type and storeGcId defaults to "", so the StringUtil.isEmpty checks
        // in init treat missing and empty extras the same way.
        mSearchKeyword = bundle.getString(EXTAR_KEY_SEARCH_KEYWORD, "");
        category = bundle.getString(EXTAR_KEY_CATEGORY, "");
        categoryName = bundle.getString(EXTAR_KEY_CATEGORY_NAME, "");
        categoryKey = bundle.getString("categoryKey", "");
        activityId = bundle.getString("activityId", "");
        activityTitle = bundle.getString("activityTitle", "");
        activityDesc = bundle.getString("activityDesc", "");
        activityTime = bundle.getString("activityTime", "");
        couponId = bundle.getString("couponId", "");
        // Matches the -1L that open writes for a null store, so an absent extra also means no
        // store.
        storeId = bundle.getLong("storeId", -1L);
        type = bundle.getString("type");
        storeGcId = bundle.getString("storeGcId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // storeId is a Long read from a long extra, so it is never null here and is unboxed for
        // the comparison.
        if (storeId != -1L) {
            mParams.put("storeId", storeId);
        }
        if (storeGcId != null) {
            mParams.put("storeGcId", storeGcId);
        }
        // Picks the page mode. A category name with no keyword and no activity gives category
        // browse, for example keyword "", categoryName "Fruit", activityId "". An activity id with
        // no keyword and no name gives the activity bar. Anything else, including both name and
        // activity set, falls to keyword search, which sends "keyword" even when it is empty.
        if (StringUtil.isEmpty(mSearchKeyword) && !StringUtil.isEmpty(categoryName) && StringUtil.isEmpty(activityId)) {
            searchBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            setTitle(categoryName);
            mParams.put("categoryId", category);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.icon_sousuo);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title-bar search icon starts a fresh search with an empty keyword,
                    // keeping the current store (possibly -1).
                    SearchActivity.open(mContext, "", storeId);
                }
            });
        } else if (StringUtil.isEmpty(mSearchKeyword) && StringUtil.isEmpty(categoryName) && !StringUtil.isEmpty(activityId)) {
            searchBar.setVisibility(View.GONE);
            activityBar.setVisibility(View.VISIBLE);
            setTitle(activityTitle);
            mParams.put("activityId", activityId);
            tvActivityName.setText(activityTitle);
            // Turns a date written with the 年, 月 and 日 markers into dash form, for example
            // "X年Y月Z日" becomes "X-Y-Z".
            tvActivityTime.setText(activityTime.replace("年", "-").replace("月", "-").replace("日", ""));
        } else {
            title.setVisibility(View.GONE);
            mViewStatusBar.setVisibility(View.GONE);
            mParams.put("keyword", mSearchKeyword);
        }

        // These extras are applied after the mode is chosen, so they add to whichever mode was
        // picked.
        if (!StringUtil.isEmpty(couponId)) {
            mParams.put("couponId", couponId);
        }
        if (!StringUtil.isEmpty(type)) {
            mParams.put("type", type);
            // A type overrides the mode's layout: the search bar is hidden and the title shows
            // categoryName, even in keyword or activity mode.
            searchBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            setTitle(categoryName);
        }
        if (!StringUtil.isEmpty(categoryKey)) {
            mParams.put("categoryKey", categoryKey);
        }
        mPriNomalDrawable = getResources().getDrawable(R.drawable.a3_jiage);
        mPriLowDrawable = getResources().getDrawable(R.drawable.a3_jiage_xia);
        mPriHightDrawable = getResources().getDrawable(R.drawable.a3_jiage_shang);
        // setCompoundDrawables uses each drawable's existing bounds, so the bounds are set once
        // here to the drawables' minimum size before the price button swaps them.
        mPriNomalDrawable.setBounds(0, 0, mPriNomalDrawable.getMinimumWidth(), mPriNomalDrawable.getMinimumHeight());
        mPriLowDrawable.setBounds(0, 0, mPriLowDrawable.getMinimumWidth(), mPriLowDrawable.getMinimumHeight());
        mPriHightDrawable.setBounds(0, 0, mPriHightDrawable.getMinimumWidth(), mPriHightDrawable.getMinimumHeight());

        mRvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        // The spacing is applied between the two columns and, with includeEdge true, also at the
        // outer edges.
        mRvMain.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        mDatas = new ArrayList<>();
        mAdapter = new GoodsAdapter(screenWidth, mDatas);
        mRvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Positions map directly onto mDatas because the adapter was built on that same
                // list.
                GoodsDto dto = mDatas.get(position);
                GoodsDetailsActivity.open(mContext, dto.goodsId, dto.activityId,null);

            }
        });

        mTvSearch.setText(mSearchKeyword);
        /**
         * 加载动画
         */
        showLoading();
        loadBrand();
        goodsSearch();
        /**
         * 刷新加载
         */
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; fail lowers it again, so a failed
                // load-more retries the same page next time.
                pPageNumber += 1;
                goodsSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler clear mDatas instead of appending
                // to it.
                pPageNumber = 1;
                goodsSearch();
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    isKeyboardShow = true;
                } else {
                    isKeyboardShow = false;
                }
            }
        });
        // Only consumes ACTION_DOWN while the keyboard is visible. That first tap just closes the
        // keyboard, and because the listener returns true the layout's click handler (closing the
        // drawer on ll_filter) does not fire for it.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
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
        llFilter.setOnTouchListener(onTouchListener);
        llMain.setOnTouchListener(onTouchListener);
        // Each bind derives the checkbox state from brandSelectPos rather than from the recycled
        // view, and each click toggles the position and redraws the grid so every box matches the
        // list again.
        brandAdapter = new QuickAdapter<CategoryBrandsDto.BrandsListBean>(mContext, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, CategoryBrandsDto.BrandsListBean item) {
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setText(item.getBrandName());
                if (brandSelectPos.contains(helper.getPosition())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brandSelectPos.contains(helper.getPosition())) {
                            // The cast makes List.remove remove by value; passing a plain int
                            // would remove by index instead.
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
        // A fixed category or store category leaves nothing to choose, so the section is hidden
        // and no category list is fetched.
        if (StringUtil.isEmpty(category) && StringUtil.isEmpty(storeGcId)) {
            classAdapter = new QuickAdapter<Categories>(mContext, R.layout.item_filter) {
                @Override
                protected void convert(BaseAdapterHelper helper, Categories item) {
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setText(item.categoryName);
                    if (classSelectPos.contains(helper.getPosition())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnClickListener(new View.OnClickListener() {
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
            loadCategory();
        } else {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
        }
    }

    /**
     * Button clicks are bound by ButterKnife to the ids listed here, and the switch dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.tv_search, R.id.rb_sort, R.id.rb_sale, R.id.rb_price, R.id.rb_choose, R.id.ll_filter, R.id.btn_confirm, R.id.btn_reset, R.id.iv_all_brand, R.id.iv_all_category,R.id.iv_back_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.open(mContext, mSearchKeyword, storeId);
                break;
            case R.id.ibtn_shop_cart:
                Bundle bundle = new Bundle();
                bundle.putInt("index", 3);
                startActivity(bundle, MainActivity.class);
                break;
            case R.id.rb_sort:
                // Switching to another sort restores the neutral price icon but leaves the price
                // tag alone, so the next price tap continues its toggle from the last direction.
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "all");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_sale:
                mRbPrice.setCompoundDrawables(null, null, mPriNomalDrawable, null);
                pPageNumber = 1;
                mParams.put("sortField", "salenum");
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_price:
                // A null or false tag becomes true. For example, the first tap sets true and sends
                // orderBy "1", and the second sets false and sends "2".
                if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                    mRbPrice.setTag(false);
                } else {
                    mRbPrice.setTag(true);
                }
                mParams.put("sortField", "orderPrice");
                if ((boolean) mRbPrice.getTag()) {
                    mParams.put("orderBy", "1");
                    mRbPrice.setCompoundDrawables(null, null, mPriLowDrawable, null);
                } else {
                    mParams.put("orderBy", "2");
                    mRbPrice.setCompoundDrawables(null, null, mPriHightDrawable, null);
                }
                pPageNumber = 1;
                showLoading();
                goodsSearch();
                break;
            case R.id.rb_choose:
                //点击只显示弹窗或者隐藏弹窗，选择各种筛选条件后点击确定应用筛选状态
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
            case R.id.btn_confirm:
                //将价格、品牌、分类筛选条件写入请求参数，最高价不得低于最低价
                String minPrice = etPriceLowest.getText().toString();
                String maxPrice = etPriceHighest.getText().toString();
                if (!StringUtil.isEmpty(minPrice) && !StringUtil.isEmpty(maxPrice)) {
                    if (StringUtil.toLong(maxPrice) < StringUtil.toLong(minPrice)) {
                        showToast("最高价不得低于最低价");
                        return;
                    } else {
                        mParams.put("minPrice", minPrice);
                        mParams.put("maxPrice", maxPrice);
                    }
                }
                // Each bound is set or removed on its own, so a single-sided range such as only a
                // minimum is sent without the other key.
                if (!StringUtil.isEmpty(minPrice)) {
                    mParams.put("minPrice", minPrice);
                } else {
                    mParams.remove("minPrice");
                }
                if (!StringUtil.isEmpty(maxPrice)) {
                    mParams.put("maxPrice", maxPrice);
                } else {
                    mParams.remove("maxPrice");
                }
                // Positions index the full brand list (the first six of which show when the list
                // is folded) and are joined in the order they were tapped. For example, tapping
                // positions 2 then 0 gives "id2,id0".
                String brandIds = "";
                if (brandSelectPos.size() != 0) {
                    for (Integer pos : brandSelectPos) {
                        if (StringUtil.isEmpty(brandIds)) {
                            brandIds = brandsListBeen.get(pos).getBrandId();
                        } else {
                            brandIds = brandIds + "," + brandsListBeen.get(pos).getBrandId();
                        }
                    }
                    mParams.put("brandIds", brandIds);
                } else {
                    mParams.remove("brandIds");
                }
                String categoryIds = "";
                // Category positions index classListBeen the same way brand positions index
                // brandsListBeen.
                if (classSelectPos.size() != 0) {
                    for (Integer pos : classSelectPos) {
                        if (StringUtil.isEmpty(categoryIds)) {
                            categoryIds = classListBeen.get(pos).categoryId;
                        } else {
                            categoryIds = categoryIds + "," + classListBeen.get(pos).categoryId;
                        }
                    }
                    // Outside a store the ids go out as categoryIds; within a store the filter lists
                    // the store's categories, whose ids go out as storeCategoryIds. The else branch
                    // clears both keys so neither form lingers.
                    if (storeId == -1L) {
                        mParams.put("categoryIds", categoryIds);
                    } else {
                        mParams.put("storeCategoryIds", categoryIds);
                    }

                } else {
                    mParams.remove("categoryIds");
                    mParams.remove("storeCategoryIds");
                }
                // Any confirm marks the filter as applied, even when no price, brand or category
                // was chosen.
                hasSelectFilter = true;
                cbFilter.setChecked(true);
                pPageNumber = 1;
                // goodsSearch writes pageNumber again itself, so this put is overwritten by the
                // same value.
                mParams.put("pageNumber", pPageNumber);
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);

                cbFilter.setChecked(hasSelectFilter);
                llFilter.setVisibility(View.GONE);
                goodsSearch();
                break;
            case R.id.btn_reset:
                //重置筛选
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
            case R.id.iv_back_shop:
                //返回上一页
                finish();
                break;
            case R.id.iv_all_brand:
                //展示全部品牌列表和展示部分列表集合切换
                ivAllBrand.setTag(!(ivAllBrand.getTag() != null && (boolean) ivAllBrand.getTag()));
                boolean brandTag = (boolean) ivAllBrand.getTag();
                if (brandTag) {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                } else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, Math.min(6, brandsListBeen.size())));
                }
                break;
            case R.id.iv_all_category:
                //展示全部分类列表和展示部分列表集合切换
                ivAllCategory.setTag(!(ivAllCategory.getTag() != null && (boolean) ivAllCategory.getTag()));
                if (ivAllCategory.getTag() == null || (boolean) ivAllCategory.getTag()) {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                } else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, Math.min(6, classListBeen.size())));
                }
                break;
            case R.id.ll_filter:
                //当点击筛选部分的父布局，即筛选其他非控件的地方，也会直接关闭弹窗
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(mContext, etPriceLowest);
                KeyBoardUtils.closeKeybord(mContext, etPriceHighest);

                cbFilter.setChecked(hasSelectFilter);
                llFilter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 重新设置请求参数，重新请求
     */
    private void resetParamter() {
        // Only the filter keys are removed. Keyword, store, category, activity, coupon, type and
        // sort keys stay in the map.
        mParams.remove("categoryIds");
        mParams.remove("storeCategoryIds");
        mParams.remove("minPrice");
        mParams.remove("maxPrice");
        mParams.remove("brandIds");
        pPageNumber = 1;
        goodsSearch();
    }

    /**
     * 搜索商品
     */
    private void goodsSearch() {
        // The whole map is sent on every call, so the request reflects every key any earlier
        // action left in place.
        mParams.put("pageNumber", pPageNumber);
        Api.CATEGORY_API.search(mParams).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> response) {
                dismissLoading();
                // Page 1 replaces the list; later pages are appended to it.
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response);
                // With price sorting, the whole accumulated list, earlier pages included, is
                // re-sorted on the device after each page arrives.
                if ("orderPrice".equals(mParams.get("sortField"))) {
                    Collections.sort(mDatas, new Comparator<GoodsDto>() {
                        @Override
                        public int compare(GoodsDto o1, GoodsDto o2) {
                            if (o1.activityPrice != null) {
                                if (o2.activityPrice != null) {
                                    if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                                        return Double.compare(o2.activityPrice, o1.activityPrice);
                                    } else {
                                        return Double.compare(o1.activityPrice, o2.activityPrice);
                                    }
                                } else {
                                    if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                                        return Double.compare(o2.storePrice, o1.activityPrice);
                                    } else {
                                        return Double.compare(o1.activityPrice, o2.storePrice);
                                    }
                                }
                            } else {
                                if (o2.activityPrice != null) {
                                    if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                                        return Double.compare(o2.activityPrice, o1.storePrice);
                                    } else {
                                        return Double.compare(o1.storePrice, o2.activityPrice);
                                    }
                                } else {
                                    if (mRbPrice.getTag() != null && (boolean) mRbPrice.getTag()) {
                                        return Double.compare(o2.storePrice, o1.storePrice);
                                    } else {
                                        return Double.compare(o1.storePrice, o2.storePrice);
                                    }
                                }
                            }
                        }
                    });
                }
                mAdapter.notifyDataSetChanged();
                // Passes the size of the page just received, not of mDatas, so the no-more-data
                // check looks only at the latest page.
                onLoad(response.size());
                dismissLoading();
                // The empty tip appears only when the combined list is empty, so an empty later
                // page keeps the existing content visible.
                if (mDatas.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.goods_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
                // Only new result sets jump back to the top; appended pages keep the current
                // scroll position.
                if (pPageNumber == 1) {
                    mRvMain.scrollToPosition(0);
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dismissLoading();
                showToast(errMsg);
                // Both spinners stop and the failed page is asked for again by the next load-more.
                if (pPageNumber > 1) {
                    pPageNumber--;
                }
                // The load-more finishes after 2000 ms as failed without marking no more data, so
                // the user can pull again.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore(2000, false, false);
                }
            }
        });
    }


    /**
     * Full lists as fetched. The adapters may hold only a six-item prefix, and the drawer's
     * confirm step looks ids up here by selection position.
     */
    private List<CategoryBrandsDto.BrandsListBean> brandsListBeen = new ArrayList<>();
    private List<Categories> classListBeen = new ArrayList<>();

    /**
     * 加载筛选品牌列表
     */
    private void loadBrand() {
        // Each success replaces the list and refills the adapter with every brand, even if the
        // grid was folded. A failure is ignored, leaving the brand grid as it was.
        Api.CATEGORY_API.brandsList().enqueue(new CallBack<List<CategoryBrandsDto.BrandsListBean>>() {
            @Override
            public void success(List<CategoryBrandsDto.BrandsListBean> response) {
                brandsListBeen.clear();
                brandsListBeen.addAll(response);
                brandAdapter.clear();
                brandAdapter.addAll(brandsListBeen);
            }

            @Override
            public void fail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 加载筛选分类列表
     */
    private void loadCategory() {
        // Only called when classAdapter exists. Within a store it lists that store's categories,
        // otherwise the general categories, both requested with "0". Failures leave the grid as it
        // was.
        if (storeId != -1L) {
            Api.CATEGORY_API.storeCategories("0", storeId).enqueue(new CallBack<List<Categories>>() {
                @Override
                public void success(List<Categories> categories) {
                    classListBeen.clear();
                    classListBeen.addAll(categories);
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                }

                @Override
                public void fail(int errCode, String errMsg) {

                }
            });
        } else {
            Api.CATEGORY_API.categories("0").enqueue(new CallBack<List<Categories>>() {
                @Override
                public void success(List<Categories> response) {
                    classListBeen.clear();
                    classListBeen.addAll(response);
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                }

                @Override
                public void fail(int errCode, String errMsg) {

                }
            });
        }

    }

    protected void onLoad(int count) {
        //没有赋值则返回
        if (mRefreshLayout == null) {
            return;
        }
        // Every completed page ends a pull-to-refresh as successful, whether or not one was
        // running.
        mRefreshLayout.finishRefresh(true);
        //延时2000毫秒完成，不足10条时标记没有更多数据
        if (count < 10) {
            // Fewer than 10 items on a page marks no more data, which stops further load-more
            // until the next refresh.
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected int getViewId() {
        // The layout must contain every view id bound above, including ll_category, which init
        // looks up directly.
        return R.layout.activity_search_result;
    }

    /**
     * 设置右侧箭头图标
     */
    public void rotateArrow(TextView view) {
        boolean up = view.getTag() != null && (boolean) view.getTag();
        if (up) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
        }

    }


}
