/*
 * Exercises the feed request screen under Robolectric against the shared server: batch selection,
 * the checks before sending, the over-budget path to OA approval, and adding a feed from the
 * search screen. Before each test a fresh activity is opened with calls cleared. The test then
 * waits until the server's feed list for the first batch has one row. The helpers type into that
 * row and press submit. What reached the server is read back through lastCall and calls on the
 * service names below.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedOAActivity;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Request feed for a batch from the feeding screen; add a feed through the search screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestFeedActivityTest {
    /**
     * Save service, and the service that lists the feeds a batch may request; the second is
     * checked for the batch id it was queried with.
     */
    private static final String SAVE = "com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl";
    private static final String FODDERS = "com.brireno.bps.v1.material.MaterialRequestQueryBatchAvailableFoddersServiceImpl";

    /**
     * Replaced before every test by open().
     */
    private RequestFeedActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    @Before
    public void open() throws Exception {
        // Clearing before the activity opens keeps the fodder query of this opening and drops the
        // calls of earlier tests.
        TestServer.server().clearCalls();
        activity = Robolectric.buildActivity(RequestFeedActivity.class, FeedingArea.requestIntent(RequestFeedActivity.class)).setup().get();
        // The load is asynchronous; one row is the single feed the server offers for the first
        // batch.
        TestServer.waitUntil("the batch's feeds", 10_000, () -> feedList().getAdapter().getCount() == 1);
    }

    private ListView feedList() {
        return activity.findViewById(R.id.list_contract);
    }

    /**
     * Lays out first so the list's first child row exists; only that row gets the quantity.
     */
    private void typeQuantity(String quantity) {
        FeedingArea.layout(activity);
        ((EditText) feedList().getChildAt(0).findViewById(R.id.edit_quantity)).setText(quantity);
    }

    private void submit() {
        FeedingArea.click(activity, R.id.txt_submit);
    }

    @Test
    public void requestsTheFeedsOfTheSelectedBatch() throws Exception {
        // The spinner holds two batches and starts on the first, whose stage and pig count fill
        // the header and whose id the fodder query used.
        Spinner batches = activity.findViewById(R.id.spinner_batch);
        assertEquals(2, batches.getAdapter().getCount());
        assertEquals("HT2024-01-1", batches.getSelectedItem());
        assertEquals("保育阶段", ((TextView) activity.findViewById(R.id.txt_stage)).getText().toString());
        assertEquals("480头", ((TextView) activity.findViewById(R.id.txt_pigQuantity)).getText().toString());
        assertEquals("B1", FeedingArea.lastCall(FODDERS).get("batchId").getAsString());
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "551 乳猪料"));

        ((EditText) activity.findViewById(R.id.edit_day)).setText("7");
        typeQuantity("12");
        submit();

        // The request carries the selected batch with its contract and farmer, the typed days as
        // estimateDays, and sendOaApproveFlag N for a request within budget.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("B1", sent.get("batchId").getAsString());
        assertEquals("C1", sent.get("contractId").getAsString());
        assertEquals("F1", sent.get("farmerId").getAsString());
        assertEquals(7, sent.get("estimateDays").getAsInt());
        assertEquals("material_feed", sent.get("type").getAsString());
        assertEquals("N", sent.get("sendOaApproveFlag").getAsString());
        assertEquals(1, sent.getAsJsonArray("items").size());
        JsonObject item = sent.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("M1", item.get("materialId").getAsString());
        // Quantity 12 is sent with a secondaryQuantity of 480.
        assertEquals(12, item.get("quantity").getAsInt());
        assertEquals(480, item.get("secondaryQuantity").getAsInt());
        // Closing waits on the server's answer, so the success toast is read only after
        // isFinishing turns true.
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBatchWithoutPigsAsksForThePlannedWeight() throws Exception {
        ((Spinner) activity.findViewById(R.id.spinner_batch)).setSelection(1);
        // Selecting the second batch reloads asynchronously, and its stage text changing shows
        // that the reload is done; at that stage the weight row is visible.
        TestServer.waitUntil("the second batch", 10_000, () -> "进苗前".equals(((TextView) activity.findViewById(R.id.txt_stage)).getText().toString()));
        assertTrue(activity.findViewById(R.id.ll_weight).isShown());

        ((EditText) activity.findViewById(R.id.edit_day)).setText("5");
        typeQuantity("3");
        submit();
        // Without the planned average weight the request is refused, and the zero count shows
        // nothing reached the save service.
        assertEquals("请输入计划进猪均重", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FeedingArea.calls(SAVE));

        ((EditText) activity.findViewById(R.id.edit_weight)).setText("6.5");
        submit();
        // With 6.5 typed, the same submit goes out for B2 with the weight as
        // planRecevicePigAvgWeight.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("B2", sent.get("batchId").getAsString());
        assertEquals(6.5, sent.get("planRecevicePigAvgWeight").getAsDouble(), 0.001);
    }

    @Test
    public void emptyDaysOrQuantitiesAreNotSent() {
        // The checks run in order: days first, then at least one quantity; neither failure sends
        // anything or closes the screen.
        submit();
        assertEquals("请输入预计使用天数", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_day)).setText("7");
        submit();
        assertEquals("请至少填写一种饲料申请数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FeedingArea.calls(SAVE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void overBudgetOffersTheOaApproval() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_day)).setText("30");
        typeQuantity("50");
        submit();

        // 30 days and 50 bags exceed what the server allows; its answer (20 bags left) shows as a
        // toast, and an alert offers OA approval.
        TestServer.waitUntil("the over-budget alert", 10_000, () -> FeedingArea.lastAlert() != null);
        assertEquals("乳猪料申请数量超过可申请数量(剩余20包)", ShadowToast.getTextOfLatestToast());
        // Confirming the alert and idling the looper runs the click handler, which starts the OA
        // screen.
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The OA screen receives the same request as a Parcelable extra, with the flag now Y and
        // the days unchanged, while the feed screen stays open behind it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestFeedOAActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN, false));
        MaterielsRequest request = next.getParcelableExtra("request");
        assertEquals("Y", request.getSendOaApproveFlag());
        assertEquals(Integer.valueOf(30), request.getEstimateDays());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addsAFeedChosenOnTheSearchScreen() throws Exception {
        // The search screen is opened with the feed title, and its list of feeds not yet in the
        // request has one entry.
        activity.findViewById(R.id.txt_addFeed).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaterielsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("添加饲料", search.getStringExtra("title"));

        MaterielsSearchActivity searchScreen = Robolectric.buildActivity(MaterielsSearchActivity.class, search).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView notChosen = searchScreen.findViewById(R.id.list_falseFeed);
        assertEquals(1, notChosen.getAdapter().getCount());
        shadowOf(notChosen).performItemClick(0);
        searchScreen.onBackPressed();

        // Unlike the drug test, the search screen's result intent is passed along, and the parent
        // then lists two feeds.
        shadowOf(activity).receiveResult(search, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        FeedingArea.layout(activity);
        assertEquals(2, feedList().getAdapter().getCount());
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "552 保育料"));
    }
}
