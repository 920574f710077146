/*
 * Tests the death-record screen under Robolectric. Before each test, open() signs in and loads the
 * dictionaries into memory. It also reads the seeded patrol data and passes its first batch, the
 * farmer and a record date, then waits for the screen's plan request for that batch. Reasons are
 * picked through a second activity whose result is handed back to the screen, the disposal through
 * a list dialog, and a photo through a picker result built by the test. The first test checks the
 * finish check, upload and save sent on a complete record. The second runs through the local
 * refusals in the order the screen raises them.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Record a pig death from the feeding screen, with reason, way of disposal and a photo. */
@RunWith(RobolectricTestRunner.class)
public class DeathActivityTest {
    /**
     * The server logs each request under these service names. PLAN is read after opening, FINISH
     * and SAVE after submitting, and UPLOAD for the photo sent with the record.
     */
    private static final String PLAN = "com.brireno.bps.v1.batch.QueryBatchSaleVirtualInventoryInfoServiceImpl";
    private static final String FINISH = "com.brireno.bps.v1.batch.CheckBatchFinishServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveDeathCullsServiceImpl";
    private static final String UPLOAD = "com.brireno.bps.v1.sys.SystemFunServiceImpl";

    private DeathActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Once per class is enough, as open() clears the call log before every test.
        FeedingArea.start();
    }

    /** The intent FeedFragment.skipDeath builds, after the home screen loaded the dictionaries. */
    @Before
    public void open() throws Throwable {
        // Clearing first keeps FeedingArea.calls(FINISH) at 0 unless this test's own submit sent
        // the check.
        TestServer.server().clearCalls();
        FeedingArea.signIn();
        // Done before buildActivity so the dictionaries are already in memory when the screen and
        // its choosers read them.
        FuncDictionaryInterceptor.DataDefineSourceDataLoader dictionaries = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        dictionaries.saveDataToMemory(dictionaries.loadDataFromNetwork("1"));
        // patrolData also stores the parsed info in app state, as the feeding screen's loader
        // does. Only its first batch is passed, which is the batch B1 checked below.
        FarmerEventsInfo info = FeedingArea.patrolData();
        ArrayList<BatchInfo> batches = new ArrayList<>();
        batches.add(info.getBatchInfos().get(0));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DeathActivity.ASX, batches);
        bundle.putParcelable("farmer", FeedingArea.farmer());
        bundle.putString(DeathActivity.DATE, "2024-05-10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeathActivity.class).putExtras(bundle);
        activity = Robolectric.buildActivity(DeathActivity.class, intent).setup().get();
        // Building the screen sends the plan request for the passed batch; lastCall blocks until
        // it has been logged.
        assertEquals("B1", FeedingArea.lastCall(PLAN).get("batchId").getAsString());
        TestServer.waitUntil("idle", 10_000, () -> true);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the newest toast after the submit click and its posted work. If the submit shows no
     * toast, the text of an earlier one comes back instead.
     */
    private String submitAndToast() {
        FeedingArea.click(activity, R.id.txt_submit);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the second-level reason on the bottom sheet the cause field opens. */
    private void chooseReason(int first, int second) {
        activity.findViewById(R.id.spinner_death_cause).performClick();
        // Robolectric does not start the chooser, so its intent is taken from the shadow and the
        // chooser is built from that intent by hand.
        Intent sheet = shadowOf(activity).getNextStartedActivityForResult().intent;
        BottomSheetReaonChooseActivity2 chooser = Robolectric.buildActivity(BottomSheetReaonChooseActivity2.class, sheet).setup().get();
        FeedingArea.layout(chooser);
        RecyclerView firsts = chooser.findViewById(R.id.rv_reason1);
        // getChildAt counts laid-out rows, so an index matches the list position only while the
        // list sits at its top with those rows on screen.
        assertEquals(2, firsts.getAdapter().getItemCount());
        firsts.getChildAt(first).performClick();
        // Picking a first-level reason fills the second list, and another layout makes its rows
        // exist before one is clicked.
        FeedingArea.layout(chooser);
        ((RecyclerView) chooser.findViewById(R.id.rv_reason2)).getChildAt(second).performClick();
        FeedingArea.click(chooser, R.id.btn_confirm);
        assertTrue(chooser.isFinishing());
        // Hands the chooser's own result code and intent back, which is how the choice reaches the
        // death screen. chooseReason(1, 0) picks the first reason under the second group, sent
        // below as R2 and R21.
        shadowOf(activity).receiveResult(sheet, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private void pickPhoto() throws Exception {
        GridView photos = activity.findViewById(R.id.addphoto);
        // Clicks the last grid cell, which starts the picker for a result.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A small file in the cache directory is enough for the screen to accept and upload. Its
        // file URI is returned as the picker's data.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "death.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void savesTheDeathWithItsReasonDisposalAndPhoto() throws Exception {
        assertEquals("2024-05-10", ((TextView) activity.findViewById(R.id.tv_death_date_selector)).getText().toString());
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "HT2024-01-1"));
        type(R.id.tv_death_deathNumber, "2");
        type(R.id.tv_death_deathweight, "61");
        chooseReason(1, 0);
        assertEquals("应激-销售现场应激", ((TextView) activity.findViewById(R.id.spinner_death_cause)).getText().toString());
        activity.findViewById(R.id.spinner_death_handle).performClick();
        // Item 0 of the disposal list is the entry sent below as H1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("无害化处理", ((TextView) activity.findViewById(R.id.spinner_death_handle)).getText().toString());
        pickPhoto();
        // One submit sends both the batch-finish check for B1 and the save.
        FeedingArea.click(activity, R.id.txt_submit);

        assertEquals("B1", FeedingArea.lastCall(FINISH).get("batchId").getAsString());
        JsonObject saved = FeedingArea.lastCall(SAVE);
        JsonObject cull = saved.getAsJsonObject("deathCull");
        assertEquals("B1", cull.get("batchId").getAsString());
        assertEquals("F1", cull.get("farmerId").getAsString());
        assertEquals(2, cull.get("quantity").getAsInt());
        assertEquals(61, cull.get("weight").getAsInt());
        assertEquals("R2", cull.get("reasonId").getAsString());
        assertEquals("R21", cull.get("reasonSecId").getAsString());
        assertEquals("H1", cull.get("deathHandleMethod").getAsString());
        // The saved file link is the address from the upload's answer, not the local path of the
        // picked file.
        assertEquals("http://127.0.0.1/files/death-1.jpg", saved.getAsJsonArray("fileUri").get(0).getAsString());
        List<ServerCall> uploads = TestServer.server().calls(UPLOAD);
        assertEquals("8", uploads.get(uploads.size() - 1).json().get("funcKind").getAsString());
        // The screen closes only after the save has been answered, so the wait comes before the
        // toast and result code are checked.
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("保存死淘数据成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRecordMissingAWeightReasonDisposalOrPhotoIsNotSent() throws Exception {
        type(R.id.tv_death_deathNumber, "2");
        FeedingArea.click(activity, R.id.txt_submit);
        // A missing weight is reported as an error on the weight field itself, not by a toast.
        assertEquals("请填写死淘重量", ((EditText) activity.findViewById(R.id.tv_death_deathweight)).getError().toString());
        type(R.id.tv_death_deathweight, "500");
        // A weight of 500 for 2 head is refused by the limit the toast names. The 61 typed next
        // passes that check and moves on to the reason check.
        assertEquals("均重不能超过200kg", submitAndToast());
        type(R.id.tv_death_deathweight, "61");
        assertEquals("请选择死淘原因", submitAndToast());
        chooseReason(1, 0);
        assertEquals("请选择死淘处理方式", submitAndToast());
        activity.findViewById(R.id.spinner_death_handle).performClick();
        // Item 1 this time: any disposal choice satisfies that check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The missing photo is the last refusal. No batch-finish check has gone out and the screen
        // is still open, so every earlier refusal also stopped before any request was sent.
        assertEquals("请至少上传一张图片", submitAndToast());
        assertEquals(0, FeedingArea.calls(FINISH));
        assertFalse(activity.isFinishing());
    }
}
