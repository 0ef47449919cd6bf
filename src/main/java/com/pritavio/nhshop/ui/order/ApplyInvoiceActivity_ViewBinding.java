/*
 * Wires ApplyInvoiceActivity's invoice form to its inflated layout. Each field is looked up by id
 * and checked against its view type, and two of the views also get click listeners that forward to
 * the activity's OnClick. The one-argument constructor searches the window's decor view, so it
 * must run after the activity's content view is set. unbind nulls every field, removes both
 * listeners and clears target, so a second call throws instead of working on cleared views.
 */
package com.pritavio.nhshop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.pritavio.nhshop.R;

/**
 * Binds ApplyInvoiceActivity's form fields; finish and invoce_not_today go to OnClick.
 */
public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  private View finishView;

  private View invoceNotTodayView;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // Binding against the decor view finds the ids anywhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message,
    // so a layout without this view fails at bind time. The view is also kept in
    // invoceNotTodayView for unbind.
    view = Utils.findRequiredView(source, R.id.invoce_not_today, "field 'invoceNotToday' and method 'OnClick'");
    target.invoceNotToday = Utils.castView(view, R.id.invoce_not_today, "field 'invoceNotToday'", TextView.class);
    invoceNotTodayView = view;
    // The debouncing listener does not pass on taps that follow right after one it has just
    // handled, so a quick double tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining fields only need a typed lookup: findRequiredViewAsType throws if the view is
    // missing or is of another class.
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.invoceSn = Utils.findRequiredViewAsType(source, R.id.invoce_sn, "field 'invoceSn'", EditText.class);
    target.invoceBank = Utils.findRequiredViewAsType(source, R.id.invoce_bank, "field 'invoceBank'", EditText.class);
    target.invoceAddress = Utils.findRequiredViewAsType(source, R.id.invoce_address, "field 'invoceAddress'", EditText.class);
    target.invocePhone = Utils.findRequiredViewAsType(source, R.id.invoce_phone, "field 'invocePhone'", EditText.class);
    target.invoceRemark = Utils.findRequiredViewAsType(source, R.id.invoce_remark, "field 'invoceRemark'", EditText.class);
    target.invoceEmail = Utils.findRequiredViewAsType(source, R.id.invoce_email, "field 'invoceEmail'", EditText.class);
    target.rbNameType = Utils.findRequiredViewAsType(source, R.id.rb_name_type, "field 'rbNameType'", RadioGroup.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbQiye = Utils.findRequiredViewAsType(source, R.id.rb_qiye, "field 'rbQiye'", RadioButton.class);
    target.rvSelf = Utils.findRequiredViewAsType(source, R.id.rv_self, "field 'rvSelf'", RadioButton.class);
    // finish gets the same lookup and listener as invoce_not_today; its view is kept in finishView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'OnClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", BGButton.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoceNotToday = null;
    target.orderSn = null;
    target.invoceSn = null;
    target.invoceBank = null;
    target.invoceAddress = null;
    target.invocePhone = null;
    target.invoceRemark = null;
    target.invoceEmail = null;
    target.rbNameType = null;
    target.qiye = null;
    target.etName = null;
    target.rbQiye = null;
    target.rvSelf = null;
    target.finish = null;
    target.llSex = null;

    // Removing the listeners stops the views from holding the activity through the captured target
    // after unbinding.
    finishView.setOnClickListener(null);
    finishView = null;
    invoceNotTodayView.setOnClickListener(null);
    invoceNotTodayView = null;
  }
}
