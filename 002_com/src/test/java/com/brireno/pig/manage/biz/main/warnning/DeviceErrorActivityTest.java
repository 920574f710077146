/*
 * A Robolectric test of the device-error alarm screen. The screen is opened with a warningId and
 * loads the alarm from the server. It shows the farmer, device address, device type and error
 * type, then saves the typed remark with that warningId. After the save it shows a success toast
 * and finishes itself.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.deviceError.DeviceErrorActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Handling a monitoring-device error alarm, opened from an alert row with its warning id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceErrorActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Test
    public void showsTheDeviceAndSavesTheRemark() throws Exception {
        // The class has a single test, so sign-in happens here and no @Before clears the recorded
        // calls.
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceErrorActivity.class);
        intent.putExtra("warningId", "warn-5");
        DeviceErrorActivity screen = Robolectric.buildActivity(DeviceErrorActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The alarm loads asynchronously, so the test waits for the farmer name before reading the
        // other fields.
        TestServer.waitUntil("the alarm", 10_000, () -> text(root, R.id.tv_farmerName).length() > 0);
        assertEquals("李小河", text(root, R.id.tv_farmerName));
        assertEquals("2号猪舍东侧", text(root, R.id.tv_deviceAddr));
        assertEquals("枪机摄像头", text(root, R.id.tv_deviceType));
        assertEquals("设备离线超过2小时", text(root, R.id.tv_errorType));

        ((EditText) root.findViewById(R.id.edit_abnormal)).setText("已通知养户重启设备");
        tap(root.findViewById(R.id.btn_submit));
        // lastCall waits until the submit has reached the server.
        JsonObject saved = lastCall("farmerEvents.SaveAlarmFeedbackServiceImpl");
        assertEquals("warn-5", saved.get("warningId").getAsString());
        assertEquals("已通知养户重启设备", saved.get("remark").getAsString());
        AlertsArea.waitForToast("提交成功");
        // The screen finishes only after the success toast, which is why the check comes after
        // waitForToast.
        assertTrue(screen.isFinishing());
    }
}
