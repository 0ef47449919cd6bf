/*
 * Wires a GroupAdapter row holder to its layout for ButterKnife. The constructor looks up the
 * picture, name, group size, price and market price views inside the row view and stores them on
 * the holder, and unbind undoes that. The binding is built on the UI thread, and unbind may run
 * only once per binding.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds the five views of a GroupAdapter row.
 */
public class GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so that a second unbind is detected.
   */
  private GroupAdapter.ViewHolder target;

  @UiThread
  public GroupAdapter$ViewHolder_ViewBinding(GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the row lacks the id or
    // the view has another type.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.ViewHolder target = this.target;
    // A second call throws here instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its views.
    target.ivPicture = null;
    target.tvName = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
  }
}
