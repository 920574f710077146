/*
 * Robolectric tests of the main screen as the login screen opens it, each built from SignIn.as
 * with a phone number and password against a test server started with "start". The signed-in role
 * decides the first checked tab, which tabs are visible, and the orgId and searchType sent to the
 * alert-count service. The tests read those values from the first recorded alert call. With no
 * stored login, the screen starts LoginActivity and finishes itself.
 */
package com.brireno.pig.manage.biz.main;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.main.mine.MineFragment;
import com.brireno.pig.manage.biz.main.mywork.index.MyWorkIndexFragment;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.login.SignIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen as the login screen opens it: tabs by role, the alert count, the login tip. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String ALERT_COUNT = "com.brireno.bps.v1.alert.EarlyWarningQuantityServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("start");
    }

    @Before
    public void clearCalls() {
        // Clearing the calls makes get(0) below this test's own first alert-count request.
        TestServer.server().clearCalls();
    }

    @Test
    public void serviceDepartmentUserSeesTheStockTabTheTipAndTheAlertCount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignIn.as("13800000001", "123456")).setup().get();
        // Constonts.alertCount is static, and waiting for 3 shows that this reply's count was
        // applied.
        TestServer.waitUntil("the alert count", 10_000, () -> Constonts.alertCount == 3);

        assertTrue(((RadioButton) main.findViewById(R.id.rb_input_main)).isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.rb_work_main).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_examination_one_main).getVisibility());
        JsonObject alert = TestServer.server().calls(ALERT_COUNT).get(0).json();
        assertEquals("dept-1", alert.get("orgId").getAsString());
        assertEquals(1, alert.get("searchType").getAsInt());

        // The login tip popup appears asynchronously, so it is polled through the application
        // shadow's latest popup.
        TestServer.waitUntil("the login tip", 10_000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("张服务您好，欢迎使用云端放养，本周请完成养户巡检。",
                ((TextView) tip.getContentView().findViewById(R.id.view_app_tips_content)).getText().toString());

        // With no farmers yet, the stock tab holds NoFarmFragment.
        TestServer.waitUntil("the stock tab (no farmers yet)", 10_000, () -> shown(main) instanceof NoFarmFragment);
        tap(main.findViewById(R.id.rb_mine_main));
        // Idling lets the fragment switch run before the shown fragment is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);
        assertEquals("张服务", ((TextView) main.findViewById(R.id.tv_main_name)).getText().toString());
    }

    @Test
    public void organizationRoleUserStartsOnMyWork() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignIn.as("13800000002", "654321")).setup().get();
        // This role's count value is not checked, so the test only waits for the alert-count call
        // to be made.
        TestServer.waitUntil("the alert count", 10_000, () -> !TestServer.server().calls(ALERT_COUNT).isEmpty());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_work_main)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_work_main).getVisibility());
        assertTrue(shown(main) instanceof MyWorkIndexFragment);
        JsonObject alert = TestServer.server().calls(ALERT_COUNT).get(0).json();
        assertEquals("org-2", alert.get("orgId").getAsString());
        assertEquals(2, alert.get("searchType").getAsInt());
    }

    @Test
    public void withoutLoginInfoItGoesBackToLogin() {
        // Clearing every stored LoginInfo leaves the screen nothing to sign in with; the activity
        // is built without an intent.
        Helpers.dBHelper().clearEntities(LoginInfo.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the fragment currently in the main container, which the tab buttons switch.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_layout);
    }
}
