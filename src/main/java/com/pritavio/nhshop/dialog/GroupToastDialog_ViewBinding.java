/*
 * Hooks GroupToastDialog's btn_ok to its onClick through a debouncing listener and removes that
 * hook in unbind. No field of the dialog is written, so unbind only clears this binding's own
 * references.
 */
package com.pritavio.nhshop.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class GroupToastDialog_ViewBinding implements Unbinder {
  private GroupToastDialog target;

  private View btnOkView;

  @UiThread
  public GroupToastDialog_ViewBinding(GroupToastDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupToastDialog_ViewBinding(final GroupToastDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no dialog fields to reset there is no local copy of target; this only marks the binding
    // as spent, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
