/*
 * Finds the evaluation list container in the activity's view tree and stores it in the activity's
 * field. unbind nulls that field again, and a second unbind throws.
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
 * Binds CheckEvaluationActivity's evaluation list.
 */
public class CheckEvaluationActivity_ViewBinding implements Unbinder {
  private CheckEvaluationActivity target;

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set when it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if ll_evaluation_root is absent or is not a
    // LinearLayout.
    target.llEvaluationRoot = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_root, "field 'llEvaluationRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEvaluationRoot = null;
  }
}
