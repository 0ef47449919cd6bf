/*
 * Settles an order before it is placed. onGetBundle splits the extras into buy-now goods
 * parameters or cart ids, and init sets up the valid and invalid address lists and runs the first
 * checkout. Each checkout posts the current choices to the settlement API and hands the answer to
 * fill, which redraws the page and takes back the server's cart ids, address and coupon for later
 * checkouts and for submit. Picking an address or a coupon, or returning from the address editor,
 * runs checkout again. Clicks are ignored until a first answer arrives.
 */
package com.pritavio.nhshop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dialog.SelectCouponDialog;
import com.pritavio.nhshop.dialog.adapter.SelectCouponAdapter;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.adapter.InvalidShippingAddressAdapter;
import com.pritavio.nhshop.ui.cart.adapter.SettlementAdapter;
import com.pritavio.nhshop.ui.cart.adapter.ShippingAddressAdapter;
import com.pritavio.nhshop.ui.cart.dto.CouponSettle;
import com.pritavio.nhshop.ui.cart.dto.SettlementDto;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.pritavio.nhshop.ui.order.ApplyInvoiceActivity;
import com.pritavio.nhshop.ui.order.MyOrderFragment;
import com.pritavio.nhshop.ui.order.dto.SubmitOrderDto;
import com.pritavio.nhshop.ui.user.AddOrEditAddressActivity;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: settles either cart lines (from the cart) or one SKU bought at once (from the goods
 * details). The server reckons the address, the lines per store, the coupon and the totals each
 * time something changes, and places the order on submit.
 */
