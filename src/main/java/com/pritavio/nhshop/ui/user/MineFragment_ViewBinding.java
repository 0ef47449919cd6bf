/*
 * Connects MineFragment to its inflated view with ButterKnife. The constructor fills the avatar,
 * nickname and message-count fields and sends clicks from the ten menu rows to the one
 * onViewClicked(View), which tells them apart by id. Each row view is kept in its own field only
 * so unbind can detach its listener. unbind may run once: it nulls the fragment's fields and every
 * stored row, and throws on any later call.
 */
package com.pritavio.nhshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; that null is also the marker checked
   * against repeated calls.
   */
  private MineFragment target;

  /**
   * One field per row; each exists only so unbind can remove the listener set on that view.
   */
  private View llUserView;

  private View llOrderView;

  private View llAfterView;

  private View llCouponCenterView;

  private View llMyCouponView;

  private View llCollectionView;

  private View llFootprintView;

  private View llAddressView;

  private View llMessageView;

  private View llSecurityView;

  /**
   * Only the (target, source) form exists, so the caller must supply the fragment's root view as
   * source, and every id below is searched inside it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail during binding if an id is absent from the view or has an unexpected
    // type, for example an iv_avatar that is not a CircleImageView.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    // Each row repeats the same three steps: find the view, store it, and attach a debounced
    // listener that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    // Debouncing drops a rapid second tap, which can keep a double tap from opening the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked switch on the row's id, so all ten listeners can
        // call one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after, "method 'onViewClicked'");
    llAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon center row is wired like the rest; its exemption from the login check lives in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_coupon_center, "method 'onViewClicked'");
    llCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'onViewClicked'");
    llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onViewClicked'");
    llFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security, "method 'onViewClicked'");
    llSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here rather than touch row
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy.
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvMessageCount = null;

    // Each listener is removed before its row field is cleared, because the listener still holds
    // target.
    llUserView.setOnClickListener(null);
    llUserView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llAfterView.setOnClickListener(null);
    llAfterView = null;
    llCouponCenterView.setOnClickListener(null);
    llCouponCenterView = null;
    llMyCouponView.setOnClickListener(null);
    llMyCouponView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llFootprintView.setOnClickListener(null);
    llFootprintView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llSecurityView.setOnClickListener(null);
    llSecurityView = null;
  }
}
