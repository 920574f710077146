/*
 * Drives the forgotten-password screen through both of its steps against the test server started
 * from the "start" seeds. The first step requests a code by e-mail and has it checked, and the
 * second step sets and confirms a new password. Each test clears the server's recorded calls
 * before it builds a fresh activity, so every get(0) on a service's calls belongs to the current
 * test. The first test ends on the success dialog, which restarts login in a cleared task. The
 * second shows that a missing code, a code the server rejects, or mismatched passwords each stop
 * the flow before any reset request is sent.
 */
package com.brireno.pig.manage.login.ChangePassword;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password, opened from the login screen's link (no extras: verification by e-mail). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ForgetPasswordActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts once for the whole class and keeps running across tests, which is why
        // open() clears its call log first.
        TestServer.start("start");
    }

    @Before
    public void open() {
        // Without this, a request recorded by the previous test could be read as calls(...).get(0)
        // here.
        TestServer.server().clearCalls();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class);
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly instead of sending key events, which is enough because the screen
     * reads its fields when a button is tapped.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void codeThenNewPasswordResetsItAndReturnsToLogin() throws Exception {
        type(R.id.email_number, "zhang@farm.example");
        tap(activity.findViewById(R.id.btn_send_code));
        // The code request is answered asynchronously, so the test polls for up to 10 seconds for
        // the success toast before it reads the recorded request.
        TestServer.waitUntil("the code", 10_000, () -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject code = TestServer.server().calls("com.brireno.bps.v1.account.AccountLoginCodeServiceImpl").get(0).json();
        assertEquals("zhang@farm.example", code.get("email").getAsString());
        // The reset screen asks for a code of type "2", while the login screen's code request in
        // LoginActivityTest sends "1".
        assertEquals("2", code.get("type").getAsString());

        type(R.id.login_checknumber, "123456");
        tap(activity.findViewById(R.id.next_submit_btn));
        // The same submit button moves on from step one once the server accepts the code, and step
        // two becoming visible is the sign of that.
        TestServer.waitUntil("step two", 10_000, () -> activity.findViewById(R.id.step_two_rl).getVisibility() == View.VISIBLE);
        JsonObject check = TestServer.server().calls("com.brireno.bps.v1.account.AccountCheckCodeServiceImpl").get(0).json();
        assertEquals("zhang@farm.example", check.get("phoneOrEmail").getAsString());
        assertEquals("123456", check.get("verifyCode").getAsString());

        type(R.id.new_password_edt, "654321");
        type(R.id.new_password_again_edt, "654321");
        tap(activity.findViewById(R.id.next_submit_btn));
        // Any dialog appearing is taken as the sign that the reset answer has arrived; its content
        // is checked afterwards.
        TestServer.waitUntil("the reset", 10_000, () -> ShadowDialog.getLatestDialog() != null);
        JsonObject reset = TestServer.server().calls("com.brireno.bps.v1.account.AccountForgetServiceImpl").get(0).json();
        assertEquals("zhang@farm.example", reset.get("email").getAsString());
        assertEquals("123456", reset.get("verificationCode").getAsString());
        // The new password is not sent as the typed "654321" but as this fixed 32-character hex
        // text, so a change to how the screen encodes passwords breaks this assertion.
        assertEquals("C39338CCFD28D5E87D0ECAD3EB584A0B", reset.get("newPassword").getAsString());

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("密码修改成功", ((TextView) done.findViewById(R.id.view_custom_dialog_content)).getText().toString());
        tap(done.findViewById(R.id.view_custom_dialog_ok));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Checked as a bit mask, so other flags on the intent do not matter.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeOrMismatchedPasswordsStopTheReset() throws Exception {
        type(R.id.email_number, "zhang@farm.example");
        // With no code typed, the check is local and the toast appears at once, so no waiting is
        // needed.
        tap(activity.findViewById(R.id.next_submit_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(R.id.login_checknumber, "000000");
        tap(activity.findViewById(R.id.next_submit_btn));
        TestServer.waitUntil("the error", 10_000, () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The server rejected "000000", so step two stays hidden and the same screen accepts
        // another try.
        assertEquals(View.GONE, activity.findViewById(R.id.step_two_rl).getVisibility());

        type(R.id.login_checknumber, "123456");
        tap(activity.findViewById(R.id.next_submit_btn));
        TestServer.waitUntil("step two", 10_000, () -> activity.findViewById(R.id.step_two_rl).getVisibility() == View.VISIBLE);
        type(R.id.new_password_edt, "654321");
        type(R.id.new_password_again_edt, "654320");
        tap(activity.findViewById(R.id.next_submit_btn));
        // The mismatch ("654321" against "654320") is caught locally, so the toast is there
        // synchronously after the tap.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // An empty call list proves that the mismatch stopped the flow before the reset request.
        assertTrue(TestServer.server().calls("com.brireno.bps.v1.account.AccountForgetServiceImpl").isEmpty());
    }
}
