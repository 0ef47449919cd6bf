/*
 * Wires SelectDialog: it sets three view fields, routes three clicks to onViewClicked, and unbind
 * undoes all of it. The one-argument constructor starts lookups from the dialog's decor view, so
 * setContentView must come first.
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

/**
 * Binds the title and the two choices of SelectDialog and sends the clicks on tv_top, tv_bottom
 * and tv_cancel to onViewClicked.
 */
public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View tvTopView;

  private View tvBottomView;

  private View tvCancelView;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_top is both a field and a click target, so it is looked up once; that same view is cast
    // into the field and given the listener, and the description names both uses for the error
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming tvTop.
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel has no field in the dialog, so only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // All three listeners are debounced and call the same onViewClicked, which switches on the
    // clicked view's id.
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
    SelectDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTop = null;
    target.tvBottom = null;

    // The listeners are detached so the views no longer refer to the dialog through them.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
