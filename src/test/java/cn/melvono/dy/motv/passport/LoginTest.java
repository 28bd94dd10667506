/*
 * Exercises the login screen that Nav.toLogin opens, against the stub server. The tests cover
 * SMS-code login for a new number, the escalating replies to repeated wrong passwords, and the
 * rules that enable the phone, password and code buttons. They also cover the image captcha that
 * guards a code send once the free sends are used. Each test opens the screen through openLogin
 * and drives the fields with type and tap. Outcomes are read from button states, toasts, alert
 * dialogs, LoginUtil's stored session and the server's passport state.
 */
package cn.melvono.dy.motv.passport;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jess.arms.utils.Nav;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;
import com.pribenix.passport.widget.ImageCodeDialog;
import com.pribenix.passport.widget.VerifyCodeDialogView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PassportEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1–P3: the login screen, as the program opens it (Nav.toLogin → /passport/LoginActivity). */
public class LoginTest extends PassportTestBase {

    /**
     * Nav.toLogin starts the screen from the application context. The intent is therefore taken
     * from the application's started-activity queue, then built.
     */
    private LoginActivity openLogin() {
        Nav.toLogin(app, 1);
        return open(nextStartedFromApp());
    }

    @Test
    public void newNumberGetsSmsCodeAndLogsIn() {
        String phone = "13900001111";
        LoginActivity login = openLogin();
        // switch_tv moves the screen into the SMS-code mode, which uses code_send and code_input.
        // Without it, only passcode_input applies.
        tap(login.findViewById(R.id.switch_tv));
        type(login, R.id.et_phone_no, phone);
        assertTrue(login.findViewById(R.id.code_send).isEnabled());
        tap(login.findViewById(R.id.code_send));
        // code_send turning disabled shows that the send succeeded and the countdown began.
        // lastCode is read only after that point.
        waitUntil("the countdown", () -> !login.findViewById(R.id.code_send).isEnabled());

        type(login, R.id.code_input, passport().lastCode(phone));
        assertTrue(login.findViewById(R.id.tv_submit).isEnabled());
        tap(login.findViewById(R.id.tv_submit));
        Intent main = nextStarted(login);

        // The class is compared by name, so the test needs no reference to the main screen's
        // class.
        assertEquals("cn.melvono.dy.motv.mvp.MainActivity", main.getComponent().getClassName());
        // This is the server's record for the number. The session that LoginUtil stored must match
        // its id, token and phone.
        State.User user = server.state.usersByPhone.get(phone);
        assertTrue(LoginUtil.haveUser());
        assertEquals(user.id, LoginUtil.getUserId());
        assertEquals(user.token, LoginUtil.getUserToken());
        assertEquals(phone, LoginUtil.getUser().getUserMobile());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordToastsThenOffersRecoveryThenAsksToWait() {
        String phone = "13900002222";
        // The account is given a known password, so wrong1234 counts as a wrong password and not
        // as an unknown number.
        server.state.account(phone).password = "right1234";
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_no, phone);
        type(login, R.id.passcode_input, "wrong1234");
        tap(login.findViewById(R.id.tv_submit));
        waitForToast(app.getString(R.string.pwd_error_toast));
        // The first attempt only toasts. Attempts 2 to 6 each raise the recovery alert, which is
        // dismissed so the next tap reaches the screen. Attempt 7 asks the user to wait, which
        // accounts for the seven counted failures.
        for (int attempt = 2; attempt <= 6; attempt++) {
            tap(login.findViewById(R.id.tv_submit));
            waitForAlert(app.getString(R.string.error_and_back)).dismiss();
        }
        tap(login.findViewById(R.id.tv_submit));
        waitForAlert(app.getString(R.string.alert_wait));
        assertEquals(7, (int) passport().passwordFailures.get(phone));
        assertFalse(LoginUtil.haveUser());

        // Replacing the login handler with one that throws makes the next attempt fail as a
        // request. The screen then shows the network-error toast, not the password toast.
        server.on("/user/login", req -> {
            throw new IllegalStateException("server down");
        });
        tap(login.findViewById(R.id.tv_submit));
        waitForToast(app.getString(R.string.login_network_error));
    }

    @Test
    public void malformedFieldsAreRefusedAsTheScreenChecksThem() {
        LoginActivity login = openLogin();
        type(login, R.id.passcode_input, "abcd1234");
        // An empty number, a ten-digit number and a number not starting with 1 each keep submit
        // disabled, even with a valid password already typed.
        for (String bad : new String[]{"", "1390000111", "23900001111"}) {
            type(login, R.id.et_phone_no, bad);
            assertFalse(bad, login.findViewById(R.id.tv_submit).isEnabled());
        }
        type(login, R.id.et_phone_no, "13900003333");
        // The seven-character password is refused and the eight-character one is accepted, so the
        // length bound lies between them.
        type(login, R.id.passcode_input, "abcd123");
        assertFalse(login.findViewById(R.id.tv_submit).isEnabled());
        type(login, R.id.passcode_input, "abcd1234");
        assertTrue(login.findViewById(R.id.tv_submit).isEnabled());

        tap(login.findViewById(R.id.switch_tv));
        type(login, R.id.et_phone_no, "1390000333");
        assertFalse(login.findViewById(R.id.code_send).isEnabled());
        type(login, R.id.et_phone_no, "13900003333");
        tap(login.findViewById(R.id.code_send));
        waitUntil("the countdown", () -> !login.findViewById(R.id.code_send).isEnabled());
        // A three-character code keeps submit disabled. The four-character wrong code below
        // enables it, so the server's rejection can be seen.
        type(login, R.id.code_input, "123");
        assertFalse(login.findViewById(R.id.tv_submit).isEnabled());
        // wrongCode picks whichever of 0000 and 1111 differs from the pending code, so the code
        // sent is always wrong.
        type(login, R.id.code_input, wrongCode("13900003333"));
        tap(login.findViewById(R.id.tv_submit));
        waitForToast("验证码错误，请重新输入");
        assertFalse(LoginUtil.haveUser());
    }

    @Test
    public void fourthCodeNeedsTheImageCaptcha() {
        String phone = "13900004444";
        // Marking all the free sends as used for this number makes the next send require the image
        // captcha.
        passport().sends.put(phone, PassportEndpoints.FREE_SENDS);
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.switch_tv));
        type(login, R.id.et_phone_no, phone);
        tap(login.findViewById(R.id.code_send));
        waitUntil("the captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof ImageCodeDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        VerifyCodeDialogView input = captcha.findViewById(R.id.vcv_code);
        // A wrong captcha shows the error and sends no code. The keyboard the dialog raised stays
        // up for another try.
        input.getEditText().setText("2222");
        waitUntil("the error", () -> captcha.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertNull(passport().lastCode(phone));
        InputMethodManager keyboard = app.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // The captcha the server issued for this number closes the dialog and triggers the code
        // send.
        input.getEditText().setText(passport().captchas.get(phone));
        waitUntil("the code sent", () -> passport().lastCode(phone) != null && !captcha.isShowing());
        assertFalse("the keyboard the captcha forced up stays shown", shadowOf(keyboard).isSoftInputVisible());
        waitUntil("the countdown", () -> !login.findViewById(R.id.code_send).isEnabled());
        type(login, R.id.code_input, passport().lastCode(phone));
        assertTrue(login.findViewById(R.id.tv_submit).isEnabled());
    }
}
