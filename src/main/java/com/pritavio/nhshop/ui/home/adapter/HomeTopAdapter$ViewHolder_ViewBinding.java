/*
 * Looks up banner_view and ll_bv_potion for HomeTopAdapter.ViewHolder when the holder is built,
 * and nulls both fields on unbind.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.pritavio.nhshop.R;

public class HomeTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTopAdapter.ViewHolder target;

  @UiThread
  public HomeTopAdapter$ViewHolder_ViewBinding(HomeTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // These fields are set during ButterKnife.bind, which the holder constructor calls before it
    // reads mBannerView's layout params.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mLlBvPotion = Utils.findRequiredViewAsType(source, R.id.ll_bv_potion, "field 'mLlBvPotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mLlBvPotion = null;
  }
}
