/*
 * Finds the tracking record container in the activity's view and stores it in the activity's
 * field. unbind nulls that field and throws if it is called a second time.
 */
package com.pritavio.nhshop.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds CheckLogisticsActivity's record list.
 */
public class CheckLogisticsActivity_ViewBinding implements Unbinder {
  private CheckLogisticsActivity target;

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
    // Searches from the decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // LinearLayout.
    target.llLogisticsRoot = Utils.findRequiredViewAsType(source, R.id.ll_logistics_root, "field 'llLogisticsRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogisticsRoot = null;
  }
}
