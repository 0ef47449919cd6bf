/*
 * Connects a SeckTitleAdapter row holder to its two text views and its title layout by required id
 * lookups under the row's view. unbind can be called only once: it nulls the target first, then
 * the three fields, and a second call throws.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class SeckTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckTitleAdapter.ViewHolder target;

  @UiThread
  public SeckTitleAdapter$ViewHolder_ViewBinding(SeckTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the id is missing or has another view type; the quoted text names the
    // field in that error.
    target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckTitleAdapter.ViewHolder target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timing = null;
    target.status = null;
    target.linearLayout = null;
  }
}
