/*
 * Simulates the custom-message broadcasts of the push SDK and checks what the app does with them.
 * An alarm (extras type "1") starts JpushHelperService, which asks the server for the signed-in
 * user's count of unhandled alerts. The service then posts a text notification, adds a badge
 * notification when the count is above zero, stores the count in Constonts.alertCount, and
 * broadcasts MESSAGE_RECEIVED to the work tab. Other types, or missing extras, do nothing. A
 * logout action clears the saved account and shows a dialog leading to login, except on the login
 * screen. receive() links the broadcast to the service, and the server answers from the background
 * seeds with calls cleared per test.
 */
package com.brireno.pig.manage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.view.CustomDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** A push message as the push SDK broadcasts it: alarms through JpushHelperService, forced logout through JpushAction. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The action JpushHelperService broadcasts to the work tab once an alarm has been handled.
     */
    private static final String MESSAGE_RECEIVED = "com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION";

    private Application app;
    private NotificationManager notifications;

    @BeforeClass
    public static void startServer() throws Exception {
        BackgroundArea.start(null);
    }

    @Before
    public void setUp() {
        TestServer.server().clearCalls();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What the push SDK broadcasts for a custom message. */
    private Intent push(String message, String extras) {
        // Addressed to the app's package as a category, carrying a message id, the message text
        // and the JSON extras that decide what happens.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "msg-1")
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    /** Delivers the push to the manifest's receiver and runs the service it starts, if any. */
    private Intent receive(Intent push) {
        app.sendBroadcast(push);
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            // Robolectric records a started service but does not run it, so the test builds the
            // service and calls onHandleIntent itself, synchronously on the test thread.
            Robolectric.buildService(JpushHelperService.class, started).create().get().onHandleIntent(started);
        }
        return started;
    }

    private boolean broadcastSent() {
        // Scans every broadcast the app sent, the push itself included, and matches on the action
        // alone.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (MESSAGE_RECEIVED.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void alarmReloadsTheCountNotifiesSetsTheBadgeAndTellsTheWorkTab() throws Exception {
        BackgroundArea.signIn(BackgroundArea.SERVICE_USER);
        Intent started = receive(push("新的预警", "{\"type\":\"1\"}"));
        assertEquals(JpushHelperService.class.getName(), started.getComponent().getClassName());
        assertEquals("msg-1", started.getStringExtra("id"));

        // Two notifications are expected for a count of 3: the text one (id 0) and the badge one
        // (id 1).
        TestServer.waitUntil("the notifications", 10_000, () -> shadowOf(notifications).size() == 2);
        Notification alert = shadowOf(notifications).getNotification(0);
        assertEquals("您有3条未处理预警", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent[] opens = shadowOf(alert.contentIntent).getSavedIntents();
        // The content intent may hold a chain of intents, and the last one is the one that opens
        // the main screen.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        assertEquals(3, shadowOf(notifications).getNotification(1).number);
        assertEquals(3, Constonts.alertCount);
        assertTrue(broadcastSent());

        JsonObject asked = BackgroundArea.calls("alert.EarlyWarningQuantityServiceImpl").get(0).json();
        // The ids come from the service user's login info in users.json, with the organisation
        // taken from its first service department as BackgroundArea.signIn chose it.
        assertEquals("user-151", asked.get("userId").getAsString());
        assertEquals("dept-151", asked.get("orgId").getAsString());
        assertEquals(1, asked.get("searchType").getAsInt());
    }

    @Test
    public void alarmWithNoOpenAlertsNotifiesWithoutBadge() throws Exception {
        BackgroundArea.signIn(BackgroundArea.LEADER);
        receive(push("新的预警", "{\"type\":\"1\"}"));
        TestServer.waitUntil("the notification", 10_000, () -> shadowOf(notifications).size() == 1);
        assertEquals("没有未处理预警", shadowOf(notifications).getNotification(0).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString());
        // A leader has org roles, so the count is asked for the first org role ("org-152") rather
        // than a service department.
        assertEquals("org-152", BackgroundArea.calls("alert.EarlyWarningQuantityServiceImpl").get(0).json()
                .get("orgId").getAsString());
        assertEquals(0, Constonts.alertCount);
        // With no open alerts there is no badge notification and no broadcast to the work tab.
        assertFalse(broadcastSent());
    }

    @Test
    public void messageWithoutAlarmTypeIsDropped() throws Exception {
        BackgroundArea.signIn(BackgroundArea.SERVICE_USER);
        receive(push("通知", "{\"type\":\"x\"}"));
        receive(push("通知", null));
        // Dropping shows only as an absence, so the test gives any stray background work a short
        // time and runs the looper before it asserts that nothing happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestServer.server().calls().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void logoutPushClearsTheAccountAndLeadsToLogin() throws Exception {
        BackgroundArea.signIn(BackgroundArea.SERVICE_USER);
        // Saves the account in the "user" preferences as login does, so that its removal can be
        // observed.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("account", BackgroundArea.SERVICE_USER).commit();
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();

        // The logout push is handled by the receiver itself, so no service is started and
        // receive() returns null.
        assertNull(receive(push("账号已在其他设备登录", "{\"action\":\"logout\"}")));
        assertNull(app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("account", null));
        Dialog dialog = TestServer.lastShown(CustomDialog.class);
        assertTrue(dialog.isShowing());
        assertEquals("账号已在其他设备登录", ((TextView) dialog.findViewById(R.id.view_custom_dialog_content)).getText().toString());

        dialog.findViewById(R.id.view_custom_dialog_ok).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality, so any additional flag on the login intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutPushOnTheLoginScreenShowsNothing() throws Exception {
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("account", BackgroundArea.SERVICE_USER).commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The latest dialog is recorded before the push, so "shows nothing" means the latest
        // dialog is still the same one.
        Dialog before = ShadowDialog.getLatestDialog();

        receive(push("账号已在其他设备登录", "{\"action\":\"logout\"}"));
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The saved account also survives when the push arrives while the login screen is open.
        assertEquals(BackgroundArea.SERVICE_USER, app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("account", null));
    }

    @Test
    public void weChatCallbackIsRegisteredAndCloses() {
        Intent callback = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        // Exactly one manifest activity must answer this class name, and it finishes as soon as it
        // is set up.
        assertEquals(1, app.getPackageManager().queryIntentActivities(callback, 0).size());
        assertTrue(Robolectric.buildActivity(com.brireno.pig.manage.wxapi.WXEntryActivity.class, callback).setup().get().isFinishing());
    }
}
