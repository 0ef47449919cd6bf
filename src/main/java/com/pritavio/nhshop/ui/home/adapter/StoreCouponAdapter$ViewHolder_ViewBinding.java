/*
 * Binds the three text views of the store coupon row holder and releases them. The constructor
 * looks up each required view by id in the given row view and stores it on the holder. unbind
 * nulls those holder fields and the target.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class StoreCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreCouponAdapter.ViewHolder target;

  @UiThread
  public StoreCouponAdapter$ViewHolder_ViewBinding(StoreCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.getView = Utils.findRequiredViewAsType(source, R.id.get, "field 'getView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.getView = null;
    target.contentView = null;
  }
}
