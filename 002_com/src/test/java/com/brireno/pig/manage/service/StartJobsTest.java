/*
 * Opens the home screen for a signed-in service user and checks the background jobs it starts: the
 * bug-info upload with funcKind "99", storing the located address in Constants.BAIDU_MAP_ADDRESS,
 * and the alert badge. The location fix is fed in through the system property "location.fix". Each
 * test starts its own server, on the default seeds or the "refused" sub-folder, so the upload
 * answers differently per test. clearFix resets both the property and the static address
 * afterwards, because both outlive a test in the same JVM.
 */
package com.brireno.pig.manage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the home screen starts in the background when it opens: the bug-info upload, the location, the alert badge. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @After
    public void clearFix() {
        // Without these resets, the next test would see this test's fix and address.
        System.clearProperty("location.fix");
        Constants.BAIDU_MAP_ADDRESS = "";
    }

    private static MainActivity openHome(String account) throws Exception {
        BackgroundArea.signIn(account);
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static List<ServerCall> bugInfoCalls() {
        return TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl");
    }

    @Test
    public void homeScreenUploadsTheBugInfoStoresTheAddressAndBadgesTheAlerts() throws Exception {
        BackgroundArea.start(null);
        // Comma-separated: latitude, longitude, full address, then country, province, city,
        // district, an empty field, street and number. The full address is the part that ends up
        // stored.
        System.setProperty("location.fix", "30.27,120.15,浙江省杭州市西湖区文三路90号,中国,浙江省,杭州市,西湖区,,文三路,90号");
        MainActivity home = openHome(BackgroundArea.SERVICE_USER);
        TestServer.waitUntil("the bug info upload", 10_000, () -> !bugInfoCalls().isEmpty());

        assertEquals("99", bugInfoCalls().get(0).json().get("funcKind").getAsString());
        assertEquals("浙江省杭州市西湖区文三路90号", Constants.BAIDU_MAP_ADDRESS);
        assertFalse(home.isFinishing());

        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the badge notification (id 1) is posted here, unlike the two notifications of an
        // alarm push.
        TestServer.waitUntil("the alert badge", 10_000, () -> shadowOf(notifications).size() == 1);
        assertEquals(3, shadowOf(notifications).getNotification(1).number);
        JsonObject asked = BackgroundArea.calls("alert.EarlyWarningQuantityServiceImpl").get(0).json();
        assertEquals("dept-151", asked.get("orgId").getAsString());
        assertEquals(1, asked.get("searchType").getAsInt());
    }

    @Test
    public void noFixAndARefusedUploadOnlyShowTheRefusal() throws Exception {
        // The "refused" seeds answer the bug-info upload with an error, whose message becomes the
        // toast.
        BackgroundArea.start("refused");
        MainActivity home = openHome(BackgroundArea.SERVICE_USER);
        TestServer.waitUntil("the refusal", 10_000, () -> "文件服务不可用".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("99", bugInfoCalls().get(0).json().get("funcKind").getAsString());
        // With no fix property set, the address stays empty.
        assertEquals("", Constants.BAIDU_MAP_ADDRESS);
        assertFalse(home.isFinishing());
        // The refusal is shown only as a toast: the home screen stays open and visible.
        assertTrue(home.getWindow().getDecorView().isShown());
    }
}
