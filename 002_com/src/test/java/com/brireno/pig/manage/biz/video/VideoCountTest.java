/*
 * Checks the video stock-count screens for a service user. VideoListActivity loads one farmer's
 * pens and totals. A grid cell opens VideoInfoActivity for that pen's camera, passing only
 * cameraId and a title in the intent. That screen queries snapshots with both camera and farmer
 * ids, groups them by day and plays video through two JzvdStd players. One is for the pen, and one
 * is an overlay for a chosen snapshot.
 */
package com.brireno.pig.manage.biz.video;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.video.videoInfo.VideoInfoActivity;
import com.brireno.pig.manage.biz.video.videoList.VideoListActivity;
import com.google.gson.JsonObject;

import cn.jzvd.JzvdStd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video stock count of a farmer's pens, opened from an in-farm stock-count alarm, and the snapshots of one camera. */
@RunWith(RobolectricTestRunner.class)
public class VideoCountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Test
    public void listsThePensAndShowsTheSnapshotsOfOne() throws Exception {
        // Signing in before clearing means only this screen's requests remain recorded.
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        TestServer.server().clearCalls();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class);
        intent.putExtra("farmerId", "farmer-1");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // The pen count is polled as the sign that the reply has loaded; the total pigs across the
        // pens is 218.
        TestServer.waitUntil("the pens", 10_000, () -> "2".equals(text(root, R.id.tv_foldCount)));
        assertEquals("farmer-1", lastCall("farmerEvents.FarmerPigpenBuildingFieldImpl").get("farmerId").getAsString());
        assertEquals("218", text(root, R.id.tv_pigCount));

        ((GridView) root.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // The first pen's click starts VideoInfoActivity; its title joins the pen name and head
        // count.
        Intent open = AlertsArea.nextStarted(list);
        assertEquals(VideoInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("cam-1", open.getStringExtra("cameraId"));
        assertEquals("1号栏  120头", open.getStringExtra("title"));

        VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, open).setup().get();
        ExpandableListView days = info.findViewById(R.id.ex_list);
        // The snapshots come back as two day groups.
        TestServer.waitUntil("the snapshots", 10_000, () -> days.getExpandableListAdapter() != null
                && days.getExpandableListAdapter().getGroupCount() == 2);
        JsonObject query = lastCall("farmerEvents.FarmerPigpenVideoCaptureImpl");
        assertEquals("cam-1", query.get("cameraId").getAsString());
        assertEquals("farmer-1", query.get("farmerId").getAsString());
        // the day's count is the rounded mean of its snapshots: (10 + 11) / 2
        View day = days.getExpandableListAdapter().getGroupView(0, false, null, days);
        assertEquals("猪只 11头", ((TextView) day.findViewById(R.id.tv_count)).getText().toString());
        JzvdStd pen = info.findViewById(R.id.videoplayer1);
        // The pen player gets its source asynchronously, with a URL built from the camera id.
        TestServer.waitUntil("the pen video", 10_000, () -> pen.jzDataSource != null);
        assertEquals("http://127.0.0.1:9/video/cam-1/20240506.mp4", pen.jzDataSource.getCurrentUrl().toString());

        // a snapshot plays over the page
        days.expandGroup(0);
        // Flat list positions count the group header, so with day 0 expanded, position 2 is that
        // day's second snapshot. Clicking it shows the overlay layout and loads the snapshot's URL
        // into the second player.
        days.performItemClick(null, 2, 0);
        assertEquals(View.VISIBLE, info.findViewById(R.id.linearLayout).getVisibility());
        JzvdStd snapshot = info.findViewById(R.id.videoplayer);
        assertEquals("http://127.0.0.1:9/c2.mp4", snapshot.jzDataSource.getCurrentUrl().toString());
    }
}
