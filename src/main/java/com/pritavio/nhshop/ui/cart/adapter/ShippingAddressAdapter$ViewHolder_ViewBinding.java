/*
 * Binds the name, default badge, address and edit icon views of a ShippingAddressAdapter row by
 * id, and nulls them in unbind.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class ShippingAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingAddressAdapter.ViewHolder target;

  /**
   * btn_edit is bound as an ImageView, so the row layout must use that type for it, or
   * findRequiredViewAsType throws.
   */
  @UiThread
  public ShippingAddressAdapter$ViewHolder_ViewBinding(ShippingAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field first makes a repeated unbind throw
    // IllegalStateException instead of clearing a released holder.
    ShippingAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDefault = null;
    target.mTvAddress = null;
    target.mBtnEdit = null;
  }
}
