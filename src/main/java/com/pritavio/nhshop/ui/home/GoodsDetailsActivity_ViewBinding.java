/*
 * Connects GoodsDetailsActivity to its layout. Each view is looked up by id under the source view,
 * type-checked, and written straight into an activity field. Each clickable view also gets a
 * debounced listener that hands the tapped view to the activity's single onViewClicked. The
 * clickable views are also kept in this binding's own fields, so unbind can remove their listeners
 * after nulling the activity's fields. Every lookup is required, so a missing id fails at
 * construction instead of leaving a null field.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.BannerView;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.pritavio.nhshop.R;

/**
 * Binds GoodsDetailsActivity's 77 view fields and routes its 24 clickable views to
 * onViewClicked; unbind() may be called only once.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity, held only until unbind. unbind nulls it to detect a second call.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of these saved views exists only so unbind can clear its listener. Six of them, from
   * ivPlayView to llSpecView, have no matching activity field at all.
   */
  private View ibtnBackView;

  private View ibtnBack2View;

  private View ibtnShareView;

  private View ibtnShopCartView;

  private View rbGoodsView;

  private View rbDetailsView;

  private View rbRecommendView;

  private View rbEvaluateView;

  private View llCouponRootView;

  private View btnAllCommentView;

  private View btnAddCartView;

  private View btnBuyNowView;

  private View llOpenGroupView;

  private View llBuySingleView;

  private View tvBottomCollectView;

  private View llGroupToastView;

  private View btnStoreView;

  private View tvBottomShopView;

  private View ivPlayView;

  private View llServiceView;

  private View tvGroupMoreView;

  private View tvBottomCustomView;

  private View llFreshView;

  private View llSpecView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // The parameter is final because every anonymous listener below captures it. Clicks therefore
    // reach the activity through that captured reference, not through this.target.
    this.target = target;

    // One scratch variable is reused for each clickable view. The view is found untyped, then the
    // same instance is cast into the field, saved here and given its listener.
    View view;
    // Views without listeners use findRequiredViewAsType. It throws IllegalStateException naming
    // the field when the id is absent or the view is of another class.
    target.mRgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'mRgTitle'", RadioGroup.class);
    target.mRlTitileRoot = Utils.findRequiredViewAsType(source, R.id.rl_titile_root, "field 'mRlTitileRoot'", RelativeLayout.class);
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", NestedScrollView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mLlBvPosition = Utils.findRequiredViewAsType(source, R.id.ll_bv_position, "field 'mLlBvPosition'", LinearLayout.class);
    target.mRlBannerRoot = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'mRlBannerRoot'", RelativeLayout.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    // The description names both the field and onViewClicked, so an error message points at
    // whichever binding needed the view.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'mIbtnBack' and method 'onViewClicked'");
    // castView type-checks the view already found; a wrong class raises IllegalStateException
    // instead of a bare ClassCastException.
    target.mIbtnBack = Utils.castView(view, R.id.ibtn_back, "field 'mIbtnBack'", ImageButton.class);
    // Saved because unbind nulls the activity's fields first and still needs this view afterwards
    // to detach the listener.
    ibtnBackView = view;
    // Taps go through DebouncingOnClickListener, which calls doClick only for taps it lets
    // through, so rapid repeats are filtered before the activity sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the same way. The view passed in is all onViewClicked has to
        // tell the 24 sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back2, "field 'mIbtnBack2' and method 'onViewClicked'");
    target.mIbtnBack2 = Utils.castView(view, R.id.ibtn_back2, "field 'mIbtnBack2'", ImageButton.class);
    ibtnBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share and cart buttons follow the same find, cast, save and listen steps. The cart count
    // text and its container are bound further down as plain fields.
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'mIbtnShare' and method 'onViewClicked'");
    target.mIbtnShare = Utils.castView(view, R.id.ibtn_share, "field 'mIbtnShare'", ImageButton.class);
    ibtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_shop_cart, "field 'mIbtnShopCart' and method 'onViewClicked'");
    target.mIbtnShopCart = Utils.castView(view, R.id.ibtn_shop_cart, "field 'mIbtnShopCart'", ImageButton.class);
    ibtnShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View through findRequiredView, so no cast or type check is
    // made.
    target.mViewLineTitile = Utils.findRequiredView(source, R.id.view_line_titile, "field 'mViewLineTitile'");
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mWvGoods = Utils.findRequiredViewAsType(source, R.id.wv_goods, "field 'mWvGoods'", ZWebView.class);
    // The four title radio buttons each take clicks through onViewClicked, in addition to the
    // RadioGroup bound above as mRgTitle.
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'mRbGoods' and method 'onViewClicked'");
    target.mRbGoods = Utils.castView(view, R.id.rb_goods, "field 'mRbGoods'", RadioButton.class);
    rbGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'mRbDetails' and method 'onViewClicked'");
    target.mRbDetails = Utils.castView(view, R.id.rb_details, "field 'mRbDetails'", RadioButton.class);
    rbDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recommend, "field 'mRbRecommend' and method 'onViewClicked'");
    target.mRbRecommend = Utils.castView(view, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
    rbRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'mRbEvaluate' and method 'onViewClicked'");
    target.mRbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'mRbEvaluate'", RadioButton.class);
    rbEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like these need no saved view; unbind only nulls their fields.
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mLlSeckillPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_seckill_price_root, "field 'mLlSeckillPriceRoot'", LinearLayout.class);
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mTvCartCount'", TextView.class);
    target.mRlShopCart = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mLlGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'mLlGoodsDetails'", LinearLayout.class);
    target.mLlRelatedProducts = Utils.findRequiredViewAsType(source, R.id.ll_related_products, "field 'mLlRelatedProducts'", LinearLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvCouponPromotion = Utils.findRequiredViewAsType(source, R.id.tv_coupon_promotion, "field 'mTvCouponPromotion'", TextView.class);
    // Only the root of the coupon row gets a listener; mLlCoupon, mTvCoupon and mTvCouponPromotion
    // above are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_coupon_root, "field 'mLlCouponRoot' and method 'onViewClicked'");
    target.mLlCouponRoot = Utils.castView(view, R.id.ll_coupon_root, "field 'mLlCouponRoot'", LinearLayout.class);
    llCouponRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCouponPromotion = Utils.findRequiredViewAsType(source, R.id.ll_coupon_promotion, "field 'mLlCouponPromotion'", LinearLayout.class);
    target.rlBannerImage = Utils.findRequiredViewAsType(source, R.id.rl_banner_image, "field 'rlBannerImage'", RelativeLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.ivShopView = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShopView'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMarketPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tip, "field 'tvMarketPriceTip'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.activityView = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activityView'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
    // The field type is TextView, so the layout may use a TextView or any subclass such as Button
    // here.
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onViewClicked'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", TextView.class);
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // Field names and ids differ in this group: radioVedio comes from R.id.vedio, and radioGroup
    // from R.id.banner_selector. Search by id, not by field name, when changing the layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RadioButton.class);
    target.radioVedio = Utils.findRequiredViewAsType(source, R.id.vedio, "field 'radioVedio'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.banner_selector, "field 'radioGroup'", RadioGroup.class);
    // Add-to-cart and buy-now must be Button or a subclass; they share onViewClicked with every
    // other clickable view.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setOnClickListener also makes a view clickable, so these LinearLayout rows take taps without
    // a clickable attribute in the layout.
    view = Utils.findRequiredView(source, R.id.ll_open_group, "field 'llOpenGroup' and method 'onViewClicked'");
    target.llOpenGroup = Utils.castView(view, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
    llOpenGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_single, "field 'llBuySingle' and method 'onViewClicked'");
    target.llBuySingle = Utils.castView(view, R.id.ll_buy_single, "field 'llBuySingle'", LinearLayout.class);
    llBuySingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPirceBottom = Utils.findRequiredViewAsType(source, R.id.tv_pirce_bottom, "field 'tvPirceBottom'", TextView.class);
    target.tvPriceSingleBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_single_bottom, "field 'tvPriceSingleBottom'", TextView.class);
    target.tvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'tvGoodsSale'", TextView.class);
    target.tvGoodsShipping = Utils.findRequiredViewAsType(source, R.id.tv_goods_shipping, "field 'tvGoodsShipping'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    // Bound as CheckBox. A CheckBox toggles its checked state before its click listener runs, so
    // onViewClicked sees the new state.
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", CheckBox.class);
    tvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another LinearLayout made clickable by its listener.
    view = Utils.findRequiredView(source, R.id.ll_group_toast, "field 'llGroupToast' and method 'onViewClicked'");
    target.llGroupToast = Utils.castView(view, R.id.ll_group_toast, "field 'llGroupToast'", LinearLayout.class);
    llGroupToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btnStore' and method 'onViewClicked'");
    // Requires the library's BGButton in the layout; a plain Button here fails the cast at
    // construction.
    target.btnStore = Utils.castView(view, R.id.btn_store, "field 'btnStore'", BGButton.class);
    btnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onViewClicked'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    tvBottomShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the plain fields up to rvGroup are only looked up, type-checked and nulled in
    // unbind.
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tv_salenum, "field 'tvSalenum'", TextView.class);
    target.evaluateRay = Utils.findRequiredViewAsType(source, R.id.evaluateRay, "field 'evaluateRay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeTextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activityType'", TextView.class);
    target.limitTitle = Utils.findRequiredViewAsType(source, R.id.limit_title, "field 'limitTitle'", TextView.class);
    // The progress row's container, bar and text are three separate fields, and each has to exist
    // in the layout.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'groupContainer'", LinearLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    // From here on, views are found only to attach a listener. Without an activity field, this
    // saved view is the only reference unbind can use to clean up.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_more, "method 'onViewClicked'");
    tvGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_custom, "method 'onViewClicked'");
    tvBottomCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fresh, "method 'onViewClicked'");
    llFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 24 listeners. A new clickable view needs four parts: a saved field, the lookup,
    // a listener here, and its removal at the end of unbind.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onViewClicked'");
    llSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled before any other work, making a second call
    // hit the check below.
    GoodsDetailsActivity target = this.target;
    // A repeated unbind stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 77 activity fields, so any use of them after unbind meets null rather than
    // a view from a destroyed screen.
    target.mRgTitle = null;
    target.mRlTitileRoot = null;
    target.mSvRoot = null;
    target.mBannerView = null;
    target.mTvIndicator = null;
    target.mLlBvPosition = null;
    target.mRlBannerRoot = null;
    target.mTvGoodsPrice = null;
    target.tvPriceOld = null;
    target.mTvGoodsName = null;
    // Clickable views' fields are nulled here too. Their listeners are removed separately below
    // through this binding's own references.
    target.mIbtnBack = null;
    target.mIbtnBack2 = null;
    target.mIbtnShare = null;
    target.mIbtnShopCart = null;
    target.mViewLineTitile = null;
    target.mViewStatusBar = null;
    target.mWvGoods = null;
    target.mRbGoods = null;
    target.mRbDetails = null;
    target.mRbRecommend = null;
    target.mRbEvaluate = null;
    target.mLlGoodsPrice = null;
    target.mLlSeckillPriceRoot = null;
    target.mTvCartCount = null;
    target.mRlShopCart = null;
    target.mRvGoods = null;
    target.mLlGoodsDetails = null;
    target.mLlRelatedProducts = null;
    target.mTipLayout = null;
    target.mLlCoupon = null;
    target.mTvCoupon = null;
    target.mTvCouponPromotion = null;
    target.mLlCouponRoot = null;
    target.mLlCouponPromotion = null;
    target.rlBannerImage = null;
    target.mRlTitle = null;
    target.ivShopView = null;
    target.tvShopName = null;
    target.tvMarketPriceTip = null;
    target.tvSalePrice = null;
    target.activityView = null;
    target.tvSpec = null;
    target.llComment = null;
    target.tvCommentNum = null;
    target.tvNotComment = null;
    target.btnAllComment = null;
    target.bannerImage = null;
    target.image = null;
    target.radioVedio = null;
    target.radioGroup = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.llOpenGroup = null;
    target.llEvaluate = null;
    target.llBuySingle = null;
    target.tvPirceBottom = null;
    target.tvPriceSingleBottom = null;
    target.tvGoodsSale = null;
    target.tvGoodsShipping = null;
    target.tvService = null;
    target.tvBottomCollect = null;
    target.llGroupToast = null;
    target.tvGoodsType = null;
    target.btnStore = null;
    target.tvBottomShop = null;
    target.tvSalenum = null;
    target.evaluateRay = null;
    target.tvTime = null;
    target.activityName = null;
    target.activityType = null;
    target.limitTitle = null;
    target.rlProgress = null;
    target.progress = null;
    target.progressText = null;
    target.groupContainer = null;
    target.tvGroupNum = null;
    target.rvGroup = null;

    // Removing a listener drops the anonymous class, and with it the captured activity, from the
    // view. The saved reference is then cleared.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnBack2View.setOnClickListener(null);
    ibtnBack2View = null;
    ibtnShareView.setOnClickListener(null);
    ibtnShareView = null;
    ibtnShopCartView.setOnClickListener(null);
    ibtnShopCartView = null;
    rbGoodsView.setOnClickListener(null);
    rbGoodsView = null;
    rbDetailsView.setOnClickListener(null);
    rbDetailsView = null;
    rbRecommendView.setOnClickListener(null);
    rbRecommendView = null;
    rbEvaluateView.setOnClickListener(null);
    rbEvaluateView = null;
    llCouponRootView.setOnClickListener(null);
    llCouponRootView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    llOpenGroupView.setOnClickListener(null);
    llOpenGroupView = null;
    llBuySingleView.setOnClickListener(null);
    llBuySingleView = null;
    tvBottomCollectView.setOnClickListener(null);
    tvBottomCollectView = null;
    llGroupToastView.setOnClickListener(null);
    llGroupToastView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
    tvBottomShopView.setOnClickListener(null);
    tvBottomShopView = null;
    // These six views had no activity field, so detaching their listeners is the only cleanup they
    // get.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    tvGroupMoreView.setOnClickListener(null);
    tvGroupMoreView = null;
    tvBottomCustomView.setOnClickListener(null);
    tvBottomCustomView = null;
    llFreshView.setOnClickListener(null);
    llFreshView = null;
    llSpecView.setOnClickListener(null);
    // After this, every saved reference is null, and the target check at the top blocks any second
    // run.
    llSpecView = null;
  }
}
