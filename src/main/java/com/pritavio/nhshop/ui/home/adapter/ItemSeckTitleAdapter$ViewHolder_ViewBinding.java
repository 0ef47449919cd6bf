/*
 * Binds the timing text, the status text and the ll_title layout of one flash-sale title row to
 * ItemSeckTitleAdapter.ViewHolder, and clears them in unbind.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class ItemSeckTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSeckTitleAdapter.ViewHolder target;

  @UiThread
  public ItemSeckTitleAdapter$ViewHolder_ViewBinding(ItemSeckTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class.
    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSeckTitleAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timing = null;
    target.status = null;
    target.linearLayout = null;
  }
}
