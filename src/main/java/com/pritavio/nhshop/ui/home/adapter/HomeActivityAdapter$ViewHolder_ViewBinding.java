/*
 * Binds the rv_main list and the tv_more text view of a HomeActivityAdapter row into its
 * ViewHolder. unbind sets both fields back to null and throws if called a second time.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class HomeActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeActivityAdapter.ViewHolder target;

  @UiThread
  public HomeActivityAdapter$ViewHolder_ViewBinding(HomeActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row view passed as source, or the lookup throws.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the null check above.
    this.target = null;

    target.rvMain = null;
    target.tvMore = null;
  }
}
