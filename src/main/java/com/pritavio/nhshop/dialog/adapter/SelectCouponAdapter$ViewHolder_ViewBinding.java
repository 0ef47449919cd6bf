/*
 * Writes the row view's tv_coupon_name TextView into a SelectCouponAdapter.ViewHolder and clears
 * it again in unbind. It takes the row view as its source directly; there is no constructor that
 * derives one from the holder.
 */
package com.pritavio.nhshop.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Fills the choice row holder's name.
 */
public class SelectCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponAdapter.ViewHolder target;

  @UiThread
  public SelectCouponAdapter$ViewHolder_ViewBinding(SelectCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.ViewHolder target = this.target;
    // Throws on a second unbind; after unbind, build on the holder would hit a null tvCouponName.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponName = null;
  }
}
