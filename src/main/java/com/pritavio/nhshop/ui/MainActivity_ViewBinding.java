/*
 * Looks up each of the four radio buttons in the given root view, writes it into the activity's
 * field and keeps its own reference so the listener can be removed later. Each button gets a
 * DebouncingOnClickListener that forwards to onViewClicked, so quick repeated taps are dropped.
 * unbind undoes both steps once and throws on a second call.
 */
package com.pritavio.nhshop.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds the four bottom tabs of MainActivity and sends their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the already-cleared flag.
   */
  private MainActivity target;

  private View rbHomeView;

  private View rbCategoryView;

  private View rbCartView;

  private View rbMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched, and that view contains the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and the message names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    rbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category, "field 'rbCategory' and method 'onViewClicked'");
    target.rbCategory = Utils.castView(view, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
    rbCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart, "field 'rbCart' and method 'onViewClicked'");
    target.rbCart = Utils.castView(view, R.id.rb_cart, "field 'rbCart'", RadioButton.class);
    rbCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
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
    MainActivity target = this.target;
    // A second unbind throws here instead of reaching the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbCategory = null;
    target.rbCart = null;
    target.rbMine = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbCategoryView.setOnClickListener(null);
    rbCategoryView = null;
    rbCartView.setOnClickListener(null);
    rbCartView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
  }
}
