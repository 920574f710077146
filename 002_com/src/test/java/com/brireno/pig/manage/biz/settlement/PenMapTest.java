/*
 * Drives batch B1's two pen-map screens against TestServer. PigpenSelectActivity lists the houses,
 * and a click on one starts PigpenFieldSelectActivity, which the test builds from that very
 * intent. The pen screen's share dialog is then tried. Each step checks the parameters the service
 * received, read back through HistoryArea.lastCall, and the toasts that appear.
 */
package com.brireno.pig.manage.biz.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.settlement.pigpenFieldSelect.PigpenFieldSelectActivity;
import com.brireno.pig.manage.biz.settlement.pigpenSelect.PigpenSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A batch's pen map from the hub's pen icon: the houses, then a house's pens, and sharing the map. */
@RunWith(RobolectricTestRunner.class)
public class PenMapTest {

    /**
     * HistoryArea.start runs once for the class, before any test; per-test state is reset in
     * signIn below.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void signIn() {
        // Clearing the recorded calls before each test keeps lastCall from returning a call made
        // by an earlier test.
        TestServer.server().clearCalls();
        HistoryArea.signIn();
    }

    /**
     * Reads the label of one map cell; the child at that index must be a TextView or the cast
     * throws.
     */
    private String text(RelativeLayout map, int index) {
        return ((TextView) map.getChildAt(index)).getText().toString();
    }

    @Test
    public void choosesAHouseThenShowsItsPensAndSharesTheMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PigpenSelectActivity.class);
        intent.putExtra("batchId", "B1");
        PigpenSelectActivity houses = Robolectric.buildActivity(PigpenSelectActivity.class, intent).setup().get();
        RelativeLayout houseMap = houses.findViewById(R.id.relativeLayout);
        // The house cells appear only after the building query answers, so the test waits for all
        // three, bounded by 10_000, before reading them.
        TestServer.waitUntil("the houses", 10_000, () -> houseMap.getChildCount() == 3);
        assertEquals("B1", HistoryArea.lastCall(
                "com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingQueryServiceImpl").get("batchId").getAsString());
        assertEquals("1号舍", text(houseMap, 0));
        // Clicking the second house only shows the not-set-up toast and starts nothing, so the
        // intent taken next comes from the first house's click.
        houseMap.getChildAt(1).performClick();
        assertEquals("您还没有设置电子栏位图.请先设置后查看...", ShadowToast.getTextOfLatestToast());
        houseMap.getChildAt(0).performClick();
        Intent pensIntent = HistoryArea.nextStarted(houses);
        assertEquals("H1", pensIntent.getStringExtra("buildingId"));
        assertEquals("B1", pensIntent.getStringExtra("batchId"));

        // Robolectric does not launch started activities, so the pen screen is built from the
        // intent the house click produced.
        PigpenFieldSelectActivity pens = Robolectric.buildActivity(PigpenFieldSelectActivity.class, pensIntent).setup().get();
        RelativeLayout penMap = pens.findViewById(R.id.relativeLayout);
        TestServer.waitUntil("the pens", 10_000, () -> penMap.getChildCount() == 5);
        JsonObject sent = HistoryArea.lastCall(
                "com.brireno.bps.v1.farmerPigpenLayout.QueryPigpenBatchLayoutBuildingFieldServiceImpl");
        assertEquals("H1", sent.get("buildingId").getAsString());
        assertEquals("B1", sent.get("batchId").getAsString());
        assertEquals("猪舍名称:  1号舍", ((TextView) pens.findViewById(R.id.tv_msg)).getText().toString());
        // Cell 0 is the header giving the two labels, head count over pen number; cell 1 is pen 1
        // holding 25 head.
        assertEquals("存栏数\n\n栏位号", text(penMap, 0));
        assertEquals("25\n\n1栏", text(penMap, 1));
        penMap.getChildAt(2).performClick();
        assertEquals("当前栏位生物安全状态为异常!!", ShadowToast.getTextOfLatestToast());

        // Sharing through the dialog's WeChat entry ends with the failure toast here. Idling the
        // main looper runs the posted work before the toast and the closed dialog are checked.
        HistoryArea.tap(pens.findViewById(R.id.tv_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(" 分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
