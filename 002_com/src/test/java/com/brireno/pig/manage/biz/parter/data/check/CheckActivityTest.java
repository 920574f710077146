/*
 * Drives the stock-count screen under Robolectric against the test server, which is started once
 * per class. Before each test, open() signs in and opens the screen with the farmer, contract,
 * entry date and batch code that the count history passes. It then waits until the batch's stock
 * of 480 head is shown and lays the window out. The first test follows the save through both
 * confirmation dialogs and checks both requests sent. The second checks the two local refusals
 * that keep the save request from leaving.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The stock count of a batch, opened from the count history; the video-count dialog decides the save. */
@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {
    /**
     * The server logs each request under its service name. The tests read requests back by these
     * names: BASIC is the batch-data load, SAVE the count and VIDEO the answer to the video-count
     * question.
     */
    private static final String BASIC = "com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveInventoryPigsServiceImpl";
    private static final String VIDEO = "com.brireno.bps.v1.farmerEvents.SaveInvenCameraExceptionServiceImpl";

    private CheckActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starting once per class is enough because open() clears the call log before every test.
        FeedingArea.start();
    }

    /** The intent HistoryCheckInfoActivity builds for "add a count". */
    @Before
    public void open() throws Exception {
        // Clearing first means lastCall and calls only see this test's requests, so a count of 0
        // for SAVE really means this test sent none.
        TestServer.server().clearCalls();
        FeedingArea.signIn();
        Bundle bundle = new Bundle();
        bundle.putParcelable("farmer", FeedingArea.farmer());
        bundle.putParcelable("pactInfo", FeedingArea.contract());
        bundle.putSerializable("INTOPIGDATE", new Date(0));
        bundle.putString("batchCode", FeedingArea.BATCH_ID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtras(bundle);
        activity = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
        // setup() returns before the batch data has been applied, so the wait polls the shown
        // stock. Reading any field right after setup could see it still empty.
        TestServer.waitUntil("the batch's stock", 10_000, () -> "480头".equals(text(R.id.tv_check_actualcunlan)));
        // Laying out on a phone-sized window makes the list build its rows, so later lookups by id
        // can find the count row's fields.
        FeedingArea.layout(activity);
    }

    private String text(int id) {
        // Takes the first view with this id anywhere under the decor view. If nothing with the id
        // is laid out yet, get(0) throws rather than returning null.
        return ((TextView) FeedingArea.all(FeedingArea.content(activity), id).get(0)).getText().toString();
    }

    /** Taps a field of the count row (its watcher is attached while it has the focus) and types. */
    private void type(int id, String value) throws InterruptedException {
        // The count row may appear only after a layout pass, so every poll lays the screen out
        // again before searching for the field.
        TestServer.waitUntil("the count row", 10_000, () -> {
            FeedingArea.layout(activity);
            return !FeedingArea.all(FeedingArea.content(activity), id).isEmpty();
        });
        EditText field = (EditText) FeedingArea.all(FeedingArea.content(activity), id).get(0);
        // Asserting that the focus request succeeded makes an edit the watcher never saw fail
        // here, instead of surfacing later as a wrong total.
        assertTrue(field.requestFocus());
        field.setText(value);
    }

    private static void tap(Dialog dialog, int id) {
        // Clicks a view inside a dialog, then runs what the click posted on the main looper, so
        // its toast or server call is visible to the next assertion.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheCountAfterTheVideoCountQuestion() throws Exception {
        // The load request carries the farmer and contract ids taken from FeedingArea's models.
        JsonObject asked = FeedingArea.lastCall(BASIC);
        assertEquals("F1", asked.get("farmId").getAsString());
        assertEquals("C1", asked.get("contractId").getAsString());
        assertEquals("当前存栏数  480头", text(R.id.tv_check_cunlan));
        // Only the average weight is typed. The head count stays at the loaded 480, so there is no
        // stock difference to block the save.
        type(R.id.edit_check_avgWeight, "12");
        FeedingArea.click(activity, R.id.txt_submit);

        // the estimate differs from the standard feeding: confirm
        android.support.v7.app.AlertDialog differs = FeedingArea.lastAlert();
        assertTrue(FeedingArea.shows(differs.getWindow().getDecorView(), "本次估重与标准饲喂差异值:-240kg  是否保存?"));
        // Confirming and idling lets the screen continue to its next question, the video-count
        // dialog.
        differs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the video count (0 head, 2 batches) differs from the stock: a note is required to confirm it
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals("养户:王养户视频盘点合计0头（2批次），比当前存栏合计少了680头", ((TextView) video.findViewById(R.id.tv_context)).getText().toString());
        ((RadioButton) video.findViewById(R.id.rb_yes)).setChecked(true);
        // With yes chosen but no remarks, the dialog refuses: a toast asks for a note, and no save
        // request has been sent.
        tap(video, R.id.btn_yes);
        assertEquals("请输入补充说明...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FeedingArea.calls(SAVE));
        ((EditText) video.findViewById(R.id.edit_remarks)).setText("摄像头遮挡");
        // With a note typed, the same button sends both the video answer and the count.
        tap(video, R.id.btn_yes);

        // The video answer carries the batch code from the intent, the yes choice as result true,
        // and the typed note.
        JsonObject result = FeedingArea.lastCall(VIDEO);
        assertEquals("B1", result.get("batchId").getAsString());
        assertTrue(result.get("result").getAsBoolean());
        assertEquals("摄像头遮挡", result.get("content").getAsString());
        JsonObject saved = FeedingArea.lastCall(SAVE);
        JsonObject model = saved.getAsJsonObject("model");
        assertEquals("B1", model.get("batchId").getAsString());
        assertEquals("F1", model.get("farmerId").getAsString());
        // The saved totals follow from the inputs. The head count stays 480, so the difference is
        // 0, and the detail's total weight is heads times average weight: 480 × 12 = 5760.
        assertEquals(480, model.get("totalHerds").getAsInt());
        assertEquals(0, model.get("inventoryDifference").getAsInt());
        JsonObject detail = saved.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(12, detail.get("weight").getAsInt());
        assertEquals(5760, detail.get("totalWeight").getAsInt());
        // The success toast only appears once the server has answered, so it is waited for before
        // the result code is checked.
        TestServer.waitUntil("the answer", 10_000, () -> "提交存栏盘点成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCountWithoutWeightOrWithAnotherHeadCountIsNotSent() throws Exception {
        // With no weight typed at all, the first submit is refused by a toast.
        FeedingArea.click(activity, R.id.txt_submit);
        assertEquals("盘点估重必须大于0", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_check_avgWeight, "12");
        // Typing 470 head updates both the actual stock and the difference shown: 470 − 480 = −10.
        type(R.id.edit_check_sum, "470");
        assertEquals("470头", text(R.id.tv_check_actualcunlan));
        assertEquals("-10头", text(R.id.tv_check_chayi));
        FeedingArea.click(activity, R.id.txt_submit);
        // Any nonzero difference blocks the save locally: no save request is sent and the screen
        // stays open.
        assertEquals("当前存栏数与实际存栏数有差异不能保存", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FeedingArea.calls(SAVE));
        assertFalse(activity.isFinishing());
    }
}
