/*
 * Exercises PigpenIntoPigActivity, the placement screen for a farmer with pens enabled, built with
 * the same farmer, contract, batch and type extras as the plain placement screen. The first test
 * checks the start-up requests and that an empty form is refused. The second finds the grade
 * fragments, adds a second pen under grade A and fills both pens through FeedingArea.choosePen. It
 * then types an average weight and follows a submit refused for lack of a date, through the
 * new-batch question, to the save. The saved JSON is checked down to grade A's pens, whose
 * quantities and total weight come from what was typed.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigFragment;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** A placement by pig house and pen, opened from the batch's placement list for a farmer who keeps pens. */
@RunWith(RobolectricTestRunner.class)
public class PigpenIntoPigTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    @Test
    public void loadsTheChoicesAndRefusesAnEmptyPlacement() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = FeedingArea.contract();
        FarmerInfoExData farmer = FarmerArea.farmer("F1", "王养户", "HT2024-01");
        // Pens are enabled on the farmer before the intent is built, since the farmer travels in
        // the intent as an extra.
        farmer.setEnablePigpen(true);
        PigpenIntoPigActivity into = Robolectric.buildActivity(PigpenIntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PigpenIntoPigActivity.class).putExtra("farmer", farmer)
                        .putExtra("ContractId", contract).putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        String api = "com.brireno.bps.v1.farmerEvents.";
        // The start-up requests carry contract C1 for hoggeries and plans, farmer F1 for batches,
        // and supplier S1 for the outer-hoggery check.
        assertEquals("C1", lastCall(api + "SuppliersServiceFindHoggeryImpl").get("contractId").getAsString());
        assertEquals("F1", lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl").get("famerId").getAsString());
        assertEquals("C1", lastCall(api + "QueryReceivePlansServiceImpl").get("contractId").getAsString());
        assertEquals("S1", lastCall(api + "IsOuterHoggeryImpl").get("supplierId").getAsString());
        // nothing typed in: no weight gives an age in days
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("根据填写的均重没有找到对应的日龄配置.请检查数据准确性.");
    }

    @Test
    public void placesTheGradeAPigletsIntoTwoPensAfterAMissingDate() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = FeedingArea.contract();
        contract.setContractPigletStrain("ST1");
        contract.setContractAwardDate(new Date(0));
        FarmerInfoExData farmer = FarmerArea.farmer("F1", "王养户", "HT2024-01");
        farmer.setEnablePigpen(true);
        PigpenIntoPigActivity into = Robolectric.buildActivity(PigpenIntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PigpenIntoPigActivity.class).putExtra("farmer", farmer)
                        .putExtra("ContractId", contract).putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        String api = "com.brireno.bps.v1.farmerEvents.";
        lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl");
        lastCall(api + "SuppliersServiceFindHoggeryImpl");
        // Only PigpenIntoPigFragment instances are kept, one per grade; the test expects exactly
        // two, with grade A first.
        List<Fragment> levels = new ArrayList<>();
        for (Fragment f : into.getSupportFragmentManager().getFragments()) {
            if (f instanceof PigpenIntoPigFragment) {
                levels.add(f);
            }
        }
        assertEquals(2, levels.size());
        Fragment gradeA = levels.get(0);
        assertEquals("A级苗", ((TextView) gradeA.getView().findViewById(R.id.tv_pigLevel)).getText().toString());
        // ll_add adds a pen as a child fragment, which may appear only on a later pass, so the
        // child fragment count is polled for up to 5 seconds.
        FarmerArea.tap(gradeA.getView().findViewById(R.id.ll_add));
        TestServer.waitUntil("a second pen", 5_000, () -> gradeA.getChildFragmentManager().getFragments().size() == 2);
        String[] quantities = {"150", "130"};
        for (int i = 0; i < 2; i++) {
            android.view.View pen = gradeA.getChildFragmentManager().getFragments().get(i).getView();
            // Pen i gets field id H1-1 or H1-2, the labels 1栏 and 2栏, and 150 or 130 head. The pen
            // field then shows the house name, a dash and the pen label.
            FeedingArea.choosePen(into, pen, "H1-" + (i + 1), (i + 1) + "栏", quantities[i]);
            assertEquals("一号舍-" + (i + 1) + "栏", ((TextView) pen.findViewById(R.id.tv_pigpenField)).getText().toString());
        }
        EditText avg = gradeA.getView().findViewById(R.id.edit_avgWeight);
        avg.requestFocus();
        // 150 + 130 = 280 head at an average of 7.5 kg gives the 2100.0 kg total shown, and this
        // average yields 21 feed days.
        avg.setText("7.5");
        assertEquals("2100.0", ((TextView) into.findViewById(R.id.tv_sumWeight)).getText().toString());
        assertEquals("21", ((TextView) into.findViewById(R.id.tv_intopig_feeddays)).getText().toString());

        // Submitting before any date is chosen gives the missing-date toast, after which the date
        // dialog is confirmed with its default.
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("请选择领苗日期");
        FarmerArea.tap(into.findViewById(R.id.tv_qianding_date));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cleared so that the save read below can only be the one from this submit.
        TestServer.server().clearCalls();
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        TestServer.waitUntil("the new-batch question", 10_000, () -> FarmerArea.lastAlert() != null);
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject placed = lastCall(api + "FarmerReceivePigletsServiceSaveImpl").getAsJsonObject("exModel");
        FarmerArea.waitForToast("上传进苗数据成功");
        // Quantity 280 is the sum of both pens. Grade A is sent as level LA with weight 2100 and
        // both pens, the second being H1-2 with 130 head.
        assertEquals(280, placed.get("quantity").getAsInt());
        assertEquals(21, placed.get("ageDays").getAsInt());
        assertEquals("S1", placed.get("sourceId").getAsString());
        JsonObject levelA = placed.getAsJsonArray("farmerReceiveDetails").get(0).getAsJsonObject();
        assertEquals("LA", levelA.get("level").getAsString());
        assertEquals(2100, levelA.get("weight").getAsInt());
        JsonArray pens = levelA.getAsJsonArray("buildingDetails");
        assertEquals(2, pens.size());
        assertEquals("H1-2", pens.get(1).getAsJsonObject().get("buildingFieldId").getAsString());
        assertEquals(130, pens.get(1).getAsJsonObject().get("quantity").getAsInt());
        // After the save, the screen's result code is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(into).getResultCode());
    }
}
