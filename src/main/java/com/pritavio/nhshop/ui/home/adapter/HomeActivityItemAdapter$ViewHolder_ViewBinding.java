/*
 * Binds nine views of a goods card into HomeActivityItemAdapter.ViewHolder, among them a picture,
 * name, progress bar and price and count text views. unbind sets each field back to null. The
 * constructor expects every id to be present in source. unbind works once and then throws.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.widget.RCProgressBar;

public class HomeActivityItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeActivityItemAdapter.ViewHolder target;

  @UiThread
  public HomeActivityItemAdapter$ViewHolder_ViewBinding(HomeActivityItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The lookup checks the type, so progressbar must be an RCProgressBar in the card layout.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    // ll_num is typed as a RelativeLayout here, matching the ViewHolder field it fills.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", RelativeLayout.class);
    target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // The card's root container is bound as item, a LinearLayout.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
    target.progressbar = null;
    target.tvSurplus = null;
    target.llNum = null;
    target.tvStorePrice = null;
    target.tvGroupNum = null;
    target.tvMarketPrice = null;
    target.item = null;
  }
}
