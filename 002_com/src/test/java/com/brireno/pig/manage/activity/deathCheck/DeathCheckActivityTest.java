package com.brireno.pig.manage.activity.deathCheck;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reviewing a pig death a farmer reported, opened from the death-report row of the Alerts tab. */
@RunWith(RobolectricTestRunner.class)
public class DeathCheckActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        // the dictionaries (death causes, ways of disposal) the home screen loads at start
        FuncDictionaryInterceptor.DataDefineSourceDataLoader dictionaries = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        dictionaries.saveDataToMemory(dictionaries.loadDataFromNetwork("1"));
    }

    /** As DeathCheckActivity.startDeathCheckActivity(fragment, uid, null, code) opens it. */
    private static DeathCheckActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeathCheckActivity.class);
        intent.putExtra("extra_uid", "report-1");
        // The cast selects the String overload of putExtra; a bare null would match several
        // overloads and not compile. The extra then exists with a null value.
        intent.putExtra("reportId", (String) null);
        // setup() takes the activity through create, start, resume and visible, so its first
        // requests go out here.
        DeathCheckActivity screen = Robolectric.buildActivity(DeathCheckActivity.class, intent).setup().get();
        // Both conditions are needed: tv_code shows the report has arrived, and the recorded call
        // shows the sale plan request has gone out.
        TestServer.waitUntil("the report and the sale plan", 10_000, () -> text(screen.getWindow().getDecorView(), R.id.tv_code).length() > 0
                && !calls("batch.QueryBatchSaleVirtualInventoryInfoServiceImpl").isEmpty());
        // A condition that is already true returns after one looper idle and settle(), so the sale
        // plan's answer lands before the test acts.
        TestServer.waitUntil("idle", 10_000, () -> true);
        return screen;
    }

    /**
     * ShadowDialog.getLatestDialog gives the newest dialog shown, so call this right after the tap
     * that opens it; with no dialog the lookup fails on null.
     */
    private static View okOfLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.tv_ok);
    }

    @Test
    public void approvesTheReport() throws Exception {
        DeathCheckActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // The uid from the intent extra is the one the report query sent.
        assertEquals("report-1", lastCall("farmerEvents.QueryOneDeathReportServiceImpl").get("uid").getAsString());
        assertEquals("批次号：PC2024001", text(root, R.id.tv_batch_code));
        assertEquals("SW-0001", text(root, R.id.tv_code));
        assertEquals("病死", text(root, R.id.spinner_death_cause));
        assertEquals("无害化处理", text(root, R.id.spinner_death_handle));
        assertEquals("5头", text(root, R.id.tv_all_death_count));

        // no weight: refused
        ((EditText) root.findViewById(R.id.tv_death_deathweight)).setText("");
        // With the weight empty, confirm and OK give a toast and no batch check is sent.
        tap(root.findViewById(R.id.btn_confirm));
        tap(okOfLatestDialog());
        AlertsArea.waitForToast("死猪重量或者数量不能为空");
        assertTrue(calls("batch.CheckBatchFinishServiceImpl").isEmpty());

        ((EditText) root.findViewById(R.id.tv_death_deathweight)).setText("36");
        // Weight 36: the batch is checked with the report's batchId, and the save carries the
        // prefilled quantity 2 (tv_death_deathNumber is left alone here), the weight, the
        // dictionary ids and the reviewer's user id.
        tap(root.findViewById(R.id.btn_confirm));
        tap(okOfLatestDialog());
        assertEquals("batch-1", lastCall("batch.CheckBatchFinishServiceImpl").get("batchId").getAsString());
        JsonObject saved = lastCall("farmerEvents.SaveDeathCullsServiceImpl").getAsJsonObject("deathCull");
        assertEquals("batch-1", saved.get("batchId").getAsString());
        assertEquals("report-1", saved.get("reportId").getAsString());
        assertEquals(2, saved.get("quantity").getAsInt());
        assertEquals(36, saved.get("weight").getAsInt());
        assertEquals("reason-1", saved.get("reasonId").getAsString());
        assertEquals("handle-1", saved.get("deathHandleMethod").getAsString());
        assertEquals("user-21", saved.get("fillUserId").getAsString());
        AlertsArea.waitForToast("死淘审核成功");
        // On success the screen closes itself with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The reviewer corrects the count: the batch is checked with the corrected count. */
    @Test
    public void checksTheBatchWithTheCorrectedCount() throws Exception {
        DeathCheckActivity screen = open();
        View root = screen.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.tv_death_deathweight)).setText("36");
        ((EditText) root.findViewById(R.id.tv_death_deathNumber)).setText("3");
        tap(root.findViewById(R.id.btn_confirm));
        tap(okOfLatestDialog());
        // The typed 3 replaces the prefilled 2 in both the batch check and the saved record.
        assertEquals(3, lastCall("batch.CheckBatchFinishServiceImpl").get("quantity").getAsInt());
        assertEquals(3, lastCall("farmerEvents.SaveDeathCullsServiceImpl").getAsJsonObject("deathCull").get("quantity").getAsInt());
    }

    @Test
    public void rejectsTheReportWithAReason() throws Exception {
        DeathCheckActivity screen = open();
        // An empty reason gives a toast, sends no reject call and leaves the screen open.
        tap(screen.findViewById(R.id.btn_reject));
        tap(okOfLatestDialog());
        AlertsArea.waitForToast("驳回意见不能为空");
        assertTrue(calls("farmerEvents.RejectDeathReportServiceImpl").isEmpty());
        assertFalse(screen.isFinishing());

        tap(screen.findViewById(R.id.btn_reject));
        // The reason is typed into this dialog, and OK is pressed on the same dialog, so the
        // newest dialog is fetched only once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_suggestion)).setText("照片看不清，请重新上报");
        tap(dialog.findViewById(R.id.tv_ok));
        JsonObject rejected = lastCall("farmerEvents.RejectDeathReportServiceImpl");
        assertEquals("report-1", rejected.get("uid").getAsString());
        assertEquals("user-21", rejected.get("userId").getAsString());
        assertEquals("照片看不清，请重新上报", rejected.get("remark").getAsString());
        // The screen closes only after the reject answer has been posted back, so the test waits
        // for it on the looper.
        TestServer.waitUntil("the screen closed", 10_000, screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
