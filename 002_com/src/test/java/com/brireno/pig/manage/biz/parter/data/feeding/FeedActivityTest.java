/*
 * Exercises FeedActivity, the daily feeding and patrol screen of a contract, against the shared
 * fake server. Before each test, open() clears calls, signs in, launches the screen with
 * FeedingArea's contract intent and waits for the first batch's stock figure, showing patrol data
 * has loaded. Commit first posts the total to CHECK_APPROVE. Above plan, an approval dialog asks
 * for a reason and the record goes to SAVE_APPROVE. Within plan, the record goes straight to SAVE.
 * Either way a back-entry question is answered first, since the chosen day is not today. Dialog
 * taps idle the main looper so the next dialog or request exists before it is inspected.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.historyFeed.HistoryFeedActivity;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedActivity;
import com.brireno.pig.manage.view.EditMaxCountView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily feeding and patrol record of a contract, opened from the farmer main page. */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    /**
     * Loads patrol data for one farm, contract and batch; it is called again when another batch is
     * chosen.
     */
    private static final String PATROL = "com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl";
    /**
     * Asked with the total typed feed to decide whether approval is needed.
     */
    private static final String CHECK_APPROVE = "com.brireno.bps.v1.farmerEvents.CheckMspApproveFeedingServicesImpl";
    /**
     * Receives feeding that exceeds the plan, along with the reason and approvers.
     */
    private static final String SAVE_APPROVE = "com.brireno.bps.v1.farmerEvents.SaveMspApproveFeedingServicesImpl";
    /**
     * Receives feeding that needs no approval.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveTourFieldServiceImpl";

    private FeedActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    @Before
    public void open() throws Exception {
        // Calls are cleared before sign-in and launch, so later lastCall and counts see only this
        // screen's requests.
        TestServer.server().clearCalls();
        FeedingArea.signIn();
        activity = Robolectric.buildActivity(FeedActivity.class, FeedingArea.contractIntent(FeedActivity.class)).setup().get();
        TestServer.waitUntil("the patrol data", 10_000,
                () -> "480".equals(((TextView) activity.findViewById(R.id.tv_feed_cunlan)).getText().toString()));
        FeedingArea.layout(activity);
    }

    /**
     * Row is an index into the list's edit_feed1 fields in view order; 0 is the first feed and 1
     * the second.
     */
    private void typeFeed(int row, String quantity) {
        ((EditText) FeedingArea.all(activity.findViewById(R.id.list_feed), R.id.edit_feed1).get(row)).setText(quantity);
    }

    private static Dialog lastDialog() {
        // Returns whichever dialog was shown last, or null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs what the click posted, such as the next dialog or the request, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePatrolDataOfTheContract() throws Exception {
        JsonObject asked = FeedingArea.lastCall(PATROL);
        assertEquals("F1", asked.get("farmId").getAsString());
        assertEquals("C1", asked.get("contractId").getAsString());
        // The title, death count, sick and weak stock come from the patrol answer for the
        // contract.
        assertEquals("HT2024-01的巡场记录", ((TextView) activity.findViewById(R.id.tv_left_title)).getText().toString());
        assertEquals("2头", ((TextView) activity.findViewById(R.id.tv_death_sum)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_sick_cunlan)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_weak_cunlan)).getText().toString());
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "乳猪料"));
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "保育料"));

        // the request and history links carry the contract, the farmer and the selected batch
        FeedingArea.click(activity, R.id.txt_requestFeed);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestFeedActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("F1", request.getStringExtra("farmerId"));
        assertEquals("C1", request.getStringExtra("contractId"));
        assertEquals("B1", request.getStringExtra("batchId"));
        FeedingArea.click(activity, R.id.tv_more_click);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryFeedActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("B1", history.getStringExtra("batchId"));
    }

    @Test
    public void aBatchWithNoFeedingDaysStillShowsItsFeed() throws Exception {
        // Cleared again so lastCall(PATROL) below can only be the request for the newly chosen
        // batch.
        TestServer.server().clearCalls();
        ((android.widget.Spinner) activity.findViewById(R.id.sp_common_spinner)).setSelection(1);
        // The spinner's selection callback is posted, so the looper is idled before checking the
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B2", FeedingArea.lastCall(PATROL).get("batchId").getAsString());
        // A stock of 200 marks that the second batch's data has replaced the first's.
        TestServer.waitUntil("the second batch", 10_000,
                () -> "200".equals(((TextView) activity.findViewById(R.id.tv_feed_cunlan)).getText().toString()));
        FeedingArea.layout(activity);
        // Even with no feeding days, the feed names still appear for this batch.
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "乳猪料"));
    }

    @Test
    public void overPlanFeedingAsksForAReasonAndGoesToApproval() throws Exception {
        // 5 is more than the planned amount in the server data, so the check leads to an approval
        // request.
        typeFeed(0, "5");
        FeedingArea.click(activity, R.id.btn_feed_commit);
        JsonObject check = FeedingArea.lastCall(CHECK_APPROVE);
        assertEquals("B1", check.get("batchId").getAsString());
        assertEquals("2024-05-10", check.get("feedDate").getAsString());
        assertEquals(5, check.get("totalQuantity").getAsInt());

        // The check answer arrives asynchronously; the approval dialog is recognised by its
        // approver field.
        TestServer.waitUntil("the approval dialog", 10_000, () -> lastDialog() != null && lastDialog().findViewById(R.id.tv_shenpi) != null);
        Dialog approval = lastDialog();
        assertEquals("李经理,赵总", ((TextView) approval.findViewById(R.id.tv_shenpi)).getText().toString());
        // The dialog shows the approvers and the suggested 4kg from the check answer; that
        // suggestion is sent later as suggestQty.
        assertEquals("4kg", ((TextView) approval.findViewById(R.id.tv_lttl)).getText().toString());
        ((EditMaxCountView) approval.findViewById(R.id.edit_count_view)).getEt_content().setText("天热采食量大");
        tap(approval, R.id.tv_confirm);

        // the selected day is not today: confirm the back-entry
        Dialog confirm = lastDialog();
        assertEquals("所选业务日期是2024-05-10,是否确认补录？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm, R.id.tv_ok);
        JsonObject saved = FeedingArea.lastCall(SAVE_APPROVE);
        assertEquals("天热采食量大", saved.get("applyReason").getAsString());
        assertEquals(4, saved.get("suggestQty").getAsInt());
        assertEquals("B1", saved.get("batchId").getAsString());
        // The key famrerId is asserted exactly as the server request spells it.
        assertEquals("F1", saved.get("famrerId").getAsString());
        assertEquals("T1", saved.get("tenantId").getAsString());
        assertEquals("M1", saved.getAsJsonArray("feedings").get(0).getAsJsonObject().get("materielId").getAsString());
        assertEquals(2, saved.getAsJsonArray("approvePeoples").size());
        TestServer.waitUntil("the answer", 10_000, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The approval path must not also save through the plain service.
        assertEquals(0, FeedingArea.calls(SAVE));
    }

    @Test
    public void feedingWithinPlanIsSavedDirectly() throws Exception {
        // 2 stays within plan, so the check leads straight to the back-entry question with no
        // approval dialog.
        typeFeed(0, "2");
        FeedingArea.click(activity, R.id.btn_feed_commit);
        FeedingArea.lastCall(CHECK_APPROVE);
        // The question dialog is told apart from others by its tv_ok button.
        TestServer.waitUntil("the back-entry question", 10_000, () -> lastDialog() != null && lastDialog().findViewById(R.id.tv_ok) != null);
        tap(lastDialog(), R.id.tv_ok);
        JsonObject saved = FeedingArea.lastCall(SAVE);
        assertEquals("2024-05-10", saved.get("feedingDate").getAsString());
        assertTrue(saved.get("disinfectioned").getAsBoolean());
        // The amount typed in the big unit is sent unchanged as quantityBig.
        assertEquals(2, saved.getAsJsonArray("feedings").get(0).getAsJsonObject().get("quantityBig").getAsInt());
        TestServer.waitUntil("the answer", 10_000, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The direct path must not also file an approval request.
        assertEquals(0, FeedingArea.calls(SAVE_APPROVE));
    }

    /** In the small unit (kg) the amount becomes bags with its fraction: 20 kg of a 40 kg bag is half a bag. */
    @Test
    public void anAmountInTheSmallUnitKeepsItsFractionOfABag() throws Exception {
        // Switching the unit turns the entry fields to kg; layout again before typing so the
        // fields are current.
        FeedingArea.click(activity, R.id.switch_unit);
        FeedingArea.layout(activity);
        typeFeed(0, "20");
        FeedingArea.click(activity, R.id.btn_feed_commit);
        // 20 kg of a 40 kg bag gives 20 / 40 = 0.5 bags, sent as a fraction, not rounded.
        assertEquals(0.5, FeedingArea.lastCall(CHECK_APPROVE).get("totalQuantity").getAsDouble(), 0.0001);
    }

    @Test
    public void moreThanTheStockIsRefused() {
        // Row 1 is the second feed; 11 is more than its stock in the server data.
        typeFeed(1, "11");
        FeedingArea.click(activity, R.id.btn_feed_commit);
        assertEquals("投料数量不能大于库存数量", ShadowToast.getTextOfLatestToast());
        // The stock check runs before the approval check, so no request is sent.
        assertEquals(0, FeedingArea.calls(CHECK_APPROVE));
        assertFalse(activity.isFinishing());
    }
}
