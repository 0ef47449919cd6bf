/*
 * Shows one product's detail page and turns taps into cart, purchase, group-buy, reminder and
 * favourite requests. init reads the goods, activity and group order ids from a link or from the
 * extras, wires the lists and the scroll behaviour, then starts the detail and recommendation
 * requests. The detail reply goes through fillData, which sets infoDto, activityInfo, the six
 * price bounds and a fresh SKUDialog; most click branches depend on those being set. The SKU
 * dialog callbacks store the chosen sku, activity ids and stock, and buyNow turns them into a
 * settlement start, sometimes after a confirmation dialog. joinGroupOrderId carries a group picked
 * in GroupDialog to the next settlement start through the startActivity override.
 */
package com.pritavio.nhshop.ui.home;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.dialog.GoodsServiceDialog;
import com.pritavio.nhshop.dialog.GroupDialog;
import com.pritavio.nhshop.dialog.GroupToastDialog;
import com.pritavio.nhshop.dialog.ShareDialog;
import com.pritavio.nhshop.dto.GoodsDetailsDto;
import com.pritavio.nhshop.dto.PersonCenterDto;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.activity.GroupOrderListActivity;
import com.pritavio.nhshop.ui.activity.adapter.GroupOrderListAdapter;
import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;
import com.pritavio.nhshop.ui.activity.dto.RemindResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.cart.ShopCartFragment;
import com.pritavio.nhshop.ui.category.GoodsEvaluationListActivity;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;
import com.pritavio.nhshop.ui.home.adapter.RecomendGoodsAdapter;
import com.pritavio.nhshop.ui.home.dto.ProductsDto;
import com.pritavio.nhshop.ui.home.dto.RecommendProducts;
import com.pritavio.nhshop.ui.order.CheckEvaluationActivity;
import com.pritavio.nhshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.pritavio.nhshop.utils.HXKFChatUtil;
import com.orhanobut.hawk.Hawk;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 商品详情页面
 */
public class GoodsDetailsActivity extends BaseActivity {

