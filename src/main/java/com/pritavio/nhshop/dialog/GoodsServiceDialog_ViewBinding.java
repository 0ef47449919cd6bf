/*
 * Wires GoodsServiceDialog's views: the constructor finds tv_tip and stores it in the dialog's
 * tvTip field, hooks btn_ok to its onClick, and unbind undoes both. The one-argument constructor
 * searches the dialog's decor view, so the content view must already be set.
 */
package com.pritavio.nhshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class GoodsServiceDialog_ViewBinding implements Unbinder {
  private GoodsServiceDialog target;

  private View btnOkView;

  @UiThread
  public GoodsServiceDialog_ViewBinding(GoodsServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsServiceDialog_ViewBinding(final GoodsServiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, naming
    // the field in its message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the first one, so a double tap dismisses only once.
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
    GoodsServiceDialog target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
