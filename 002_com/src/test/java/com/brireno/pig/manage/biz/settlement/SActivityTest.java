/*
 * Exercises SActivity opened for contract C1 of farmer F1. It covers the batch list, each row's
 * menu and pen-map link, the batch filter spinner, and the settlement tab in both its filled and
 * its error state. Every test starts from a fresh screen built in open. It then checks what the
 * screen shows and the JSON sent to the named services, read back through HistoryArea.lastCall.
 */
package com.brireno.pig.manage.biz.settlement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.history.druginfo.HistoryDrugInfoActivity;
import com.brireno.pig.manage.biz.settlement.pigpenSelect.PigpenSelectActivity;
import com.brireno.pig.manage.biz.settlement.sActivity.SActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The farmer's batch history hub (from the main page's history link) and the settlement tab. */
@RunWith(RobolectricTestRunner.class)
public class SActivityTest {
    /**
     * Service names whose recorded calls the tests read back.
     */
    private static final String BATCHES = "com.brireno.bps.v1.batch.QueryBatchInfosServiceImpl";
    private static final String SETTLEMENT = "com.brireno.bps.v1.farmerEvents.QueryFarmerSettlementServiceImpl";

    /**
     * The screen built in open; the error test builds its own screen for another contract.
     */
    private SActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void open() {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        ActivityController<SActivity> controller =
                Robolectric.buildActivity(SActivity.class, HistoryArea.contractIntent(SActivity.class)).setup();
        // Delivers window focus as a device would once the screen shows, so the activity's focus
        // callback has run before a test starts.
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    /**
     * Builds a row straight from the adapter with no view to reuse, so it is bound to the given
     * position whether or not the list has laid it out.
     */
    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listsTheFarmersBatchesAndOpensTheHistoryOfOne() throws Exception {
        ListView batches = activity.findViewById(R.id.content_view);
        // the rows show on a phone's screen (laid out, not only in the adapter)
        TestServer.waitUntil("the batches", 10_000, () -> batches.getAdapter().getCount() == 2 && batches.getChildCount() > 0);
        // The batches are requested for the farmer, starting at pageIndex 1.
        JsonObject sent = HistoryArea.lastCall(BATCHES);
        assertEquals("F1", sent.get("farmerId").getAsString());
        assertEquals(1, sent.get("pageIndex").getAsInt());
        // getChildAt only sees laid-out rows, which the phone-sized qualifiers provide; row 1 is
        // read through the adapter instead.
        assertEquals("PC-001  (饲养中)", ((TextView) batches.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());
        assertEquals("186.5元", ((TextView) row(batches, 1).findViewById(R.id.tv_batch_headAvgAmount)).getText().toString());

        batches.getChildAt(0).findViewById(R.id.img_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 5, 5); // 用药
        // Menu item 5 starts the drug history of batch B1 and passes the row's contract as
        // pactInfo.
        Intent drugs = HistoryArea.nextStarted(activity);
        assertEquals(HistoryDrugInfoActivity.class.getName(), drugs.getComponent().getClassName());
        assertEquals("B1", drugs.getStringExtra("batchId"));
        ContractsModel contract = drugs.getParcelableExtra("pactInfo");
        assertEquals("C1", contract.getUid());
        assertEquals("PC-001", contract.getContractBatchCode());

        // The same row's pen icon starts the house picker covered by PenMapTest, carrying the same
        // batch id.
        batches.getChildAt(0).findViewById(R.id.ll_pigpenImg).performClick();
        Intent pens = HistoryArea.nextStarted(activity);
        assertEquals(PigpenSelectActivity.class.getName(), pens.getComponent().getClassName());
        assertEquals("B1", pens.getStringExtra("batchId"));
    }

    /** The batch filter offers the loaded batches; opening 进苗 first leaves the next screen the whole contract. */
    @Test
    public void theFilterOffersTheLoadedBatchesAndTheMenuKeepsTheContract() throws Exception {
        ListView batches = activity.findViewById(R.id.content_view);
        TestServer.waitUntil("the batches", 10_000, () -> batches.getAdapter().getCount() == 2);
        // The filter is expected to hold three entries while two batches are loaded.
        assertEquals(3, ((Spinner) activity.findViewById(R.id.sp_common_spinner)).getCount());
        for (int item : new int[] {0, 5}) { // 进苗, then 用药
            row(batches, 1).findViewById(R.id.img_menu).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        }
        ContractsModel contract = HistoryArea.nextStarted(activity).getParcelableExtra("pactInfo"); // 用药, the last started
        // The contract carried is row 1's (PC-000), and it still holds farmer id F1 after the 进苗
        // entry was opened first.
        assertEquals("F1", contract.getFarmerId());
        assertEquals("PC-000", contract.getContractBatchCode());
    }

    @Test
    public void settlementTabShowsTheContractsSettlements() throws Exception {
        // Switching to the settlement tab sends the settlement query for the current contract and
        // farmer.
        HistoryArea.tap(activity.findViewById(R.id.txt_jiesuan));
        ListView settlements = activity.findViewById(R.id.list_settlement);
        TestServer.waitUntil("the settlements", 10_000, () -> settlements.getAdapter().getCount() == 2);
        JsonObject sent = HistoryArea.lastCall(SETTLEMENT);
        assertEquals("C1", sent.get("contractId").getAsString());
        assertEquals("F1", sent.get("farmerId").getAsString());
        // Row 0 is a paid settlement whose per-head amount of 186.5 matches the one the batch list
        // shows for PC-000; row 1 is unpaid, so its not-paid marker is visible.
        View paid = row(settlements, 0);
        assertEquals("PC-000完成养费结算93250元，头均代养费186.5元.",
                ((TextView) paid.findViewById(R.id.txt_context)).getText().toString());
        assertEquals("(支付时间 2024-03-05)", ((TextView) paid.findViewById(R.id.txt_payDate)).getText().toString());
        assertEquals(View.VISIBLE, row(settlements, 1).findViewById(R.id.txt_payStateNo).getVisibility());
    }

    @Test
    public void settlementTabShowsTheServersErrorAndTheEmptyView() throws Exception {
        // The intent's pactInfo is replaced by a copy of the contract with uid C9, for which the
        // settlement query is expected to fail with the server's message.
        Intent intent = HistoryArea.contractIntent(SActivity.class);
        ContractsModel other = HistoryArea.contract();
        other.setUid("C9");
        intent.putExtra("pactInfo", other);
        ActivityController<SActivity> controller = Robolectric.buildActivity(SActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        HistoryArea.tap(controller.get().findViewById(R.id.txt_jiesuan));
        // The wait ends when the server's message appears as a toast; by then the error layout is
        // expected to have replaced the list.
        TestServer.waitUntil("the error answer", 10_000, () -> "结算服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.list_settlement).getVisibility());
    }
}
