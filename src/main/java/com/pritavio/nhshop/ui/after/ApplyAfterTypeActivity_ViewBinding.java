/*
 * Connects ApplyAfterTypeActivity's llGoodsRoot to its view and sends clicks on ll_money and ll_wu
 * to the activity's onClick. unbind clears the field and detaches both listeners.
 */
package com.pritavio.nhshop.ui.after;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class ApplyAfterTypeActivity_ViewBinding implements Unbinder {
  private ApplyAfterTypeActivity target;

  private View llMoneyView;

  private View llWuView;

  @UiThread
  public ApplyAfterTypeActivity_ViewBinding(ApplyAfterTypeActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterTypeActivity_ViewBinding(final ApplyAfterTypeActivity target, View source) {
    this.target = target;

    target.llGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'llGoodsRoot'", LinearLayout.class);
    View view;
    // These two views are bound only for their click listeners. They are held in fields so unbind
    // can detach them, and a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wu, "method 'onClick'");
    llWuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterTypeActivity target = this.target;
    // unbind may run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoodsRoot = null;

    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llWuView.setOnClickListener(null);
    llWuView = null;
  }
}
