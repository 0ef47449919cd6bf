/*
 * Walks each account job from its first screen: password login, WeChat login with and without a
 * bound account, the agreement pages, phone and email registration, and forgotten and changed
 * passwords. code and passwords are shared steps that UserScreensTest also uses: code asks the
 * server for a verification code and types in the code that was sent, and passwords fills both
 * password fields and submits them. Login state is read from AppApplaction.isLogin and from the
 * account stored in Hawk under login_account.
 */
package com.pritavio.nhshop.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.BindAcountActivity;
import com.pritavio.nhshop.ui.auths.ForgetPasswordActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.auths.RegisterActivity;
import com.pritavio.nhshop.ui.auths.RegisterTypeActivity;
import com.pritavio.nhshop.ui.auths.SetPasswordActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.pritavio.nhshop.ui.user.SecuretCenterActivity;
import com.pritavio.nhshop.ui.user.dto.AcountDto;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import cn.sharesdk.wechat.friends.WechatSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: log in, register and passwords, each job from its start. */
public class AuthTest extends AppTestCase {

    /** Sends a code to the account of the screen and types it in. */
    static void code(Activity activity, String account) {
        type(activity, R.id.et_account, account);
        // The code button is disabled right after a send. lastCode reads the code that this send
        // produced for the account, so the send has to come first.
        click(activity, R.id.cv_code);
        assertFalse(activity.findViewById(R.id.cv_code).isEnabled());
        type(activity, R.id.et_verification_code, lastCode(account));
    }

