/*
 * Exercises SmartPigIntoActivity, which shows a delivery note (SmartPigIntoInfo objects handed
 * over as a parcelable list) and either sends it back or confirms it as a placement. notes builds
 * a note with Gson, carrying its lines in stockingDetailsStr. open starts the screen with a farmer
 * and that list, and choose taps a row of the latest bottom-sheet dialog. The tests check the note
 * as shown, the return request, the per-grade totals summed from the lines, and the pen chosen per
 * grade along with the saved JSON. They also check the refusal when the farmer has no placement
 * meeting.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto.PigpenIntoPigFragment;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.SmartPigIntoActivity;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A delivery note of the smart-farm system, opened from the batch's placement list, and sent back. */
@RunWith(RobolectricTestRunner.class)
public class SmartPigIntoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    /**
     * Reads a TextView's text as a String, for comparison with expected values.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeliveryNoteAndSendsItBack() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        // Two notes are parsed; every assertion below matches the first, W1, while the second
        // carries no breed, strain or sex.
        ArrayList<SmartPigIntoInfo> notes = new ArrayList<>();
        for (String json : new String[]{
                "{\"uid\":\"W1\",\"pigStockingInfoId\":\"PS1\",\"farmName\":\"一号种猪场\",\"ageDays\":21,\"stockingDate\":\"2024-05-01\","
                        + "\"pigletTypeName\":\"断奶仔猪\",\"sex\":\"mix\",\"breedId\":\"BR1\",\"breedName\":\"杜洛克\",\"strainId\":\"ST1\","
                        + "\"strainName\":\"美系\",\"totalQuantity\":300,\"totalWeight\":2250}",
                "{\"uid\":\"W2\",\"pigStockingInfoId\":\"PS2\",\"farmName\":\"二号种猪场\",\"ageDays\":24,\"totalQuantity\":180}"}) {
            notes.add(new Gson().fromJson(json, SmartPigIntoInfo.class));
        }
        SmartPigIntoActivity smart = open(notes);
        assertEquals("王养户的进苗详情", text(smart, R.id.tv_left_title));
        assertEquals("一号种猪场", text(smart, R.id.tv_pig_local));
        assertEquals("21天", text(smart, R.id.tv_pig_day));
        // Sex mix is shown as its label, and breed and strain names are joined with a dash.
        assertEquals("混合", text(smart, R.id.tv_into_sex));
        assertEquals("杜洛克-美系", text(smart, R.id.tv_current_breed_strain));
        // The farmer's contracts are asked for by farmer F1 while the screen starts.
        assertEquals("F1", lastCall("com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl").get("farmerId").getAsString());

        FarmerArea.tap(smart.findViewById(R.id.tv_btn_back));
        // The back button opens a confirmation dialog. Its tv_ok sends the note back with stocking
        // id PS1, warning id W1 (the note's uid), farmer F1 and total quantity 300 as a string.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        JsonObject back = lastCall("com.brireno.bps.v1.smartpig2.SmartPigBizServiceImpl");
        assertEquals("PS1", back.get("pigStockingInfoId").getAsString());
        assertEquals("W1", back.get("warningId").getAsString());
        assertEquals("F1", back.get("farmerId").getAsString());
        assertEquals("300", back.get("totalQuantity").getAsString());
        // The screen finishes only after the reply, so isFinishing is polled for up to 10 seconds.
        TestServer.waitUntil("the screen to close", 10_000, smart::isFinishing);
    }

    /** Taps a row of the bottom sheet of choices shown last. */
    private static void choose(int position) {
        // The sheet's RecyclerView must be measured and laid out, 720 px wide and at most 2000 px
        // tall, before its rows exist as children that can be clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.getChildAt(position).performClick();
    }

    @Test
    public void confirmsTheDeliveryNoteIntoPensOfAContractBatchOnceTheContractIsChosen() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        FarmerInfoExData farmer = FarmerArea.farmer("F1", "王养户", "HT2024-01");
        farmer.setEnablePigpen(true);
        // Two oneLevel lines make grade A 200 + 55 = 255 head and 1500.3 + 418.3 = 1918.6 kg, an
        // average of 1918.6 / 255 = 7.5239, shown as 7.524. The single no_oneLevel line makes
        // grade B 48 head and 300.7 kg.
        SmartPigIntoActivity smart = open(farmer, notes("{\\\"level\\\":\\\"oneLevel\\\",\\\"quantity\\\":200,\\\"weight\\\":1500.3},"
                + "{\\\"level\\\":\\\"oneLevel\\\",\\\"quantity\\\":55,\\\"weight\\\":418.3},"
                + "{\\\"level\\\":\\\"no_oneLevel\\\",\\\"quantity\\\":48,\\\"weight\\\":300.7}"));
        assertEquals("255头", text(smart, R.id.tv_level_a_count));
        assertEquals("总重1918.6kg", text(smart, R.id.tv_level_a_count_weight));
        assertEquals("均重7.524kg", text(smart, R.id.tv_level_a_avg));
        assertEquals("48头", text(smart, R.id.tv_level_b_count));
        assertEquals("总重300.7kg", text(smart, R.id.tv_level_b_count_weight));
        lastCall("com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl");
        lastCall("com.brireno.bps.v1.farmerEvents.QueryBatchManagersServiceImpl");

        // Submitting before a contract is chosen gives the choose-contract toast.
        FarmerArea.tap(smart.findViewById(R.id.tv_btn_submit));
        AlertsArea.waitForToast("请选择合同");
        FarmerArea.tap(smart.findViewById(R.id.ll_contract));
        // Row 1 of the contract sheet is HT2024-02, whose id C2 appears in both the batch query
        // and the save.
        choose(1);
        assertEquals("HT2024-02", text(smart, R.id.tv_current_contract));
        FarmerArea.tap(smart.findViewById(R.id.ll_batch));
        assertEquals("C2", lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSelectBatchImpl").get("contractId").getAsString());
        // The batch sheet appears only after the batch reply, so the test waits for a dialog
        // holding rv_content before choosing row 0.
        TestServer.waitUntil("the batches", 10_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        choose(0);
        assertEquals("HT2024-01-1", text(smart, R.id.tv_current_batch));
        // Each grade fragment carries levelId, LA for grade A. The pen chosen for it is named
        // H1-<levelId> and takes the grade's whole count, 255 or 48.
        for (Fragment level : smart.getSupportFragmentManager().getFragments()) {
            if (level instanceof PigpenIntoPigFragment) {
                String grade = ((PigpenIntoPigFragment) level).levelId;
                View pen = level.getChildFragmentManager().getFragments().get(0).getView();
                Intent chooser = FeedingArea.choosePen(smart, pen, "H1-" + grade, grade + "栏", "LA".equals(grade) ? "255" : "48");
                // choosePen returns the intent the pen field started, which targets
                // PigHomeLocationActivity and passes the farmer id.
                assertEquals(PigHomeLocationActivity.class.getName(), chooser.getComponent().getClassName());
                assertEquals("F1", chooser.getStringExtra("farmerId"));
                assertEquals("一号舍-" + grade + "栏", ((TextView) pen.findViewById(R.id.tv_pigpenField)).getText().toString());
            }
        }
        TestServer.server().clearCalls();
        FarmerArea.tap(smart.findViewById(R.id.tv_btn_submit));
        // The save is read right after the submit tap; the screen then finishes, and the saved
        // fields are checked only after that.
        JsonObject saved = lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSaveImpl");
        TestServer.waitUntil("the screen to close", 10_000, smart::isFinishing);
        assertEquals("C2", saved.get("contractId").getAsString());
        JsonObject placed = saved.getAsJsonObject("exModel");
        assertEquals("B1", placed.get("batchId").getAsString());
        assertEquals("PS1", placed.get("pigStockingInfoId").getAsString());
        assertEquals("W1", placed.get("warningId").getAsString());
        assertEquals("S1", placed.get("sourceId").getAsString());
        assertEquals("U1", placed.get("batchManager").getAsString());
        JsonArray grades = placed.getAsJsonArray("farmerReceiveDetails");
        assertEquals(2, grades.size());
        for (int i = 0; i < 2; i++) {
            JsonObject grade = grades.get(i).getAsJsonObject();
            boolean a = "LA".equals(grade.get("level").getAsString());
            assertEquals(a ? 255 : 48, grade.get("quantity").getAsInt());
            // Grade weights are compared as strings, so they must be sent exactly as 1918.6 and
            // 300.7.
            assertEquals(a ? "1918.6" : "300.7", grade.get("weight").getAsString());
            JsonObject pen = grade.getAsJsonArray("buildingDetails").get(0).getAsJsonObject();
            assertEquals("H1-" + grade.get("level").getAsString(), pen.get("buildingFieldId").getAsString());
            assertEquals(a ? 255 : 48, pen.get("quantity").getAsInt());
        }
    }

    @Test
    public void showsADeliveryNoteOfGradeBPigletsOnly() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        SmartPigIntoActivity smart = open(notes("{\\\"level\\\":\\\"no_oneLevel\\\",\\\"quantity\\\":48,\\\"weight\\\":300.7}"));
        assertEquals("0头", text(smart, R.id.tv_level_a_count));
        // With no oneLevel line, grade A shows 0 head, and grade B's 300.7 / 48 = 6.2646 is shown
        // to three decimals as 6.265.
        assertEquals("均重6.265kg", text(smart, R.id.tv_level_b_avg));
    }

    /** One delivery note of the smart-farm system: two lines of grade A piglets. */
    private static ArrayList<SmartPigIntoInfo> notes() {
        // The default note has two grade A lines, 200 + 100 = 300 head and 1500 + 750 = 2250 kg,
        // matching the note's own totalQuantity and totalWeight.
        return notes("{\\\"level\\\":\\\"oneLevel\\\",\\\"quantity\\\":200,\\\"weight\\\":1500},"
                + "{\\\"level\\\":\\\"oneLevel\\\",\\\"quantity\\\":100,\\\"weight\\\":750}");
    }

    /** One delivery note of the smart-farm system with the given lines. */
    private static ArrayList<SmartPigIntoInfo> notes(String lines) {
        ArrayList<SmartPigIntoInfo> notes = new ArrayList<>();
        // Lines written with \\\" in source become \" in the string, so the array sits inside
        // stockingDetailsStr as an escaped JSON string, which Gson reads as one string value.
        notes.add(new Gson().fromJson("{\"uid\":\"W1\",\"pigStockingInfoId\":\"PS1\",\"farmId\":\"S1\",\"farmName\":\"一号种猪场\","
                + "\"ageDays\":21,\"stockingDate\":\"2024-05-01\",\"sex\":\"mix\",\"breedId\":\"BR1\",\"breedName\":\"杜洛克\","
                + "\"strainId\":\"ST1\",\"strainName\":\"美系\",\"totalQuantity\":300,\"totalWeight\":2250,\"stockingDetailsStr\":"
                + "\"[" + lines + "]\"}", SmartPigIntoInfo.class));
        return notes;
    }

    private static SmartPigIntoActivity open(ArrayList<SmartPigIntoInfo> notes) {
        return open(FarmerArea.farmer("F1", "王养户", "HT2024-01"), notes);
    }

    private static SmartPigIntoActivity open(FarmerInfoExData farmer, ArrayList<SmartPigIntoInfo> notes) {
        return Robolectric.buildActivity(SmartPigIntoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartPigIntoActivity.class)
                        .putExtra("farmer", farmer)
                        .putParcelableArrayListExtra("smartPigIntoInfos", notes)).setup().get();
    }

    @Test
    public void refusesANewBatchOfAPlanWhenTheFarmerHasNoPlacementMeeting() throws Throwable {
        // Under dept-2 the screen wants a receive plan, so the first submit after choosing a
        // contract is refused with the choose-plan toast.
        FarmerArea.signIn("dept-2", "第二服务部");
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        SmartPigIntoActivity smart = open(notes());
        lastCall("com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl");
        FarmerArea.tap(smart.findViewById(R.id.ll_contract));
        choose(0);
        FarmerArea.tap(smart.findViewById(R.id.tv_btn_submit));
        AlertsArea.waitForToast("请选择排苗计划");
        FarmerArea.tap(smart.findViewById(R.id.ll_plan));
        lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePlansServiceImpl");
        TestServer.waitUntil("the plans", 10_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        choose(0);
        FarmerArea.tap(smart.findViewById(R.id.ll_batch));
        lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSelectBatchImpl");
        TestServer.waitUntil("the batches", 10_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        // Row 1 of the batch sheet brings up an alert. Answering it positively runs the pre-save
        // check with plan P1, then the placement-meeting check for contract C1.
        choose(1);
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("P1", lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsCheckServiceImpl").get("receivePlanId").getAsString());
        assertEquals("C1", lastCall("com.brireno.bps.v1.farmerEvents.CheckReceivePigletAuditMeetingServiceImpl").get("contractId").getAsString());
        AlertsArea.waitForToast("该养户无进苗过会信息，不能领料、领药及进苗，请及时上报进苗过会材料。");
        // After the refusal toast, no save request has been recorded.
        assertEquals(0, FarmerArea.calls("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSaveImpl").size());
    }
}
