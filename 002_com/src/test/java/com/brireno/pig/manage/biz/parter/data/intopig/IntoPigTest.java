/*
 * Exercises the placement entry screen IntoPigActivity, built directly with the farmer, contract,
 * batch id B1 and type 1 as extras. The first test checks the requests the screen makes while
 * starting, and that a contract with no piglet strain is refused on submit. The second walks a
 * full entry through the pre-save check and the new-batch question to the save, then reads the
 * saved JSON: plan, date, grade count and weight, one immunisation and a photo. Each test signs in
 * on its own, since the two use different service departments.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** Recording a piglet placement into a batch, opened as the batch's placement list opens it ("add a placement"). */
@RunWith(RobolectricTestRunner.class)
public class IntoPigTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    @Test
    public void loadsTheChoicesAndAsksForBreedAndStrainFirst() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = FeedingArea.contract();
        IntoPigActivity into = Robolectric.buildActivity(IntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoPigActivity.class)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01")).putExtra("ContractId", contract)
                        .putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        String api = "com.brireno.bps.v1.farmerEvents.";
        // Managers are asked for by farmer F1, and hoggeries by contract C1 together with
        // organisation dept-1, which is what the default sign-in sends.
        JsonObject managers = lastCall(api + "QueryBatchManagersServiceImpl");
        assertEquals("F1", managers.get("farmerId").getAsString());
        JsonObject factories = lastCall(api + "SuppliersServiceFindHoggeryImpl");
        assertEquals("C1", factories.get("contractId").getAsString());
        assertEquals("dept-1", factories.get("organizeId").getAsString());
        assertEquals("S1", lastCall(api + "IsOuterHoggeryImpl").get("supplierId").getAsString());
        // The batch query sends the farmer id under the field name famerId, as the assertion reads
        // it.
        assertEquals("F1", lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl").get("famerId").getAsString());
        assertEquals("C1", lastCall(api + "FarmerReceivePigletsSelectImmuneImpl").get("contractId").getAsString());
        // No strain was set on this contract, so the first submit stops at the breed and strain
        // toast.
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("请选择品种品系...");
    }

    @Test
    public void recordsAPlacementOfThePlannedPigletsIntoANewBatch() throws Throwable {
        // Under dept-2 the screen asks for receive plans while starting, and the test looks that
        // request up before choosing a plan.
        FarmerArea.signIn("dept-2", "第二服务部");
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = FeedingArea.contract();
        contract.setContractPigletStrain("ST1");
        contract.setContractAwardDate(new Date(0));
        IntoPigActivity into = Robolectric.buildActivity(IntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoPigActivity.class)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01")).putExtra("ContractId", contract)
                        .putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        String api = "com.brireno.bps.v1.farmerEvents.";
        lastCall(api + "QueryReceivePlansServiceImpl");
        lastCall(api + "FarmerReceivePigletsSelectImmuneImpl");
        ((Spinner) into.findViewById(R.id.spinner_pigPlan)).setSelection(1);
        TestServer.server().clearCalls();
        // Confirming the date dialog with its default date leads to the batch query that is looked
        // up on the next line.
        FarmerArea.tap(into.findViewById(R.id.tv_qianding_date));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl");
        RecyclerView levels = into.findViewById(R.id.lv_chulan);
        TestServer.server().clearCalls();
        // Typing count 280 and weight 2100 into the first grade row makes the screen ask for
        // immunisations again with ageDays 21, which is also the age that is saved.
        type((EditText) levels.getChildAt(0).findViewById(R.id.tv_type_count), "280");
        type((EditText) levels.getChildAt(0).findViewById(R.id.tv_type_quality), "2100");
        assertEquals("21", lastCall(api + "FarmerReceivePigletsSelectImmuneImpl").get("ageDays").getAsString());
        ViewGroup immunes = into.findViewById(R.id.gl_mianyi);
        ((CheckBox) immunes.getChildAt(1)).performClick();
        GridView photos = into.findViewById(R.id.addphoto);
        // The last grid cell starts a picker for a result. The test returns a file URI made by
        // HistoryArea.photo as that result, and the save later lists it as upload/intopig-1.jpg.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        Intent picker = shadowOf(into).getNextStartedActivityForResult().intent;
        shadowOf(into).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(HistoryArea.photo(into, "piglets.jpg"))));
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        // Submitting first runs a check on contract C1 and plan P1; the alert that follows is
        // answered positively, and that leads to the save.
        JsonObject check = lastCall(api + "FarmerReceivePigletsCheckServiceImpl");
        assertEquals("C1", check.get("contractId").getAsString());
        assertEquals("P1", check.get("receivePlanId").getAsString());
        TestServer.waitUntil("the new-batch question", 10_000, () -> FarmerArea.lastAlert() != null);
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject saved = lastCall(api + "FarmerReceivePigletsServiceSaveImpl");
        FarmerArea.waitForToast("上传进苗数据成功");
        assertEquals("C1", saved.get("contractId").getAsString());
        assertEquals("upload/intopig-1.jpg", saved.getAsJsonArray("fileUri").get(0).getAsString());
        JsonObject placed = saved.getAsJsonObject("exModel");
        // The saved source is S2, the one reached under the dept-2 sign-in; the pen tests save S1.
        assertEquals("S2", placed.get("sourceId").getAsString());
        assertEquals(280, placed.get("quantity").getAsInt());
        assertEquals(21, placed.get("ageDays").getAsInt());
        assertEquals("P1", placed.get("receivePlanId").getAsString());
        assertEquals("BR1", placed.get("breedId").getAsString());
        assertEquals("U1", placed.get("batchManager").getAsString());
        assertEquals(1, placed.getAsJsonArray("initImmunes").size());
        assertEquals("I1", placed.getAsJsonArray("initImmunes").get(0).getAsJsonObject().get("immuneDetailId").getAsString());
    }

    /**
     * Focus first, then text, so the field being changed is the focused one; every typed value in
     * this class goes through here.
     */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }
}
