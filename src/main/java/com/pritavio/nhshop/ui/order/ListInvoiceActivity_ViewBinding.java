/*
 * Finds the invoice row container in the activity's view and stores it in the activity's field.
 * unbind nulls that field, and a second unbind throws.
 */
package com.pritavio.nhshop.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds ListInvoiceActivity's invoice list.
 */
public class ListInvoiceActivity_ViewBinding implements Unbinder {
  private ListInvoiceActivity target;

  @UiThread
  public ListInvoiceActivity_ViewBinding(ListInvoiceActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListInvoiceActivity_ViewBinding(ListInvoiceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // LinearLayout.
    target.llInvoiceRoot = Utils.findRequiredViewAsType(source, R.id.ll_invoice_root, "field 'llInvoiceRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInvoiceRoot = null;
  }
}
