/*
 * Binds InputLogicActivity to its views. The two text fields are found and stored on the activity,
 * and the submit button gets a click listener that calls onViewClicked. unbind, allowed once,
 * clears the fields and removes that listener.
 */
package com.pritavio.nhshop.ui.after;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Binds InputLogicActivity's two fields; btn_submit goes to onViewClicked.
 */
public class InputLogicActivity_ViewBinding implements Unbinder {
  private InputLogicActivity target;

  private View btnSubmitView;

  @UiThread
  public InputLogicActivity_ViewBinding(InputLogicActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLogicActivity_ViewBinding(final InputLogicActivity target, View source) {
    this.target = target;

    View view;
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    target.etShippingCode = Utils.findRequiredViewAsType(source, R.id.et_shipping_code, "field 'etShippingCode'", EditText.class);
    // The button has no field of its own; it is kept here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // posted re-enable has run, so a double tap submits only once.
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
    InputLogicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpressName = null;
    target.etShippingCode = null;

    // Removing the listener drops the button's hold on the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
