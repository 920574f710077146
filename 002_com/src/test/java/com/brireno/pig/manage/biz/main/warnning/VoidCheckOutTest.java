/*
 * Tests the off-farm VoidCheckHandleActivity and the video player it opens. Both tests launch it
 * with warningId warn-3 and wait for the camera name, which appears only after the alarm's data
 * has been drawn. The business list has a radio and an hours spinner on each row. The tests pick a
 * row through its radio, submit, and read busiHours, feedback and feedbackSec from the recorded
 * SaveAlarmFeedbackServiceImpl request. The second test then follows tv_startVideo to
 * VideoStartActivity and checks that the player's data source is the URL passed in the url extra.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VideoStartActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VoidCheckHandleActivity;
import com.google.gson.JsonObject;

import cn.jzvd.JzvdStd;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Handling an off-farm monitoring alarm and playing its video, opened from an alert row with its warning id. */
@RunWith(RobolectricTestRunner.class)
public class VoidCheckOutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
    }

    /** The hours picked for the chosen business stay picked when the list is drawn again (its radio tapped again). */
    @Test
    public void thePickedHoursAreSentAfterTheListIsDrawnAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoidCheckHandleActivity.class);
        intent.putExtra("warningId", "warn-3");
        VoidCheckHandleActivity screen = Robolectric.buildActivity(VoidCheckHandleActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TestServer.waitUntil("the alarm", 10_000, () -> text(root, R.id.tv_camera).length() > 0);
        ListView business = root.findViewById(R.id.listview);
        // getChildAt returns the row views currently laid out, not adapter positions; with the
        // list unscrolled, child 0 is the first business.
        Spinner hours = business.getChildAt(0).findViewById(R.id.sp_common_spinner);
        hours.setSelection(2); // 3小时
        // Idling the main looper delivers the spinner's selection callback before the radio is
        // tapped, so the pick has been recorded before the list is drawn again.
        shadowOf(Looper.getMainLooper()).idle();
        tap(business.getChildAt(0).findViewById(R.id.radio));
        // A second idle lets the redraw that the radio tap starts finish before submit reads the
        // chosen row.
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.btn_submit));
        JsonObject saved = lastCall("farmerEvents.SaveAlarmFeedbackServiceImpl");
        // In this case spinner index 2 is sent as 3 hours, the value the 3小时 entry stands for.
        assertEquals(3, saved.get("busiHours").getAsInt());
    }

    @Test
    public void reportsNormalBusinessAndPlaysTheAlarmVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoidCheckHandleActivity.class);
        intent.putExtra("warningId", "warn-3");
        VoidCheckHandleActivity screen = Robolectric.buildActivity(VoidCheckHandleActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TestServer.waitUntil("the alarm", 10_000, () -> text(root, R.id.tv_camera).length() > 0);
        assertEquals("王大山", text(root, R.id.tv_farmerName));
        assertEquals("大门摄像头", text(root, R.id.tv_camera));

        // "正常经营" is chosen: the user picks the second business, "出猪"
        ListView business = root.findViewById(R.id.listview);
        assertEquals(2, business.getAdapter().getCount());
        tap(business.getChildAt(1).findViewById(R.id.radio));
        // The tapped row is drawn again after the radio tap, so the test waits until row 1 exists
        // again before it submits.
        TestServer.waitUntil("the list drawn again", 10_000, () -> business.getChildAt(1) != null);
        tap(root.findViewById(R.id.btn_submit));
        JsonObject saved = lastCall("farmerEvents.SaveAlarmFeedbackServiceImpl");
        assertEquals("warn-3", saved.get("warningId").getAsString());
        assertEquals("00", saved.get("feedback").getAsString());
        // Choosing the second business sends feedback 00 with feedbackSec 0002.
        assertEquals("0002", saved.get("feedbackSec").getAsString());
        AlertsArea.waitForToast("提交成功");
        assertTrue(screen.isFinishing());

        // the video of the alarm
        tap(root.findViewById(R.id.tv_startVideo));
        // The screen is already finishing, yet tapping tv_startVideo still starts the player, as
        // the Intent returned by nextStarted shows.
        Intent video = AlertsArea.nextStarted(screen);
        assertEquals(VideoStartActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1:8554/camera-1", video.getStringExtra("url"));
        // The player is built from the very Intent that was started, so the url extra is checked
        // all the way into the JzvdStd data source.
        VideoStartActivity player = Robolectric.buildActivity(VideoStartActivity.class, video).setup().get();
        JzvdStd jzvd = player.findViewById(R.id.videoplayer);
        assertEquals("rtsp://127.0.0.1:8554/camera-1", jzvd.jzDataSource.getCurrentUrl().toString());
    }
}
