/*
 * Walks the placement drill-down under Robolectric. The monthly work overview opens
 * MyWorkIntoPigActivity with groups, a group opens IntoPIg2InfoActivity with its batches, and a
 * batch starts IntoPigDetailActivity. At each step the test checks the started Intent's extras and
 * the body sent to the seeded server, then opens the next screen from that same Intent, as the
 * system would. openGroup builds the group Intent directly, so the failure test skips the first
 * screen.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info.IntoPIg2InfoActivity;
import com.brireno.pig.manage.biz.main.mywork.work.IntoPig.MyWorkIntoPigActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Pending piglet placements by group, then by batch, and a batch's placement. */
@RunWith(RobolectricTestRunner.class)
public class PlacementsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As MyWorkIntoPigActivity.go2Desc opens a group of this month. */
    private static IntoPIg2InfoActivity openGroup() throws Exception {
        Intent intent = MyWorkArea.intent(IntoPIg2InfoActivity.class);
        // These extras match what the group list puts on its Intent, as the first test checks:
        // searchType 1 for this month, the group id and the title.
        intent.putExtra("searchType", "1");
        intent.putExtra("ID", "G1");
        intent.putExtra("pTitle", "第一服务部的进苗情况");
        return MyWorkArea.open(intent);
    }

    @Test
    public void listsGroupsThenTheirBatchesAndOpensAPlacement() throws Exception {
        // from this month's work overview
        MyWorkIntoPigActivity groups = MyWorkArea.open(MyWorkArea.fromOverview(R.id.tv_intopig));
        // fromOverview opens the overview with TYPE 1, taps the row holding tv_intopig and returns
        // the Intent that tap started.
        ListView list = ((PullToRefreshListView) groups.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(list, 3);
        assertEquals("第一服务部的进苗情况", ((Toolbar) groups.findViewById(R.id.tb_farmer)).getTitle().toString());
        // Row 0 is the header, so the first group is row 1. The trailing spaces are part of the
        // row's last text.
        assertEquals("一组|2户800头    ", row(list, 1));
        // Several screens share the work-detail service; eventType 3 marks this placement request.
        assertEquals(3, lastCall(WORK_DETAIL).get("eventType").getAsInt());
        // Position 1 clicks the first group, because the header takes position 0.
        list.performItemClick(null, 1, 1);
        Intent next = MyWorkArea.nextStarted(groups);
        assertEquals("G1", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("searchType"));
        assertEquals("第一服务部的进苗情况", next.getStringExtra("pTitle"));

        IntoPIg2InfoActivity batches = MyWorkArea.open(next);
        ListView rows = ((PullToRefreshListView) batches.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(rows, 3);
        // Row 2 is the second batch, and clicking it below opens batch B3.
        assertEquals("P2024-003|李养户|进苗300头", row(rows, 2));
        // entityId and dateType carry the group's ID and searchType extras, and serviceOrgId is
        // the signed-in department.
        JsonObject page = lastCall("leader.ReceivePigletsDetailOnFarmerImpl");
        assertEquals("G1", page.get("entityId").getAsString());
        assertEquals("1", page.get("dateType").getAsString());
        assertEquals("ORG1", page.get("serviceOrgId").getAsString());

        rows.performItemClick(null, 2, 2);
        // The click asks for batch B3. The started Intent then carries that batch id and its
        // contract as a Parcelable.
        assertEquals("B3", lastCall("batch.QueryBatchInfoByIdServiceImpl").get("batchId").getAsString());
        Intent placement = MyWorkArea.nextStarted(batches);
        assertEquals(IntoPigDetailActivity.class.getName(), placement.getComponent().getClassName());
        assertEquals("B3", placement.getStringExtra("batchId"));
        assertEquals("C3", ((ContractsModel) placement.getParcelableExtra("pactInfo")).getUid());
    }

    @Test
    public void saysSoWhenTheSearchFails() throws Exception {
        IntoPIg2InfoActivity batches = openGroup();
        ListView rows = ((PullToRefreshListView) batches.findViewById(R.id.listView)).getRefreshableView();
        // Waiting for the first page keeps that request from being read as the search below.
        waitForRows(rows, 3);
        ((EditText) batches.findViewById(R.id.et_farmer_search)).setText("李");
        // The search sends the typed text as fuzzyName, and the seeds answer it with an error that
        // is shown as a toast.
        tap(batches.findViewById(R.id.btn_farmer_search));
        TestServer.waitUntil("the error", 10_000, () -> "进苗数据暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李", lastCall("leader.ReceivePigletsDetailOnFarmerImpl").get("fuzzyName").getAsString());
    }
}
