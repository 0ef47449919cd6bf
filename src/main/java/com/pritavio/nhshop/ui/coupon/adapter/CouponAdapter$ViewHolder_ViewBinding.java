/*
 * Binds the views of one coupon list row to the fields of CouponAdapter.ViewHolder, then clears
 * them again. The constructor looks up each view by resource id in the source view and casts it to
 * the field's type. unbind nulls those same fields so the holder stops pointing at the row's
 * views, and it can run only once after construction.
 */
package com.pritavio.nhshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the row view or its view has a different class, so the row layout must supply all eight ids.
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceFull = Utils.findRequiredViewAsType(source, R.id.tv_price_full, "field 'tvPriceFull'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cvReceived = Utils.findRequiredViewAsType(source, R.id.cv_received, "field 'cvReceived'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields are, so a second call finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneySymbol = null;
    target.tvPrice = null;
    target.tvPriceFull = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.btnConfirm = null;
    target.cvReceived = null;
    target.llItem = null;
  }
}
