/*
 * Binds the eight views of one flash-sale row in ItemSeckAdapter to its ViewHolder fields and
 * clears them again. The constructor looks up each view by id under the row's root and assigns it
 * to the holder. unbind nulls the same fields and the held target, so it works only once for each
 * binding.
 */
package com.pritavio.nhshop.ui.home.adapter;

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
import com.pritavio.nhshop.widget.RCProgressBar;

public class ItemSeckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSeckAdapter.ViewHolder target;

  @UiThread
  public ItemSeckAdapter$ViewHolder_ViewBinding(ItemSeckAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
    // under source or the view is not of the given class, and its message names the field.
    target.ivPicture3 = Utils.findRequiredViewAsType(source, R.id.iv_picture3, "field 'ivPicture3'", ImageView.class);
    target.tvStorePrice3 = Utils.findRequiredViewAsType(source, R.id.tv_store_price3, "field 'tvStorePrice3'", TextView.class);
    target.tvMarketPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_market_price3, "field 'tvMarketPrice3'", TextView.class);
    // The holder's itemView field gets the item3 LinearLayout, which is the view the adapter tags
    // with the position and makes clickable.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item3, "field 'itemView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.btnGrab = Utils.findRequiredViewAsType(source, R.id.btn_grab, "field 'btnGrab'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSeckAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture3 = null;
    target.tvStorePrice3 = null;
    target.tvMarketPrice3 = null;
    target.itemView = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.btnGrab = null;
  }
}
