/*
 * Exercises the pig-transfer list and the apply-for-transfer screen against the test server seeded
 * with history data. Before each test the call log is cleared, the service user is signed in, and
 * the list screen is opened with the contract and farmer extras from HistoryArea; the test then
 * waits for the transfer query to fill the list. One test checks the query parameters, the row
 * contents and the detail dialog. The other walks the apply screen through its validation toasts,
 * picks a target farmer in the chooser screen, hands that result back by hand, and checks the
 * saved request, the toast and the result code.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo.PigTransfeListInfoActivity;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A batch's pig transfers, opened from the farmer main page (skipTransfer), and applying for one. */
@RunWith(RobolectricTestRunner.class)
public class PigTransferTest {
    /**
     * Both fields are set up afresh in open() before every test.
     */
    private PigTransfeListInfoActivity list;
    private ListView rows;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server once for the class; each test still signs in and clears calls in
        // open().
        HistoryArea.start();
    }

    @Before
    public void open() throws Exception {
        // Clearing first keeps lastCall from returning a query left over from the previous test.
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        list = Robolectric.buildActivity(PigTransfeListInfoActivity.class,
                HistoryArea.contractIntent(PigTransfeListInfoActivity.class)).setup().get();
        rows = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        // The adapter holds one extra row at position 0 ahead of the two seeded transfers, which
        // is why the rows are read from position 1.
        TestServer.waitUntil("the transfers", 10_000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1 + 2);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBatchsTransfersWithTheirDetails() throws Exception {
        // The transfer query is keyed by the source farmer and batch, F1 and B1, taken from the
        // intent's farmer and contract.
        JsonObject query = HistoryArea.lastCall("com.brireno.bps.v1.transferGroup.queryTransferGroupImpl");
        assertEquals("F1", query.get("fromFarmerId").getAsString());
        assertEquals("B1", query.get("fromBatchId").getAsString());
        assertTrue(list.findViewById(R.id.btn_addTransfe).isEnabled());
        View toFarmer = rows.getAdapter().getView(1, null, rows);
        assertEquals("张三", text(toFarmer, R.id.txt_toFarmerName));
        assertEquals("2400kg", text(toFarmer, R.id.txt_totalWeight));
        // The second transfer row hides its to-farmer block, while the first row shows it.
        assertEquals(View.GONE, rows.getAdapter().getView(2, null, rows).findViewById(R.id.ll_toFarmer).getVisibility());

        // The info icon opens a dialog. ShadowDialog returns the dialog shown last, so no other
        // dialog may open between this click and the lookup.
        toFarmer.findViewById(R.id.img_info).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("20头", text(details.findViewById(android.R.id.content), R.id.tv_quantity));
        assertEquals("转入养户", text(details.findViewById(android.R.id.content), R.id.tv_farmer_farm));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_isNewBatch).getVisibility());
    }

    @Test
    public void appliesToMovePigsToAnotherFarmersContract() throws Exception {
        // HistoryArea.tap first runs any pending re-enable posted by an earlier tap, so this click
        // is not ignored.
        HistoryArea.tap(list.findViewById(R.id.btn_addTransfe));
        Intent applyIntent = HistoryArea.nextStarted(list);
        assertEquals("transfeToFarmer", applyIntent.getStringExtra("transfeType"));
        // The apply screen is built from the intent the list produced, so its extras, including
        // the transfer type, are the ones the list sets.
        PigTransferActivity apply = Robolectric.buildActivity(PigTransferActivity.class, applyIntent).setup().get();

        // An empty submit fails on the quantity. With quantity, weight and average weight filled
        // in, it fails on the missing target farmer, which shows that the checks run in that
        // order.
        HistoryArea.tap(apply.findViewById(R.id.txt_submit));
        assertEquals("请输入数量...", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edit_quantity)).setText("20");
        ((EditText) apply.findViewById(R.id.edit_weight)).setText("2400");
        ((EditText) apply.findViewById(R.id.edit_avgWeight)).setText("120");
        HistoryArea.tap(apply.findViewById(R.id.txt_submit));
        assertEquals("请选择目标养户...", ShadowToast.getTextOfLatestToast());

        // Tapping the farm row starts the chooser, which loads its farmers from the server.
        HistoryArea.tap(apply.findViewById(R.id.rl_farms));
        Intent chooseIntent = HistoryArea.nextStarted(apply);
        ChoiceFarmActivity choose = Robolectric.buildActivity(ChoiceFarmActivity.class, chooseIntent).setup().get();
        ListView farmers = choose.findViewById(R.id.listview);
        TestServer.waitUntil("the farmers", 10_000, () -> farmers.getAdapter() != null && farmers.getAdapter().getCount() == 4);
        // Position 3 is the fourth entry in the sorted order that the trailing comment lists; it
        // is the farmer whose id later appears as toFarmerId F3.
        farmers.performItemClick(null, 3, 3); // sorted by pinyin: Amy, 黑户, 李四, 张三
        assertTrue(choose.isFinishing());
        // Separately built activities do not pass results to each other, so the chooser's result
        // intent is handed to the apply screen by hand, together with the request intent.
        shadowOf(apply).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("张三", text(apply.findViewById(android.R.id.content), R.id.txt_mbyh));
        // Choosing a farmer starts a query for that farmer's contracts. Without the spinner's
        // adapter there would be no target contract to submit.
        TestServer.waitUntil("the farmer's contracts", 10_000,
                () -> ((android.widget.Spinner) apply.findViewById(R.id.sp_mbpc)).getAdapter() != null);

        // A successful submit leads to three recorded calls: a batch-finish check on the source
        // batch, a number validation of the quantity, and the apply itself. lastCall waits for
        // each one to appear.
        HistoryArea.tap(apply.findViewById(R.id.txt_submit));
        JsonObject saved = HistoryArea.lastCall("com.brireno.bps.v1.transferGroup.applyTransferGroupImpl");
        assertEquals("B1", HistoryArea.lastCall("com.brireno.bps.v1.batch.CheckBatchFinishServiceImpl").get("batchId").getAsString());
        assertEquals(20, HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.VirtualNumberValidateServiceImpl").get("number").getAsInt());
        assertEquals("B1", saved.get("fromBatchId").getAsString());
        assertEquals("F1", saved.get("fromFarmerId").getAsString());
        assertEquals("F3", saved.get("toFarmerId").getAsString());
        assertEquals("C3", saved.get("toContractId").getAsString());
        assertEquals("to_farmer", saved.get("type").getAsString());
        assertEquals(20, saved.get("quantity").getAsInt());
        assertEquals(2400.0, saved.get("totalWeight").getAsDouble(), 0.001);
        // The transfer time is today's date, formatted as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.get("transferTime").getAsString());
        // The screen finishes only after the server answers, so this is awaited before checking
        // the success toast and RESULT_OK.
        TestServer.waitUntil("the screen to close", 10_000, apply::isFinishing);
        assertEquals("申请成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }
}
