/*
 * Connects five views of StoreMainActivity to its onViewClicked handler. The constructor finds
 * each view by id under the root, keeps it in a field and sets a DebouncingOnClickListener that
 * forwards the clicked view. Later, unbind removes each listener and drops the references, so the
 * views no longer reach the activity.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class StoreMainActivity_ViewBinding implements Unbinder {
  private StoreMainActivity target;

  private View rbHomeView;
  private View rbCategoryView;
  private View rbMineView;
  private View btnCloseView;
  private View tvSearchView;

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMainActivity_ViewBinding(final StoreMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onViewClicked'");
    rbHomeView = view;
    // The debouncing listener ignores further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category, "method 'onViewClicked'");
    rbCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onViewClicked'");
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    // Clearing target first makes a repeated unbind throw here before it touches the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbCategoryView.setOnClickListener(null);
    rbCategoryView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
