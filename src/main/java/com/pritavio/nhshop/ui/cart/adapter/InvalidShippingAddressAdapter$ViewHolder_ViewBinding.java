/*
 * Binds the two TextViews of an InvalidShippingAddressAdapter row holder by id in the constructor,
 * and nulls them again in unbind.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class InvalidShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvalidShippingAddressAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if either id is absent or is not a TextView, so the row layout
   * must contain both.
   */
  @UiThread
  public InvalidShippingAddressAdapter$ViewHolder_ViewBinding(InvalidShippingAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvReceiptNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name_and_phone, "field 'mTvReceiptNameAndPhone'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once the first unbind has run, target is null, so a second call throws
    // IllegalStateException.
    InvalidShippingAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReceiptNameAndPhone = null;
    target.mTvShippingAddress = null;
  }
}