    /**
     * The title tabs; the scroll listener checks one tab at a time by hand to match the section on
     * screen, and a tab tap scrolls to its section.
     */
    @BindView(R.id.rg_title)
    RadioGroup mRgTitle;
    @BindView(R.id.rl_titile_root)
    RelativeLayout mRlTitileRoot;
    @BindView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.ll_bv_position)
    LinearLayout mLlBvPosition;
    @BindView(R.id.rl_banner_root)
    RelativeLayout mRlBannerRoot;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    /**
     * Two back buttons: the scroll listener shows only one at a time, mIbtnBack near the top of
     * the page and mIbtnBack2 once the title bar has faded in.
     */
    @BindView(R.id.ibtn_back)
    ImageButton mIbtnBack;
    @BindView(R.id.ibtn_back2)
    ImageButton mIbtnBack2;
    @BindView(R.id.ibtn_share)
    ImageButton mIbtnShare;
    @BindView(R.id.ibtn_shop_cart)
    ImageButton mIbtnShopCart;
    @BindView(R.id.view_line_titile)
    View mViewLineTitile;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.wv_goods)
    ZWebView mWvGoods;
    @BindView(R.id.rb_goods)
    RadioButton mRbGoods;
    @BindView(R.id.rb_details)
    RadioButton mRbDetails;
    @BindView(R.id.rb_recommend)
    RadioButton mRbRecommend;
    @BindView(R.id.rb_evaluate)
    RadioButton mRbEvaluate;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.ll_seckill_price_root)
    LinearLayout mLlSeckillPriceRoot;
    @BindView(R.id.tv_cart_count)
    TextView mTvCartCount;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout mRlShopCart;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.ll_goods_details)
    LinearLayout mLlGoodsDetails;
    @BindView(R.id.ll_related_products)
    LinearLayout mLlRelatedProducts;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_coupon_promotion)
    TextView mTvCouponPromotion;
    @BindView(R.id.ll_coupon_root)
    LinearLayout mLlCouponRoot;
    @BindView(R.id.ll_coupon_promotion)
    LinearLayout mLlCouponPromotion;
    @BindView(R.id.rl_banner_image)
    RelativeLayout rlBannerImage;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.iv_shop)
    ImageView ivShopView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_market_price_tip)
    TextView tvMarketPriceTip;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.activity)
    TextView activityView;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_not_comment)
    TextView tvNotComment;
    @BindView(R.id.btn_all_comment)
    TextView btnAllComment;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    /**
     * Banner mode switches: image shows the picture banner, vedio shows the video cover panel;
     * fillData hides vedio when the goods has no video.
     */
    @BindView(R.id.image)
    RadioButton image;
    @BindView(R.id.vedio)
    RadioButton radioVedio;
    @BindView(R.id.banner_selector)
    RadioGroup radioGroup;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.ll_open_group)
    LinearLayout llOpenGroup;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_buy_single)
    LinearLayout llBuySingle;

    @BindView(R.id.tv_pirce_bottom)
    TextView tvPirceBottom;
    @BindView(R.id.tv_price_single_bottom)
    TextView tvPriceSingleBottom;
    @BindView(R.id.tv_goods_sale)
    TextView tvGoodsSale;

    @BindView(R.id.tv_goods_shipping)
    TextView tvGoodsShipping;

    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Checked from the detail's favGoods value, where 1 means checked.
     */
    @BindView(R.id.tv_bottom_collect)
    CheckBox tvBottomCollect;

    @BindView(R.id.ll_group_toast)
    LinearLayout llGroupToast;

    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;

    @BindView(R.id.btn_store)
    BGButton btnStore;

    @BindView(R.id.tv_bottom_shop)
    TextView tvBottomShop;

    @BindView(R.id.tv_salenum)
    TextView tvSalenum;

    @BindView(R.id.evaluateRay)
    TextView evaluateRay;

    /**
     * Counts down a running seckill or group activity; fillData stops it on every load and
     * restarts it only in those running branches.
     */
    @BindView(R.id.tv_time)
    TimeTextView tvTime;
    @BindView(R.id.activity_name)
    TextView activityName;
    @BindView(R.id.activity_type)
    TextView activityType;
    @BindView(R.id.limit_title)
    TextView limitTitle;

    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_text)
    TextView progressText;

    @BindView(R.id.group_container)
    LinearLayout groupContainer;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;

    /**
     * Built over groupList, so fillData refreshes it by refilling that same list in place and
     * notifying the adapter.
     */
    GroupOrderListAdapter groupOrderListAdapter;
    private LayoutInflater inflater;
    private SKUDialog skuDialog;
    /**
     * Extra keys shared by open, init and the group-list start in onViewClicked; renaming one
     * breaks the matching read.
     */
    private static final String EXTAR_KEY_GOODS_ID = "goodsId";
    private static final String EXTAR_KEY_ACTIVITY_ID = "activityId";
    /**
     * Set once in init; the detail, recommendation, coupon, cart and favourite requests are all
     * keyed by it.
     */
    private String mGoodsId;
    private String mActivityId;
    /**
     * Filled by the SKU dialog's payNow and comfirm callbacks. A non-empty selectSku lets the
     * buy-now, open-group and buy-single taps skip the dialog and go straight to buyNow with these
     * values.
     */
    private String selectSku;
    private String selectActivitySkuId;
    private String selectActivityGoodsId;
    private Long selectStock;
    /**
     * Height of the overlaid title bar plus the status bar, in pixels; section scroll targets and
     * the tab highlighting subtract it so a section's top lands just under the bar rather than
     * behind it.
     */
    private int mTitleBarHeight;
    private ShareDialog mShareDialog;
    private List<RecommendProducts> mGoodsDatas;
    private RecomendGoodsAdapter mGoodsAdapter;
    /**
     * Reused by every goodsDetail call, including the reload when a countdown ends.
     */
    private Map<String, Object> mParams;
    private CouponDialog couponDialog;
    private GoodsServiceDialog goodsServiceDialog;
    /**
     * Null when the goods has no activity; that null is the switch between activity prices and
     * normal prices in fillData and in the click handlers.
     */
    private GoodsDetailsDto.ActivityInfoDto activityInfo;
    /**
     * Only set by fillData, so click branches that read it need the detail request to have
     * succeeded first.
     */
    GoodsDetailsDto.DetailInfoDto infoDto;
    private GroupToastDialog groupToastDialog;
    private HintDialog confirmSubmit;
    /**
     * Group order id passed in at launch; fillData opens GroupDialog for the matching open group
     * once the group list arrives.
     */
    private String groupOrderId;
    private GroupDialog groupDialog;
    private List<OrderMemberResult> groupList;

    /**
     * Starts this page through the base activity's bundle-based startActivity; activityId and
     * groupOrderId may be null, as the recommendation click passes them.
     */
    public static void open(BaseActivity mContext, String goodsId, String activityId, String groupOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_GOODS_ID, goodsId);
        bundle.putString(EXTAR_KEY_ACTIVITY_ID, activityId);
        bundle.putString("groupOrderId", groupOrderId);
        mContext.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_details;
    }

    /**
     * False because the layout has its own title bar, whose look changes with scrolling as set up
     * in init.
     */
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    /**
     * Left empty: init reads the intent itself, because a link's query parameters take the place
     * of the extras.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // A link URI wins over the extras: when data is present, all three ids come from its query
        // parameters and the extras are ignored. With neither a URI nor extras, mGoodsId stays
        // null.
        Uri uri = getIntent().getData();
        if (uri == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mGoodsId = bundle.getString(EXTAR_KEY_GOODS_ID, "");
                mActivityId = bundle.getString(EXTAR_KEY_ACTIVITY_ID, "");
                groupOrderId = bundle.getString("groupOrderId");
            }
        } else {
            mGoodsId = uri.getQueryParameter("goodsId");
            mActivityId = uri.getQueryParameter("activityId");
            groupOrderId = uri.getQueryParameter("groupOrderId");
        }
        inflater = LayoutInflater.from(mContext);
        mViewStatusBar.setVisibility(View.GONE);
        mTitleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height) + getResources().getDimensionPixelOffset(R.dimen.status_bar_height);


        // The banner and the video cover are sized to a square of the screen width, so a
        // 1080-pixel-wide screen gives 1080 by 1080. Both views share one LayoutParams object.
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        mRlBannerRoot.setLayoutParams(layoutParams);
        rlBannerImage.setLayoutParams(layoutParams);

        // Recommendations show in two columns; the decoration gets the same span count of 2 and
        // also spaces the outer edges.
        mRvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spanCount = 2;
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        boolean includeEdge = true;
        mRvGoods.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mGoodsDatas = new ArrayList<>();
        mGoodsAdapter = new RecomendGoodsAdapter(mContext, mGoodsDatas);
        // Tapping a recommendation opens another copy of this page for that goods, with no
        // activity or group id.
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int pos) {
                GoodsDetailsActivity.open(mContext, mGoodsDatas.get(pos).getGoodsId(), null, null);
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);
        mShareDialog = new ShareDialog(mContext);
        // The cart badge only loads for a logged-in user; otherwise it stays hidden.
        if (AppApplaction.isLogin()) {
            getCartCount();
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }
        // groupList is shared with the adapter built below; fillData changes its contents in place
        // rather than replacing it.
        groupList = new ArrayList<>();
        groupDialog = new GroupDialog(this);

        groupOrderListAdapter = new GroupOrderListAdapter(this, groupDialog, groupList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(linearLayoutManager);
        rvGroup.setHasFixedSize(true);
        rvGroup.setAdapter(groupOrderListAdapter);
        // Both requests start at once and their replies can arrive in either order; the
        // recommendation reply only touches the recommendation list. couponDialog gets mGoodsId,
        // which is already set above.
        goodsDetail();
        loadRecommmd();
        couponDialog = new CouponDialog(mContext, mGoodsId);

        // The title bar starts fully transparent. mutate() gives these views their own drawable
        // state, so changing alpha does not alter other views that use the same drawable resource.
        mRlTitileRoot.getBackground().mutate().setAlpha(0);
        mViewLineTitile.getBackground().mutate().setAlpha(0);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows with half the scroll distance: scrollY 40 gives 20, which keeps the
                // floating back button; scrollY 100 gives 50, which switches to the title bar with
                // tabs, share and cart. From scrollY 510 the value would reach 255, so the else
                // branch holds it fully opaque.
                int alhpa = scrollY / 2;
                if (alhpa < 255) {
                    if (alhpa < 30) {
                        // The visibility check makes each swap run once per crossing of the
                        // threshold, not on every scroll event.
                        if (mIbtnBack.getVisibility() != View.VISIBLE) {
                            mIbtnBack.setVisibility(View.VISIBLE);
                            mIbtnBack2.setVisibility(View.GONE);
                            mRlShopCart.setVisibility(View.GONE);
                            mRgTitle.setVisibility(View.GONE);
                            mIbtnShare.setVisibility(View.GONE);
                            // Resets the icons for the transparent state; the share button is
                            // hidden in this state anyway.
                            mIbtnShare.setImageResource(R.drawable.icon_fenxiang);
                            mIbtnShopCart.setImageResource(R.drawable.icon_gouwuche);
                        }
                    } else {
                        if (mIbtnBack.getVisibility() != View.GONE) {
                            mIbtnBack.setVisibility(View.GONE);
                            mIbtnBack2.setVisibility(View.VISIBLE);
                            mRlShopCart.setVisibility(View.VISIBLE);
                            mRgTitle.setVisibility(View.VISIBLE);
                            mIbtnShare.setVisibility(View.VISIBLE);
                            mIbtnShopCart.setImageResource(R.drawable.icon_gouwuche_n);
                        }
                    }
                    mRlTitileRoot.getBackground().mutate().setAlpha(alhpa);
                    mViewLineTitile.getBackground().mutate().setAlpha(alhpa);
                } else {
                    mRlTitileRoot.getBackground().mutate().setAlpha(255);
                    mViewLineTitile.getBackground().mutate().setAlpha(255);
                }

                // Thresholds are tested from related products down, so the first one passed
                // decides the tab; above all of them the goods tab is checked. Each threshold is a
                // section top minus the title bar height, the same targets the tab taps scroll to.
                if (scrollY >= mLlRelatedProducts.getTop() - mTitleBarHeight) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(true);
                    mRbEvaluate.setChecked(false);
                } else if (scrollY >= mLlGoodsDetails.getTop() - mTitleBarHeight) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(true);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(false);
                } else if (scrollY >= (llEvaluate.getTop() - mTitleBarHeight)) {
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(true);
                } else {
                    mRbGoods.setChecked(true);
                    mRbDetails.setChecked(false);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(false);
                }
            }
        });

        mBannerView.setOnScrollChangeListener(new BannerView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int count, int position) {
                // Turns the banner position into a 1-based indicator: count 5 and position 2 show
                // "3/5"; a single image always shows "1/1".
                if (count == 1) {
                    position = 1;
                } else {
                    position = position + 1;
                }
                mTvIndicator.setText(String.format("%s/%s", position, count));
            }
        });
        mBannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tag holds the banner URL list set in fillData; before the detail arrives it
                // is null and taps do nothing. The viewer opens at the tapped index.
                if (mBannerView.getTag() != null) {
                    List<String> images = (List<String>) mBannerView.getTag();
                    BigImageShowActivity.start(mContext, (ArrayList<String>) images, position);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.image:
                        // Only one of the two banner panels is visible at a time; the video case
                        // shows the cover panel, whose play button opens the player.
                        findViewById(R.id.rl_banner_image).setVisibility(View.GONE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.VISIBLE);
                        break;
                    case R.id.vedio:
                        findViewById(R.id.rl_banner_image).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * One handler for every bound clickable view, one branch per id. Branches that need a login
     * send the user to the login screen and return before doing anything else.
     */
    @OnClick({R.id.ibtn_back, R.id.ibtn_back2, R.id.ibtn_share, R.id.ibtn_shop_cart, R.id.rb_goods, R.id.rb_details, R.id.rb_recommend, R.id.rb_evaluate,
            R.id.ll_coupon_root, R.id.btn_store, R.id.tv_bottom_shop, R.id.btn_all_comment, R.id.btn_buy_now, R.id.iv_play, R.id.ll_group_toast,
            R.id.ll_service, R.id.btn_add_cart, R.id.tv_group_more, R.id.ll_open_group, R.id.tv_bottom_collect, R.id.ll_buy_single,
            R.id.tv_bottom_custom, R.id.ll_fresh, R.id.ll_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
            case R.id.ibtn_back2:
                finish();
                break;
            case R.id.ibtn_share:
                // Share data is rebuilt from the loaded detail at tap time, replacing what
                // fillData set; the link joins Http.hostH5 with the goods and activity ids, and
                // the image is the first banner URL.
                mShareDialog.setShareData(infoDto.getGoodsName(), "", Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId() + "&activityId=" + infoDto.getActivityId(), infoDto.getGoodsBanner().get(0));
                mShareDialog.show();
                break;
            case R.id.ibtn_shop_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the main screen with index 3 in the bundle.
                bundle.putInt("index", 3);
                startActivity(bundle, MainActivity.class);
                break;
            case R.id.rb_goods:
                // Tab taps jump at once with scrollTo; the scroll listener then re-checks the tabs
                // from the new position.
                mSvRoot.scrollTo(0, 0);
                break;
            case R.id.rb_details:
                mSvRoot.scrollTo(0, mLlGoodsDetails.getTop() - mTitleBarHeight);
                break;
            case R.id.rb_recommend:
                mSvRoot.scrollTo(0, mLlRelatedProducts.getTop() - mTitleBarHeight);
                break;
            case R.id.rb_evaluate:
                mSvRoot.scrollTo(0, llEvaluate.getTop() - mTitleBarHeight);
                break;
            case R.id.tv_bottom_custom:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // The store id is turned into text by concatenation before the chat session
                // starts.
                HXKFChatUtil.startSession(mContext, infoDto.getStoreId() + "", infoDto.getStoreName(), "");
                break;
            case R.id.btn_store:
            case R.id.tv_bottom_shop:
                Bundle bundle1 = new Bundle();
                bundle1.putLong("storeId", infoDto.getStoreId());
                bundle1.putString("storeName", infoDto.getStoreName());
                startActivity(bundle1, StoreMainActivity.class);
                break;
            case R.id.ll_coupon_root:
                // Reuses the dialog built in init, which loadCoupon fills; it is only built here
                // if missing.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(mContext, mGoodsId);
                }
                couponDialog.show();
                break;
            case R.id.btn_all_comment:
                Bundle bundle2 = new Bundle();
                bundle2.putString("goodsId", mGoodsId);
                startActivity(bundle2, GoodsEvaluationListActivity.class);
                break;
            case R.id.btn_buy_now:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // The buy button's label doubles as its state: fillData sets either the buy text
                // or, for a seckill that has not started, a reminder text, and addToast changes it
                // once a reminder is set. Any other label does nothing here.
                if (getString(R.string.buy).equals(btnBuyNow.getText().toString())) {
                    // A spec already picked through comfirm or payNow goes straight to settlement
                    // as a plain purchase, group type 0.
                    if (!StringUtil.isEmpty(selectSku)) {
                        buyNow(0, 0);
                        return;
                    }
                    if (skuDialog != null) {
                        // When goodsShow is set to a value other than 1, no dialog opens; fillData
                        // shows the off_bottom view for such goods. A null goodsShow counts as
                        // shown.
                        if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                            if (activityInfo != null) {
                                // With an activity the dialog gets the activity price range and
                                // mode 3; without one it gets the normal range twice and mode 5.
                                skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                            } else {
                                skuDialog.showBuy(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 5);
                            }
                        }
                    }
                } else if (getString(R.string.set_toast).equals(btnBuyNow.getText().toString())) {
                    addToast();
                }

                break;
            case R.id.iv_play:
                Bundle bundle3 = new Bundle();
                // The player gets the video URL and the first banner picture as its image.
                bundle3.putString("vedio", infoDto.getGoodsVedio());
                bundle3.putString("image", infoDto.getGoodsBanner().get(0));
                startActivity(bundle3, PlayerActivity.class);
                break;
            case R.id.ll_group_toast:
                if (groupToastDialog == null) {
                    groupToastDialog = new GroupToastDialog(mContext);
                }
                groupToastDialog.show();
                break;
            case R.id.ll_service:
                if (goodsServiceDialog == null) {
                    goodsServiceDialog = new GoodsServiceDialog(mContext);
                    // The refund tip is chosen only when the dialog is first built; values other
                    // than 1, 2 and 3 keep the dialog's own default.
                    if (infoDto.getRefundType() == 1) {
                        goodsServiceDialog.setTip(R.string.serven_refund);
                    } else if (infoDto.getRefundType() == 2) {
                        goodsServiceDialog.setTip(R.string.no_refund);
                    } else if (infoDto.getRefundType() == 3) {
                        goodsServiceDialog.setTip(R.string.three_refund);
                    }
                }
                goodsServiceDialog.show();
                break;
            case R.id.btn_add_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                        // Group activities (type 30) open the group chooser instead of adding to
                        // the cart; other activities add to the cart at activity prices in mode 3;
                        // goods without an activity use the normal range in mode 1.
                        if (activityInfo != null && activityInfo.getActivityType() == 30) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (activityInfo != null && activityInfo.getActivityType() != 30) {
                            skuDialog.showAddCart(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {
                            skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }
                }
                break;
            case R.id.tv_group_more:
                Bundle bundle5 = new Bundle();
                // The group list screen gets the same two extra keys this page reads.
                bundle5.putString(EXTAR_KEY_GOODS_ID, mGoodsId);
                bundle5.putString(EXTAR_KEY_ACTIVITY_ID, mActivityId);
                startActivity(bundle5, GroupOrderListActivity.class);
                break;
            case R.id.ll_open_group:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Without a stored spec, the group SKU dialog collects one and reports back
                // through payNow. With one, settlement starts at once with group type 2, which the
                // startActivity override pairs with a group joined in GroupDialog; when there is
                // no activity, buyNow uses the second argument, 0.
                if (StringUtil.isEmpty(selectSku)) {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        }

                    }
                } else {
                    buyNow(2, 0);
                }
                break;
            //单独
            case R.id.ll_buy_single:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Same flow as opening a group, but at single prices and with group type 1.
                if (StringUtil.isEmpty(selectSku)) {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                            skuDialog.showSingleGroup(toDisDecimal(minSingle, maxSingle), null);
                        }
                    }
                } else {
                    buyNow(1, 0);
                }
                break;
            case R.id.tv_bottom_collect:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Sends the favourite request with type 1; the checkbox state is not changed here.
                collect();
                break;
            case R.id.ll_fresh:
                Bundle bundle4 = new Bundle();
                // The fresh screen gets the detail's fishCatchId as freshId.
                bundle4.putLong("freshId", infoDto.getFishCatchId());
                startActivity(bundle4, GoodsFreshActivity.class);
                break;
            case R.id.ll_spec:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                        // Same routing as add to cart, except that non-group activities open the
                        // buy dialog in mode 3.
                        if (activityInfo != null && activityInfo.getActivityType() == 30) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (activityInfo != null && activityInfo.getActivityType() != 30) {
                            skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {
                            skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers a reminder for the current activity goods, so it needs activityInfo and infoDto
     * from fillData. On result 1 the button is disabled and relabelled, so its label no longer
     * matches the set_toast branch of the buy click. Failures go to showStatusMsg with the login
     * screen as the target.
     */
    private void addToast() {
        showLoading();
        Api.ATI_API.addRemindMsg(activityInfo.getActivityId(), infoDto.getGoodsId(), activityInfo.getActivityGoodsId()).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                if (result.result == 1) {
                    btnBuyNow.setEnabled(false);
                    btnBuyNow.setText(R.string.toast_three_mini);
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /**
     * groupType goes to settlement when there is an activity and groupType1 when there is none;
     * callers pass (0,0), (1,0), (2,0) or the same value twice. A stored stock of 0 stops here
     * with a toast.
     */
    private void buyNow(Integer groupType, Integer groupType1) {
        if (selectStock == 0) {
            showToast(R.string.stock_error);
            return;
        }
        // Goods types 6 and 5 need an extra confirmation before settlement, each with its own
        // message. Both dialogs are rebuilt on every call, so they settle with this call's group
        // type.
        if (infoDto.getGoodsType() == 6) {
            confirmSubmit = new HintDialog(mContext, "", getString(R.string.baosuic_toast), getString(R.string.cancel), getString(R.string.settle));
            confirmSubmit.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    // Cancel only closes the dialog; the stored selection is kept for the next
                    // tap.
                    confirmSubmit.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    if (activityInfo != null) {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, groupType, infoDto.getGoodsType());
                    } else {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, groupType1, infoDto.getGoodsType());
                    }
                }

                @Override
                public void onClickConfirm() {
                }
            });
            confirmSubmit.show();

        } else if (infoDto.getGoodsType() == 5) {
            confirmSubmit = new HintDialog(mContext, "", getString(R.string.noback_toast), getString(R.string.cancel), getString(R.string.settle));
            confirmSubmit.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    confirmSubmit.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    if (activityInfo != null) {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, groupType, infoDto.getGoodsType());
                    } else {
                        OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, groupType1, infoDto.getGoodsType());
                    }
                }

                @Override
                public void onClickConfirm() {
                }
            });
            confirmSubmit.show();
        } else {
            // The activity path sends the activity id and the chosen activity goods and sku ids;
            // the plain path sends nulls for all three, along with the goods id, sku, stock and
            // goods type.
            if (activityInfo != null) {
                OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, groupType, infoDto.getGoodsType());
            } else {
                OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(), null, null, null, mGoodsId, selectSku, null, selectStock, groupType1, infoDto.getGoodsType());
            }
        }

    }

    private void fillData(GoodsDetailsDto dto) {
        // Every load replaces infoDto and activityInfo. The banner timer and the countdown are
        // stopped first, so the restarts below begin from a stopped state on a reload.
        infoDto = dto.getGoodsDetailInfo();
        activityInfo = dto.getActivityInfo();
        tvShopName.setText(infoDto.getStoreName());
        GlideUtil.loadPicture(infoDto.getStoreImg(), ivShopView);
        mBannerView.stopTimer();
        tvTime.stop();
        List<String> banner = infoDto.getGoodsBanner();
        // The banner takes an array copy of the URLs, while the list itself is kept as the banner
        // tag for the image viewer.
        String[] bannerImages = new String[infoDto.getGoodsBanner().size()];
        for (int i = 0; i < banner.size(); i++) {
            bannerImages[i] = banner.get(i);
        }

        tvBottomCollect.setChecked(infoDto.getFavGoods() == 1);

        // The banner rotates every 5000 ms, with position dots drawn into mLlBvPosition from the
        // selected and unselected shapes.
        mBannerView.start(mContext, bannerImages, null, 5 * 1000, mLlBvPosition, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        mBannerView.setTag(banner);


        // One product: the normal bounds come from its price, and the activity and single bounds
        // come from it only when there is an activity; otherwise they keep their previous values.
        // No products: every bound is the store price. Several: each bound is narrowed from its
        // sentinel, so goods prices 12.5, 9.9 and 15 give min 9.9 and max 15.
        List<ProductsDto> productsDtos = infoDto.getProducts();
        if (productsDtos.size() == 1) {
            minDecimal = productsDtos.get(0).getGoodsPrice();
            maxDecimal = productsDtos.get(0).getGoodsPrice();
            if (activityInfo != null) {
                maxActivity = productsDtos.get(0).getActivityPrice();
                minActivity = productsDtos.get(0).getActivityPrice();
                maxSingle = productsDtos.get(0).getSinglePrice();
                minSingle = productsDtos.get(0).getSinglePrice();

            }
        } else if (productsDtos.size() == 0) {
            minDecimal = infoDto.getStorePrice();
            maxDecimal = infoDto.getStorePrice();
            maxActivity = infoDto.getStorePrice();
            minActivity = infoDto.getStorePrice();
            maxSingle = infoDto.getStorePrice();
            minSingle = infoDto.getStorePrice();
        } else {
            maxDecimal = maxActivity = maxSingle = -1.0d;
            minDecimal = minActivity = minSingle = Double.MAX_VALUE;
            for (ProductsDto product : productsDtos) {
                if (product.getGoodsPrice() > maxDecimal) {
                    maxDecimal = product.getGoodsPrice();
                }
                if (product.getGoodsPrice() < minDecimal) {
                    minDecimal = product.getGoodsPrice();
                }
                // Activity bounds only move when there is an activity and the product has an
                // activity price; single bounds move for any product with a single price, with or
                // without an activity.
                if (activityInfo != null && product.getActivityPrice() != null) {
                    if (product.getActivityPrice() > maxActivity && product.getActivityPrice() != null) {
                        maxActivity = product.getActivityPrice();
                    }
                    if (product.getActivityPrice() < minActivity && product.getActivityPrice() != null) {
                        minActivity = product.getActivityPrice();
                    }
                }
                if (product.getSinglePrice() != null) {
                    if (product.getSinglePrice() > maxSingle && product.getSinglePrice() != null) {
                        maxSingle = product.getSinglePrice();
                    }
                    if (product.getSinglePrice() < minSingle && product.getSinglePrice() != null) {
                        minSingle = product.getSinglePrice();
                    }
                }
            }
        }

        // The headline price shows the activity range when there is an activity, else the normal
        // range, with small fractions from changDisize.
        if (activityInfo != null) {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
        } else {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
        }

        // The old price row is crossed out and shows the market price.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOld.setText(String.format("价格：¥%s", StringUtil.to2Decimal(infoDto.getMarketPrice())));
        mTvGoodsName.setText(infoDto.getGoodsName());

        // A missing or zero freight amount shows the no-shipping text; otherwise the amount goes
        // into the fee format.
        if (infoDto.getFreightAmount() == null || infoDto.getFreightAmount() == 0.0 || infoDto.getFreightAmount() == 0) {
            tvGoodsShipping.setText(R.string.no_shipping);
        } else {
            tvGoodsShipping.setText(String.format(getString(R.string.shiping_fee_format), StringUtil.to2Decimal(infoDto.getFreightAmount())));
        }

        // Refund types 1, 2 and 3 pick the service text; any other value keeps tvService's current
        // text.
        if (infoDto.getRefundType() == 1) {
            tvService.setText(R.string.serven_refund);
        } else if (infoDto.getRefundType() == 2) {
            tvService.setText(R.string.no_refund);
        } else if (infoDto.getRefundType() == 3) {
            tvService.setText(R.string.three_refund);
        }
        tvGoodsSale.setText(String.format(getString(R.string.sale_format), "" + infoDto.getSaleNum()));
        // Goods types 4, 5 and 6 pick the type label; any other value leaves it unchanged.
        if (infoDto.getGoodsType() == 4) {
            tvGoodsType.setText(R.string.goods_type_nei);
        } else if (infoDto.getGoodsType() == 5) {
            tvGoodsType.setText(R.string.goods_type_wai);
        } else if (infoDto.getGoodsType() == 6) {
            tvGoodsType.setText(R.string.goods_type_shop);
        }
        // A new SKU dialog is built on every load, so after a reload its callbacks and spec data
        // match the latest detail. setData gets the goods image, spec items, products and the
        // purchase limit.
        skuDialog = new SKUDialog(mContext);
        skuDialog.setData(infoDto.getGoodsImage(), infoDto.getSpecItemList(), infoDto.getProducts(), infoDto.getMaxNumBuy());
        skuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Closed without settling: a group joined in GroupDialog is left.
                joinGroupOrderId = null;
            }
        });
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void selectSkuData(String sku) {
                // Shows the chosen spec text in the spec row.
                tvSpec.setText(sku);
            }

            @Override
            public void addCart(String sku, String activityGoodsId, String activitySkuId, Long stock) {
                if (stock <= 0) {
                    showToast("库存不足");
                    return;
                }
                addShopCart(sku, activityGoodsId, activitySkuId, stock);
            }

            @Override
            public void payNow(String sku, String activityGoodsId, String activitySkuId, Long stock, boolean isGroup) {
                if (stock <= 0) {
                    showToast("库存不足");
                    return;
                }
                selectStock = stock;
                selectSku = sku;
                selectActivitySkuId = activitySkuId;
                selectActivityGoodsId = activityGoodsId;
                if (activityInfo != null) {
                    int isGroupValue;
                    if (activityInfo.getActivityType() == 30) {
                        isGroupValue = isGroup ? 2 : 1;
                    } else {
                        isGroupValue = 0;
                    }
                    buyNow(isGroupValue, isGroupValue);
                } else {
                    buyNow(0, 0);
                }
            }

            @Override
            public void comfirm(String sku, String activityGoodsId, String activitySkuId, Long stock) {
                if (stock <= 0) {
                    showToast("库存不足");
                    return;
                }
                selectSku = sku;
                selectActivityGoodsId = activityGoodsId;
                selectActivitySkuId = activitySkuId;
                selectStock = stock;
            }
        });
        // Comment views are removed before re-adding, so a reload shows each evaluation once; with
        // no evaluations the count shows (0) and the all-comments button hides.
        if (infoDto.getEvaluateVos() != null && infoDto.getEvaluateVos().size() > 0) {
            tvCommentNum.setText("(" + infoDto.getCountEvaluate() + ")");
            if (infoDto.getEvaluateVos().size() == 0) {
                tvNotComment.setVisibility(View.VISIBLE);
                btnAllComment.setVisibility(View.GONE);
            } else {
                tvNotComment.setVisibility(View.INVISIBLE);
                btnAllComment.setVisibility(View.VISIBLE);
                llComment.removeAllViews();
                for (GoodsDetailsDto.EvaluateDto evaluateDto : infoDto.getEvaluateVos()) {
                    addCommentItem(evaluateDto);
                }
            }
        } else {
            tvCommentNum.setText("(0)");
            tvNotComment.setVisibility(View.VISIBLE);
            btnAllComment.setVisibility(View.GONE);
        }

        // Without a video the video switch is hidden and the image mode is checked, leaving only
        // the picture banner. With a video the cover panel shows first.
        if (StringUtil.isEmpty(dto.getGoodsDetailInfo().getGoodsVedio())) {
            radioVedio.setVisibility(View.GONE);
            rlBannerImage.setVisibility(View.GONE);
            radioGroup.check(R.id.image);
            rlBannerImage.setVisibility(View.GONE);
            mRlBannerRoot.setVisibility(View.VISIBLE);
        } else {

            // The video panel uses the first banner picture as its cover.
            if (bannerImages.length > 0) {
                GlideUtil.loadPicture(bannerImages[0], bannerImage);
            }
            radioVedio.setVisibility(View.VISIBLE);
            rlBannerImage.setVisibility(View.VISIBLE);
            mRlBannerRoot.setVisibility(View.GONE);
        }

        // These views are reset to hidden before the activity switch, which shows only the ones
        // its case needs.
        activityView.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        // The description is HTML from the detail, loaded with no base URL.
        mWvGoods.loadDataWithBaseURL(null, infoDto.getMobileBody(), "text/html", "UTF-8", null);
        groupContainer.setVisibility(View.GONE);

        if (activityInfo != null) {
            // Activity types 10, 20, 30 and 40 each set up their own price rows and bottom
            // buttons; any other type leaves the views as reset above. In types 10 and 30, status
            // 20 selects the layout with a running countdown, and any other status shows the start
            // time instead.
            switch (activityInfo.getActivityType()) {
                case 10:
                    LogUtil.e("GoodsDetailsActivity", "秒杀商品");
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);
                    tvPriceOld.setVisibility(View.GONE);

                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));


                    // In this branch the buy button's label decides the buy tap: a reminder text
                    // leads to addToast instead of a purchase.
                    if (activityInfo.getActivityStatus() != 20) {
                        mLlGoodsPrice.setVisibility(View.VISIBLE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.icon_beijing3);
                        limitTitle.setVisibility(View.GONE);
                        tvSalenum.setVisibility(View.GONE);
                        // limitTitle gets the start date but stays hidden; tvTime shows the start
                        // time in the open_seck format.
                        limitTitle.setText(DateUtil.parseToString(activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_seck), DateUtil.parseToString(activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));
                        activityType.setText(R.string.seckill_start);
                        activityName.setText(R.string.seckill_start);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // A reminder already set shows its text; otherwise the set_toast label
                        // makes the buy tap call addToast.
                        if (activityInfo.getIsRemind() != null && activityInfo.getIsRemind() == 1) {
                            btnBuyNow.setText(R.string.toast_three_mini);
                        } else {
                            btnBuyNow.setText(R.string.set_toast);
                        }
                    } else {
                        rlProgress.setVisibility(View.VISIBLE);
                        // The sold share is activitySaleNum over stock, and the bar shows what is
                        // left: 30 sold of 200 gives 0.15, so 100 - 15 = 85.0, cut to 85 and shown
                        // as "85%". Below a share of 0.0001 the starting text is shown instead of
                        // the percentage.
                        Double sales = 0.0;
                        if (dto.getGoodsDetailInfo().getActivitySaleNum() != null) {
                            sales = (dto.getGoodsDetailInfo().getActivitySaleNum() * 1.0) / dto.getGoodsDetailInfo().getStock();
                        }
                        if (sales < 0.0001) {
                            Double percent = 100.0 - sales * 100.0;
                            progressText.setText(R.string.activiting_start);
                            progress.setProgress(percent.intValue());
                        } else {
                            Double percent = 100.0 - sales * 100.0;

                            progressText.setText(String.format(getString(R.string.activity_persent), percent.intValue() + "%"));
                            progress.setProgress(percent.intValue());
                        }
                        activityType.setText(R.string.seckill_price);


                        activityName.setText(R.string.seckill_price);
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.icon_beijing3);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), "" + dto.getGoodsDetailInfo().getActivitySaleNum()));
                        limitTitle.setVisibility(View.GONE);
                        // times is multiplied by 1000 before the countdown starts. When it ends,
                        // the whole detail is requested again, and the next fillData picks the
                        // layout for the new status.
                        tvTime.start(activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView view, String hours, String minutes, String seconds) {
                                // Each tick shows the limit_end text followed by
                                // hours:minutes:seconds.
                                view.setText(getString(R.string.limit_end) + String.format("%s:%s:%s", hours, minutes, seconds));
                            }
                        });
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView view) {
                                goodsDetail();
                            }
                        });
                        // Sets the label the buy click checks, so the tap opens the SKU dialog or
                        // buys.
                        btnBuyNow.setText(R.string.buy);
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 20:
                    LogUtil.e("GoodsDetailsActivity", "活动商品");
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    // Only while the status is 20 does this case show the crossed-out normal
                    // range, the promise label and the activity title; the buy and cart buttons
                    // show for any status.
                    if (activityInfo.getActivityStatus() == 20) {
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        activityView.setVisibility(View.VISIBLE);
                        activityView.setText(R.string.promise);
                        mLlCouponPromotion.setVisibility(View.VISIBLE);
                        mTvCouponPromotion.setText(activityInfo.getActivityTitle());
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 30:
                    LogUtil.e("GoodsDetailsActivity", "团购商品");
                    tvPriceOld.setVisibility(View.GONE);
                    groupContainer.setVisibility(View.VISIBLE);
                    // groupList is refilled in place so the adapter sees the new rows. If the page
                    // was opened with a group order id, the first matching group opens in
                    // GroupDialog with tvTime's current time.
                    if (dto.getGroupList() != null) {
                        tvGroupNum.setText(String.format(getString(R.string.group_num_format), "" + dto.getGroupList().size()));
                        groupList.clear();
                        groupList.addAll(dto.getGroupList());
                        groupOrderListAdapter.notifyDataSetChanged();
                        if (!StringUtil.isEmpty(groupOrderId)) {
                            for (OrderMemberResult result : groupList) {
                                // The row's id is the receiver of equals, so each row is compared
                                // against the launch id.
                                if (result.groupOrderId.equals(groupOrderId)) {
                                    groupDialog.showData(result, tvTime.getTime());
                                    break;
                                }
                            }
                        }

                    }
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);

                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    activityType.setText(R.string.group);
                    activityName.setText(R.string.group);
                    // Before the group starts, the open-group button shows but is disabled, and
                    // both bottom prices come from the goods-level activity and single prices, not
                    // from the ranges.
                    if (activityInfo.getActivityStatus() != 20) {

                        mLlGoodsPrice.setVisibility(View.VISIBLE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.icon_beijing3);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        limitTitle.setText(DateUtil.parseToString(activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_seck), DateUtil.parseToString(activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));
                        llOpenGroup.setEnabled(false);
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBuyNow.setVisibility(View.GONE);
                        tvSalenum.setVisibility(View.GONE);
                        mLlCouponRoot.setVisibility(View.GONE);

                        tvPirceBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getActivityPrice())));
                        tvPriceSingleBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getSinglePrice())));
                    } else {
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.icon_beijing3);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), "" + dto.getGoodsDetailInfo().getActivitySaleNum()));
                        limitTitle.setText(R.string.limit_end);
                        // As in the seckill case, the end of this countdown reloads the detail so
                        // the layout follows the new status.
                        tvTime.start(activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView view, String hours, String minutes, String seconds) {
                                view.setText(String.format("%s:%s:%s", hours, minutes, seconds));
                            }
                        });
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView view) {
                                goodsDetail();
                            }
                        });
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBuyNow.setVisibility(View.GONE);
                        mLlCouponRoot.setVisibility(View.GONE);

                        tvPirceBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getActivityPrice())));
                        tvPriceSingleBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getSinglePrice())));
                    }
                    break;
                case 40:
                    LogUtil.e("GoodsDetailsActivity", "活动商品");
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity), StringUtil.to2Decimal(maxActivity)));
                    // Same layout rules as type 20.
                    if (activityInfo.getActivityStatus() == 20) {
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal), StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        activityView.setVisibility(View.VISIBLE);
                        activityView.setText(R.string.promise);
                        mLlCouponPromotion.setVisibility(View.VISIBLE);
                        mTvCouponPromotion.setText(activityInfo.getActivityTitle());
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }

        } else {
            // Goods without an activity hide the activity rows and group buttons and show the
            // normal buttons and the coupon row.
            mLlSeckillPriceRoot.setVisibility(View.GONE);
            llOpenGroup.setVisibility(View.GONE);
            llBuySingle.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.VISIBLE);
            mLlCouponRoot.setVisibility(View.VISIBLE);
            // loadCoupon needs infoDto's store id, so it runs only after infoDto is set above, and
            // only for goods without an activity.
            loadCoupon();
        }
        // Sets the detail's own share text, URL and image; a share tap replaces these with values
        // built at tap time.
        mShareDialog.setShareData(infoDto.getGoodsName(), infoDto.getShareDescription(), infoDto.getShareUrl(), infoDto.getGoodsImage());

        // A goodsShow other than null or 1 reveals the off_bottom view; the click handlers also
        // refuse to open SKU dialogs in this case.
        if (dto.getGoodsDetailInfo().getGoodsShow() != null && dto.getGoodsDetailInfo().getGoodsShow() != 1) {
            findViewById(R.id.off_bottom).setVisibility(View.VISIBLE);
        }
        // The praise degree is put into the evalute_goods_ray format.
        evaluateRay.setText(String.format(getString(R.string.evalute_goods_ray), dto.getGoodsDetailInfo().getPraiseDegree()));
    }

    /**
     * Inflates one evaluation row with no parent and appends it to llComment; fillData clears
     * llComment before calling this for each evaluation.
     */
    private void addCommentItem(GoodsDetailsDto.EvaluateDto evaluateDto) {
        View commentView = inflater.inflate(R.layout.item_goods_comment, null);
        CircleImageView ivAvatar = commentView.findViewById(R.id.iv_avatar);
        TextView tvName = commentView.findViewById(R.id.tv_name);
        ScaleRatingBar ratingBar = commentView.findViewById(R.id.ratingbar);
        TextView tvContent = commentView.findViewById(R.id.tv_content);
        TextView tvDate = commentView.findViewById(R.id.tv_date);
        RecyclerView rvPicture = commentView.findViewById(R.id.rv_picture);
        TextView tvReply = commentView.findViewById(R.id.tv_reply);

        GlideUtil.loadPicture(evaluateDto.getMemberAvatar(), ivAvatar, R.drawable.tx);
        tvName.setText(evaluateDto.getMemberName());
        // Scores from 0 to 5 inclusive are shown as given; a null or out-of-range score shows 5.
        if (evaluateDto.getScores() != null && evaluateDto.getScores() <= 5 && evaluateDto.getScores() >= 0) {
            ratingBar.setRating(evaluateDto.getScores());
        } else {
            ratingBar.setRating(5);
        }
        // The reply line shows only when the reply is non-empty.
        if (StringUtil.isEmpty(evaluateDto.getReply())) {
            tvReply.setVisibility(View.GONE);
        } else {
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText(evaluateDto.getReply());
        }
        tvContent.setText(evaluateDto.getContent());
        tvDate.setText(evaluateDto.getCreateTime());
        // Tapping the row opens that evaluation by its id.
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckEvaluationActivity.open(mContext, evaluateDto.getId(), null);
            }
        });
        List<String> pictureDatas = new ArrayList<>();
        // Images arrive as one comma-separated string, and blank pieces are dropped, so
        // "a.jpg,,b.jpg" gives two pictures.
        if (evaluateDto.getGevalImage() != null && !"".equals(evaluateDto.getGevalImage())) {
            String[] pictures = evaluateDto.getGevalImage().split(",");
            for (String picture : pictures) {
                if (!StringUtil.isEmpty(picture)) {
                    pictureDatas.add(picture);
                }
            }
        }
        CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(pictureDatas);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPicture.setAdapter(adapter);
        // A picture tap opens the image viewer on this row's list at the tapped index.
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int pos) {
                BigImageShowActivity.start(mContext, (ArrayList<String>) pictureDatas, pos);
            }
        });
        llComment.addView(commentView);
    }

    /**
     * Builds the detail request from the cached store id (Hawk key current_store_id, 0 when
     * absent), the goods id and, when non-empty, the activity id. Runs at start and again whenever
     * an activity countdown ends.
     */
    private void goodsDetail() {
        // The map is kept between calls; each call writes its keys again before sending.
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        mParams.put("storeId", Hawk.get("current_store_id", 0L));
        mParams.put("goodsId", mGoodsId);
        if (!StringUtil.isEmpty(mActivityId)) {
            mParams.put("activityId", mActivityId);
        }

        Api.HOME_API.goodsDetail(mParams).enqueue(new CallBack<GoodsDetailsDto>() {
            @Override
            public void success(GoodsDetailsDto result) {
                // fillData runs before showContent, so the page appears already filled in.
                fillData(result);
                dismissLoading();
                showContent();

            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }

    /**
     * The badge hides for a null or zero count. Failures are ignored, leaving the badge as it was.
     */
    private void getCartCount() {
        Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto result) {
                if (result.carCount == null || result.carCount == 0) {
                    mTvCartCount.setText("0");
                    mTvCartCount.setVisibility(View.GONE);
                } else {
                    mTvCartCount.setText(String.valueOf(result.carCount));
                    mTvCartCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
            }
        });
    }


    /**
     * Posts the chosen sku and stock to the cart along with this page's activity id. On success it
     * sets ShopCartFragment's static UPDATE_CART flag and refreshes the badge count.
     */
    private void addShopCart(String sku, String activityGoodsId, String activitySkuId, Long stock) {
        showLoading();
        Api.SHOP_CART_API.add(mGoodsId, sku, mActivityId, activityGoodsId, activitySkuId, null, stock, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                ShopCartFragment.UPDATE_CART = true;
                dismissLoading();
                showToast(getString(R.string.update_success));
                getCartCount();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }

    /**
     * The dialog gets the full list, and the row shows the first coupon's title; with no coupons
     * the row becomes invisible but keeps its space. Failures are ignored.
     */
    private void loadCoupon() {
        Api.ATI_API.goodsDetailCoupon(mGoodsId, infoDto.getStoreId()).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> result) {
                couponDialog.loadData(result);
                if (result.size() > 0) {
                    mLlCoupon.setVisibility(View.VISIBLE);
                    mTvCoupon.setText(result.get(0).activityTitle);
                } else {
                    mLlCoupon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
            }
        });
    }

    /**
     * Sends the favourite request for this goods with type 1; success only clears the loading
     * view, and failures go to showStatusMsg.
     */
    private void collect() {
        showLoading();
        Api.CATEGORY_API.favGoods(mGoodsId, null, 1).enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });

    }

    //价格的小数部分缩小显示
    public static SpannableString changDisize(String low, String high) {
        // Equal bounds show one number whose fraction, from the dot to the end, is drawn at 0.6
        // size.
        String total;
        if (low.equals(high)) {
            total = low;
            SpannableString ss = new SpannableString(total);
            if (low.contains(".")) {
                ss.setSpan(new RelativeSizeSpan(0.6f), low.indexOf("."), low.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ss;
        } else {
            // Example: low "9.90" and high "15.00" join as "9.90~15.00"; the first dot is at index
            // 1, so the span covers 1 to 4 (".90"); the last dot is at 7, so it covers 7 to 10
            // (".00"). Each span covers the dot and the next two characters.
            total = low + "~" + high;
            SpannableString ss = new SpannableString(total);
            if (low.contains(".")) {
                // indexOf finds the low value's dot because low comes first in the joined text.
                // lastIndexOf below finds the high value's dot.
                int start = total.indexOf(".");
                ss.setSpan(new RelativeSizeSpan(0.6f), start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (high.contains(".")) {
                int start = total.lastIndexOf(".");
                ss.setSpan(new RelativeSizeSpan(0.6f), start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
    }

    /**
     * A null low, or a low equal to high, gives one formatted value; otherwise it gives
     * "low~high". equals on Double compares values, so 9.9 and 9.9 give a single number.
     */
    public static String toDisDecimal(Double low, Double high) {
        if (low != null && !low.equals(high)) {
            return StringUtil.to2Decimal(low) + "~" + StringUtil.to2Decimal(high);
        }
        return StringUtil.to2Decimal(low);
    }

    private void loadRecommmd() {
        // Replaces the list contents in place for the adapter; the section hides when the list is
        // empty or the request fails.
        Api.HOME_API.recommendGoods(mGoodsId).enqueue(new CallBack<List<RecommendProducts>>() {
            @Override
            public void success(List<RecommendProducts> result) {
                mGoodsDatas.clear();
                mGoodsDatas.addAll(result);
                mGoodsAdapter.notifyDataSetChanged();
                mLlRelatedProducts.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(int errorCode, String msg) {
                mLlRelatedProducts.setVisibility(View.GONE);
            }
        });
    }

    /** The open group chosen in GroupDialog, until the next settlement starts or the SKU dialog is closed. */
    private String joinGroupOrderId;

    /**
     * GroupDialog's join: goes on as opening a group, for the chosen group.
     */
    public void joinGroup(String groupOrderId) {
        // Going through onViewClicked reuses its login check and its stored-spec test: without a
        // spec the group SKU dialog opens, and the id waits in joinGroupOrderId until settlement
        // starts or the dialog is cancelled.
        joinGroupOrderId = groupOrderId;
        onViewClicked(llOpenGroup);
    }

    /** A group order (groupType 2) settles into the group just joined, else it opens a new group. */
    @Override
    public void startActivity(Bundle extras, Class<?> cls) {
        // Any settlement start through this method clears the joined group, so it applies to one
        // settlement only. getInt returns 0 when groupType is absent, so such starts never get a
        // group order id.
        if (cls == OrderSettlementActivity.class) {
            if (extras.getInt("groupType") == 2) {
                extras.putString("groupOrderId", joinGroupOrderId);
            }
            joinGroupOrderId = null;
        }
        super.startActivity(extras, cls);
    }


    /**
     * These start as sentinels so the first price seen replaces them: max begins below any real
     * price and min at Double.MAX_VALUE. fillData sets them back to the sentinels before it narrows
     * them over several products. If no product supplies a value, the pair keeps the sentinels.
     */
    private Double maxDecimal = -1.0d;
    private Double minDecimal = Double.MAX_VALUE;

    /**
     * Activity bounds, used for the headline price when there is an activity, for the seckill and
     * group price rows and for the activity SKU dialogs.
     */
    private Double maxActivity = -1.0d;
    private Double minActivity = Double.MAX_VALUE;

    /**
     * Single-purchase bounds, passed only to the buy-single SKU dialog.
     */
    private Double maxSingle = -1.0d;
    private Double minSingle = Double.MAX_VALUE;

}
