/*
 * Links RegisterTypeActivity's bind-phone row to its OnClick method and removes that listener
 * again on unbind. The binding keeps its own reference to the row because the activity has no
 * field for it. unbind throws if it is called after the target has already been cleared.
 */
package com.pritavio.nhshop.ui.auths;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class RegisterTypeActivity_ViewBinding implements Unbinder {
  private RegisterTypeActivity target;

  private View llBindPhoneView;

  @UiThread
  public RegisterTypeActivity_ViewBinding(RegisterTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTypeActivity_ViewBinding(final RegisterTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks ll_bind_phone, with the quoted text naming the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'OnClick'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTypeActivity target = this.target;
    // A second unbind fails here without touching the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
  }
}
