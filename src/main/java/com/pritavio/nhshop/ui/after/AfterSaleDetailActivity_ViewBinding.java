/*
 * Connects AfterSaleDetailActivity's bound fields and its onClick handler to views under a given
 * root view. The constructor looks up each view by id, stores it into the activity's field, and
 * wraps five buttons so that a click forwards the clicked view to target.onClick, which then
 * switches on the view's id. unbind reverses this: it clears the stored fields and the button
 * listeners, and it can run only once.
 */
package com.pritavio.nhshop.ui.after;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AfterSaleDetailActivity target;

  /**
   * The button views are kept here only so that unbind can remove their listeners.
   */
  private View btnCancel;

  private View btnContactPlatform;

  private View btnEdit;

  private View btnLogic;

  private View btnAccept;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view has a different type; the
    // quoted text names the field in that error.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeTextView.class);
    target.llGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'llGoodsRoot'", LinearLayout.class);
    target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_notes, "field 'tvOrderNotes'", TextView.class);
    target.llOrderNotesRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_notes_root, "field 'llOrderNotesRoot'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundSn = Utils.findRequiredViewAsType(source, R.id.tv_refund_sn, "field 'tvRefundSn'", TextView.class);
    target.llOrderInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_information_root, "field 'llOrderInformationRoot'", LinearLayout.class);
    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'mTvReceiptAddress'", TextView.class);
    // One local is reused for each button in turn; the listener reads the clicked view from its
    // argument, not from this variable.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    // DebouncingOnClickListener drops quick repeat taps instead of calling onClick for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_platform, "method 'onClick'");
    btnContactPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    btnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logic, "method 'onClick'");
    btnLogic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onClick'");
    btnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to the bound views.
    target.tvOrderStatus = null;
    target.tvTime = null;
    target.llGoodsRoot = null;
    target.tvOrderNotes = null;
    target.llOrderNotesRoot = null;
    target.tvRefundReason = null;
    target.tvRefundAmount = null;
    target.tvRefundNum = null;
    target.tvRefundTime = null;
    target.tvRefundSn = null;
    target.llOrderInformationRoot = null;
    target.mTvReceiptNameAndPhone = null;
    target.mTvReceiptAddress = null;

    // Listeners are removed so the buttons no longer call back into the activity, and the stored
    // views are then released.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnContactPlatform.setOnClickListener(null);
    btnContactPlatform = null;
    btnEdit.setOnClickListener(null);
    btnEdit = null;
    btnLogic.setOnClickListener(null);
    btnLogic = null;
    btnAccept.setOnClickListener(null);
    btnAccept = null;
  }
}
