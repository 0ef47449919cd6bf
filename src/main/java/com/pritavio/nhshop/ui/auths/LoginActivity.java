/*
 * Runs the login screen. It checks the account as a phone number or email while the user types,
 * and posts the account and password to the auth API. On success it turns on push collection,
 * hands the result to the application, records the account in a short history list kept in Hawk,
 * sets a push alias and closes. Social sign-in buttons go through ShareSdkUtil, whose callback
 * turns the platform into a numeric type and asks the server for a linked account, falling back to
 * the account binding screen when the server answers 40006. The account field is prefilled from
 * the last saved login, and the eye button toggles password masking, keeping its state in the
 * button's tag.
 */
package com.pritavio.nhshop.ui.auths;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.pritavio.nhshop.ui.user.dto.AcountDto;
import com.pritavio.nhshop.utils.share.ShareSdkUtil;
import com.pritavio.nhshop.utils.share.ShareType;
import com.pritavio.nhshop.utils.share.ThirdPartLoginCallback;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * The generated binding class fills these views after the layout is inflated, and its unbind
     * sets them back to null.
     */
    @BindView(R.id.et_account)//账号
            EditText mEtAccount;
    @BindView(R.id.et_password)//登录密码
            EditText mEtPassword;
    @BindView(R.id.ibtn_see_password)//查看密码
            ImageButton mIbtnSeePassword;
    @BindView(R.id.btn_login)//登录
            BGButton mBtnLogin;

    @Override
    protected void onGetBundle(Bundle extras) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.login));
        title.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitle.setTextColor(getResources().getColor(R.color.color_33));
        mIvBack.setImageResource(R.drawable.login_ic_close);
        bannerDivider.setVisibility(View.GONE);
        // The login button starts in its unclickable style and only switches once the account text
        // passes the phone or email check in the watcher below.
        mBtnLogin.setUnClickStyle(false);
        //过滤空格
        InputFilter inputFilter = new InputFilter() {
            // Returning the inserted text with its spaces removed replaces what was typed, and
            // returning null keeps the input as typed. So pasting "138 0000" stores "1380000",
            // while input without spaces passes through untouched.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.subSequence(start, end).toString().contains(" ")){
                    return source.subSequence(start, end).toString().replace(" ", "");
                }
                return null;
            }
        };

        // The filter strips spaces before the text watcher sees the change, so the validity check
        // never has to deal with spaces.
        mEtAccount.setFilters(new InputFilter[]{inputFilter});
        mEtAccount.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, including the prefill below. A valid phone or
                        // email makes the button clickable and the text normal colour; anything
                        // else sets it unclickable and shows the text in the main colour.
                        if(CheckUtil.checkPhone(s.toString())||CheckUtil.checkEmail(s.toString())){
                            mBtnLogin.setUnClickStyle(true);
                            mEtAccount.setTextColor(getResources().getColor(R.color.color_33));
                        }else{
                            mBtnLogin.setUnClickStyle(false);
                            mEtAccount.setTextColor(getResources().getColor(R.color.main_color));
                        }
                    }
                }
        );
        // The last saved login prefills the account, with the mobile number taking priority over
        // the email and the cursor placed at the end. The watcher is already attached, so a valid
        // saved account enables the button straight away.
        LoginDto loginDto = Hawk.get("login_account");
        if(loginDto!=null&&loginDto.mobile!=null){
            mEtAccount.setText(loginDto.mobile);
            mEtAccount.setSelection(loginDto.mobile.length());
        }else if(loginDto!=null&&loginDto.email!=null){
            mEtAccount.setText(loginDto.email);
            mEtAccount.setSelection(loginDto.email.length());
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_forget_password, R.id.btn_free_register,
        R.id.btn_wechat, R.id.btn_qq, R.id.tv_protocol, R.id.tv_securet,
        R.id.ibtn_see_password})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_forget_password:
                startActivity(null, ForgetPasswordActivity.class);
                break;
            case R.id.btn_free_register:
                startActivity(null,RegisterActivity.class);
                break;
                //微信登录
            case R.id.btn_wechat:
                ShareSdkUtil.thirdPartLogin(this, ShareType.Wechat, loginCallback);
                break;
            // Sina sign-in uses the same callback as the other platforms, which turns it into type
            // 3.
            case R.id.tv_sina:
                ShareSdkUtil.thirdPartLogin(this, ShareType.Sina, loginCallback);
                break;
                //QQ登录
            case R.id.btn_qq:
                ShareSdkUtil.thirdPartLogin(this, ShareType.QQ, loginCallback);
                break;
                //用户协议
            case R.id.tv_protocol:
                // Both policy pages open in WebViewActivity with request code 20001. Each passes a
                // title and a page path appended to Http.baseUrl.
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.service_protocol));
                bundle.putString("url", Http.baseUrl + "views/forward/6390121552716763138.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
                //隐私政策
            case R.id.tv_securet:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.securet_protocol));
                bundle.putString("url", Http.baseUrl + "views/forward/6561514397938749440.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            case R.id.ibtn_see_password:
                changePwdDisplayState(mEtPassword, mIbtnSeePassword);
                break;
        }
    }

    // 登录
    private void login() {
        KeyBoardUtils.hideSoftKeyboard(this);
        String account = mEtAccount.getText().toString();
        // The account must pass the phone or email check before anything is sent. Phone and email
        // are then each filled only if the account passes that check, so the one that does not
        // match stays null in the request.
        if (!CheckUtil.checkPhone(account) && !CheckUtil.checkEmail(account)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        String phone = CheckUtil.checkPhone(account) ? account : null;
        String email = CheckUtil.checkEmail(account) ? account : null;
        String password = mEtPassword.getText().toString();
        // An empty password shows the field's hint as the toast, so the password field needs a
        // hint set in the layout for this message.
        if (StringUtil.isEmpty(password)) {
            showToast(mEtPassword.getHint().toString());
            return;
        }
        showLoading();
        Api.AUTH_API
                .login(phone, email, password)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto loginDto) {
                        // Push collection is allowed and recorded under jpush_state before JPush
                        // is initialised, and AppApplaction.login then receives the returned
                        // account.
                        dismissLoading();

                        //选择极光推送通知权限
                        JCollectionAuth.setAuth(mContext, true);
                        Hawk.put("jpush_state",true);
                        //初始化极光
                        JPushInterface.init(mContext);
                        AppApplaction.login(loginDto);
                        //记录登录账号
                        List<AcountDto> accountDtoList = Hawk.get("history_account",new ArrayList<>());
                        boolean notContain = false;
                        for (AcountDto dto : accountDtoList) {
                            if(!StringUtil.isEmpty(loginDto.email)){
                                if(CheckUtil.checkEqual(dto.email,loginDto.email)){
                                    dto.lastTime = System.currentTimeMillis();
                                    dto.isCurrent = true;
                                    notContain = true;
                                    continue;
                                }
                                dto.isCurrent = false;
                            }
                            // Without a mobile in the response there is nothing more to compare,
                            // so the entry keeps whatever the email step left.
                            if(StringUtil.isEmpty(loginDto.mobile)){
                                continue;
                            }
                            if(CheckUtil.checkEqual(dto.phone,loginDto.mobile)){
                                dto.lastTime = System.currentTimeMillis();
                                dto.isCurrent = true;
                                notContain = true;
                                continue;
                            }
                            dto.isCurrent = false;
                        }

                        // An account not found in the list is appended as the current entry. The
                        // oldest entry is dropped only when more than three are stored, so the
                        // list tops out at four: with four entries one is removed and one added,
                        // and with three the new one makes four.
                        if(!notContain){
                            AcountDto enterAcountDto = new AcountDto();
                            enterAcountDto.email = loginDto.email;
                            enterAcountDto.phone = loginDto.mobile;
                            enterAcountDto.isCurrent = true;
                            enterAcountDto.lastTime = System.currentTimeMillis();
                            if(accountDtoList.size()>3){
                                accountDtoList.remove(0);
                            }
                            accountDtoList.add(enterAcountDto);
                        }
                        // The whole list, with its updated flags and times, is written back under
                        // the same key.
                        Hawk.put("history_account",accountDtoList);
                        // The push alias is "userId_" followed by the returned userIds, and the
                        // screen then closes with finishBottomToTop.
                        bindThree("userId_" + loginDto.userIds);
                        finishBottomToTop();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    // 第三方账号登录
    private void checkBind(final String openid,final int type) {
        // openid and type come from the sign-in callback. Both are forwarded unchanged to the
        // binding screen if the server reports no linked account.
        showLoading();
        Api.AUTH_API
                .socialLogin(openid,type)
                .enqueue(new CallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto loginDto) {
                        // For a linked account the session is stored, the push alias is set, and
                        // this screen is replaced by MainActivity with an empty bundle.
                        AppApplaction.login(loginDto);
                        bindThree("userId_" + loginDto.userIds);
                        finish();
                        Bundle bundle = new Bundle();
                        startActivity(bundle, MainActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // Code 40006 opens BindAcountActivity with the same openid and type plus
                        // the value 4. Any other failure just shows the server message.
                        if (code==40006){
                            //跳转绑定账号
                            BindAcountActivity.open(mContext,openid,type,4);
                        }else{
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * 设置极光推送别名
     * */
    private void bindThree(String id){

        // Only the alias is set, with null tags, and the callback does nothing with the result.
        JPushInterface.setAliasAndTags(getApplicationContext(),id,null,new TagAliasCallback(){
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }
    /**
     * Shared by the WeChat, Sina and QQ buttons; it turns a successful authorisation into a server
     * login through checkBind.
     */
    private ThirdPartLoginCallback loginCallback=new ThirdPartLoginCallback() {
        @Override
        public void success(String openId, String unionId, String nickName, String iconUrl, String iconTinyUrl, ShareType platform) {
            // type starts at 1, so QQ and any unlisted platform both map to 1, WeChat maps to 2
            // and Sina to 3. The unionId is what checkBind sends as its openid argument.
            int type=1;
            if (platform==ShareType.QQ){
                type=1;
            }else if (platform==ShareType.Wechat){
                type=2;
            }else if (platform==ShareType.Sina)
                type=3;
            checkBind(unionId,type);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("LoginActivity", "throwable = " + throwable);
            // The throwable is turned into text and searched for the WeChat client-missing
            // exception name to choose a specific message. Every other error gets the generic
            // authorisation-failed toast.
            if((throwable+"").contains("WechatClientNotExistException")){
                showToast("您尚未安装微信客户端");
            }else{
                showToast("授权失败");
            }
        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }
    };

    /**
     * Reads the button tag as the current state, and a missing tag counts as true, so the first
     * press shows the password. Trace: tag null, plain text shown, tag set to false; next press,
     * tag false, text masked again, tag set to true.
     */
    protected void changePwdDisplayState(@NonNull EditText editText, @NonNull ImageButton earBtn) {
        Object tag = earBtn.getTag();
        boolean isTagTrue = null == tag;
        if (!isTagTrue) {
            // Once set, the tag always holds the Boolean that this method writes at the end.
            isTagTrue = (boolean) earBtn.getTag();
        }
        if (isTagTrue) {
            earBtn.setImageResource(R.drawable.icon_kai);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            earBtn.setImageResource(R.drawable.icon_biyan);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.postInvalidate();
        // After the switch the cursor is put back at the end, so typing continues after the
        // existing characters.
        Editable text = editText.getText();
        if (null != text) {
            Selection.setSelection((Spannable) text, text.length());
        }
        earBtn.setTag(!isTagTrue);
    }
}
