/*
 * Fills an AfterListAdapter row holder. The constructor finds the store name, state, goods
 * picture, goods name and refund amount views in the row and sets them on the holder, and unbind
 * clears them, once.
 */
package com.pritavio.nhshop.ui.after.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Fills the after-sale row holder's views.
 */
public class AfterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterListAdapter.ViewHolder target;

  @UiThread
  public AfterListAdapter$ViewHolder_ViewBinding(AfterListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an IllegalStateException naming the
    // field.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterListAdapter.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvState = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvRefundAmount = null;
  }
}