    static void passwords(Activity activity, String password, String again) {
        // Types both fields and then presses complete, so one call tries one pair; tests call it
        // again on the same screen to step through each check.
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_again, again);
        click(activity, R.id.btn_complete);
    }

    @Test
    public void logInFromThePersonalCentreAndComeBack() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        assertEquals(main.getString(R.string.user_login_register), text(main, R.id.tv_nick_name));
        // While the user is logged out, the orders row opens the login screen instead of the order
        // list.
        click(main, R.id.ll_order);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertTrue(AppApplaction.isLogin());
        // Login keeps a history of accounts under history_account; the phone is saved there but
        // the password is left null.
        List<AcountDto> history = Hawk.get("history_account");
        assertEquals("13800000001", history.get(0).phone);
        assertNull(history.get(0).password);
        // reshow brings the main screen back so the centre reloads the nickname of the user now
        // logged in.
        reshow(main);
        assertEquals("小明", text(main, R.id.tv_nick_name));
    }

    @Test
    public void loginChecksTheAccountAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        // The checks run in this order: a seven-digit number fails the phone check; an email
        // passes it, and the empty password is caught next; a wrong password reaches the server
        // and is refused; the right one stores user id 2 under login_account.
        type(login, R.id.et_account, "1380000");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.please_enter_the_correct_phone_number), toast());
        type(login, R.id.et_account, "lin@shop.test");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.user_hint_password), toast());
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(AppApplaction.isLogin());
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        assertEquals("2", ((LoginDto) Hawk.get("login_account")).userIds);
    }

    @Test
    public void weChatLoginBindsAnUnknownAccountThenLogsItIn() {
        LoginActivity login = start(LoginActivity.class);
        // An unknown WeChat account leads to the bind screen, and the user stays logged out until
        // the new password is set.
        click(login, R.id.btn_wechat);
        BindAcountActivity bind = next(login, BindAcountActivity.class);
        assertFalse(AppApplaction.isLogin());
        code(bind, "13900000001");
        click(bind, R.id.btn_next);
        SetPasswordActivity set = next(bind, SetPasswordActivity.class);
        passwords(set, "secret1", "secret1");
        next(set, MainActivity.class);
        assertTrue(AppApplaction.isLogin());

        // After logout the same WeChat account is bound, so the login screen finishes and goes
        // straight to the main screen.
        AppApplaction.logout();
        login = start(LoginActivity.class);
        click(login, R.id.btn_wechat);
        assertTrue(login.isFinishing());
        assertEquals("13900000001", ((LoginDto) Hawk.get("login_account")).mobile);
        next(login, MainActivity.class);
    }

    @Test
    public void weChatLoginOfABoundAccount() {
        // unionid is static shared state, so the old value is saved and put back in finally; later
        // tests then see it unchanged even when an assertion fails.
        String unionid = WechatSettings.unionid;
        WechatSettings.unionid = "wx-union-1";
        try {
            LoginActivity login = start(LoginActivity.class);
            click(login, R.id.btn_wechat);
            assertEquals("1", ((LoginDto) Hawk.get("login_account")).userIds);
        } finally {
            WechatSettings.unionid = unionid;
        }
    }

    @Test
    public void agreementAndPrivacyPagesAreServed() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Both the agreement link and the privacy link start the web screen with a url under the
        // API base url. The page is then fetched, and its first byte must be above zero; an empty
        // reply fails because read returns -1.
        for (int id : new int[]{R.id.tv_protocol, R.id.tv_securet}) {
            click(login, id);
            Intent intent = started(login, WebViewActivity.class);
            String url = intent.getStringExtra("url");
            assertTrue(url.startsWith(Http.baseUrl));
            try (InputStream page = new URL(url).openStream()) {
                assertTrue(page.read() > 0);
            }
        }
    }

    @Test
    public void registerWithAPhone() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_free_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        code(register, "13900000002");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        click(register, R.id.btn_register);
        SetPasswordActivity set = next(register, SetPasswordActivity.class);
        passwords(set, "secret2", "secret2");
        next(set, MainActivity.class);
        assertEquals("13900000002", ((LoginDto) Hawk.get("login_account")).mobile);
    }

    @Test
    public void registerChecksEachInput() {
        RegisterActivity register = start(RegisterActivity.class);
        // An account without a domain fails the phone check both when asking for a code and when
        // registering. A phone that is already registered is refused by the server when the code
        // is requested, and an email address is accepted.
        type(register, R.id.et_account, "lin@");
        click(register, R.id.cv_code);
        assertEquals(register.getString(R.string.please_enter_the_correct_phone_number), toast());
        click(register, R.id.btn_register);
        assertEquals(register.getString(R.string.please_enter_the_correct_phone_number), toast());
        type(register, R.id.et_account, "13800000001");
        click(register, R.id.cv_code);
        assertEquals("该账号已注册", toast());
        code(register, "new@shop.test");
        type(register, R.id.et_verification_code, "");
        click(register, R.id.btn_register);
        assertEquals(register.getString(R.string.please_enter_verification_code), toast());
        // Picks whichever of two codes differs from the real one, so the typed code is always
        // wrong: if the real code is 000000 it types 111111, otherwise 000000.
        type(register, R.id.et_verification_code, "000000".equals(lastCode("new@shop.test")) ? "111111" : "000000");
        click(register, R.id.btn_register);
        // The protocol check runs before the code goes to the server; the wrong code only gets its
        // server error once the box is ticked.
        assertEquals(register.getString(R.string.not_agreeing_service_protocol), toast());
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        click(register, R.id.btn_register);
        assertEquals("验证码错误或已过期", toast());
        // A refused code starts no screen.
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.et_verification_code, lastCode("new@shop.test"));
        click(register, R.id.btn_register);
        SetPasswordActivity set = next(register, SetPasswordActivity.class);
        // Password checks run in this order: empty first field, empty second field, mismatch, then
        // format, where 12345 is refused and secret3 is accepted.
        passwords(set, "", "");
        assertEquals(set.getString(R.string.please_enter_password), toast());
        passwords(set, "secret3", "");
        assertEquals(set.getString(R.string.please_enter_your_password_again), toast());
        passwords(set, "secret3", "secret4");
        assertEquals(set.getString(R.string.inconsistent_password_input_twice), toast());
        passwords(set, "12345", "12345");
        assertEquals(set.getString(R.string.wrong_password_format), toast());
        passwords(set, "secret3", "secret3");
        // Registering with an email logs the user in, and the stored account carries that email.
        assertEquals("new@shop.test", ((LoginDto) Hawk.get("login_account")).email);
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        code(forget, "13800000003");
        click(forget, R.id.btn_next);
        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        passwords(set, "newpass3", "newpass3");
        // Resetting the password shows a success toast and returns to the login screen, where only
        // the new password is then used.
        assertEquals(set.getString(R.string.update_pass_success), toast());
        login = next(set, LoginActivity.class);
        type(login, R.id.et_account, "13800000003");
        type(login, R.id.et_password, "newpass3");
        click(login, R.id.btn_login);
        assertTrue(AppApplaction.isLogin());
    }

    @Test
    public void changePasswordFromTheSecurityCentreLogsOut() {
        login();
        SecuretCenterActivity security = start(SecuretCenterActivity.class);
        click(security, R.id.ll_password);
        SetPasswordActivity set = next(security, SetPasswordActivity.class);
        // A wrong old password leaves the user logged in; the right one logs out and returns to
        // the main screen, after which the new password logs in.
        type(set, R.id.pre_password, "000000");
        passwords(set, "changed1", "changed1");
        assertEquals("原密码错误", toast());
        assertTrue(AppApplaction.isLogin());
        type(set, R.id.pre_password, "123456");
        passwords(set, "changed1", "changed1");
        assertFalse(AppApplaction.isLogin());
        next(set, MainActivity.class);
        login("13800000001", "changed1");
    }

    @Test
    public void chooseToBindAPhone() {
        // start needs an explicit class name on the intent; account and accountType travel as
        // extras.
        Intent intent = new Intent().putExtra("account", "wx-new").putExtra("accountType", 2);
        intent.setClassName("com.pritavio.nhshop", RegisterTypeActivity.class.getName());
        RegisterTypeActivity type = start(RegisterTypeActivity.class, intent);
        click(type, R.id.ll_bind_phone);
        next(type, BindAcountActivity.class);
    }
}
