/*
 * Lets the user enter a new password twice, in one of three modes chosen by the from extra:
 * register, forget, and any other value, which is treated as changing the current password and
 * also shows the old-password row. open packs the phone, email, verification code, mode, openid,
 * invite code and type into extras, and onGetBundle reads them back. When the complete button is
 * tapped, checkPasswordStatus validates both entries, and the request for the current mode is sent
 * through Api only if they pass. Registration stores the login and opens MainActivity, forget
 * opens LoginActivity, and a change logs the user out. The eye buttons toggle masking on each
 * field.
 */
package com.pritavio.nhshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;

public class SetPasswordActivity extends BaseActivity {
  private static final String EXTRA_KEY_PHONE_NUMBER = "phoneNumber";
  private String mPhone;
  /**
   * onGetBundle fills these fields from the extras: from picks the mode, and code is the
   * verification code sent with the register and forget requests.
   */
  private String email, code, from, openId, inviteCode;
  private Integer type;
  @BindView(R.id.pre_password)
  EditText prePassword;
  @BindView(R.id.ibtn_see_pre_password)
  ImageButton ibtnSeePrePassword;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.ibtn_see_et_password)
  ImageButton ibtnSeeEtPassword;
  @BindView(R.id.et_password_again)
  EditText mEtPasswordAgain;
  @BindView(R.id.ibtn_see_password_again)
  ImageButton ibtnSeePasswordAgain;
  @BindView(R.id.btn_complete)
  BGButton mBtnComplete;
  @BindView(R.id.ll_pre)
  LinearLayout llPre;
  @BindView(R.id.ll_new)
  LinearLayout llNew;

  /**
   * type must be non-null, because putInt unboxes it. The key openid is lower-case both here and
   * in onGetBundle, so the two must change together.
   */
  public static void open(BaseActivity activity, String phone, String email, String code,
      String from, String openId, Integer type, String inviteCode) {
    final Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_PHONE_NUMBER, phone);
    bundle.putString("email", email);
    bundle.putString("code", code);
    bundle.putString("from", from);
    bundle.putString("openid", openId);
    bundle.putString("inviteCode", inviteCode);
    bundle.putInt("type", type);
    activity.startActivity(bundle, SetPasswordActivity.class);
  }

  @Override
  protected void onGetBundle(Bundle bundle) {
    // A missing or null string extra becomes an empty string, so the equals checks on from never
    // meet null; a missing type becomes 0.
    mPhone = bundle.getString(EXTRA_KEY_PHONE_NUMBER, "");
    email = bundle.getString("email", "");
    code = bundle.getString("code", "");
    from = bundle.getString("from", "");
    openId = bundle.getString("openid", "");
    inviteCode = bundle.getString("inviteCode", "");
    type = bundle.getInt("type", 0);
  }

  @Override
  protected void init(Bundle savedInstanceState) {

    // The three modes differ only in their title and in whether the old-password row llPre is
    // shown; every mode uses the same finish label.
    if ("register".equals(from)) {
      setTitle(getString(R.string.set_new_password));
      llPre.setVisibility(View.GONE);
      llNew.setVisibility(View.VISIBLE);
      mBtnComplete.setText(R.string.finish);
    } else if ("forget".equals(from)) {
      setTitle(getString(R.string.set_password));
      llPre.setVisibility(View.GONE);
      llNew.setVisibility(View.VISIBLE);
      mBtnComplete.setText(R.string.finish);
    } else {
      setTitle(getString(R.string.change_password));
      llPre.setVisibility(View.VISIBLE);
      llNew.setVisibility(View.VISIBLE);
      mBtnComplete.setText(R.string.finish);
    }

    // This is the same style state that checkPasswordStatus sets when a check fails; it passes
    // true only after a full pass.
    mBtnComplete.setUnClickStyle(false);
    // Only the two new-password fields get this input filter; prePassword does not.
    KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPassword);
    KeyBoardUtils.setEditTextInhibitInputSpeChat(mEtPasswordAgain);
    // title, mTvTitle and mIvBack come from BaseActivity, and the back icon is replaced with a
    // close icon.
    title.setBackgroundColor(getResources().getColor(R.color.white));
    mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
    mIvBack.setImageResource(R.drawable.login_ic_close);
    final TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    mEtPassword.addTextChangedListener(textWatcher);
    mEtPasswordAgain.addTextChangedListener(textWatcher);
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_set_password;
  }

  @OnClick({ R.id.btn_complete, R.id.ibtn_see_pre_password, R.id.ibtn_see_et_password,
      R.id.ibtn_see_password_again }) public void onViewClicked(View view) {
    // The complete button routes by mode, and each request is sent only after
    // checkPasswordStatus(true) passes, so a failed check shows a toast and sends nothing.
    switch (view.getId()) {
      case R.id.btn_complete:
        if ("register".equals(from)) {
          if (checkPasswordStatus(true)) {
            doRegister(mPhone, email, code);
          }
        } else if ("forget".equals(from)) {
          if (checkPasswordStatus(true)) {
            doForget(mPhone, email, code);
          }
        } else {
          if (checkPasswordStatus(true)) {
            doReset();
          }
        }
        break;
      case R.id.ibtn_see_et_password:
        changePwdDisplayState(mEtPassword, ibtnSeeEtPassword);
        break;
      case R.id.ibtn_see_password_again:
        changePwdDisplayState(mEtPasswordAgain, ibtnSeePasswordAgain);
        break;
      case R.id.ibtn_see_pre_password:
        changePwdDisplayState(prePassword, ibtnSeePrePassword);
        break;
    }
  }

  /**
   * 注册
   */
  private void doRegister(String phoneNum, String email, String code) {
    // Sends the phone, new password, email, openid, type, verification code and invite code. On
    // success it allows push collection, stores that choice in Hawk under jpush_state, starts
    // JPush, stores the returned login, and replaces this screen with MainActivity. On failure it
    // shows a generic error and does not use the server's message.
    showLoading();
    KeyBoardUtils.hideSoftKeyboard(this);

    Api.AUTH_API.register(phoneNum, mEtPassword.getText().toString(), email, openId, this.type,
        code, inviteCode).enqueue(new CallBack<LoginDto>() {
      @Override public void success(LoginDto loginDto) {
        dismissLoading();
        JCollectionAuth.setAuth(mContext, true);
        Hawk.put("jpush_state", true);
        JPushInterface.init(mContext);
        AppApplaction.login(loginDto);
        finish();
        startActivity(new Bundle(), MainActivity.class);
      }

      @Override public void fail(int code, String message) {
        dismissLoading();
        showToast(R.string.error);
      }
    });
  }

  /**
   * 验证旧密码
   */
  private void doCheckOld() {
    // Checks the old password with the server. On success it hides the old-password row and shows
    // the new-password row; on failure it shows the server's message.
    showLoading();
    Api.USER_API.validMemberPassword(prePassword.getText().toString())
        .enqueue(new CallBack<EmptyDto>() {
          @Override public void success(EmptyDto empty) {
            dismissLoading();
            llPre.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            mBtnComplete.setText(R.string.finish);
          }

          @Override public void fail(int code, String message) {
            dismissLoading();
            showToast(message);
          }
        });
  }

  /**
   * 忘记密码
   */
  private void doForget(String phoneNum, String email, String code) {
    showLoading();
    KeyBoardUtils.hideSoftKeyboard(this);

    // resetPassword sends the phone, new password, email and verification code but no old
    // password, and a success leads back to LoginActivity.
    Api.AUTH_API.resetPassword(phoneNum, mEtPassword.getText().toString(), email, code)
        .enqueue(new CallBack<EmptyDto>() {
          @Override public void success(EmptyDto emptyDto) {
            dismissLoading();
            Bundle bundle = new Bundle();
            showToast(R.string.update_pass_success);
            startActivity(bundle, LoginActivity.class);
            finish();
          }

          @Override public void fail(int code, String message) {
            dismissLoading();
            showToast(R.string.error);
          }
        });
  }

  /**
   * 重置密码
   */
  private void doReset() {
    showLoading();
    KeyBoardUtils.hideSoftKeyboard(this);

    // Sends the old and new passwords. On success it ends the session with AppApplaction.logout
    // before opening MainActivity, and the returned LoginDto is not read.
    Api.USER_API.updatePassword(prePassword.getText().toString(), mEtPassword.getText().toString())
        .enqueue(new CallBack<LoginDto>() {
          @Override public void success(LoginDto loginDto) {
            dismissLoading();
            showToast(R.string.update_pass_success);
            AppApplaction.logout();
            startActivity(new Bundle(), MainActivity.class);
            finish();
          }

          @Override public void fail(int code, String message) {
            dismissLoading();
            // Unlike register and forget, this path shows the server's own failure message.
            showToast(message);
          }
        });
  }

  /**
   * The checks run in order and stop at the first failure: empty first entry, empty second entry,
   * mismatch, then the bounds 6 and 20 given to CheckUtil.checkLength. For example, "abc" typed
   * twice passes the first three checks and reaches the length check. The toast flag controls only
   * the first three messages: the length message always shows, and that branch leaves the button
   * style unchanged. Only a full pass sets the clickable style and returns true.
   */
  private boolean checkPasswordStatus(boolean toast) {
    final String password = mEtPassword.getText().toString();
    final String passwordAgain = mEtPasswordAgain.getText().toString();

    if (StringUtil.isEmpty(password)) {
      mBtnComplete.setUnClickStyle(false);
      if (toast) showToast(getString(R.string.please_enter_password));
      return false;
    } else if (StringUtil.isEmpty(passwordAgain)) {
      mBtnComplete.setUnClickStyle(false);
      if (toast) showToast(getString(R.string.please_enter_your_password_again));
      return false;
    } else if (!password.equals(passwordAgain)) {
      mBtnComplete.setUnClickStyle(false);
      if (toast) showToast(getString(R.string.inconsistent_password_input_twice));
      return false;
    } else if (!CheckUtil.checkLength(password, 6, 20)) {
      showToast(R.string.wrong_password_format);
      return false;
    }

    mBtnComplete.setUnClickStyle(true);
    return true;
  }

  /**
   * 切换密码是否可见的状态
   *
   * @param currentTv 操作的EditText
   * @param ib 控制密码是否可见的ImageButton
   */
  protected void changePwdDisplayState(@NonNull EditText currentTv, @NonNull ImageButton ib) {
    // The tag records whether the next tap should reveal the text, and a missing tag counts as
    // true. On the first tap the tag is null, so the text shows in plain form with icon_kai and
    // the tag becomes false. The second tap reads false, masks the text with icon_biyan, and sets
    // the tag back to true.
    final Boolean isVisibility = ib.getTag() == null || (Boolean) ib.getTag();

    // 修改图标
    ib.setImageResource(isVisibility ? R.drawable.icon_kai : R.drawable.icon_biyan);

    // 修改EditText
    if (isVisibility) {
      currentTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      currentTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    currentTv.postInvalidate();
    // Puts the cursor back at the end of the text after the switch. EditText text is an Editable,
    // which is Spannable, so the cast holds.
    final CharSequence text = currentTv.getText();
    if (text != null) {
      Selection.setSelection((Spannable) text, text.length());
    }
    ib.setTag(!isVisibility);
  }
}
