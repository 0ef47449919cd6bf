/*
 * Connects the ten view fields of MyCouponAdapter.ViewHolder to the views in one owned-coupon row,
 * and releases them again. The constructor keeps the holder and assigns each field from the source
 * view by its resource id. unbind clears the stored holder first and then each field, so a second
 * call throws IllegalStateException instead of clearing again.
 */
package com.pritavio.nhshop.ui.coupon.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.pritavio.nhshop.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view there is not of the stated
    // class. For example, mBtnUse must be a BGButton, so a plain Button under btn_use fails here.
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlRootLeft = Utils.findRequiredViewAsType(source, R.id.ll_root_left, "field 'mLlRootLeft'", LinearLayout.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", BGButton.class);
    target.mIvUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'mIvUsed'", ImageView.class);
    target.mIvExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'mIvExpired'", ImageView.class);
    target.mFlRootRight = Utils.findRequiredViewAsType(source, R.id.fl_root_right, "field 'mFlRootRight'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnit = null;
    target.mTvAmount = null;
    target.mTvTip = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mLlRootLeft = null;
    target.mBtnUse = null;
    target.mIvUsed = null;
    target.mIvExpired = null;
    target.mFlRootRight = null;
  }
}
