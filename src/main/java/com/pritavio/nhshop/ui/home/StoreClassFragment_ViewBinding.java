/*
 * Wires a StoreClassFragment to its layout: the constructor finds two RecyclerViews and a
 * TipLayout under the given root view and stores them in the fragment's fields. Later, unbind
 * clears those fields so the fragment no longer holds the views.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;

public class StoreClassFragment_ViewBinding implements Unbinder {
  private StoreClassFragment target;

  @UiThread
  public StoreClassFragment_ViewBinding(StoreClassFragment target, View source) {
    this.target = target;

    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.lvGoods = null;
    target.tipLayout = null;
  }
}
