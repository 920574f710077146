/*
 * Robolectric tests for the intention-farmer screens. A group list opened from the work overview
 * leads to a paged list of farmers, and a farmer's row opens their card. The farmer list is also
 * opened directly through openGroup to test search and paging. These tests cover a failing search,
 * an empty result, and a failed next page that must be asked for again. Before each test the log
 * of requests is cleared and the user signs in again.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.index.farmerInfo.FarmerInfoActivity;
import com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List.IntentionFarmerActivity;
import com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.WorkFarmerListActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Intention farmers by group, then by farmer, and the farmer's card. */
@RunWith(RobolectricTestRunner.class)
public class IntentionFarmersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every test sends its requests to this server.
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Clearing the log keeps lastCall from seeing requests sent by earlier tests.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As WorkFarmerListActivity.go2Desc opens a group of this month. */
    private static IntentionFarmerActivity openGroup(String title) throws Exception {
        // The extras follow what the group row passes on: searchType "1" and group G2. The title
        // may be null, which one test uses to check an empty toolbar.
        Intent intent = MyWorkArea.intent(IntentionFarmerActivity.class);
        intent.putExtra("searchType", "1");
        intent.putExtra("ID", "G2");
        intent.putExtra("pTitle", title);
        return MyWorkArea.open(intent);
    }

    @Test
    public void listsGroupsThenFarmersAndShowsAFarmersCard() throws Exception {
        // from this month's work overview
        WorkFarmerListActivity groups = MyWorkArea.open(MyWorkArea.fromOverview(R.id.tv_farmer));
        ListView list = ((PullToRefreshListView) groups.findViewById(R.id.listView)).getRefreshableView();
        // Three rows: the header at position 0 and two groups.
        waitForRows(list, 3);
        assertEquals("第一服务部的意向养户", ((Toolbar) groups.findViewById(R.id.tb_farmer)).getTitle().toString());
        assertEquals("二组|1户", row(list, 2));
        // eventType 1 marks intention farmers in the shared work-detail request.
        assertEquals(1, lastCall(WORK_DETAIL).get("eventType").getAsInt());
        list.performItemClick(null, 2, 2);
        Intent next = MyWorkArea.nextStarted(groups);
        assertEquals("G2", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("searchType"));

        IntentionFarmerActivity farmers = MyWorkArea.open(next);
        // The farmer list shows the title passed down from the group list through pTitle.
        assertEquals("第一服务部的意向养户", ((Toolbar) farmers.findViewById(R.id.myToolbar)).getTitle().toString());
        ListView rows = ((PullToRefreshListView) farmers.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(rows, 3);
        // A row shows the farmer's name, area, scale and planned count; position 2 is the second
        // farmer.
        assertEquals("钱养户|养殖面积1200.5㎡|养殖规模900头|计划投苗数600头", row(rows, 2));
        JsonObject page = lastCall("leader.IntentionFarmerDetailOnFarmerImpl");
        assertEquals("G2", page.get("entityId").getAsString());
        // G2 arrives as entityId and the searchType "1" as dateType; entityType "1" is a group.
        assertEquals("1", page.get("dateType").getAsString());
        assertEquals("1", page.get("entityType").getAsString());

        rows.performItemClick(null, 2, 2);
        // Position 2 is expected to be farmer F6, whose card is then opened by hand.
        FarmerInfoActivity card = MyWorkArea.open(MyWorkArea.nextStarted(farmers));
        // The address is the card field that the test waits on before it reads any field.
        TestServer.waitUntil("the card", 10_000, () -> !text(card, R.id.tv_address).isEmpty());
        assertEquals("F6", lastCall("farmerProfile.FamerInfoServiceImpl").get("farmerId").getAsString());
        assertEquals("钱养户", ((Toolbar) card.findViewById(R.id.myToolbar)).getTitle().toString());
        assertEquals("石埠村5组", text(card, R.id.tv_address));
        assertEquals("孙女士", text(card, R.id.tv_familyName));
        assertEquals("石埠村后山", text(card, R.id.tv_pigAddress));
        assertEquals("1200.5㎡", text(card, R.id.tv_tv_pigArea));
        assertEquals("900头", text(card, R.id.tv_pigScale));
        assertEquals("保育猪", text(card, R.id.tv_pigType));
    }

    @Test
    public void saysSoWhenTheSearchFails() throws Exception {
        IntentionFarmerActivity farmers = openGroup(null);
        // A null pTitle is expected to leave the toolbar title empty, not the text "null".
        assertEquals("", ((Toolbar) farmers.findViewById(R.id.myToolbar)).getTitle().toString());
        waitForRows(((PullToRefreshListView) farmers.findViewById(R.id.listView)).getRefreshableView(), 3);
        ((EditText) farmers.findViewById(R.id.et_farmer_search)).setText("钱");
        tap(farmers.findViewById(R.id.btn_farmer_search));
        // A search for this name gets an error from the server, which is expected to show as a
        // toast.
        TestServer.waitUntil("the error", 10_000, () -> "意向养户数据暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱", lastCall("leader.IntentionFarmerDetailOnFarmerImpl").get("fuzzyName").getAsString());
    }

    @Test
    public void aSearchThatFindsNoFarmerEmptiesTheList() throws Exception {
        IntentionFarmerActivity farmers = openGroup("A");
        PullToRefreshListView refresh = farmers.findViewById(R.id.listView);
        ListView rows = refresh.getRefreshableView();
        waitForRows(rows, 3);
        ((EditText) farmers.findViewById(R.id.et_farmer_search)).setText("孙");
        tap(farmers.findViewById(R.id.btn_farmer_search));
        // The search request is read straight after the tap, before the test waits for the list to
        // change.
        assertEquals("孙", lastCall("leader.IntentionFarmerDetailOnFarmerImpl").get("fuzzyName").getAsString());
        // A count of 1 is the header alone, with no farmer rows left.
        TestServer.waitUntil("the list without farmers", 10_000, () -> rows.getCount() == 1);
        // Laying out the emptied list at 480 × 2000 px has to succeed and show exactly one child
        // view.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        assertEquals(1, rows.getChildCount());
    }

    /** A next page that fails is asked for again on the next pull-up, not skipped. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        IntentionFarmerActivity farmers = openGroup("A");
        PullToRefreshListView refresh = farmers.findViewById(R.id.listView);
        ListView rows = refresh.getRefreshableView();
        waitForRows(rows, 3);
        ((EditText) farmers.findViewById(R.id.et_farmer_search)).setText("李");
        tap(farmers.findViewById(R.id.btn_farmer_search));
        waitForRows(rows, 2);
        // The list needs a size and a layout for the drag to land on.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        // The pull-up asks for page 2, which is set to fail and show its error toast.
        TestServer.drag(refresh, 240, 1900, 240, 100);
        TestServer.waitUntil("the error", 10_000, () -> "第2页暂不可用".equals(ShadowToast.getTextOfLatestToast()));

        // Cleared so that the next lastCall sees only the request from the retry.
        TestServer.server().clearCalls();
        TestServer.drag(refresh, 240, 1900, 240, 100);
        // Page 2 is asked for again, so the failure did not move the page counter on to 3.
        assertEquals(2, lastCall("leader.IntentionFarmerDetailOnFarmerImpl").get("pageIndex").getAsInt());
    }
}
