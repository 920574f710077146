/*
 * Tests the login screen against the "start" seeds. The login button is enabled only once both
 * fields are filled. A successful login sends the account and an encoded password, keeps the
 * account and the login info, opens the main screen and finishes. A wrong password shows the
 * server's message and leaves the screen open for another try. The send-code button starts its
 * countdown on tap and resets when the account is unknown, and the forgotten-password link opens
 * the reset screen. Each test clears the recorded calls and builds a fresh activity, and
 * waitForNextActivity polls until the screen has started its next activity.
 */
package com.brireno.pig.manage.login;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.login.ChangePassword.ForgetPasswordActivity;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.TimeButton;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Full service names, which are the keys the server records calls under.
     */
    private static final String LOGIN = "com.brireno.bps.v1.account.AccountLoginServiceImpl";
    private static final String SEND_CODE = "com.brireno.bps.v1.account.AccountLoginCodeServiceImpl";

    private LoginActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("start");
    }

    @Before
    public void openLogin() {
        TestServer.server().clearCalls();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(String account, String password) {
        ((EditText) activity.findViewById(R.id.login_number)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
    }

    @Test
    public void loginSavesTheAccountAndOpensTheMainScreen() throws Exception {
        Button login = activity.findViewById(R.id.btn_login);
        // The button starts disabled while the fields are empty and becomes enabled once both an
        // account and a password are typed.
        assertFalse(login.isEnabled());
        type("13800000001", "123456");
        assertTrue(login.isEnabled());
        tap(login);

        Intent next = waitForNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The "To" extra value "Login" is what the main screen receives when it is opened from
        // login.
        assertEquals("Login", next.getStringExtra("To"));
        JsonObject sent = TestServer.server().calls(LOGIN).get(0).json();
        assertEquals("13800000001", sent.get("account").getAsString());
        // As on the reset screen, the password goes out as a fixed hex text rather than as typed.
        assertEquals("E1DB6F0379E148A24BE84916D1457BD0", sent.get("password").getAsString());
        assertEquals("13800000001", activity.getPreferenceString("account"));
        // The login info is held app-wide and is read back through a freshly built IAppState.
        assertEquals("张服务", IAppState.Factory.build().getLoginInfo().getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLetsTheUserTryAgain() throws Exception {
        type("13800000001", "654321");
        tap(activity.findViewById(R.id.btn_login));
        TestServer.waitUntil("the login answer", 10_000, () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity and no finishing means a failed login leaves the user on this
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        type("13800000001", "123456");
        tap(activity.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), waitForNextActivity().getComponent().getClassName());
        // A count of 2 proves the retry sent a new request instead of reusing the failed one.
        assertEquals(2, TestServer.server().calls(LOGIN).size());
    }

    @Test
    public void sendCodeStartsTheCountdownAndAnUnknownAccountResetsIt() throws Exception {
        TimeButton send = activity.findViewById(R.id.btn_send_code);
        assertFalse(send.isEnabled());
        type("13800000001", "123456");
        tap(send);
        // The button is disabled right after the tap, before any answer arrives, so the countdown
        // starts on the tap and not on success.
        assertFalse(send.isEnabled());
        TestServer.waitUntil("the code answer", 10_000, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = TestServer.server().calls(SEND_CODE).get(0).json();
        assertEquals("13800000001", sent.get("account").getAsString());
        assertEquals("123456", sent.get("password").getAsString());
        // Unlike the login request, the code request carries the password as typed, along with
        // type "1".
        assertEquals("1", sent.get("type").getAsString());
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));

        // Ends the countdown so the button can be tapped again without waiting out the timer.
        send.resetButton();
        type("13800000009", "123456");
        tap(send);
        TestServer.waitUntil("the error answer", 10_000, () -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The error answer re-enables the button and restores its label, so the user can ask again
        // at once.
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void forgetPasswordLinkOpensTheResetScreen() {
        tap(activity.findViewById(R.id.tv_forget_password));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    private Intent waitForNextActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // array slot; otherwise the intent found while polling would be lost.
        TestServer.waitUntil("the next screen", 10_000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static List<ServerCall> calls(String service) {
        return TestServer.server().calls(service);
    }
}
