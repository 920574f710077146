/*
 * Exercises the feed-transfer flow of one batch across four screens. BalanceListInfoActivity lists
 * and deletes the batch's transfers, FeedingBalancesActivity builds a new transfer to a farmer
 * picked in ChoiceFarmActivity, and RequsetFeedOAActivity collects the reason and photo an
 * over-budget transfer needs. Before each test the list screen is built from HistoryArea's
 * contract intent, and the test waits until its one group has loaded. A screen opened by a tap is
 * built by the test from the next started intent. A chooser's answer is handed back with
 * receiveResult. Requests are checked through the server's recorded calls, looked up by service
 * class name.
 */
package com.brireno.pig.manage.biz.theBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.adapter.FeedingBalanceAdapter;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo.BalanceListInfoActivity;
import com.brireno.pig.manage.biz.theBalance.FeedingBalance.FeedingBalancesActivity;
import com.brireno.pig.manage.biz.theBalance.RequsetFeedOA.RequsetFeedOAActivity;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feed transfers of a batch (farmer main page, skipFeedingBalance), a new one, and its over-budget OA request. */
@RunWith(RobolectricTestRunner.class)
public class FeedTransferTest {
    /**
     * RECORDS counts list loads; SAVE is sent twice in the over-budget test, once for the transfer
     * and once more for the approval.
     */
    private static final String RECORDS = "com.brireno.bps.v1.material.FeedingMaterialTransferRecordListImpl";
    private static final String SAVE = "com.brireno.bps.v1.material.FeedingMaterialTransferSaveImpl";

