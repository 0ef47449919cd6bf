/*
 * Assigns the password screen's three EditTexts, complete button, two row containers and three eye
 * buttons to SetPasswordActivity's fields. Clicks on the complete button and the eye buttons are
 * sent to onViewClicked. The constructor looks up each id in the given root view, which defaults
 * to the window decor view, and throws if any id is missing. The four clickable views are kept in
 * this binding so unbind can remove their listeners after nulling every activity field. Calling
 * unbind twice throws.
 */
package com.pritavio.nhshop.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.pritavio.nhshop.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null before doing anything
   * else.
   */
  private SetPasswordActivity target;

  private View btnCompleteView;

  private View ibtnSeePrePasswordView;

  private View ibtnSeeEtPasswordView;

  private View ibtnSeePasswordAgainView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.prePassword = Utils.findRequiredViewAsType(source, R.id.pre_password, "field 'prePassword'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    View view;
    // The complete button is fetched once and then cast, so the field and the listener refer to
    // the same view. findRequiredView throws with the quoted description when the id is missing,
    // and castView throws if the view is not a BGButton.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    btnCompleteView = view;
    // Each DebouncingOnClickListener drops rapid repeat clicks and passes on the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPre = Utils.findRequiredViewAsType(source, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    // The eye buttons are both fields and click targets, because changePwdDisplayState needs the
    // button itself to swap its icon and tag.
    view = Utils.findRequiredView(source, R.id.ibtn_see_pre_password, "field 'ibtnSeePrePassword' and method 'onViewClicked'");
    target.ibtnSeePrePassword = Utils.castView(view, R.id.ibtn_see_pre_password, "field 'ibtnSeePrePassword'", ImageButton.class);
    ibtnSeePrePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_see_et_password, "field 'ibtnSeeEtPassword' and method 'onViewClicked'");
    target.ibtnSeeEtPassword = Utils.castView(view, R.id.ibtn_see_et_password, "field 'ibtnSeeEtPassword'", ImageButton.class);
    ibtnSeeEtPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_see_password_again, "field 'ibtnSeePasswordAgain' and method 'onViewClicked'");
    target.ibtnSeePasswordAgain = Utils.castView(view, R.id.ibtn_see_password_again, "field 'ibtnSeePasswordAgain'", ImageButton.class);
    ibtnSeePasswordAgainView = view;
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
    SetPasswordActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity sees null in every bound field, so code that runs in
    // the activity after unbind must not use them.
    target.prePassword = null;
    target.mEtPassword = null;
    target.mEtPasswordAgain = null;
    target.mBtnComplete = null;
    target.llPre = null;
    target.llNew = null;
    target.ibtnSeePrePassword = null;
    target.ibtnSeeEtPassword = null;
    target.ibtnSeePasswordAgain = null;

    // Removing the listeners drops the references to the activity that each anonymous listener
    // captured through the final target parameter.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    ibtnSeePrePasswordView.setOnClickListener(null);
    ibtnSeePrePasswordView = null;
    ibtnSeeEtPasswordView.setOnClickListener(null);
    ibtnSeeEtPasswordView = null;
    ibtnSeePasswordAgainView.setOnClickListener(null);
    ibtnSeePasswordAgainView = null;
  }
}
