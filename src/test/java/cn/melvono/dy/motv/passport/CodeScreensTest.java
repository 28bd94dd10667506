/*
 * Walks the SMS-code flows against the stub server: password reset from the login screen, the code
 * page followed by the new-password page, code login after a wrong code, and binding a phone to a
 * third-party identity. Each step opens the screen the previous one started, with the code the
 * stub server last sent to the phone. Each flow ends by checking that the main screen starts or a
 * user is stored, and that the stored session matches the server's user. Password rules are
 * checked by a letters-only password that is refused before one with digits is accepted.
 */
package cn.melvono.dy.motv.passport;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.Nav;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.ui.activity.BackPwdActivity;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;
import com.pribenix.passport.mvp.ui.activity.RegisterBindPhoneActivity;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeActivity;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeNewActivity;

import org.junit.Test;

import java.util.ArrayList;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P4, P6, P7, P9: the SMS-code pages, password reset and phone binding. */
public class CodeScreensTest extends PassportTestBase {

    /**
     * Class name of the main screen each successful flow starts, compared as a string.
     */
    private static final String MAIN = "cn.melvono.dy.motv.mvp.MainActivity";

    /** Types into the code boxes' hidden input. */
    private static void typeCode(Activity activity, String code) {
        // The code view wraps a hidden EditText; views collects descendants of that type, and the
        // first one receives the code.
        EditText input = views(activity.findViewById(R.id.vcv_code), EditText.class, new ArrayList<>()).get(0);
        input.setText(code);
    }

    /** The code page by its route, as the login screen opens it, with a code sent. */
    private VerificationCodeActivity openCodePage(String phone, int type) {
        // Navigates with the application as context, so the resulting intent is read from those
        // the application started.
        ARouter.getInstance().build("/passport/VerificationCodeActivity")
                .withString("phone", phone).withInt("type", type).navigation(app);
        VerificationCodeActivity codePage = open(nextStartedFromApp());
        // Taps retry to request a code and waits for the countdown that disables the button, so
        // callers read lastCode only after the request.
        tap(codePage.findViewById(R.id.tv_retry));
        waitUntil("the countdown", () -> !codePage.findViewById(R.id.tv_retry).isEnabled());
        return codePage;
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        String phone = "13700001111";
        // An old password gives the reset something to replace, and the later password login
        // proves the new one took.
        server.state.account(phone).password = "old12345";
        Nav.toLogin(app, 1);
        LoginActivity login = open(nextStartedFromApp());
        type(login, R.id.et_phone_no, phone);
        tap(login.findViewById(R.id.passcode_forget));
        // The forgot link opens VerificationCodeNewActivity, not VerificationCodeActivity, which
        // the class-name check pins down.
        VerificationCodeNewActivity reset = open(nextStarted(login));
        assertEquals(VerificationCodeNewActivity.class.getName(), reset.getComponentName().getClassName());

        tap(reset.findViewById(R.id.code_send));
        waitUntil("the countdown", () -> !reset.findViewById(R.id.code_send).isEnabled());
        type(reset, R.id.code_input, passport().lastCode(phone));
        // "abcdefgh" has no digits and is refused with the rule toast; "new12345" passes and opens
        // the main screen.
        type(reset, R.id.et_pwd, "abcdefgh");
        tap(reset.findViewById(R.id.submit));
        waitForToast("密码需为8-16位字母、数字、符号的组合");
        type(reset, R.id.et_pwd, "new12345");
        tap(reset.findViewById(R.id.submit));
        assertEquals(MAIN, nextStarted(reset).getComponent().getClassName());
        assertEquals("new12345", server.state.usersByPhone.get(phone).password);
        assertTrue(LoginUtil.haveUser());

        // Clearing the session and logging in by password checks that the server kept the new
        // password and that the stored token matches the server's.
        LoginUtil.clearLoginData(app);
        Nav.toLogin(app, 1);
        LoginActivity again = open(nextStartedFromApp());
        type(again, R.id.et_phone_no, phone);
        type(again, R.id.passcode_input, "new12345");
        tap(again.findViewById(R.id.tv_submit));
        assertEquals(MAIN, nextStarted(again).getComponent().getClassName());
        assertEquals(server.state.usersByPhone.get(phone).token, LoginUtil.getUserToken());
    }

    @Test
    public void codePageThenNewPasswordPage() {
        String phone = "13700002222";
        server.state.account(phone).password = "old12345";
        // With BACK_PWD, the code page leads to the new-password page and passes the phone as its
        // extra.
        VerificationCodeActivity codePage = openCodePage(phone, VerificationCodeActivity.BACK_PWD);
        typeCode(codePage, passport().lastCode(phone));
        tap(codePage.findViewById(R.id.tv_submit));
        Intent next = nextStarted(codePage);
        assertEquals(BackPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));

        BackPwdActivity newPassword = open(next);
        type(newPassword, R.id.et_pwd, "abcdefgh");
        tap(newPassword.findViewById(R.id.tv_submit));
        waitForToast(app.getString(R.string.pwd_content_set_error_toast));
        type(newPassword, R.id.et_pwd, "abc123456");
        tap(newPassword.findViewById(R.id.tv_submit));
        assertEquals(MAIN, nextStarted(newPassword).getComponent().getClassName());
        State.User user = server.state.usersByPhone.get(phone);
        assertEquals("abc123456", user.password);
        assertEquals(user.token, LoginUtil.getUserToken());
    }

    @Test
    public void codePageLogsInAndCountsWrongCodes() {
        String phone = "13700003333";
        VerificationCodeActivity codePage = openCodePage(phone, VerificationCodeActivity.LOGIN);
        // A wrong code shows the error toast and leaves the page open, so the right code can still
        // log in.
        typeCode(codePage, wrongCode(phone));
        tap(codePage.findViewById(R.id.tv_submit));
        waitForToast("验证码错误，请重新输入");

        typeCode(codePage, passport().lastCode(phone));
        tap(codePage.findViewById(R.id.tv_submit));
        assertEquals(MAIN, nextStarted(codePage).getComponent().getClassName());
        assertEquals(server.state.usersByPhone.get(phone).id, LoginUtil.getUserId());
    }

    @Test
    public void thirdPartyAccountBindsAPhone() {
        String phone = "13700004444";
        // uType "3" and the identity form the key "3:wx-openid-1" under which the stub server
        // records the bound phone.
        Intent intent = new Intent(app, RegisterBindPhoneActivity.class)
                .putExtra("uIdentity", "wx-openid-1").putExtra("uNickname", "微信用户")
                .putExtra("uImage", "").putExtra("uType", "3");
        RegisterBindPhoneActivity bind = open(intent);
        type(bind, R.id.et_phone_no, phone);
        tap(bind.findViewById(R.id.tv_submit));
        Intent next = nextStarted(bind);
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen passes BIND_PHONE as the type; 0 is only the fallback read for a missing
        // extra.
        assertEquals(VerificationCodeActivity.BIND_PHONE, next.getIntExtra("type", 0));

        VerificationCodeActivity codePage = open(next);
        typeCode(codePage, passport().lastCode(phone));
        tap(codePage.findViewById(R.id.tv_submit));
        // This flow is checked by waiting for a stored user rather than by a started screen.
        waitUntil("the session", LoginUtil::haveUser);
        State.User user = server.state.usersByPhone.get(phone);
        assertEquals(phone, passport().identities.get("3:wx-openid-1"));
        assertEquals("微信用户", user.nickname);
        assertEquals(user.token, LoginUtil.getUserToken());
    }
}
