/*
 * Covers the stocktaking list of contract C1 and the add/edit screen it starts. open builds the
 * list and waits for the two rows of batch B1. openAdd turns a tap into an AddStocktakingActivity
 * built from the intent the list started. The tests check the JSON posted to the save, delete and
 * query services and the counted-versus-stock difference. They also check that a quantity typed
 * into a reused add row is kept, and the switch to batch B2, which has nothing left to count.
 */
package com.brireno.pig.manage.biz.stocktaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.biz.stocktaking.addStocktaking.AddStocktakingActivity;
import com.brireno.pig.manage.biz.stocktaking.stocktakings.StocktakingsActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The material stocktakings of a contract's batches (farmer main page, skipStocktakings): add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class StocktakingTest {
    /**
     * Both adding and editing post to this service; an edit is marked by the uid and inventoryId
     * inside each detail.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.ModifyMaterielInventoryForSurplusImpl";

    /**
     * The list screen built in open; the add and edit screens are built from its next started
     * intent.
     */
    private StocktakingsActivity list;
    private ListView rows;

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void open() throws Exception {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        list = Robolectric.buildActivity(StocktakingsActivity.class,
                HistoryArea.contractIntent(StocktakingsActivity.class)).setup().get();
        // The list sits inside a pull-to-refresh wrapper, and assertions use the inner ListView.
        rows = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        TestServer.waitUntil("the stocktakings", 10_000, () -> adapter().getCount() == 2);
    }

    /**
     * The ListView wraps the data adapter in a HeaderViewListAdapter, so counts and rows come from
     * the wrapped adapter, leaving header and footer views out.
     */
    private ListAdapter adapter() {
        return ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tap, then builds the started screen from the list's next started intent, since
     * Robolectric does not launch it on its own.
     */
    private AddStocktakingActivity openAdd(Runnable tap) throws InterruptedException {
        tap.run();
        return Robolectric.buildActivity(AddStocktakingActivity.class, HistoryArea.nextStarted(list)).setup().get();
    }

    @Test
    public void listsTheStocktakingsOfTheFirstBatchAndDeletesOne() throws Exception {
        // Opening the list queries the contract's batches and then the stocktakings of the first
        // batch, B1.
        assertEquals("C1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QueryFinishContractBatchsServiceImpl")
                .get("contractId").getAsString());
        assertEquals("B1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QuerySurplusInventoryListImpl")
                .get("batchId").getAsString());
        // Row 0 is stocktaking S1, with a stock of 1230.5kg and a difference of −30.5kg; it is the
        // row the edit test opens.
        View first = adapter().getView(0, null, rows);
        assertEquals("1230.5kg", text(first, R.id.txt_stock));
        assertEquals("-30.5kg", text(first, R.id.txt_theDifference));

        // Deleting row 1 (S2) asks for confirmation first. The delete call with uid S2 is checked
        // only after HistoryArea.confirm, and the list then reloads to one row.
        adapter().getView(1, null, rows).findViewById(R.id.img_delete).performClick();
        HistoryArea.confirm();
        assertEquals("S2", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.DelSurplusInventoryImpl")
                .get("uid").getAsString());
        TestServer.waitUntil("the row to go", 10_000, () -> adapter().getCount() == 1);
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
    }

    /** A batch with no code yet is left out of the spinner, so the first batch shown is the one listed and added to. */
    @Test
    public void aBatchWithoutACodeIsNeitherListedNorAddedTo() throws Exception {
        // Cleared again so the checks below see only the calls of this C2 screen, not those of the
        // C1 screen built in open.
        TestServer.server().clearCalls();
        Intent intent = HistoryArea.contractIntent(StocktakingsActivity.class);
        ContractsModel contract = HistoryArea.contract();
        contract.setUid("C2");
        intent.putExtra("pactInfo", contract);
        list = Robolectric.buildActivity(StocktakingsActivity.class, intent).setup().get();
        assertEquals("B1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QuerySurplusInventoryListImpl")
                .get("batchId").getAsString());
        // The add screen queries the remaining materials of the same batch, B1.
        openAdd(() -> HistoryArea.tap(list.findViewById(R.id.ll_add_stocktaking)));
        assertEquals("B1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.SelectCurrentMaterielDetailsByBatchImpl")
                .get("batchId").getAsString());
    }

    @Test
    public void addsAStocktakingOfTheBatchsRemainingFeed() throws Exception {
        AddStocktakingActivity add = openAdd(() -> HistoryArea.tap(list.findViewById(R.id.ll_add_stocktaking)));
        ListView feeds = add.findViewById(R.id.stocktakingListView);
        // The add screen lists the batch's remaining materials, one editable row each.
        TestServer.waitUntil("the remaining feed", 10_000, () -> feeds.getAdapter().getCount() == 2);
        View first = feeds.getAdapter().getView(0, null, feeds);
        assertEquals("现有库存  1200kg", text(first, R.id.txt_now_kucun));
        ((EditText) first.findViewById(R.id.edit_num)).setText("1180.5");
        ((EditText) add.findViewById(R.id.edit_remarks)).setText("月底盘点");
        HistoryArea.tap(add.findViewById(R.id.txt_submit));

        // The save carries the batch, farmer, filling-user and tenant ids with the remark, plus
        // one detail per material.
        JsonObject saved = HistoryArea.lastCall(SAVE);
        assertEquals("B1", saved.get("batchId").getAsString());
        assertEquals("F1", saved.get("farmerId").getAsString());
        assertEquals("U1", saved.get("fillUserId").getAsString());
        assertEquals("T1", saved.get("tenantId").getAsString());
        assertEquals("月底盘点", saved.get("remark").getAsString());
        JsonObject feed = saved.getAsJsonArray("inventoryDetaiList").get(0).getAsJsonObject();
        assertEquals("MAT1", feed.get("materielId").getAsString());
        assertEquals(1180.5, feed.get("quantity").getAsDouble(), 0.001);
        // The difference is the counted quantity less the current stock: 1180.5 − 1200 = −19.5.
        assertEquals(-19.5, feed.get("inventoryDifference").getAsDouble(), 0.001);
        // A new detail carries no uid, unlike the edit test, where it keeps SD1.
        assertFalse(feed.has("uid"));
        // The screen finishes once the save answers, and its result code is RESULT_OK.
        TestServer.waitUntil("the screen to close", 10_000, add::isFinishing);
        assertEquals("添加成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void aQuantityTypedInAReusedRowIsKept() throws Exception {
        AddStocktakingActivity add = openAdd(() -> HistoryArea.tap(list.findViewById(R.id.ll_add_stocktaking)));
        ListView feeds = add.findViewById(R.id.stocktakingListView);
        TestServer.waitUntil("the remaining feed", 10_000, () -> feeds.getAdapter().getCount() == 2);
        // Row 1 is built by reusing the view made for row 0, as a scrolling list does. The 380
        // typed must land in item 1 (MAT2), not in item 0, whose view it was.
        View row = feeds.getAdapter().getView(1, feeds.getAdapter().getView(0, null, feeds), feeds);
        ((EditText) row.findViewById(R.id.edit_num)).setText("380");
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        JsonObject feed = HistoryArea.lastCall(SAVE).getAsJsonArray("inventoryDetaiList").get(1).getAsJsonObject();
        assertEquals("MAT2", feed.get("materielId").getAsString());
        assertEquals(380, feed.get("quantity").getAsDouble(), 0.001);
    }

    @Test
    public void editsAStocktakingAndRefusesABatchWithNoFeedLeft() throws Exception {
        // The edit icon on row 0 opens the same add screen, which loads stocktaking S1's details
        // instead of the batch's materials.
        AddStocktakingActivity edit = openAdd(() -> adapter().getView(0, null, rows).findViewById(R.id.img_edit).performClick());
        ListView feeds = edit.findViewById(R.id.stocktakingListView);
        TestServer.waitUntil("the stocktaking", 10_000, () -> feeds.getAdapter().getCount() == 1);
        assertEquals("S1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.SelectDetailsForSurplusImpl")
                .get("inventoryId").getAsString());
        // The date and remark of S1 are filled in on the edit screen.
        assertEquals("2024-05-30", text(edit.findViewById(android.R.id.content), R.id.txt_doDate));
        assertEquals("月底盘点", ((EditText) edit.findViewById(R.id.edit_remarks)).getText().toString());
        ((EditText) feeds.getAdapter().getView(0, null, feeds).findViewById(R.id.edit_num)).setText("1200");
        HistoryArea.tap(edit.findViewById(R.id.txt_submit));
        JsonObject feed = HistoryArea.lastCall(SAVE).getAsJsonArray("inventoryDetaiList").get(0).getAsJsonObject();
        // The detail keeps its uid SD1 and its parent id S1, which mark this save as an edit; its
        // difference, −30.5, matches the one the list showed for S1.
        assertEquals("SD1", feed.get("uid").getAsString());
        assertEquals("S1", feed.get("inventoryId").getAsString());
        assertEquals(-30.5, feed.get("inventoryDifference").getAsDouble(), 0.001);
        TestServer.waitUntil("the screen to close", 10_000, edit::isFinishing);
        assertEquals("编辑成功.", ShadowToast.getTextOfLatestToast());

        ((Spinner) list.findViewById(R.id.sp_common_spinner)).setSelection(1);
        // Picking spinner entry 1 reloads the list for batch B2, which has no stocktakings.
        TestServer.waitUntil("the empty batch", 10_000, () -> adapter().getCount() == 0);
        AddStocktakingActivity add = openAdd(() -> HistoryArea.tap(list.findViewById(R.id.ll_add_stocktaking)));
        assertEquals("B2", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.SelectCurrentMaterielDetailsByBatchImpl")
                .get("batchId").getAsString());
        // B2 has no remaining material, so submit is refused with a toast.
        HistoryArea.tap(add.findViewById(R.id.txt_submit));
        assertEquals("此批次没有剩余物料,不能进行盘点.", ShadowToast.getTextOfLatestToast());
    }
}
