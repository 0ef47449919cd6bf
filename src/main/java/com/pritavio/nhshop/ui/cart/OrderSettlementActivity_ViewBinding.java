/*
 * Looks up OrderSettlementActivity's views by resource id and writes them into the activity's
 * fields. It sends taps on the address row, coupon row, invoice row, add-address button and submit
 * button to the activity's single onViewClicked, which tells them apart by the view it is passed.
 * Lookups go through the given root view, so the constructor has to run after the activity's
 * layout is in place; each required view that is absent or of the wrong class makes construction
 * throw. unbind clears every field and listener set here, and it may run only once.
 */
package com.pritavio.nhshop.ui.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds OrderSettlementActivity's views; the address, coupon, invoice, add-address and submit taps go to onViewClicked.
 */
public class OrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  private OrderSettlementActivity target;

  /**
   * The activity has no field for the clickable rows, so each one is kept here only so that unbind
   * can remove the listener it was given.
   */
  private View llAddressView;

  private View llCouponView;

  private View llInvoiceView;

  private View btnAddAddressView;

  private View btnSubmitView;

  @UiThread
  public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception thrown when the id is missing or the
    // view is not of the given class.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llStoreRoot = Utils.findRequiredViewAsType(source, R.id.ll_store_root, "field 'llStoreRoot'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.llAddressPanel = Utils.findRequiredViewAsType(source, R.id.ll_address_panel, "field 'llAddressPanel'", LinearLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.tvInvalidTitle = Utils.findRequiredViewAsType(source, R.id.tv_invalid_title, "field 'tvInvalidTitle'", TextView.class);
    target.rvInvalidAddress = Utils.findRequiredViewAsType(source, R.id.rv_invalid_address, "field 'rvInvalidAddress'", RecyclerView.class);
    // Each listener is a DebouncingOnClickListener, which ignores further taps until it re-enables
    // itself on the main thread, so a quick double tap on submit reaches onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onViewClicked'");
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    OrderSettlementActivity target = this.target;
    // A second unbind fails loudly instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.llStoreRoot = null;
    target.tvCoupon = null;
    target.tvInvoice = null;
    target.etMessage = null;
    target.tvGoodsAmount = null;
    target.tvShippingFee = null;
    target.tvCouponPrice = null;
    target.tvOrderAmount = null;
    target.llAddressPanel = null;
    target.rvAddress = null;
    target.tvInvalidTitle = null;
    target.rvInvalidAddress = null;

    // Removing the listeners matters because each anonymous listener holds target, and otherwise
    // the views would keep the activity reachable.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