    /**
     * Rebuilt in open() before each test; add screens are started from it.
     */
    private BalanceListInfoActivity list;

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void open() throws Exception {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        list = Robolectric.buildActivity(BalanceListInfoActivity.class,
                HistoryArea.contractIntent(BalanceListInfoActivity.class)).setup().get();
        ExpandableListView transfers = list.findViewById(R.id.exlist_balance);
        // Transfers are grouped, and the batch here yields exactly one group.
        TestServer.waitUntil("the transfers", 10_000, () -> transfers.getExpandableListAdapter().getGroupCount() == 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTransfersAndDeletesOne() throws Exception {
        ExpandableListView transfers = list.findViewById(R.id.exlist_balance);
        // Child views are taken straight from the adapter, so the group does not need expanding
        // first.
        assertEquals(2, transfers.getExpandableListAdapter().getChildrenCount(0));
        View first = transfers.getExpandableListAdapter().getChildView(0, 0, false, null, transfers);
        assertEquals("DB-01 育肥料", text(first, R.id.txt_feedName));
        assertEquals("PC-009", text(first, R.id.txt_batchName));
        // Counts the loads so far, so the reload after deleting can be told apart from the initial
        // one.
        int loads = TestServer.server().calls(RECORDS).size();
        first.findViewById(R.id.img_delete).performClick();
        // The delete request is checked only after HistoryArea.confirm, and it names the first
        // transfer, FT1.
        HistoryArea.confirm();
        assertEquals("FT1", HistoryArea.lastCall("com.brireno.bps.v1.material.FeedingMaterialsTransferDeleteImpl")
                .get("requestId").getAsString());
        // Deleting is followed by exactly one more records request.
        TestServer.waitUntil("the reload", 10_000, () -> TestServer.server().calls(RECORDS).size() == loads + 1);
    }

    /** A quantity typed from its decimal point on (".5") is taken as typed; the lone point stops nothing. */
    @Test
    public void aQuantityTypedFromItsDecimalPointIsTaken() throws Exception {
        HistoryArea.tap(list.findViewById(R.id.btn_addBalance));
        FeedingBalancesActivity add = Robolectric.buildActivity(FeedingBalancesActivity.class, HistoryArea.nextStarted(list)).setup().get();
        ListView feeds = add.findViewById(R.id.listView);
        // The batch has two feeds left in stock, one row each.
        TestServer.waitUntil("the feed left", 10_000, () -> feeds.getAdapter().getCount() == 2);
        EditText quantity = feeds.getAdapter().getView(0, null, feeds).findViewById(R.id.edit_quantity);
        // The field is set to "." alone and then "5" is appended, so the adapter sees the lone
        // point first and ".5" after. The request row must end at 0.5.
        quantity.setText(".");
        quantity.append("5");
        assertEquals(0.5, ((FeedingBalanceAdapter) feeds.getAdapter()).getRequestList().get(0).getQuantity(), 0.001);
    }

    /** After 张三, 李四 is chosen, who has no batch: 张三's batches are not offered for him. */
    @Test
    public void aTargetFarmerWithoutBatchesIsNotGivenTheLastFarmersBatch() throws Exception {
        HistoryArea.tap(list.findViewById(R.id.btn_addBalance));
        FeedingBalancesActivity add = Robolectric.buildActivity(FeedingBalancesActivity.class, HistoryArea.nextStarted(list)).setup().get();
        ListView feeds = add.findViewById(R.id.listView);
        TestServer.waitUntil("the feed left", 10_000, () -> feeds.getAdapter().getCount() == 2);
        // Positions 3 and 2 in the four-farmer list. Each round opens a new chooser from the add
        // screen's farmer row, as tapping it does.
        for (int farmer : new int[] {3, 2}) { // 张三, then 李四
            HistoryArea.tap(add.findViewById(R.id.rl_farms));
            Intent chooseIntent = HistoryArea.nextStarted(add);
            ChoiceFarmActivity choose = Robolectric.buildActivity(ChoiceFarmActivity.class, chooseIntent).setup().get();
            ListView farmers = choose.findViewById(R.id.listview);
            TestServer.waitUntil("the farmers", 10_000, () -> farmers.getAdapter() != null && farmers.getAdapter().getCount() == 4);
            farmers.performItemClick(null, farmer, farmer);
            // Delivers the chooser's result to the add screen as onActivityResult, which starts
            // loading the chosen farmer's batches.
            shadowOf(add).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
            TestServer.waitUntil("the target batches", 10_000, () -> ((Spinner) add.findViewById(R.id.sp_mbpch)).getAdapter() != null);
        }
        // In the second round the spinner adapter is already set from the first farmer, so that
        // wait passes at once. The no-batch toast is what shows that 李四's reply has arrived.
        TestServer.waitUntil("李四's batches", 10_000, () -> "该养户下没有查询到在养批次".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) feeds.getAdapter().getView(0, null, feeds).findViewById(R.id.edit_quantity)).setText("100");
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        // A quantity is filled in, yet the submit is refused for want of a target batch, so none
        // of 张三's batches remained selected.
        assertEquals("请选择目标批次...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTransferOverTheBudgetGoesToApprovalWithAReasonAndAPhoto() throws Exception {
        HistoryArea.tap(list.findViewById(R.id.btn_addBalance));
        FeedingBalancesActivity add = Robolectric.buildActivity(FeedingBalancesActivity.class, HistoryArea.nextStarted(list)).setup().get();
        ListView feeds = add.findViewById(R.id.listView);
        TestServer.waitUntil("the feed left", 10_000, () -> feeds.getAdapter().getCount() == 2);
        // Submitting before any target farmer is chosen is refused with a toast.
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        assertEquals("请选择目标养户...", ShadowToast.getTextOfLatestToast());

        HistoryArea.tap(add.findViewById(R.id.rl_farms));
        Intent chooseIntent = HistoryArea.nextStarted(add);
        ChoiceFarmActivity choose = Robolectric.buildActivity(ChoiceFarmActivity.class, chooseIntent).setup().get();
        ListView farmers = choose.findViewById(R.id.listview);
        TestServer.waitUntil("the farmers", 10_000, () -> farmers.getAdapter() != null && farmers.getAdapter().getCount() == 4);
        farmers.performItemClick(null, 3, 3); // 张三
        shadowOf(add).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        TestServer.waitUntil("the target batches", 10_000, () -> ((Spinner) add.findViewById(R.id.sp_mbpch)).getAdapter() != null);

        ((EditText) feeds.getAdapter().getView(0, null, feeds).findViewById(R.id.edit_quantity)).setText("500");
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        // 500 is more than the first feed's stock, so the submit is refused on the screen itself.
        assertEquals("调拨数量不能大于库存数量...", ShadowToast.getTextOfLatestToast());
        ((EditText) feeds.getAdapter().getView(0, null, feeds).findViewById(R.id.edit_quantity)).setText("100");
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        JsonObject asked = HistoryArea.lastCall(SAVE);
        // Within stock, the first save goes out without asking for OA approval.
        assertEquals("N", asked.get("sendOaApproveFlag").getAsString());
        JsonObject feed = asked.getAsJsonArray("modelList").get(0).getAsJsonObject();
        // Each feed row names the chosen farmer F3 and the batch picked in the spinner, B9.
        assertEquals("F3", feed.get("importFarmerId").getAsString());
        assertEquals("B9", feed.get("importBatchId").getAsString());
        assertEquals(100.0, feed.get("quantity").getAsDouble(), 0.001);

        // The over-budget alert arrives after the first save; only its start, giving the batch,
        // feed, amount and budget, is compared.
        TestServer.waitUntil("the over-budget alert", 10_000, () -> HistoryArea.lastAlertText() != null
                && HistoryArea.lastAlertText().startsWith("PC-009申请领用551饲料100,超过预算量40."));
        HistoryArea.confirm();
        // Confirming the alert starts the OA request screen, tagged with saveType FeedingBalances.
        Intent oaIntent = HistoryArea.nextStarted(add);
        assertEquals("FeedingBalances", oaIntent.getStringExtra("saveType"));
        RequsetFeedOAActivity oa = Robolectric.buildActivity(RequsetFeedOAActivity.class, oaIntent).setup().get();
        RecyclerView notes = oa.findViewById(R.id.rv_death_detail);
        // The note row is created and bound by hand, without a layout pass. The same holder is
        // typed into and read from below.
        RecyclerView.ViewHolder note = notes.getAdapter().createViewHolder(notes, 0);
        notes.getAdapter().bindViewHolder(note, 0);
        assertEquals("PC-009", text(note.itemView, R.id.tv_batch));
        HistoryArea.tap(oa.findViewById(R.id.txt_submit));
        // Submit checks the reason before the photos: the first refusal is for the empty reason,
        // the next for no picture.
        assertEquals("请填写超预算的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) note.itemView.findViewById(R.id.edit_remarks)).setText("天热采食量大");
        HistoryArea.tap(oa.findViewById(R.id.txt_submit));
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        ((GridView) note.itemView.findViewById(R.id.addphoto)).performItemClick(null, 0, 0);
        // Tapping the first grid cell starts a picker; the picked file comes back as a file Uri in
        // the result data.
        Intent pick = HistoryArea.nextStarted(oa);
        File photo = HistoryArea.photo(oa, "feed.jpg");
        shadowOf(oa).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        HistoryArea.tap(oa.findViewById(R.id.txt_submit));

        // The approval is the second SAVE call. It has flag Y and one note per batch, carrying the
        // reason and the picture path.
        TestServer.waitUntil("the request for approval", 10_000, () -> TestServer.server().calls(SAVE).size() == 2);
        JsonObject approval = HistoryArea.lastCall(SAVE);
        assertEquals("Y", approval.get("sendOaApproveFlag").getAsString());
        JsonObject reason = approval.getAsJsonArray("oaApproveNoteInfos").get(0).getAsJsonObject();
        assertEquals("B9", reason.get("batchId").getAsString());
        assertEquals("天热采食量大", reason.get("overPlanNote").getAsString());
        assertEquals("upload/balance-1.jpg", reason.getAsJsonArray("picUrls").get(0).getAsString());
        // The upload call sends exactly one file.
        assertEquals(1, TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").get(0).files.size());
        // Once the approval is saved the screen closes with RESULT_OK and a success toast.
        TestServer.waitUntil("the screen to close", 10_000, oa::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(oa).getResultCode() == Activity.RESULT_OK);
    }
}
