/*
 * Connects ApplyAfterActivity's annotated fields to views found under a root view and sends clicks
 * on ll_sex to the activity's OnClick. unbind reverses this by clearing the fields and that
 * listener.
 */
package com.pritavio.nhshop.ui.after;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class ApplyAfterActivity_ViewBinding implements Unbinder {
  private ApplyAfterActivity target;

  private View llSexView;

  @UiThread
  public ApplyAfterActivity_ViewBinding(ApplyAfterActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterActivity_ViewBinding(final ApplyAfterActivity target, View source) {
    this.target = target;

    // Each findRequiredView call fails with the quoted description if its id is missing, so the
    // layout must contain every id bound here.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'OnClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before calling
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.idPicture = Utils.findRequiredViewAsType(source, R.id.id_picture, "field 'idPicture'", RecyclerView.class);
    target.llGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'llGoodsRoot'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.llSex = null;
    target.tvAmount = null;
    target.etContent = null;
    target.idPicture = null;
    target.llGoodsRoot = null;
    target.tvTotalAmount = null;

    // llSexView is held only so its listener can be removed here.
    llSexView.setOnClickListener(null);
    llSexView = null;
  }
}
