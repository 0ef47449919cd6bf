/*
 * Binds LoginActivity's views and clicks. The constructor looks up the two edit texts and gives
 * each of the eight clickable views a debouncing listener that forwards to onViewClicked, keeping
 * a reference to each view. unbind undoes this by clearing the activity's four view fields and
 * every listener, and it may be called only once.
 */
package com.pritavio.nhshop.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.pritavio.nhshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View ibtnSeePasswordView;

  private View btnLoginView;

  private View btnForgetPasswordView;

  private View btnFreeRegisterView;

  private View btnWechatView;

  private View btnQqView;

  private View tvProtocolView;

  private View tvSecuretView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so every id bound here must exist in
    // activity_login. The description string only feeds that error message.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The view is looked up once and then cast, so the same instance serves as both the activity
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.ibtn_see_password, "field 'mIbtnSeePassword' and method 'onViewClicked'");
    target.mIbtnSeePassword = Utils.castView(view, R.id.ibtn_see_password, "field 'mIbtnSeePassword'", ImageButton.class);
    ibtnSeePasswordView = view;
    // Each listener is a debouncing one, so rapid repeated taps do not call onViewClicked again
    // and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", BGButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only have a click handler are not stored on the activity. The binding keeps them
    // itself so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_register, "method 'onViewClicked'");
    btnFreeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "method 'onViewClicked'");
    tvSecuretView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mIbtnSeePassword = null;
    target.mBtnLogin = null;

    // Listeners are removed before each reference is dropped, because each anonymous listener
    // captures the activity.
    ibtnSeePasswordView.setOnClickListener(null);
    ibtnSeePasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnFreeRegisterView.setOnClickListener(null);
    btnFreeRegisterView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvSecuretView.setOnClickListener(null);
    tvSecuretView = null;
  }
}
