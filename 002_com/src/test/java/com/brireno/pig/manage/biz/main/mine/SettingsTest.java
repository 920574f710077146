/*
 * Tests the settings screen that opens from the Mine tab, under Robolectric against a TestServer
 * started with the "start" answers. Before each test a signed-in MainActivity is built and waited
 * on until the stock tab settles. It is then switched to Mine, and the settings screen is built
 * from the Intent that tapping its row started, after which the recorded calls are cleared. Each
 * sub-screen is built the same way from the Intent its row starts, checked by nextOf. Tests read
 * the "user" preferences to see whether the stored account is kept, and they check requests by
 * service name.
 */
package com.brireno.pig.manage.biz.main.mine;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.NoFarmFragment;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.AboutActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.ChangeInfoCardActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.SetingActivity;
import com.brireno.pig.manage.login.ChangePassword.ChangePasswordActivity;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.login.SignIn;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the Mine tab: version check, logout, change password, ID card, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both fields are set again before every test; the logout test checks that both screens
     * finish.
     */
    private MainActivity main;
    private SetingActivity settings;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("start");
    }

    @Before
    public void openSettings() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, SignIn.as("13800000001", "123456")).setup().get();
        TestServer.waitUntil("the stock tab (no farmers yet)", 10_000, () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main_layout) instanceof NoFarmFragment); // it replaces any tab shown before its answer
        tap(main.findViewById(R.id.rb_mine_main));
        // Runs the pending main-looper work, so the Mine tab is in place before its settings row
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.tv_Seting));
        // nextOf checks that the Intent MainActivity started targets SetingActivity, and the
        // screen is built from that same Intent.
        settings = Robolectric.buildActivity(SetingActivity.class, nextOf(main, SetingActivity.class)).setup().get();
        // Only requests made from the settings screen stay recorded.
        TestServer.server().clearCalls();
    }

    @Test
    public void checkUpdateOffersTheNewerVersionAndDownloadsIt() throws Exception {
        tap(settings.findViewById(R.id.ll_CheckUpdate));
        TestServer.waitUntil("the version", 10_000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The version request body is compared as raw text, so field order and spacing count.
        assertEquals("{\"funcKind\":\"10\"}", TestServer.server().calls("ver.json").get(0).data);
        // With a newer version offered, the stored account is already gone when the dialog shows;
        // the latest-version test expects it kept.
        assertNull(prefs().getString("account", null));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil("the download", 10_000, () -> shadowOf(settings).getNextStartedActivity() != null);
        File apk = new File(settings.getFilesDir(), "pigmanager.apk");
        assertTrue(apk.length() > 0);
        // The apk is fetched exactly once.
        assertEquals(1, TestServer.server().calls("pigmanager-148.apk").size());
    }

    @Test
    public void checkUpdateSaysSoWhenTheVersionIsTheLatest() throws Exception {
        // Restarts the server with other answers for this test only; the finally block restores
        // "start" even when the wait fails, so later tests get the usual answers.
        TestServer.start("start/latest");
        try {
            tap(settings.findViewById(R.id.ll_CheckUpdate));
            TestServer.waitUntil("the version", 10_000, () -> "当前版本已经是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestServer.start("start");
        }
        // When the version is already the latest, the stored account stays.
        assertEquals("13800000001", prefs().getString("account", null));
    }

    @Test
    public void logoutClearsTheAccountClosesEveryScreenAndShowsLogin() {
        // Logout needs no wait: it starts Login, clears the stored account and finishes both the
        // settings screen and MainActivity straight away.
        tap(settings.findViewById(R.id.btn_outLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getString("account", null));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void changePasswordByMailCodeThenBackToLogin() throws Exception {
        tap(settings.findViewById(R.id.ll_changePwd));
        Intent intent = nextOf(settings, ChangePasswordActivity.class);
        assertEquals("修改密码", intent.getStringExtra("title"));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        // The email is filled in from the signed-in user.
        assertEquals("zhang@farm.example", ((TextView) change.findViewById(R.id.email_number)).getText().toString());

        // Pressing Next without a code gets a toast and sends nothing.
        tap(change.findViewById(R.id.next_submit_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(change.findViewById(R.id.btn_send_code));
        TestServer.waitUntil("the code", 10_000, () -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject code = TestServer.server().calls("com.brireno.bps.v1.account.AccountLoginCodeServiceImpl").get(0).json();
        assertEquals("zhang@farm.example", code.get("email").getAsString());
        // The code request sends the email with type 3.
        assertEquals("3", code.get("type").getAsString());

        ((EditText) change.findViewById(R.id.login_checknumber)).setText("246810");
        tap(change.findViewById(R.id.next_submit_btn));
        // The same button moves past step one once a code is filled in, and the step-two layout
        // then shows.
        TestServer.waitUntil("step two", 10_000, () -> change.findViewById(R.id.step_two_rl).getVisibility() == View.VISIBLE);
        ((EditText) change.findViewById(R.id.new_password_edt)).setText("654321");
        ((EditText) change.findViewById(R.id.new_password_again_edt)).setText("654321");
        tap(change.findViewById(R.id.next_submit_btn));
        // Success shows a custom dialog; the wait needs its OK button, so no other dialog can end
        // it.
        TestServer.waitUntil("the change", 10_000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_dialog_ok) != null);
        JsonObject sent = TestServer.server().calls("com.brireno.bps.v1.account.AccountChangePasswordServiceImpl").get(0).json();
        // The password is not sent as typed: the request must carry this exact string.
        assertEquals("C39338CCFD28D5E87D0ECAD3EB584A0B", sent.get("password").getAsString());
        assertEquals("246810", sent.get("verifyCode").getAsString());
        assertEquals("zhang@farm.example", sent.get("email").getAsString());

        // Confirming the dialog returns to Login and clears the stored account.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_dialog_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getString("account", null));
    }

    @Test
    public void idCardIsLoadedEditedAndAWrongOneIsRefused() throws Exception {
        tap(settings.findViewById(R.id.ll_infoCard));
        ChangeInfoCardActivity card = Robolectric.buildActivity(ChangeInfoCardActivity.class,
                nextOf(settings, ChangeInfoCardActivity.class)).setup().get();
        EditText number = card.findViewById(R.id.edit_Card);
        // Waits until the card number from the server fills the field.
        TestServer.waitUntil("the card", 10_000, () -> "360102199001011234".equals(number.getText().toString()));

        number.setText("");
        // An empty number is tapped first; the count of two calls at 545 shows that it sent no
        // request.
        tap(card.findViewById(R.id.btn_commit));
        number.setText("123");
        tap(card.findViewById(R.id.btn_commit));
        // The server refuses "123", and the screen stays open.
        TestServer.waitUntil("the refusal", 10_000, () -> "修改失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!card.isFinishing());

        number.setText("360102199002022345");
        tap(card.findViewById(R.id.btn_commit));
        TestServer.waitUntil("the change", 10_000, () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card.isFinishing());
        String service = "com.brireno.bps.v1.account.AccountChangeInfoServiceImpl";
        assertEquals(2, TestServer.server().calls(service).size());
        // get(1) is the second request, the one with the new number.
        assertEquals("360102199002022345", TestServer.server().calls(service).get(1).json().get("idCardNumber").getAsString());
    }

    @Test
    public void aboutShowsTheTextOfTheUsersOrganization() throws Exception {
        tap(settings.findViewById(R.id.ll_Copyright));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextOf(settings, AboutActivity.class)).setup().get();
        TextView text = about.findViewById(R.id.tv_about);
        TestServer.waitUntil("the about text", 10_000, () -> text.getText().length() > 0);
        // The text is shown as the server sent it, leading spaces included.
        assertEquals("    云端放养是服务部与养户之间的合同养殖服务平台。", text.getText().toString());
        // Same function service as the contacts page, funcKind 4, with the organisation and tenant
        // of the signed-in user.
        JsonObject sent = TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").get(0).json();
        assertEquals("4", sent.get("funcKind").getAsString());
        assertEquals("dept-1", sent.get("orgId").getAsString());
        assertEquals("tenant-1", sent.get("tenantId").getAsString());
    }

    /**
     * The "user" preferences file, where the signed-in account is stored under "account".
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Takes the next started Intent from from, fails unless it targets expected, and returns it so
     * the caller can build that screen; if nothing was started, getComponent is called on null and
     * throws.
     */
    static Intent nextOf(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
