/*
 * Connects PaymentSecurityActivity's three password fields to its fields and routes clicks on
 * btn_confirm to onViewClicked. Every lookup must find its id with the right type. unbind clears
 * the fields and the listener and can run only once.
 */
package com.pritavio.nhshop.ui.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class PaymentSecurityActivity_ViewBinding implements Unbinder {
  private PaymentSecurityActivity target;

  private View btnConfirmView;

  @UiThread
  public PaymentSecurityActivity_ViewBinding(PaymentSecurityActivity target) {
    // Binds against the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSecurityActivity_ViewBinding(final PaymentSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mEtPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'mEtPayPassword'", EditText.class);
    target.mEtPayPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_pay_password_again, "field 'mEtPayPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped; the debouncing listener
        // ignores repeat clicks until the next frame.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSecurityActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPassword = null;
    target.mEtPayPassword = null;
    target.mEtPayPasswordAgain = null;

    // Dropping the listener frees the activity captured by the anonymous listener.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
