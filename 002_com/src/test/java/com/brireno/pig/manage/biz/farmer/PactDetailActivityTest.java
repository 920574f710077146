/*
 * Opens PactDetailActivity as the farmer main page would, with the farmer and a ContractsModel in
 * the extras, and checks the single contract row it shows and the delete path. The contract id
 * chosen decides what is expected. C1 is shown and deleted, C2's deletion is refused, and C3 is
 * under review with no delete offered. After loading, the recycler list is laid out by hand so its
 * one row can be read and clicked.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.pact.pactdetail.PactDetailActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A contract's detail as the farmer main page opens it (skipContract), and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class PactDetailActivityTest {
    /**
     * Service names under which the server records the event deletion and the pig-variety query.
     */
    private static final String DELETE = "com.brireno.bps.v1.sys.DeleteEevntServiceImpl";
    private static final String PIG_TYPES = "com.brireno.bps.v1.farmerEvents.ContractSelectPigVarietiesImpl";

    private PactDetailActivity activity;
    /**
     * Set by open; text and deleteAndConfirm read it, so both need open first.
     */
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
    }

    private void open(String contractId) throws Exception {
        ContractsModel contract = new ContractsModel();
        contract.setUid(contractId);
        contract.setFarmerId(FarmerArea.FARMER_ID);
        // The batch code appends the id without its first character: "C1" becomes "HT2024-01". An
        // empty id would throw in substring(1).
        contract.setContractBatchCode("HT2024-0" + contractId.substring(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PactDetailActivity.class);
        intent.putExtra("farmer", FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        intent.putExtra("ContractId", contract);
        activity = Robolectric.buildActivity(PactDetailActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_pact_detail);
        // Waits for an adapter holding exactly one contract. The list is then laid out 720 px wide
        // and up to 4000 px high so that row 0 exists.
        TestServer.waitUntil("the contract", 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    private String text(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private void deleteAndConfirm() {
        View delete = list.getChildAt(0).findViewById(R.id.img_delete);
        // The delete icon must be visible before the click, so a test on a contract without one
        // fails here. The last alert's positive button then confirms.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheContractAndDeletesItAfterConfirming() throws Exception {
        open("C1");
        // The pig-variety query sends the farmer and tenant ids, and the row shows date, count in
        // 头, days in 天, type, breed and status labels.
        JsonObject pigTypes = FarmerArea.lastCall(PIG_TYPES);
        assertEquals(FarmerArea.FARMER_ID, pigTypes.get("farmerId").getAsString());
        assertEquals("tenant-1", pigTypes.get("tenantId").getAsString());
        assertEquals("2024-01-05", text(R.id.tv_pact_date));
        assertEquals("300头", text(R.id.tv_pact_count));
        assertEquals("150天", text(R.id.tv_pact_day));
        assertEquals("育肥合同", text(R.id.tv_pact_fittype));
        assertEquals("杜长大", text(R.id.tv_pact_pigtype));
        assertEquals("已驳回", text(R.id.tv_contract_statu));

        // Deleting C1 sends eventId C1 with eventType 10, toasts success and finishes with
        // RESULT_OK.
        deleteAndConfirm();
        TestServer.waitUntil("the deletion", 10_000, activity::isFinishing);
        JsonObject sent = FarmerArea.lastCall(DELETE);
        assertEquals("C1", sent.get("eventId").getAsString());
        assertEquals(10, sent.get("eventType").getAsInt());
        assertEquals("删除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedDeletionKeepsTheContract() throws Exception {
        open("C2");
        assertEquals("保育合同", text(R.id.tv_pact_fittype));
        deleteAndConfirm();
        // A refused deletion toasts the failure, leaves the activity open and keeps the one row.
        FarmerArea.waitForToast("删除失败");
        assertEquals("C2", FarmerArea.lastCall(DELETE).get("eventId").getAsString());
        assertFalse(activity.isFinishing());
        assertTrue(list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aContractUnderReviewOffersNoDeletion() throws Exception {
        open("C3");
        assertEquals("审核中", text(R.id.tv_contract_statu));
        // Under review, the delete icon is GONE rather than shown.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_delete).getVisibility());
    }
}
