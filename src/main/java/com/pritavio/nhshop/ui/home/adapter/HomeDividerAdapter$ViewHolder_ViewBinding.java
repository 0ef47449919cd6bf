/*
 * Connects a HomeDividerAdapter.ViewHolder to its nested RecyclerView and item container by id,
 * casting each view to its declared type, and clears both references on unbind. unbind works once
 * per binding object: it nulls target before clearing the fields, so a repeated call finds null
 * and throws IllegalStateException.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class HomeDividerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDividerAdapter.ViewHolder target;

  @UiThread
  public HomeDividerAdapter$ViewHolder_ViewBinding(HomeDividerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.iitemLayout = Utils.findRequiredViewAsType(source, R.id.iitem_layout, "field 'iitemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDividerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.iitemLayout = null;
  }
}
