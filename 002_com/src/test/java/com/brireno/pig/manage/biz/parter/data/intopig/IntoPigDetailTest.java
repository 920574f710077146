/*
 * Drives the placement list of a batch, and the screens it opens, against the "intopig" test
 * server, checking both what is shown and the JSON each server call carried. open builds
 * IntoPigDetailActivity with the contract, farmer, search type and optional batch id as extras.
 * placements waits until the adapter holds the expected number of rows, and row forces a layout so
 * those rows exist as child views. Before a step whose request it then reads, a test clears the
 * recorded calls, so lastCall finds the request of that step and not an earlier one to the same
 * service.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.LocalPdfViewerActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The placements of a contract's batch, opened from the farmer's main page; one refused and one done deletion. */
@RunWith(RobolectricTestRunner.class)
public class IntoPigDetailTest {

    /**
     * One server for the whole class, started under the "intopig" name before any test runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    @Before
    public void signIn() throws Throwable {
        // Each test starts signed in with the dictionary loaded and an empty call record, so
        // requests made while signing in cannot answer a later lastCall.
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
    }

    /**
     * A RecyclerView creates its item views only during layout, so without measuring it to an
     * exact 720 px width and at most 4000 px height and then laying it out, getChildAt would
     * return null. position is an index among the laid-out children, which matches the adapter
     * position as long as every row fits in that height.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** The placement list once it shows count placements. */
    private static RecyclerView placements(IntoPigDetailActivity detail, int count) throws InterruptedException {
        RecyclerView list = detail.findViewById(R.id.rv_intopig_detail);
        // The adapter may be set and filled only after the server replies, so both the null check
        // and the exact count are polled for up to 10 seconds.
        TestServer.waitUntil("the placements", 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens the placements of contract C1 as the farmer's main page does. */
    private static IntoPigDetailActivity open() {
        // With no batch id, the screen first asks for the contract's batches; the first test shows
        // that its placement query then names batch B1.
        return open(null);
    }

    private static IntoPigDetailActivity open(String batchId) {
        ContractsModel contract = FeedingArea.contract();
        contract.setContractPigletStrain("ST1");
        // setup runs create, start and resume, so everything the screen does in those lifecycle
        // steps has run when open returns.
        return Robolectric.buildActivity(IntoPigDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoPigDetailActivity.class).putExtra("pactInfo", contract)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01")).putExtra("searchType", 1).putExtra("batchId", batchId)).setup().get();
    }

    @Test
    public void listsTheBatchPlacementsAndDeletesOne() throws Throwable {
        IntoPigDetailActivity detail = open();
        // The batch query is made during setup, so it can be checked before waiting for the list;
        // it carries contract id C1.
        assertEquals("C1", lastCall("com.brireno.bps.v1.batch.QueryBatchsServiceImpl").get("contractID").getAsString());
        RecyclerView list = placements(detail, 2);
        JsonObject asked = lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl");
        assertEquals("B1", asked.get("batchId").getAsString());
        // The placements are requested starting from page 1.
        assertEquals(1, asked.get("pageIndex").getAsInt());
        assertEquals("300头", ((TextView) row(list, 0).findViewById(R.id.tv_intopig_count)).getText().toString());
        assertEquals("二号种猪场", ((TextView) row(list, 1).findViewById(R.id.tv_from)).getText().toString());
        assertEquals("24天", ((TextView) row(list, 1).findViewById(R.id.tv_feedtimes)).getText().toString());

        // Row 1 is deleted first: after the alert is confirmed, the failure toast appears, yet the
        // request still names R2, so the refusal comes from the server's answer.
        row(list, 1).findViewById(R.id.img_delete).performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerArea.waitForToast("删除失败");
        JsonObject deleted = lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals("R2", deleted.get("eventId").getAsString());

        // Clearing here means the next DeleteEevnt lookup can only see the deletion of row 0, not
        // the earlier one for R2.
        TestServer.server().clearCalls();
        row(list, 0).findViewById(R.id.img_delete).performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerArea.waitForToast("删除成功");
        assertEquals("R1", lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl").get("eventId").getAsString());
        // After R1 is deleted successfully, the placements query is looked up again as the refresh
        // that follows; its fields are not checked.
        lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl");
        assertEquals(ShadowToast.getTextOfLatestToast(), "删除成功");
    }

    @Test
    public void editsTheWeightOfAPlacementAfterAMistypedOne() throws Throwable {
        IntoPigDetailActivity detail = open();
        RecyclerView list = placements(detail, 2);
        // The edit button starts the placement screen for a result, and the test builds
        // IntoPigActivity from that very intent in place of the system starting it.
        row(list, 0).findViewById(R.id.img_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        IntoPigActivity into = Robolectric.buildActivity(IntoPigActivity.class, edit).setup().get();
        lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsSelectImmuneImpl");
        RecyclerView levels = into.findViewById(R.id.lv_chulan);
        // The weight field of the first grade row is focused before setText, the same order a
        // user's typing would follow.
        EditText weight = row(levels, 0).findViewById(R.id.tv_type_quality);
        weight.requestFocus();
        // A weight of 5000 matches no age configuration, so the submit below is refused with a
        // toast. The corrected 2300 later gives 24 days.
        weight.setText("5000");
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("根据填写的均重没有找到对应的日龄配置.请检查数据准确性.");
        android.view.ViewGroup immunes = into.findViewById(R.id.gl_mianyi);
        // The first immunisation view is kept so the wait below can tell when that list has been
        // rebuilt for the new age.
        View before = immunes.getChildAt(0);
        weight.setText("2300");
        // 24 days asks for that age's immunisations again; submitting before they are back races their rebuild
        TestServer.waitUntil("the immunisations of 24 days", 10_000, () -> immunes.getChildAt(0) != before);
        // Cleared so that the save read below is the one made by this second submit.
        TestServer.server().clearCalls();
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        JsonObject placed = lastCall("com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSaveImpl").getAsJsonObject("exModel");
        FarmerArea.waitForToast("上传进苗数据成功");
        // The save carries the existing placement id R1 and its grade A detail id D1, together
        // with the corrected weight 2300 and the 300 head.
        assertEquals("R1", placed.get("uid").getAsString());
        assertEquals(24, placed.get("ageDays").getAsInt());
        assertEquals(300, placed.get("quantity").getAsInt());
        JsonObject gradeA = placed.getAsJsonArray("farmerReceiveDetails").get(0).getAsJsonObject();
        assertEquals("D1", gradeA.get("uid").getAsString());
        assertEquals(2300, gradeA.get("weight").getAsInt());
        assertEquals("I1", placed.getAsJsonArray("initImmunes").get(0).getAsJsonObject().get("immuneDetailId").getAsString());

        TestServer.server().clearCalls();
        // The edit screen's result code is handed back to the list the way the system would
        // deliver it, and the list then asks for batch B1's placements again.
        shadowOf(detail).receiveResult(edit, shadowOf(into).getResultCode(), null);
        assertEquals("B1", lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl").get("batchId").getAsString());
    }

    @Test
    public void showsTheSignedNoteAndCancelsItsESignOnceTheServerTakesIt() throws Throwable {
        // Batch B2 is named directly in the intent, and its list holds three placements.
        IntoPigDetailActivity detail = open("B2");
        RecyclerView list = placements(detail, 3);
        assertEquals("养户已确认", ((TextView) row(list, 0).findViewById(R.id.tv_stauts_yanghu)).getText().toString());
        // Row 0 shows the farmer-confirmed status, and its contract button starts
        // LocalPdfViewerActivity.
        row(list, 0).findViewById(R.id.btn_contract).performClick();
        assertEquals(LocalPdfViewerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Cancelling the e-sign of row 1 sends E4; the server answers with the service-unavailable
        // toast, and the list is still asked for again afterwards.
        row(list, 1).findViewById(R.id.tv_cancel_electronic_contract).performClick();
        FarmerArea.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("E4", lastCall("com.brireno.bps.v1.farmerEvents.CancelEsignServiceImpl").get("confirmEsignUid").getAsString());
        AlertsArea.waitForToast("电子签服务暂不可用");
        lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl");
        TestServer.server().clearCalls();
        // With the record cleared, cancelling on row 0 sends E3, and the refresh that follows
        // names B2.
        row(list, 0).findViewById(R.id.tv_cancel_electronic_contract).performClick();
        FarmerArea.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("E3", lastCall("com.brireno.bps.v1.farmerEvents.CancelEsignServiceImpl").get("confirmEsignUid").getAsString());
        assertEquals("B2", lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl").get("batchId").getAsString());
    }

    /** Opens the grade split of B2's third placement with 20 grade B piglets typed and their average weight focused. */
    private android.app.Dialog splitTwentyGradeB() throws Throwable {
        RecyclerView list = placements(open("B2"), 3);
        // The quality cell of the third row opens the grade split dialog, which is then the latest
        // dialog.
        row(list, 2).findViewById(R.id.tv_pig_quality).performClick();
        android.app.Dialog split = ShadowDialog.getLatestDialog();
        EditText gradeB = split.findViewById(R.id.et_level_b);
        gradeB.requestFocus();
        gradeB.setText("20");
        // Focus moves to the average weight field, so the caller's setText lands in the focused
        // field, as with every other typed value.
        split.findViewById(R.id.et_level_b_average_weight).requestFocus();
        return split;
    }

    @Test
    public void splitsTheGradeBPigletsOffASmartPlacement() throws Throwable {
        android.app.Dialog split = splitTwentyGradeB();
        EditText gradeBAvg = split.findViewById(R.id.et_level_b_average_weight);
        // 20 head at 50 kg makes 1000 kg of grade B. The assertions below imply a total of 800 kg
        // (680 left for grade A plus 20 × 6 = 120), so 1000 exceeds it and the toast appears.
        gradeBAvg.setText("50");
        AlertsArea.waitForToast("B级苗总重量不能大于总重量");
        gradeBAvg.setText("6");
        // At an average of 6 kg, grade B weighs 20 × 6 = 120 kg, and grade A keeps 800 − 120 = 680
        // kg.
        assertEquals("680", ((TextView) split.findViewById(R.id.et_level_a_weight)).getText().toString());
        split.findViewById(R.id.btn_commit).performClick();
        // The update names placement R5. Grade A keeps detail D6 with 80 of the 100 head, and
        // grade B is sent as a new LB line of 20 head weighing 120 kg.
        JsonObject update = lastCall("com.brireno.bps.v1.farmerEvents.UpdateFarmerReceivePigletDetailsServiceImpl");
        assertEquals("R5", update.get("receiveId").getAsString());
        JsonObject gradeA = update.getAsJsonArray("receiveDetails").get(0).getAsJsonObject();
        assertEquals("D6", gradeA.get("uid").getAsString());
        assertEquals(80, gradeA.get("quantity").getAsInt());
        JsonObject added = update.getAsJsonArray("receiveDetails").get(1).getAsJsonObject();
        assertEquals("LB", added.get("level").getAsString());
        assertEquals(20, added.get("quantity").getAsInt());
        assertEquals(120, added.get("weight").getAsInt());
    }

    @Test
    public void takesTheGradeBPigletsBackToNone() throws Throwable {
        android.app.Dialog split = splitTwentyGradeB();
        EditText gradeB = split.findViewById(R.id.et_level_b);
        EditText gradeBAvg = split.findViewById(R.id.et_level_b_average_weight);
        gradeBAvg.setText("6");
        gradeB.requestFocus();
        // Setting grade B back to 0 after its average was typed returns all 100 head to grade A.
        // Grade B is still sent as a second line, with quantity and weight both 0.
        gradeB.setText("0");
        split.findViewById(R.id.btn_commit).performClick();
        JsonObject update = lastCall("com.brireno.bps.v1.farmerEvents.UpdateFarmerReceivePigletDetailsServiceImpl");
        assertEquals(100, update.getAsJsonArray("receiveDetails").get(0).getAsJsonObject().get("quantity").getAsInt());
        JsonObject gradeBSent = update.getAsJsonArray("receiveDetails").get(1).getAsJsonObject();
        assertEquals(0, gradeBSent.get("quantity").getAsInt());
        assertEquals(0, gradeBSent.get("weight").getAsInt());
    }
}
