/*
 * Wires btn_order and btn_evaluation to the activity's onViewClicked through debouncing listeners.
 * It keeps both views so unbind can detach those listeners, and it writes no view into the
 * activity's fields.
 */
package com.pritavio.nhshop.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds ConfirmReceiptSuccessActivity's two buttons to onViewClicked.
 */
public class ConfirmReceiptSuccessActivity_ViewBinding implements Unbinder {
  private ConfirmReceiptSuccessActivity target;

  /**
   * Held only so unbind can reach these views again to remove their listeners.
   */
  private View btnOrderView;

  private View btnEvaluationView;

  @UiThread
  public ConfirmReceiptSuccessActivity_ViewBinding(ConfirmReceiptSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiptSuccessActivity_ViewBinding(final ConfirmReceiptSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClicked'");
    btnOrderView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable post queued by the previous click. A quick double tap therefore does not open
    // the evaluation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'onViewClicked'");
    btnEvaluationView = view;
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
    ConfirmReceiptSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops a late click from reaching an activity that is being torn down.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
  }
}
