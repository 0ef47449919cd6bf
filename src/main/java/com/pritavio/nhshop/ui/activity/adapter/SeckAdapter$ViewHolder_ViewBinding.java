/*
 * Connects a SeckAdapter row holder to the eight views in its row and later clears those
 * references. The constructor stores the holder as the target, looks up each id under the row's
 * root view, casts the result to the field's type and assigns it. unbind nulls the target before
 * clearing the fields, so the binding can be cleared only once.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.widget.RCProgressBar;

public class SeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckAdapter.ViewHolder target;

  @UiThread
  public SeckAdapter$ViewHolder_ViewBinding(SeckAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the quoted text names
    // the field in that error, so layout and holder must stay in step.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.isFinish = Utils.findRequiredViewAsType(source, R.id.is_finish, "field 'isFinish'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceMarket = Utils.findRequiredViewAsType(source, R.id.tv_price_market, "field 'tvPriceMarket'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.isFinish = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.tvPrice = null;
    target.tvPriceMarket = null;
    target.btnGrab = null;
  }
}
