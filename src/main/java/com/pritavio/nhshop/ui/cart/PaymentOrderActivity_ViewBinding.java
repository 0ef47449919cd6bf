/*
 * Finds the five views PaymentOrderActivity declares with @BindView and writes them into its
 * fields. Taps on btn_pay go through a debouncing listener to onViewClicked. unbind undoes both
 * and throws if it is called a second time.
 */
package com.pritavio.nhshop.ui.cart;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds PaymentOrderActivity's views; btn_pay goes to onViewClicked.
 */
public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  /**
   * Kept only so unbind can remove the listener, as the activity has no field for the pay button.
   */
  private View btnPayView;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    // A debouncing listener lets one tap through and ignores further taps until it re-enables
    // itself, so a double tap sends a single pay request.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    PaymentOrderActivity target = this.target;
    // The target is cleared before the fields so that a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvPaySn = null;
    target.rgPay = null;
    target.rbBalance = null;
    target.tvPayState = null;

    // Removing the listener drops its reference to the activity held through the button.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
