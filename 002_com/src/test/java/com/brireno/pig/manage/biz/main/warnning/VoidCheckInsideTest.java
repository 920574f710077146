/*
 * Tests the in-farm VoidCheckHandleActivity, which loads one alarm by its warningId and lets the
 * user file feedback on it. open launches the screen with only a warningId extra and waits until
 * the farmer name appears, which shows that the init-data reply has been drawn. The tests then
 * read the recorded GetAlarmInitDataServiceImpl and SaveAlarmFeedbackServiceImpl requests, the
 * toast, and whether the activity finishes with RESULT_OK. Three outcomes are covered: a new alarm
 * submitted with an abnormal type and a remark, an already handled alarm shown read-only with its
 * videos reachable, and a refused save that leaves the screen open.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.voidCheckInside.VoidCheckHandleActivity;
import com.brireno.pig.manage.biz.video.videoList.VideoListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Handling an in-farm video stock-count alarm, opened from an alert row with its warning id. */
@RunWith(RobolectricTestRunner.class)
public class VoidCheckInsideTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
    }

    private static VoidCheckHandleActivity open(String warningId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoidCheckHandleActivity.class);
        intent.putExtra("warningId", warningId);
        VoidCheckHandleActivity screen = Robolectric.buildActivity(VoidCheckHandleActivity.class, intent).setup().get();
        // tv_farmerName stays empty until the init data arrives, so its text becoming non-empty is
        // the signal that the rest of the screen has been filled.
        TestServer.waitUntil("the alarm", 10_000, () -> text(screen.getWindow().getDecorView(), R.id.tv_farmerName).length() > 0);
        return screen;
    }

    @Test
    public void reportsAbnormalPigs() throws Exception {
        VoidCheckHandleActivity screen = open("warn-6");
        View root = screen.getWindow().getDecorView();
        assertEquals("warn-6", lastCall("farmerEvents.GetAlarmInitDataServiceImpl").get("warningId").getAsString());
        assertEquals("王大山", text(root, R.id.tv_farmerName));
        assertEquals("12头", text(root, R.id.tv_diffNumber));
        assertEquals("488头", text(root, R.id.tv_aiNumber));
        // The three counts agree: the 500-head herd minus the 488 counted leaves the 12-head
        // difference shown above.
        assertEquals("500头", text(root, R.id.tv_pigherds));
        assertEquals(2, ((ListView) root.findViewById(R.id.listview_batch)).getAdapter().getCount());

        GridView types = root.findViewById(R.id.gridview);
        // Tapping position 1 of the type grid is what the save below sends as feedback 01; this
        // choice shows the remark field and keeps the second-level grid hidden, which is why
        // feedbackSec is absent from the request.
        types.performItemClick(null, 1, 1);
        EditText abnormal = root.findViewById(R.id.edit_abnormal);
        assertEquals(View.VISIBLE, abnormal.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.gridview_sec).getVisibility());
        abnormal.setText("3头猪转出待售");
        tap(root.findViewById(R.id.btn_submit));

        JsonObject saved = lastCall("farmerEvents.SaveAlarmFeedbackServiceImpl");
        assertEquals("warn-6", saved.get("warningId").getAsString());
        assertEquals("01", saved.get("feedback").getAsString());
        assertEquals("3头猪转出待售", saved.get("remark").getAsString());
        assertFalse(saved.has("feedbackSec"));
        AlertsArea.waitForToast("提交成功");
        assertTrue(screen.isFinishing());
        // The result code is what the opening screen receives once this one finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void showsAHandledAlarmReadOnlyAndOpensTheVideos() throws Exception {
        VoidCheckHandleActivity screen = open("alarm-in-2");
        View root = screen.getWindow().getDecorView();
        assertEquals("李小河", text(root, R.id.tv_farmerName));
        assertEquals(View.GONE, root.findViewById(R.id.btn_submit).getVisibility());
        // For a handled alarm, the saved remark goes into the disabled edit_abnormal field and the
        // submit button is hidden, so nothing can be sent again.
        assertEquals("死亡12头已上报", text(root, R.id.edit_abnormal));
        assertFalse(root.findViewById(R.id.edit_abnormal).isEnabled());

        // screen now refers to a second alarm's activity; the first one is not used after this
        // point.
        screen = open("alarm-in-1");
        tap(screen.findViewById(R.id.tv_startVideo));
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("farmer-1", next.getStringExtra("farmerId"));
    }

    @Test
    public void staysOpenWhenTheServerRefuses() throws Exception {
        VoidCheckHandleActivity screen = open("alarm-in-err");
        // With no type tapped, the request still carries feedback 00; the server's refusal text is
        // toasted and the activity does not finish.
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("00", lastCall("farmerEvents.SaveAlarmFeedbackServiceImpl").get("feedback").getAsString());
        AlertsArea.waitForToast("预警已被他人处理");
        assertFalse(screen.isFinishing());
    }
}
