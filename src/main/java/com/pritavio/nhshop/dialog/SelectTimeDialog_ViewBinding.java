/*
 * Binds SelectTimeDialog's date picker into mDatePicker and routes tv_cancel and tv_confirm to
 * onViewClicked, which tells them apart by id. unbind nulls mDatePicker and, at the same time,
 * removes the listeners through which onViewClicked would be reached.
 */
package com.pritavio.nhshop.dialog;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class SelectTimeDialog_ViewBinding implements Unbinder {
  private SelectTimeDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(final SelectTimeDialog target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming mDatePicker if date_picker is missing or is not a DatePicker.
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // Debouncing keeps a fast double tap on confirm from delivering the date twice.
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
    SelectTimeDialog target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatePicker = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
