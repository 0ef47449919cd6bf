/*
 * Looks up every view of the order details screen under one root and writes thirty-five of them
 * into OrderDetailsActivity's fields. It wires thirteen clickable views to the single
 * onViewClicked, which has to tell them apart by view id. Each clickable view is also kept in a
 * field here so unbind can later detach its listener. unbind undoes both steps, fields first and
 * listeners second, and can run only once per binding because a second call throws.
 */
package com.pritavio.nhshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;

/**
 * Binds OrderDetailsActivity's views and its thirteen clicks, which all go to onViewClicked.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null that unbind leaves is what marks the binding
   * as spent.
   */
  private OrderDetailsActivity target;

  /**
   * These thirteen fields hold the clickable views for this class's own use, apart from the
   * activity's fields. unbind can therefore still reach each view to remove its listener after the
   * activity's fields are nulled.
   */
  private View tvCopyOrderNumberView;

  private View btnCancelOrderView;

  private View btnEvaluationView;

  private View btnApplyTicketView;

  private View btnCheckLogisticsView;

  private View btnConfirmReceiptView;

  private View btnContactPlatformView;

  private View btnToastView;

  private View btnCheckEvaluationView;

  private View btnPayView;

  private View btnDelView;

  private View groupDetailView;

  private View shareFriendsView;

  /**
   * Searches from the window's decor view, so any of these ids anywhere in the window will be
   * found. The activity's content view must already be in place, or the first lookup throws.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, and every listener calls
   * the same target.onViewClicked.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable id, and each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is absent under source or the view there has another type. Removing or retyping a
    // view in the layout therefore fails at bind time rather than leaving a null field.
    target.mLlBottomBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'mLlBottomBtnRoot'", LinearLayout.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TimeTextView.class);
    // A view that is both a field and a click target is found untyped first, so the same object
    // can go to castView for the field and to the kept field for the listener. castView throws
    // IllegalStateException when the view is not a BGButton.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder' and method 'onViewClicked'");
    target.mBtnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", BGButton.class);
    btnCancelOrderView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable post queued by the previous click. A quick double tap on cancel therefore
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding sets no visibility on any button, so which buttons appear for an order is
    // decided in the activity.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", BGButton.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_logistics, "field 'mBtnCheckLogistics' and method 'onViewClicked'");
    target.mBtnCheckLogistics = Utils.castView(view, R.id.btn_check_logistics, "field 'mBtnCheckLogistics'", BGButton.class);
    btnCheckLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt' and method 'onViewClicked'");
    target.mBtnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'mBtnConfirmReceipt'", BGButton.class);
    btnConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "field 'mBtnEvaluation' and method 'onViewClicked'");
    target.mBtnEvaluation = Utils.castView(view, R.id.btn_evaluation, "field 'mBtnEvaluation'", BGButton.class);
    btnEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation' and method 'onViewClicked'");
    target.mBtnCheckEvaluation = Utils.castView(view, R.id.btn_check_evaluation, "field 'mBtnCheckEvaluation'", BGButton.class);
    btnCheckEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toast, "field 'btnToast' and method 'onViewClicked'");
    target.btnToast = Utils.castView(view, R.id.btn_toast, "field 'btnToast'", BGButton.class);
    btnToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logistics row views are plain fields; this class sets no listener on them.
    target.mLlLogisticsRoot = Utils.findRequiredViewAsType(source, R.id.ll_logistics_root, "field 'mLlLogisticsRoot'", LinearLayout.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'mTvLogisticsTime'", TextView.class);
    target.mLlGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'mLlGoodsRoot'", LinearLayout.class);
    target.mLlOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'mLlOrderInformationRoot'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    // The copy-order-number view is a TextView, not a BGButton, but it still takes the same
    // debounced route into onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber' and method 'onViewClicked'");
    target.mTvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'mTvCopyOrderNumber'", TextView.class);
    tvCopyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four time views are fields only and get no listener.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    // Share and group detail are cast to BGButton, so a view of another type at either id fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.share_friends, "field 'shareFriends' and method 'onViewClicked'");
    target.shareFriends = Utils.castView(view, R.id.share_friends, "field 'shareFriends'", BGButton.class);
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_detail, "field 'groupDetail' and method 'onViewClicked'");
    target.groupDetail = Utils.castView(view, R.id.group_detail, "field 'groupDetail'", BGButton.class);
    groupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_ticket, "field 'btnApplyTicket' and method 'onViewClicked'");
    target.btnApplyTicket = Utils.castView(view, R.id.btn_apply_ticket, "field 'btnApplyTicket'", BGButton.class);
    btnApplyTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRealPaymentPrice is cast to PriceTextView, so a plain TextView at that id fails the cast
    // when the activity binds.
    target.mTvOrderPriceText = Utils.findRequiredViewAsType(source, R.id.tv_order_price_text, "field 'mTvOrderPriceText'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvRealPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_payment_price, "field 'mTvRealPaymentPrice'", PriceTextView.class);
    target.mLlOrderNotesRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_notes_root, "field 'mLlOrderNotesRoot'", LinearLayout.class);
    target.mTvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'mTvOrderNotes'", TextView.class);
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'mTvReceiptAddress'", TextView.class);
    // castView checks against TextView here, so any TextView subclass at btn_contact_platform
    // passes, and the activity's field has type TextView.
    view = Utils.findRequiredView(source, R.id.btn_contact_platform, "field 'mBtnContactPlatform' and method 'onViewClicked'");
    target.mBtnContactPlatform = Utils.castView(view, R.id.btn_contact_platform, "field 'mBtnContactPlatform'", TextView.class);
    btnContactPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    // All thirty-five activity fields are nulled first. The clickable views stay reachable through
    // this class's own fields until their listeners are removed below.
    target.mLlBottomBtnRoot = null;
    target.mIvOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mTvTime = null;
    target.mBtnCancelOrder = null;
    target.mBtnPay = null;
    target.mBtnDel = null;
    target.mBtnCheckLogistics = null;
    target.mBtnConfirmReceipt = null;
    target.mBtnEvaluation = null;
    target.mBtnCheckEvaluation = null;
    target.btnToast = null;
    target.mLlLogisticsRoot = null;
    target.mTvLogistics = null;
    target.mTvLogisticsTime = null;
    target.mLlGoodsRoot = null;
    target.mLlOrderInformationRoot = null;
    target.tvOrderSn = null;
    target.mTvCopyOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tvReceiveTime = null;
    target.shareFriends = null;
    target.groupDetail = null;
    target.btnApplyTicket = null;
    target.mTvOrderPriceText = null;
    target.mTvOrderPrice = null;
    target.mTvRealPaymentPrice = null;
    target.mLlOrderNotesRoot = null;
    target.mTvOrderNotes = null;
    target.mTvReceiptNameAndPhone = null;
    target.mTvReceiptAddress = null;
    target.mBtnContactPlatform = null;
    target.mTvStoreName = null;

    // Each clickable view loses its listener, so a click after unbind cannot call onViewClicked
    // once the activity's fields are null. The removals run in a different order from the
    // bindings, which does not matter because each is independent.
    tvCopyOrderNumberView.setOnClickListener(null);
    tvCopyOrderNumberView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
    btnApplyTicketView.setOnClickListener(null);
    btnApplyTicketView = null;
    btnCheckLogisticsView.setOnClickListener(null);
    btnCheckLogisticsView = null;
    btnConfirmReceiptView.setOnClickListener(null);
    btnConfirmReceiptView = null;
    btnContactPlatformView.setOnClickListener(null);
    btnContactPlatformView = null;
    btnToastView.setOnClickListener(null);
    btnToastView = null;
    btnCheckEvaluationView.setOnClickListener(null);
    btnCheckEvaluationView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    groupDetailView.setOnClickListener(null);
    groupDetailView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;
  }
}