public class OrderSettlementActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the address editor's answer from the
     * invoice screen's.
     */
    private static final int REQUEST_ADDRESS = 20009;
    private static final int REQUEST_INVOICE = 20010;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.ll_store_root)
    LinearLayout llStoreRoot;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_shipping_fee)
    TextView tvShippingFee;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_address_panel)
    LinearLayout llAddressPanel;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_invalid_title)
    TextView tvInvalidTitle;
    @BindView(R.id.rv_invalid_address)
    RecyclerView rvInvalidAddress;

    /** The goods bought at once (goodsId, sku, activity ids); empty when settling cart lines. */
    private Map<String, Object> mGoodsParams = new HashMap<>();
    /**
     * Comma-joined cart ids. fill replaces them with the server's, which is how a buy-now line
     * gets the cart id that later checkouts and submit send.
     */
    private String mCartIds;
    /**
     * The quantity for the first buy-now checkout only; later checkouts go by cart ids.
     */
    private int mNum;
    /**
     * Sent with every checkout and with submit; 0 when settling the cart.
     */
    private int mGroupType;
    /**
     * Null unless the caller passed a goods type; it is only handed to PaymentOrderActivity.
     */
    private Integer mGoodsType;
    /**
     * Follows the server's address after each fill, so a picked address lasts only until the
     * answer replaces it. A null value makes submit refuse.
     */
    private String mAddressId;
    /**
     * Also taken from each answer, so the server's coupon replaces the one the user picked.
     */
    private String mCouponId;
    /**
     * Set only by the invoice screen's result and never by fill; null means no invoice is sent.
     */
    private Long mInvoiceId;
    /**
     * Null until the first checkout succeeds. It gates clicks and decides whether a failed
     * checkout closes the screen.
     */
    private SettlementDto mSettlement;
    /**
     * Both lists are refilled in place, so the adapters built on them in init stay valid.
     */
    private List<AddressListDto.AddressDto> mAddressList = new ArrayList<>();
    private List<String> mInvalidList = new ArrayList<>();
    private ShippingAddressAdapter mAddressAdapter;
    private InvalidShippingAddressAdapter mInvalidAdapter;

    /**
     * From the goods details: storeId … sku name the SKU and stock is the quantity chosen, cartIds
     * is null. From the cart: only cartIds (joined with ",") and groupType 0. An extra
     * "groupOrderId" (GoodsDetailsActivity adds it) names the open group a group order joins.
     */
    public static void open(BaseActivity activity, String storeId, String activityId, String activityGoodsId, String activitySkuId,
                            String goodsId, String sku, String cartIds, Long stock, Integer groupType, Integer goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("activityId", activityId);
        bundle.putString("activityGoodsId", activityGoodsId);
        bundle.putString("activitySkuId", activitySkuId);
        bundle.putString("goodsId", goodsId);
        bundle.putString("sku", sku);
        bundle.putString("cartIds", cartIds);
        // A null stock means one piece; a long stock is narrowed by intValue.
        bundle.putInt("num", stock == null ? 1 : stock.intValue());
        bundle.putInt("groupType", groupType == null ? 0 : groupType);
        // Stored only when given, so that onGetBundle can tell an absent type from 0.
        if (goodsType != null) {
            bundle.putInt("goodsType", goodsType);
        }
        activity.startActivity(bundle, OrderSettlementActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Only present keys are copied. From the cart, none of these keys is set and the map stays
        // empty; from the goods details, it holds the SKU keys and, for a joined group,
        // groupOrderId.
        for (String key : new String[]{"storeId", "activityId", "activityGoodsId", "activitySkuId", "goodsId", "sku", "groupOrderId"}) {
            if (bundle.getString(key) != null) {
                mGoodsParams.put(key, bundle.getString(key));
            }
        }
        mCartIds = bundle.getString("cartIds");
        // These defaults match open's own: 1 piece and group type 0.
        mNum = bundle.getInt("num", 1);
        mGroupType = bundle.getInt("groupType", 0);
        // containsKey keeps an absent type null instead of getInt's 0.
        mGoodsType = bundle.containsKey("goodsType") ? bundle.getInt("goodsType") : null;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("确认订单");
        mAddressAdapter = new ShippingAddressAdapter(mAddressList);
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddress.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                mAddressId = mAddressList.get(position).addressId;
                llAddressPanel.setVisibility(View.GONE);
                // By now fill has set mCartIds, so the chosen address is reckoned over cart ids;
                // the 1 is ignored when byCart is true.
                checkout(true, 1);
            }
        });
        mAddressAdapter.setCallBack(new ShippingAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(int position) {
                // An OK result from the editor runs checkout again.
                AddOrEditAddressActivity.open(mContext, REQUEST_ADDRESS, mAddressList.get(position).addressId);
            }
        });
        mInvalidAdapter = new InvalidShippingAddressAdapter(mInvalidList);
        rvInvalidAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvInvalidAddress.setAdapter(mInvalidAdapter);
        // Cart ids present means the cart route; otherwise the goods params are sent with the
        // chosen quantity.
        checkout(!StringUtil.isEmpty(mCartIds), mNum);
    }

    /**
     * Asks the server to reckon the order. byCart settles the cart lines (the buy-now line too,
     * once the first reckoning has given it a cart id); otherwise num pieces of the goods bought at
     * once.
     */
    public void checkout(boolean byCart, int num) {
        Map<String, Object> params = new HashMap<>();
        if (byCart) {
            params.put("cartIds", mCartIds);
        } else {
            // The goods params are copied into a fresh map each time, so mGoodsParams itself is
            // never changed.
            params.putAll(mGoodsParams);
            params.put("num", num);
        }
        params.put("groupType", mGroupType);
        // The first checkout sends no address and takes whichever address the answer holds.
        if (mAddressId != null) {
            params.put("addressId", mAddressId);
        }
        if (mCouponId != null) {
            params.put("couponId", mCouponId);
        }
        // dismissLoading runs in both callbacks.
        showLoading();
        Api.SHOP_CART_API.settlement(params).enqueue(new CallBack<SettlementDto>() {
            @Override
            public void success(SettlementDto result) {
                dismissLoading();
                fill(result);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
                // Only a failure before any success closes the screen; later failures keep the
                // last answer on screen.
                if (mSettlement == null) {
                    finish();
                }
            }
        });
    }

    private void fill(SettlementDto dto) {
        // Stored first, because onViewClicked and the failure path read it.
        mSettlement = dto;
        mCartIds = dto.cartIds;
        if (dto.address != null) {
            mAddressId = dto.address.addressId;
            tvAddressName.setText(String.format("%s %s", dto.address.name, dto.address.mobPhone));
            tvAddressDetail.setText(dto.address.areaInfo + dto.address.address);
        } else {
            // With no address in the answer, the old id is dropped so that submit asks for one.
            mAddressId = null;
            tvAddressName.setText("请选择收货地址");
            tvAddressDetail.setText("");
        }
        mAddressList.clear();
        // addressList, invalidAddressList, storeList and couponList are used without null checks,
        // so the answer must carry all four.
        mAddressList.addAll(dto.addressList);
        mAddressAdapter.notifyDataSetChanged();
        mInvalidList.clear();
        for (AddressListDto.AddressDto address : dto.invalidAddressList) {
            // Each invalid address becomes one three-line string: the name, the phone, then the
            // area and the street joined without a space.
            mInvalidList.add(address.name + "\n" + address.mobPhone + "\n" + address.areaInfo + address.address);
        }
        mInvalidAdapter.notifyDataSetChanged();
        // The invalid-address title shows only when at least one invalid address is listed.
        tvInvalidTitle.setVisibility(mInvalidList.isEmpty() ? View.GONE : View.VISIBLE);

        // Old store views are removed so that repeated fills don't stack copies.
        llStoreRoot.removeAllViews();
        for (StoreCartListBean store : dto.storeList) {
            View storeView = getLayoutInflater().inflate(R.layout.item_settlement_store, llStoreRoot, false);
            ((TextView) storeView.findViewById(R.id.tv_store_name)).setText(store.getStoreName());
            RecyclerView rvGoods = storeView.findViewById(R.id.rv_goods);
            // The inner list leaves scrolling to the page.
            rvGoods.setNestedScrollingEnabled(false);
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            rvGoods.setAdapter(new SettlementAdapter(this, store.getCartItemResultList()));
            llStoreRoot.addView(storeView);
        }

        // Overwrites the user's pick with the server's coupon, or with null when none applies.
        mCouponId = dto.coupon == null ? null : dto.coupon.getCouponId();
        if (dto.coupon != null) {
            tvCoupon.setText(dto.coupon.getCouponName());
        } else {
            // With no coupon chosen, the row says none are usable if the list is empty, and
            // otherwise asks the user to choose.
            tvCoupon.setText(dto.couponList.isEmpty() ? "无可用优惠券" : "请选择");
        }
        tvGoodsAmount.setText(String.format("¥%s", StringUtil.to2Decimal(dto.goodsAmount)));
        tvShippingFee.setText(String.format("¥%s", StringUtil.to2Decimal(dto.shippingFee)));
        // The coupon saving is shown with a leading minus.
        tvCouponPrice.setText(String.format("-¥%s", StringUtil.to2Decimal(dto.couponPrice)));
        tvOrderAmount.setText(String.format("¥%s", StringUtil.to2Decimal(dto.orderAmount)));
    }

    @OnClick({R.id.ll_address, R.id.ll_coupon, R.id.ll_invoice, R.id.btn_add_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Every branch below relies on a first answer having arrived, whether for the coupon list,
        // the cart ids or the address.
        if (mSettlement == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address:
                // Back closes this panel first.
                llAddressPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_add_address:
                AddOrEditAddressActivity.open(mContext, REQUEST_ADDRESS, null);
                break;
            case R.id.ll_coupon:
                if (mSettlement.couponList.isEmpty()) {
                    showToast("暂无可用优惠券");
                    return;
                }
                List<CouponSettle> coupons = new ArrayList<>();
                // A placeholder with only a name heads the list as the option to use no coupon.
                CouponSettle none = new CouponSettle();
                none.setCouponName("不使用优惠券");
                coupons.add(none);
                coupons.addAll(mSettlement.couponList);
                final SelectCouponDialog dialog = new SelectCouponDialog(mContext, coupons);
                dialog.setCallBack(new SelectCouponAdapter.CallBack() {
                    @Override
                    public void onClickItem(CouponSettle couponSettle) {
                        dialog.dismiss();
                        mCouponId = couponSettle.getCouponId();
                        // fill then sets mCouponId from the answer, which may differ from the
                        // pick.
                        checkout(true, 1);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_invoice:
                ApplyInvoiceActivity.open(mContext, "", REQUEST_INVOICE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Covers both cases: no address chosen yet, and an address dropped by fill.
        if (mAddressId == null) {
            showToast("请选择收货地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Submit always goes by cart ids, so even a buy-now order relies on the id that fill got
        // back.
        params.put("cartIds", mCartIds);
        params.put("addressId", mAddressId);
        params.put("groupType", mGroupType);
        // The message is sent as typed, untrimmed.
        params.put("orderMessage", etMessage.getText().toString());
        if (mCouponId != null) {
            params.put("couponId", mCouponId);
        }
        if (mInvoiceId != null) {
            params.put("invoiceId", mInvoiceId);
        }
        showLoading();
        Api.SHOP_CART_API.submit(params).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto result) {
                dismissLoading();
                // Both static update flags are raised, because placing the order changes the cart
                // and the order list.
                ShopCartFragment.UPDATE_CART = true;
                MyOrderFragment.UPDATE_ORDER_LSIT = true;
                // The screen is closed so that back does not return to an order already placed.
                PaymentOrderActivity.open(mContext, result, mGoodsType);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // A new or edited address refreshes the lists and the chosen address.
            checkout(true, 1);
        } else if (requestCode == REQUEST_INVOICE) {
            // "暂不开票" answers with no data: the order goes without an invoice.
            if (data != null && data.hasExtra("invoceId")) {
                // The 0 default is never used, since hasExtra was checked first.
                mInvoiceId = data.getLongExtra("invoceId", 0);
                tvInvoice.setText(data.getStringExtra("invoceSn"));
            } else {
                mInvoiceId = null;
                tvInvoice.setText("不开发票");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open address panel and only then leaves the screen.
        if (llAddressPanel.getVisibility() == View.VISIBLE) {
            llAddressPanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
