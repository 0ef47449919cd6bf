/*
 * Connects a MessageCenterActivity to its layout. The constructor looks up eleven TextViews by
 * resource id and stores them in the activity's fields. It then puts debouncing click listeners on
 * three row views, and all three forward to the activity's onViewClicked. unbind reverses this by
 * clearing the activity's fields and removing the listeners, and it may run only once per binding.
 */
package com.pritavio.nhshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private MessageCenterActivity target;

  /**
   * The three row views are kept only so unbind can detach their click listeners.
   */
  private View llMessageServiceView;

  private View llCustomerServiceView;

  private View llOrderServiceView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted text names the field in that error.
    target.systemTime = Utils.findRequiredViewAsType(source, R.id.system_time, "field 'systemTime'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.systemUnreadCount = Utils.findRequiredViewAsType(source, R.id.system_unread_count, "field 'systemUnreadCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_order_unread_count, "field 'tvOrderUnreadCount'", TextView.class);
    // The same local view is reused for each row, and each row is saved in its own field so unbind
    // can reach it later.
    view = Utils.findRequiredView(source, R.id.ll_message_service, "method 'onViewClicked'");
    llMessageServiceView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three rows call
    // the same handler, so it must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_service, "method 'onViewClicked'");
    llOrderServiceView = view;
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
    MessageCenterActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTime = null;
    target.tvSystem = null;
    target.systemUnreadCount = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvUnreadCount = null;
    target.tvOrder = null;
    target.tvOrderTime = null;
    target.tvOrderContent = null;
    target.tvOrderUnreadCount = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as target.
    llMessageServiceView.setOnClickListener(null);
    llMessageServiceView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llOrderServiceView.setOnClickListener(null);
    llOrderServiceView = null;
  }
}
