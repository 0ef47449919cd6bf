/*
 * Connects the four view fields of HomeSilkAdapter.ViewHolder to the views with matching ids in
 * the inflated item, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by its name, so the binding runs once per holder, on the UI thread.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class HomeSilkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSilkAdapter.ViewHolder target;

  @UiThread
  public HomeSilkAdapter$ViewHolder_ViewBinding(HomeSilkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the item layout or the view found there has a different type.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSilkAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind ends here and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rvTitle = null;
    target.rvMain = null;
    target.itemLayout = null;
  }
}
