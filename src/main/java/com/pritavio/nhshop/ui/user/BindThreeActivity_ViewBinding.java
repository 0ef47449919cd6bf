/*
 * Connects BindThreeActivity to its layout. It fills the three status TextViews and routes clicks
 * on the WeChat, QQ and Weibo rows to the single onViewClicked(View), which tells the rows apart
 * by id. The row views are kept only so unbind can remove their listeners. unbind clears
 * everything once and throws if called again.
 */
package com.pritavio.nhshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class BindThreeActivity_ViewBinding implements Unbinder {
  private BindThreeActivity target;

  private View llWechatView;

  private View llQqView;

  private View llWeiboView;

  @UiThread
  public BindThreeActivity_ViewBinding(BindThreeActivity target) {
    // In the activity form, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThreeActivity_ViewBinding(final BindThreeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, during binding, instead of later when bindStatus
    // writes the labels.
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", TextView.class);
    target.tvWeiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_weibo_status, "field 'tvWeiboStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    // The tapped view p0 is passed on so onViewClicked can switch on its id. Debouncing filters
    // rapid repeat taps, which cuts down duplicate unbind dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "method 'onViewClicked'");
    llWeiboView = view;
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
    BindThreeActivity target = this.target;
    // This guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatStatus = null;
    target.tvQqStatus = null;
    target.tvWeiboStatus = null;

    // Removing each listener drops the anonymous class that still holds target.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWeiboView.setOnClickListener(null);
    llWeiboView = null;
  }
}
