/*
 * Covers BalancesActivity for contract C1 and the two screens it starts: AddBalanceActivity for
 * the feed left in a batch and DrugBalanceActivity for its drugs. open turns on real spinner
 * selection, builds the hub and waits for batch B1's materials. Each test builds a started screen
 * from the hub's next intent and fills in quantities, types or a photo. It then checks the JSON
 * that TestServer recorded for the stock, upload and transfer services. close clears the property
 * so later classes run without it.
 */
package com.brireno.pig.manage.biz.theBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.biz.theBalance.addBalance.AddBalanceActivity;
import com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity;
import com.brireno.pig.manage.biz.theBalance.drugBalance.DrugBalanceActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.stub.server.ServerCall;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 and 9: the remaining materials of a batch (farmer main page, skipBalances), cancelling one, handling the feed. */
@RunWith(RobolectricTestRunner.class)
public class BalancesTest {
    /**
     * Name of the Robolectric switch set in open and cleared in close.
     */
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";
    /**
     * The hub's stock query; the delete test counts its calls to detect the reload.
     */
    private static final String STOCKS = "com.brireno.bps.v1.farmerEvents.QueryTransferStocksServiceImpl";

    private BalancesActivity balances;

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void open() throws Exception {
        // a spinner reports its first selection once, after layout, as on a device (each screen loads its batch once)
        System.setProperty(REAL_SPINNER, "true");
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        balances = Robolectric.buildActivity(BalancesActivity.class,
                HistoryArea.contractIntent(BalancesActivity.class)).setup().get();
        ExpandableListView feeds = balances.findViewById(R.id.exlist_feed);
        // The feed list has its one group once batch B1's stocks have arrived.
        TestServer.advanceUntil("the remaining materials", 60_000, () -> feeds.getExpandableListAdapter().getGroupCount() == 1);
    }

