/*
 * Opens the stock-count history of a contract's batches from the farmer main page. The screen
 * first queries the contract's batches, then the counts of the first batch. The test checks the
 * formatting of two rows, including a hidden fodder section. It deletes a count, confirms, and
 * checks the request and the reload. Choosing the second batch in the spinner queries that batch's
 * counts.
 */
package com.brireno.pig.manage.biz.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The stock counts of a batch, opened from the farmer main page (skipCheck), and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCheckInfoActivityTest {
    /**
     * Service names under which the counts query and the delete request are recorded.
     */
    private static final String COUNTS = "com.brireno.bps.v1.farmerEvents.QueryInventorysServiceImpl";
    private static final String DELETE = "com.brireno.bps.v1.sys.DeleteEevntServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
    }

    @Test
    public void listsTheCountsOfTheChosenBatchAndDeletesOne() throws Exception {
        // HistoryArea builds the intent for the contract, and the test adds the "underway" extra
        // as given.
        Intent intent = HistoryArea.contractIntent(HistoryCheckInfoActivity.class);
        intent.putExtra("underway", "underway");
        HistoryCheckInfoActivity activity = Robolectric.buildActivity(HistoryCheckInfoActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.content_view);
        // Two counts appear only after the batch query for contract C1 and the count query for
        // batch B1 with surplusInventory false.
        TestServer.waitUntil("the counts of PC-001", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals("C1", HistoryArea.lastCall("com.brireno.bps.v1.batch.QueryBatchsServiceImpl").get("contractID").getAsString());
        JsonObject query = HistoryArea.lastCall(COUNTS);
        assertEquals("B1", query.get("batchId").getAsString());
        assertEquals(false, query.get("surplusInventory").getAsBoolean());
        // The first row shows a head count and a signed fodder difference in kg, while the second
        // row hides its fodder section.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("498头", ((TextView) first.findViewById(R.id.tv_checkinfo_pigcheck)).getText().toString());
        assertEquals("-20.5kg", ((TextView) first.findViewById(R.id.tv_checkinfo_fodderdiff)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.ll_fodder).getVisibility());

        // Confirming the delete sends the event id, batch id, eventType 5 and the event date. A
        // second counts query and the success toast follow.
        first.findViewById(R.id.img_delete).performClick();
        HistoryArea.confirm();
        JsonObject delete = HistoryArea.lastCall(DELETE);
        assertEquals("K1", delete.get("eventId").getAsString());
        assertEquals("B1", delete.get("batchId").getAsString());
        assertEquals(5, delete.get("eventType").getAsInt());
        assertEquals("2024-05-02 00:00:00", delete.get("eventDate").getAsString());
        TestServer.waitUntil("the reload", 10_000, () -> TestServer.server().calls(COUNTS).size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Selecting index 1 switches to the second batch and queries its counts, which return one
        // row.
        Spinner batches = activity.findViewById(R.id.sp_common_spinner);
        batches.setSelection(1);
        TestServer.waitUntil("the counts of PC-002", 10_000, () -> list.getAdapter().getCount() == 1);
        assertEquals("B2", HistoryArea.lastCall(COUNTS).get("batchId").getAsString());
    }
}
