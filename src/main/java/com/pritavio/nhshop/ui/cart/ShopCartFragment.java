/*
 * Keeps the member's cart as a list of stores in mStores, the same list instance that
 * ShopCartAdapter reads, so ticks made in the adapter land in the very beans this fragment sums.
 * cartList reloads that list from the server, or empties it when nobody is logged in. Every
 * change, whether a load, a tick, an accepted quantity or a mode switch, ends in updateBottom,
 * which redraws the empty state, the edit buttons and the totals from the beans. Settle, delete
 * and move-to-favourites all act on the cart ids of the ticked lines, and delete and move reload
 * the whole cart afterwards. A reload also happens on resume or unhide when UPDATE_CART is set or
 * the login state differs from the one last loaded.
 */
package com.pritavio.nhshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.adapter.ShopCartAdapter;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the member's cart grouped by store. Lines are ticked to settle them, or, in edit mode, to
 * delete them or move them to the favourites.
 */
public class ShopCartFragment extends BaseFragment {
    /**
     * Set wherever the server's cart changes behind this screen; the next time the cart shows, it
     * reloads.
     */
    public static boolean UPDATE_CART;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_not_shipping_fee)
    TextView mTvNotShippingFee;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_discounted_price)
    TextView mTvDiscountedPrice;
    @BindView(R.id.ll_price_root)
    LinearLayout mLlPriceRoot;
    @BindView(R.id.btn_settlement)
    BGButton mBtnSettlement;
    @BindView(R.id.lv_goods)
    NExpandableListView mLvGoods;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.btn_del)
    BGButton mBtnDel;
    @BindView(R.id.btn_collect)
    BGButton mBtnCollect;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The adapter holds this same instance, so it is refilled with clear and addAll and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<StoreCartListBean> mStores = new ArrayList<>();
    private ShopCartAdapter mAdapter;
    /**
     * Edit mode swaps settle for delete and favourites; updateBottom forces it off whenever the
     * cart is empty.
     */
    private boolean mEdit;
    /** Whether the cart on screen was loaded for a logged-in member. */
    private boolean mLoaded;

    public ShopCartFragment() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new ShopCartAdapter(mStores, new ShopCartAdapter.CallBack() {
            @Override
            public void onSelectChanged() {
                updateBottom();
            }

            @Override
            public void onNumChanged(StoreCartListBean.CartItemResultListBean item, int count) {
                cartUpdate(item, count);
            }
        });
        mLvGoods.setAdapter(mAdapter);
        mLvGoods.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Stores stay expanded.
                return true;
            }
        });
        // Only pull-to-refresh is used, since the whole cart arrives in one request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cartList();
            }
        });
        cartList();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        updateBottom();
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadIfStale();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reloadIfStale();
        }
    }

    /** Reloads when the cart changed elsewhere or the member logged in or out. */
    private void reloadIfStale() {
        // mAdapter is null until init has run, so nothing is reloaded before the views exist. For
        // example, a cart loaded while logged out has mLoaded false; after a login isLogin() is
        // true, the two differ, and the cart reloads.
        if (mAdapter != null && (UPDATE_CART || mLoaded != AppApplaction.isLogin())) {
            cartList();
        }
    }

    private void cartList() {
        // Both markers are updated before the request, so a UPDATE_CART raised while the request
        // is under way stays set and causes another reload later.
        UPDATE_CART = false;
        mLoaded = AppApplaction.isLogin();
        // With no login there is no request; emptying the list makes updateBottom show the login
        // prompt instead of an empty-cart message.
        if (!mLoaded) {
            mStores.clear();
            mAdapter.notifyDataSetChanged();
            updateBottom();
            return;
        }
        Api.SHOP_CART_API.cartList().enqueue(new CallBack<List<StoreCartListBean>>() {
            @Override
            public void success(List<StoreCartListBean> result) {
                mRefreshLayout.finishRefresh();
                mStores.clear();
                mStores.addAll(result);
                mAdapter.notifyDataSetChanged();
                // Groups are expanded here because group clicks are swallowed, so the member could
                // not open a store any other way.
                for (int i = 0; i < mStores.size(); i++) {
                    mLvGoods.expandGroup(i);
                }
                mTipLayout.showContent();
                updateBottom();
            }

            @Override
            public void fail(int code, String msg) {
                // Passing false marks the refresh as failed; the list already on screen stays as
                // it was.
                mRefreshLayout.finishRefresh(false);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * The server is asked first; a refused quantity (below one, beyond the stock) puts the row back
     * to the number it had.
     */
    private void cartUpdate(final StoreCartListBean.CartItemResultListBean item, final int count) {
        showLoading();
        Api.SHOP_CART_API.update(item.getCartId(), count, null, item.getActivityId(), item.getActivityGoodsId(), item.getActivitySpecId())
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        // The bean changes only once the server has accepted. For a ticked line
                        // with pay price 12.5, going from 2 to 3 pieces moves the total from 25 to
                        // 37.5.
                        item.setGoodsNum(count);
                        updateBottom();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                        // The bean's goodsNum was never changed, so the redraw puts the quantity
                        // control back to the old number.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Empty state, edit mode, and the totals and count of the ticked lines. */
    private void updateBottom() {
        boolean empty = mStores.isEmpty();
        mFlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        ((TextView) mFlEmpty.findViewById(R.id.tv_empty_tip)).setText(mLoaded ? "购物车空空如也" : "登录后可查看购物车");
        ((TextView) mFlEmpty.findViewById(R.id.btn_main)).setText(mLoaded ? "去逛逛" : "去登录");
        llBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBtnRight.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            // Leaving edit mode on an empty cart means the bar starts in settle mode when lines
            // come back.
            mEdit = false;
        }
        mBtnRight.setText(mEdit ? "完成" : "编辑");
        // INVISIBLE keeps the price block's space in the layout while it is hidden.
        mLlPriceRoot.setVisibility(mEdit ? View.INVISIBLE : View.VISIBLE);
        mBtnSettlement.setVisibility(mEdit ? View.GONE : View.VISIBLE);
        mBtnDel.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        mBtnCollect.setVisibility(mEdit ? View.VISIBLE : View.GONE);

        // Totals cover ticked lines only, and count counts lines rather than pieces. For a ticked
        // line priced 20, paid 15, with 2 pieces: total 30, discount 10, count 1.
        double total = 0;
        double discount = 0;
        int count = 0;
        // Starts true only for a non-empty cart, so an empty cart never shows the all box checked;
        // any unticked line clears it.
        boolean all = !empty;
        for (StoreCartListBean store : mStores) {
            for (StoreCartListBean.CartItemResultListBean item : store.getCartItemResultList()) {
                if (item.isSelect) {
                    count++;
                    total += item.getGoodsPayPrice() * item.getGoodsNum();
                    discount += (item.getGoodsPrice() - item.getGoodsPayPrice()) * item.getGoodsNum();
                } else {
                    all = false;
                }
            }
        }
        mCbAll.setChecked(all);
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(total)));
        mTvDiscountedPrice.setText(String.format("已优惠¥%s", StringUtil.to2Decimal(discount)));
        mBtnSettlement.setText(String.format("结算(%s)", count));
    }

    /** The ticked lines' cart ids joined with ",", or "" when none is ticked. */
    private String selectedCartIds() {
        StringBuilder ids = new StringBuilder();
        for (StoreCartListBean store : mStores) {
            for (StoreCartListBean.CartItemResultListBean item : store.getCartItemResultList()) {
                if (item.isSelect) {
                    // The separator is added only before the second and later ids, so ids 7 and 9
                    // give "7,9".
                    ids.append(ids.length() == 0 ? "" : ",").append(item.getCartId());
                }
            }
        }
        return ids.toString();
    }

    public void onViewClicked(View view) {
        // Computed once before the switch; the delete dialog's callback captures this value, so it
        // deletes the lines that were ticked at the tap even if the ticks change while the dialog
        // is open.
        final String ids = selectedCartIds();
        switch (view.getId()) {
            case R.id.btn_right:
                mEdit = !mEdit;
                updateBottom();
                break;
            case R.id.cb_all:
                for (StoreCartListBean store : mStores) {
                    for (StoreCartListBean.CartItemResultListBean item : store.getCartItemResultList()) {
                        // By the time the click arrives the box has already toggled, so every line
                        // takes its new state.
                        item.isSelect = mCbAll.isChecked();
                    }
                }
                mAdapter.notifyDataSetChanged();
                updateBottom();
                break;
            case R.id.btn_settlement:
                if (StringUtil.isEmpty(ids)) {
                    showToast("请选择要结算的商品");
                    return;
                }
                // Only the joined cart ids and 0 are passed to settlement; every other argument is
                // null.
                OrderSettlementActivity.open(mContext, null, null, null, null, null, null, ids, null, 0, null);
                break;
            case R.id.btn_del:
                if (StringUtil.isEmpty(ids)) {
                    showToast("请选择商品");
                    return;
                }
                // Nothing is deleted unless the right-hand button is pressed.
                HintDialog dialog = new HintDialog(mContext, "确定删除选中的商品？", "", "取消", "确定");
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {
                    }

                    @Override
                    public void onClickRightBtn() {
                        showLoading();
                        Api.SHOP_CART_API.delete(ids).enqueue(new CartChange("删除成功"));
                    }

                    @Override
                    public void onClickConfirm() {
                    }
                });
                dialog.show();
                break;
            case R.id.btn_collect:
                if (StringUtil.isEmpty(ids)) {
                    showToast("请选择商品");
                    return;
                }
                showLoading();
                Api.SHOP_CART_API.moveToCollect(ids).enqueue(new CartChange("已移入收藏"));
                break;
            case R.id.iv_back:
                mContext.onBackPressed();
                break;
            case R.id.btn_main:
                // The choice depends on the current login state, which matches the labels that
                // updateBottom set from mLoaded whenever the two agree.
                if (!AppApplaction.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    startActivity(bundle, MainActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /** Delete and move-to-favourites: on success the cart is reloaded from the server. */
    private class CartChange extends CallBack<EmptyDto> {
        /**
         * The message shown on success.
         */
        private final String mDone;

        CartChange(String done) {
            mDone = done;
        }

        @Override
        public void success(EmptyDto result) {
            dismissLoading();
            showToast(mDone);
            // The cart is reloaded instead of rows being removed locally, so the list and totals
            // match the server.
            cartList();
        }

        @Override
        public void fail(int code, String msg) {
            dismissLoading();
            showStatusMsg(code, msg, LoginActivity.class);
        }
    }
}
