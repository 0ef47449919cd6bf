/*
 * Looks up the picture, name, spec, price and quantity views of a SettlementAdapter row by id and
 * assigns them to the holder's fields; unbind clears them again.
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
import com.pritavio.nhshop.widget.QuantityView;

public class SettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so qv_count must be
   * a QuantityView in the row layout.
   */
  @UiThread
  public SettlementAdapter$ViewHolder_ViewBinding(SettlementAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.tvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_sub, "field 'tvGoodsNameSub'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.qvCount = Utils.findRequiredViewAsType(source, R.id.qv_count, "field 'qvCount'", QuantityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    SettlementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.tvGoodsNameSub = null;
    target.mTvPrice = null;
    target.qvCount = null;
  }
}