    @After
    public void close() {
        // Cleared so the switch does not stay on for test classes that run later in the same JVM.
        System.clearProperty(REAL_SPINNER);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFeedAndDrugsApartAndCancelsATransfer() throws Exception {
        assertEquals("B1", HistoryArea.lastCall(STOCKS).get("batchId").getAsString());
        ExpandableListView feeds = balances.findViewById(R.id.exlist_feed);
        ExpandableListView drugs = balances.findViewById(R.id.exlist_drug);
        assertEquals(2, feeds.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(1, drugs.getExpandableListAdapter().getChildrenCount(0));
        // Child 0 of the feed group is the pending transfer request R1; its view is built with no
        // view to reuse.
        View transfer = feeds.getExpandableListAdapter().getChildView(0, 0, false, null, feeds);
        assertEquals("F-101 育肥料", text(transfer, R.id.txt_feedName));
        assertEquals("张三", text(transfer, R.id.txt_farmerName));
        assertEquals("20包", text(transfer, R.id.txt_secondaryQuantity));

        transfer.findViewById(R.id.img_delete).performClick();
        // Counting the stock queries before confirming lets the wait below detect the reload as
        // exactly one more call.
        int loads = TestServer.server().calls(STOCKS).size();
        HistoryArea.confirm();
        assertEquals("R1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.CancelTransferStockRequestImpl")
                .get("requestId").getAsString());
        TestServer.waitUntil("the reload", 10_000, () -> TestServer.server().calls(STOCKS).size() == loads + 1);
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
    }

    /** A batch with no code yet is left out of the spinner, so the first batch shown is the one whose materials load. */
    @Test
    public void aBatchWithoutACodeIsNotTheOneShown() throws Exception {
        // Cleared so lastCall reads the C2 screen's query, not the one from the C1 screen built in
        // open.
        TestServer.server().clearCalls();
        Intent intent = HistoryArea.contractIntent(BalancesActivity.class);
        ContractsModel contract = HistoryArea.contract();
        contract.setUid("C2");
        intent.putExtra("pactInfo", contract);
        Robolectric.buildActivity(BalancesActivity.class, intent).setup();
        TestServer.advanceUntil("the materials", 60_000, () -> !TestServer.server().calls(STOCKS).isEmpty());
        // For contract C2 the stock query is expected to name B1.
        assertEquals("B1", HistoryArea.lastCall(STOCKS).get("batchId").getAsString());
    }

    @Test
    public void returnsOneFeedToStockAndTransfersTheOtherWithAPhoto() throws Exception {
        HistoryArea.tap(balances.findViewById(R.id.ll_balance_feed));
        AddBalanceActivity add = Robolectric.buildActivity(AddBalanceActivity.class, HistoryArea.nextStarted(balances)).setup().get();
        ListView rows = ((PullToRefreshListView) add.findViewById(R.id.listView)).getRefreshableView();
        // The wrapped adapter holds only the feed rows, without the list's header and footer.
        ListAdapter feeds = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        TestServer.advanceUntil("the feed left", 60_000, () -> feeds.getCount() == 2);
        assertEquals("F1", HistoryArea.lastCall("com.brireno.bps.v1.batch.QueryFarmerBatchServiceImpl").get("farmerId").getAsString());
        // Row 0's target farmer is waited for separately; it is expected to be the farmer himself.
        TestServer.advanceUntil("the own farmer as target", 60_000, () -> "王养户".equals(text(feeds.getView(0, null, rows), R.id.txt_mbyh)));
        assertEquals("调拨", text(feeds.getView(1, null, rows), R.id.txt_type));

        // Row 1's type picker is a wheel, and item 1 switches the row from 调拨 (transfer) to 退库
        // (return).
        feeds.getView(1, null, rows).findViewById(R.id.rl_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.wheelview01)).setCurrentItem(1);
        types.findViewById(R.id.tv_ok).performClick();
        assertEquals("退库", text(feeds.getView(1, null, rows), R.id.txt_type));

        // Submitting with no photo is refused, because at least one photo of the leftover is
        // required.
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        assertEquals("至少添加一张余料照片信息", ShadowToast.getTextOfLatestToast());

        ((GridView) add.findViewById(R.id.addphoto)).performItemClick(null, 0, 0);
        // Tapping the first grid cell starts a picker; its result is fed back by hand with the URI
        // of the file from HistoryArea.photo.
        Intent pick = HistoryArea.nextStarted(add);
        File photo = HistoryArea.photo(add, "balance.jpg");
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        HistoryArea.tap(add.findViewById(R.id.txt_submit));

        // The photo is uploaded as one file tagged with batch B1, and the saved record lists its
        // path in fileUri.
        TestServer.waitUntil("the upload", 10_000, () -> !TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").isEmpty());
        ServerCall upload = TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").get(0);
        assertEquals(1, upload.files.size());
        assertEquals("B1", upload.params.get("batchId"));
        JsonObject saved = HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.ModifyMaterielTransferDetailImpl");
        assertEquals("B1", saved.get("batchId").getAsString());
        assertEquals("F1", saved.get("farmerId").getAsString());
        assertEquals("N", saved.get("sendOaApproveFlag").getAsString());
        assertEquals("upload/balance-1.jpg", saved.getAsJsonArray("fileUri").get(0).getAsString());
        // Details keep row order: row 0 stays a transfer of 300 to the farmer's own batch B1, and
        // row 1 is now a return.
        JsonArray details = saved.getAsJsonArray("modelList");
        JsonObject transfer = details.get(0).getAsJsonObject();
        assertEquals("transfer", transfer.get("type").getAsString());
        assertEquals("F1", transfer.get("importFarmerId").getAsString());
        assertEquals("B1", transfer.get("importBatchId").getAsString());
        assertEquals(300.0, transfer.get("quantity").getAsDouble(), 0.001);
        assertEquals("return", details.get(1).getAsJsonObject().get("type").getAsString());
        TestServer.waitUntil("the screen to close", 10_000, add::isFinishing);
        assertEquals("添加成功.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(add).getResultCode() == Activity.RESULT_OK);
    }

    /** Going to a batch with no feed left and back lists the feed again under a single footer. */
    @Test
    public void switchingBatchesKeepsOneFooter() throws Exception {
        HistoryArea.tap(balances.findViewById(R.id.ll_balance_feed));
        AddBalanceActivity add = Robolectric.buildActivity(AddBalanceActivity.class, HistoryArea.nextStarted(balances)).setup().get();
        ListView rows = ((PullToRefreshListView) add.findViewById(R.id.listView)).getRefreshableView();
        ListAdapter feeds = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        TestServer.advanceUntil("the feed left", 60_000, () -> feeds.getCount() == 2);
        Spinner batches = add.findViewById(R.id.sp_pch);
        // Entry 1 of the add screen's batch spinner (PC-002) has no feed, so the list empties;
        // selecting entry 0 again refills it.
        batches.setSelection(1);
        TestServer.advanceUntil("no feed in PC-002", 60_000, () -> feeds.getCount() == 0);
        batches.setSelection(0);
        TestServer.advanceUntil("the feed again", 60_000, () -> feeds.getCount() == 2);
        // After two reloads the list must still hold exactly one footer.
        assertEquals(1, rows.getFooterViewsCount());
    }

    /** Half a kilo typed as ".5": for a moment the field holds only the point. */
    @Test
    public void takesADrugQuantityTypedFromThePoint() throws Exception {
        HistoryArea.tap(balances.findViewById(R.id.ll_balance_drug));
        DrugBalanceActivity drugs = Robolectric.buildActivity(DrugBalanceActivity.class, HistoryArea.nextStarted(balances)).setup().get();
        ListView rows = drugs.findViewById(R.id.listView);
        TestServer.advanceUntil("the drugs left", 60_000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        EditText first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.edit_drugQuantity);
        // The field briefly holds only the point, which is not a number yet; 0.5 must still reach
        // the save.
        first.setText(".");
        first.setText(".5");
        ((EditText) rows.getAdapter().getView(1, null, rows).findViewById(R.id.edit_drugQuantity)).setText("");
        // The second drug's field was emptied, so only the first drug carries a quantity.
        HistoryArea.tap(drugs.findViewById(R.id.txt_submit));

        JsonObject moved = HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.ModifyMaterielTransferDetailImpl")
                .getAsJsonArray("modelList").get(0).getAsJsonObject();
        assertEquals(0.5, moved.get("quantity").getAsDouble(), 0.001);
    }

    /** A drug the server sends without a stock quantity is listed, and moving any of it is refused. */
    @Test
    public void aDrugWithoutAStockQuantityCannotBeMoved() throws Exception {
        ((Spinner) balances.findViewById(R.id.sp_common_spinner)).setSelection(1);
        // Hub spinner entry 1 is batch PC-002, whose single drug comes without a stock quantity.
        HistoryArea.tap(balances.findViewById(R.id.ll_balance_drug));
        DrugBalanceActivity drugs = Robolectric.buildActivity(DrugBalanceActivity.class, HistoryArea.nextStarted(balances)).setup().get();
        ListView rows = drugs.findViewById(R.id.listView);
        TestServer.advanceUntil("the drug of PC-002", 60_000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        ((EditText) rows.getAdapter().getView(0, null, rows).findViewById(R.id.edit_drugQuantity)).setText("1");
        HistoryArea.tap(drugs.findViewById(R.id.txt_submit));
        // Moving 1 of that drug is refused with the same toast as an amount above stock.
        assertEquals("调拨数量不能大于库存量...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movesLeftoverDrugsToAnotherBatchOfTheFarmer() throws Exception {
        HistoryArea.tap(balances.findViewById(R.id.ll_balance_drug));
        DrugBalanceActivity drugs = Robolectric.buildActivity(DrugBalanceActivity.class, HistoryArea.nextStarted(balances)).setup().get();
        ListView rows = drugs.findViewById(R.id.listView);
        TestServer.advanceUntil("the drugs left", 60_000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // The target batches are queried by farmer, and the move below goes into one of them, B2.
        assertEquals("F1", HistoryArea.lastCall("com.brireno.bps.v1.material.MaterialRequestQueryFeedingBatchServiceImpl")
                .get("farmerId").getAsString());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("2kg", text(first, R.id.txt_quantity));
        ((EditText) first.findViewById(R.id.edit_drugQuantity)).setText("3");
        HistoryArea.tap(drugs.findViewById(R.id.txt_submit));
        // 3 is more than the 2kg listed, so submit is refused; 1.5, typed next, fits.
        assertEquals("调拨数量不能大于库存量...", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.edit_drugQuantity)).setText("1.5");
        ((EditText) rows.getAdapter().getView(1, null, rows).findViewById(R.id.edit_drugQuantity)).setText("");
        HistoryArea.tap(drugs.findViewById(R.id.txt_submit));

        // The saved move leaves from B1 and carries drug D1 at 1.5, with B2 as the importing
        // batch.
        JsonObject saved = HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.ModifyMaterielTransferDetailImpl");
        assertEquals("B1", saved.get("batchId").getAsString());
        JsonObject moved = saved.getAsJsonArray("modelList").get(0).getAsJsonObject();
        assertEquals("D1", moved.get("materielId").getAsString());
        assertEquals(1.5, moved.get("quantity").getAsDouble(), 0.001);
        assertEquals("B2", moved.get("importBatchId").getAsString());
        TestServer.waitUntil("the screen to close", 10_000, drugs::isFinishing);
    }
}
