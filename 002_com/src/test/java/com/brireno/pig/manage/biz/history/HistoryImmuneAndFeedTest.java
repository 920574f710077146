/*
 * Robolectric tests that drive the batch immunisation history screen and the feeding-history
 * screen against the test server that HistoryArea starts once for the class. Each test builds an
 * activity from HistoryArea's contract intent and waits for the server reply to fill its list. It
 * then checks the rendered rows and the delete request sent after a long press and confirmation,
 * or the intent that the stock-count button starts. The recorded calls are cleared and the user
 * signed in again before every test.
 */
package com.brireno.pig.manage.biz.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.history.feedinfo.HistoryFeedInfoActivity;
import com.brireno.pig.manage.biz.history.immuneinfo.HistoryImmuneInfoActivity;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A batch's immunisations (and deleting one), and the feeding-history entry page's links. */
@RunWith(RobolectricTestRunner.class)
public class HistoryImmuneAndFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
    }

    /**
     * Builds a fresh row view through the adapter, passing no view to reuse, and reads one child's
     * text. This checks what the adapter renders for that position, not what happens to be on
     * screen.
     */
    private String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void immunisationsOfTheChosenBatchAndDeletingThem() throws Exception {
        Intent intent = HistoryArea.contractIntent(HistoryImmuneInfoActivity.class);
        // The flag is passed with its own name as its value; the feeding test checks that the
        // started intent carries it unchanged.
        intent.putExtra("underway", "underway");
        HistoryImmuneInfoActivity activity = Robolectric.buildActivity(HistoryImmuneInfoActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_immune);
        // The list fills asynchronously from the server reply, so the count is polled for up to 10
        // 000 ms. The first batch in the spinner has two rows.
        TestServer.waitUntil("the immunisations of PC-001", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals("猪瘟疫苗", text(list, 0, R.id.tv_immuneinfo_name));
        assertEquals("全程日龄35天", text(list, 1, R.id.tv_immuneinfo_day));

        ((Spinner) activity.findViewById(R.id.spinner_immuneinfo)).setSelection(1);
        // Selecting spinner position 1 switches to the second batch and queries again. Waiting for
        // a count of 1 shows the list was replaced, not appended to.
        TestServer.waitUntil("the immunisations of PC-002", 10_000, () -> list.getAdapter().getCount() == 1);
        assertEquals("口蹄疫疫苗", text(list, 0, R.id.tv_immuneinfo_name));

        // Calls the long-click listener directly with a null view. Position 0 is the only row
        // left, so the delete request must carry the second batch's id and that record's id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        HistoryArea.confirm();
        JsonObject delete = HistoryArea.lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals(2, delete.get("eventType").getAsInt());
        assertEquals("B2", delete.get("batchId").getAsString());
        assertEquals("I9", delete.get("eventId").getAsString());
        // The delete reply arrives asynchronously, so the toast text is polled instead of being
        // read once.
        TestServer.waitUntil("the answer", 10_000, () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedingHistoryPageOpensTheStockCounts() throws Exception {
        Intent intent = HistoryArea.contractIntent(HistoryFeedInfoActivity.class);
        intent.putExtra("underway", "underway");
        HistoryFeedInfoActivity activity = Robolectric.buildActivity(HistoryFeedInfoActivity.class, intent).setup().get();
        // The check button must start HistoryCheckInfoActivity with the same underway flag and the
        // contract whose uid is C1, passed on as pactInfo.
        HistoryArea.tap(activity.findViewById(R.id.btn_check));
        Intent counts = HistoryArea.nextStarted(activity);
        assertEquals(HistoryCheckInfoActivity.class.getName(), counts.getComponent().getClassName());
        assertEquals("underway", counts.getStringExtra("underway"));
        assertEquals("C1", ((ContractsModel) counts.getParcelableExtra("pactInfo")).getUid());
    }
}
