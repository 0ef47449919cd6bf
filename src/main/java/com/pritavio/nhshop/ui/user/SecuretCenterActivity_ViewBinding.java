/*
 * Connects SecuretCenterActivity to its layout. The constructor fills tvPhone and tvWechatStatus
 * and sends clicks on five rows to OnClick, keeping each row view for unbind. unbind clears the
 * target first, so a second call throws. It then nulls the fields and removes every listener.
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

public class SecuretCenterActivity_ViewBinding implements Unbinder {
  private SecuretCenterActivity target;

  private View llPaymentPasswordView;

  private View llPasswordView;

  private View llPhoneView;

  private View llBindAcountView;

  private View llWechatView;

  @UiThread
  public SecuretCenterActivity_ViewBinding(SecuretCenterActivity target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuretCenterActivity_ViewBinding(final SecuretCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view is of another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'OnClick'");
    llPhoneView = view;
    // Debounced listeners skip rapid repeat taps, so one tap cannot start two authorizations or
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same OnClick, which switches on the view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'OnClick'");
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_password, "method 'OnClick'");
    llPaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_acount, "method 'OnClick'");
    llBindAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'OnClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuretCenterActivity target = this.target;
    // A second unbind fails at once because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvWechatStatus = null;

    // Detaching each listener releases the anonymous class that references target.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llPaymentPasswordView.setOnClickListener(null);
    llPaymentPasswordView = null;
    llBindAcountView.setOnClickListener(null);
    llBindAcountView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
