/*
 * Robolectric tests of the feeding screen's history activity, opened with the intent FeedFragment
 * builds, using FeedingArea's server and view helpers. The activity has drug, immune and material
 * tabs. The drug tab loads at once, while the immune tab queries only when first selected, which
 * the first test shows by counting immune calls before clicking it. Further tests decline a delete
 * question and recreate the activity. Only two of the tests clear the recorded calls.
 */
package com.brireno.pig.manage.biz.historyFeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feeding screen's history, with drug, immune and material tabs; delete a drug record. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFeedActivityTest {
    private static final String DRUGS = "com.brireno.bps.v1.farmerEvents.QueryMedRecordsServiceImpl";
    private static final String IMMUNES = "com.brireno.bps.v1.farmerEvents.QueryImmunesServiceImpl";
    private static final String MATERIALS = "com.brireno.bps.v1.farmerEvents.QueryFeedConsumptionServiceImpl";
    private static final String DELETE = "com.brireno.bps.v1.sys.DeleteEevntServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent FeedFragment builds for "more history". */
    private static Intent historyIntent() {
        Intent intent = FeedingArea.contractIntent(HistoryFeedActivity.class);
        intent.putExtra("batchId", FeedingArea.BATCH_ID);
        intent.putExtra("feedday", 35);
        intent.putExtra("underway", "underway");
        return intent;
    }

    /**
     * Finds the first view with the id anywhere under the content view, so it works whichever tab
     * holds the list. Returns -1 while no adapter is set, which the waits treat as not yet loaded.
     */
    private static int rows(HistoryFeedActivity activity, int listId) {
        ListView list = (ListView) FeedingArea.all(FeedingArea.content(activity), listId).get(0);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void showsTheTabsAndDeletesADrugRecord() throws Exception {
        TestServer.server().clearCalls();
        HistoryFeedActivity activity = Robolectric.buildActivity(HistoryFeedActivity.class, historyIntent()).setup().get();
        TestServer.waitUntil("the drug records", 10_000, () -> rows(activity, R.id.list_drug) == 2);
        // The drug query must carry the batch id placed in the intent.
        assertEquals("B1", FeedingArea.lastCall(DRUGS).get("batchId").getAsString());
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "阿莫西林"));
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "用药原因 咳嗽"));
        // Zero immune queries here shows that the hidden immune tab has not loaded.
        assertEquals(0, FeedingArea.calls(IMMUNES));

        // delete the first drug record, confirming the question
        FeedingArea.all(FeedingArea.content(activity), R.id.img_delete).get(0).performClick();
        // The positive button answers yes. The delete must carry the first record's id MR1, event
        // type 6 and the batch id from the intent.
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject deleted = FeedingArea.lastCall(DELETE);
        assertEquals("MR1", deleted.get("eventId").getAsString());
        assertEquals(6, deleted.get("eventType").getAsInt());
        assertEquals("B1", deleted.get("batchId").getAsString());
        // A second drug query after the initial load marks the reload that follows the delete. The
        // count relies on the calls cleared at the start of this test.
        TestServer.waitUntil("the list to reload", 10_000, () -> FeedingArea.calls(DRUGS) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // the immune tab loads when first shown
        FeedingArea.click(activity, R.id.rb_history_immune);
        TestServer.waitUntil("the immune records", 10_000, () -> rows(activity, R.id.list_immune) == 2);
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "圆环疫苗"));
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "追加免疫"));
        // Once the immune tab is shown, the drug list is no longer shown.
        assertTrue(!activity.findViewById(R.id.list_drug).isShown());

        // the material tab lists the batches of the contract, selects this one and shows its feed use
        FeedingArea.click(activity, R.id.rb_history_material);
        // The material tab's feed-use query must carry B1, the intent's batch, out of the
        // contract's batches.
        TestServer.waitUntil("the feed use", 10_000, () -> rows(activity, R.id.material_list) == 2);
        assertEquals("B1", FeedingArea.lastCall(MATERIALS).get("batchId").getAsString());
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "乳猪料"));
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "250 kg"));
        // Runs the tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turning the phone: the screen comes back with one drug list, not a new one over the restored one. */
    @Test
    public void aRecreatedScreenHoldsOneDrugList() throws Exception {
        // The controller is kept, not just the activity, so that recreate can be called and the
        // new instance read through get().
        org.robolectric.android.controller.ActivityController<HistoryFeedActivity> controller =
                Robolectric.buildActivity(HistoryFeedActivity.class, historyIntent()).setup();
        TestServer.waitUntil("the drug records", 10_000, () -> rows(controller.get(), R.id.list_drug) == 2);
        // recreate destroys the activity and rebuilds it from saved state. Counting every view
        // with the drug list's id under the new content view catches a second list added over a
        // restored one.
        controller.recreate();
        TestServer.waitUntil("the drug records again", 10_000, () -> rows(controller.get(), R.id.list_drug) == 2);
        assertEquals(1, FeedingArea.all(FeedingArea.content(controller.get()), R.id.list_drug).size());
    }

    /** Tapping delete by mistake: answering no to the question sends nothing and the record stays. */
    @Test
    public void aDeleteAnsweredNoKeepsTheRecord() throws Exception {
        TestServer.server().clearCalls();
        HistoryFeedActivity activity = Robolectric.buildActivity(HistoryFeedActivity.class, historyIntent()).setup().get();
        TestServer.waitUntil("the drug records", 10_000, () -> rows(activity, R.id.list_drug) == 2);
        FeedingArea.layout(activity);
        // The delete icon of the second record raises the question, which is answered with the
        // negative button.
        FeedingArea.all(FeedingArea.content(activity), R.id.img_delete).get(1).performClick();
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs anything the answer posted, so the checks see zero delete calls and both
        // rows still present.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, FeedingArea.calls(DELETE));
        assertEquals(2, rows(activity, R.id.list_drug));
    }
}
