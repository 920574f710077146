/*
 * Robolectric tests of a batch's pen-transfer list, opened from the farmer main page, and of
 * adding a transfer. Before each test the calls are cleared and the user signed in.
 * InputColumnActivity is then opened and waited on until its RecyclerView holds two transfers, so
 * both tests start from the loaded list. The add test walks the whole flow: type outgoing counts,
 * pick a destination pen in PigHomeLocationActivity, and hand its result back by hand. It then
 * submits, is refused twice, and finally checks the saved request's totals and details.
 */
package com.brireno.pig.manage.biz.inputColumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.inputColumn.addInputColumn.AddInputColumnActivity;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A batch's pen transfers, opened from the farmer main page (inputColumn), and adding one. */
@RunWith(RobolectricTestRunner.class)
public class InputColumnTest {
    private static final String TRANSFERS = "com.brireno.bps.v1.farmerEvents.QueryEventTransferServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.FarmerEventTransferSaveServiceImpl";

    /**
     * The loaded list screen built in open and used by both tests.
     */
    private InputColumnActivity list;

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void open() throws Exception {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
        list = Robolectric.buildActivity(InputColumnActivity.class,
                HistoryArea.contractIntent(InputColumnActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_column_detail);
        // The adapter may still be null before the data arrives, so it is checked before its
        // count.
        TestServer.waitUntil("the transfers", 10_000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    private View row(RecyclerView rows, int position) {
        // Uses view type 0 for every position. Binding the position gives the texts and click
        // handlers the adapter sets for that row.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBatchsTransfersAndDeletesOne() throws Exception {
        assertEquals("B1", HistoryArea.lastCall(TRANSFERS).get("batchId").getAsString());
        RecyclerView rows = list.findViewById(R.id.rv_column_detail);
        assertEquals("调栏数(头)12", text(row(rows, 0), R.id.tv_count));

        int loads = TestServer.server().calls(TRANSFERS).size(); // the batch spinner may have loaded the list more than once
        row(rows, 1).findViewById(R.id.img_delete).performClick();
        HistoryArea.confirm();
        JsonObject delete = HistoryArea.lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals("T2", delete.get("eventId").getAsString());
        // Transfer deletions send event type 11, the second row's transfer being T2.
        assertEquals(11, delete.get("eventType").getAsInt());
        TestServer.waitUntil("the message", 10_000, () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for any transfer query beyond the count taken before the delete, since the number
        // of earlier loads is not fixed.
        TestServer.waitUntil("the reload", 10_000, () -> TestServer.server().calls(TRANSFERS).size() > loads);
    }

    @Test
    public void movesPigsFromOnePenToAnEmptyOne() throws Exception {
        HistoryArea.tap(list.findViewById(R.id.ll_add_column));
        Intent addIntent = HistoryArea.nextStarted(list);
        AddInputColumnActivity add = Robolectric.buildActivity(AddInputColumnActivity.class, addIntent).setup().get();
        ListView out = add.findViewById(R.id.sv_zhuanchu);
        TestServer.waitUntil("the pens of the batch", 10_000, () -> out.getAdapter().getCount() == 2);
        JsonObject query = HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QueryPigpenQuantityByFarmerBatchServiceImpl");
        assertEquals("B1", query.get("batchId").getAsString());
        // The pen query's transferDate must begin with today's date in yyyy-MM-dd.
        assertTrue(query.get("transferDate").getAsString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        View firstPen = out.getAdapter().getView(0, null, out);
        // Before anything is typed, the count field's hint shows the first pen's stock of 25.
        assertEquals("存栏25", ((EditText) firstPen.findViewById(R.id.et_count)).getHint().toString());
        ((EditText) firstPen.findViewById(R.id.et_count)).setText("7");
        // Typing 7 in the first pen's field updates the pending outgoing total shown under the
        // list at once.
        assertEquals("待转出猪只头数 7", text(add.findViewById(android.R.id.content), R.id.tv_chu_show));
        // the typed row's view taken for the second pen shows that pen's count (none), not the 7
        View secondPen = out.getAdapter().getView(1, firstPen, out);
        assertEquals("", ((EditText) secondPen.findViewById(R.id.et_count)).getText().toString());
        assertEquals("待转出猪只头数 7", text(add.findViewById(android.R.id.content), R.id.tv_chu_show));

        HistoryArea.tap(add.findViewById(R.id.tv_submit));
        // With no incoming pen chosen, the incoming total is 0 and submitting is refused with a
        // toast.
        assertEquals("转入猪只头数为0,无法添加记录.", ShadowToast.getTextOfLatestToast());

        ListView in = add.findViewById(R.id.sv_zhuanru);
        in.getAdapter().getView(0, null, in).findViewById(R.id.tv_title).performClick();
        Intent chooseIntent = HistoryArea.nextStarted(add);
        // Tapping the first incoming row's title starts the pen chooser for farmer F1.
        assertEquals("F1", chooseIntent.getStringExtra("farmerId"));
        PigHomeLocationActivity choose = Robolectric.buildActivity(PigHomeLocationActivity.class, chooseIntent).setup().get();
        ListView pens = ((PullToRefreshListView) choose.findViewById(R.id.lv_data)).getRefreshableView();
        TestServer.waitUntil("the farmer's pens", 10_000, () -> pens.getAdapter().getCount() == 1 + 3); // + the pull header
        // Unwrapping the header adapter gives positions without the pull header, so position 2 is
        // the third pen.
        ListAdapter penRows = ((HeaderViewListAdapter) pens.getAdapter()).getWrappedAdapter();
        assertEquals("1号舍/3栏", text(penRows.getView(2, null, pens), R.id.tv_show1));
        penRows.getView(2, null, pens).findViewById(R.id.rv_root).performClick();
        // Choosing a pen finishes the chooser. receiveResult then hands its result intent to the
        // add screen with RESULT_OK, as a returning activity would.
        assertTrue(choose.isFinishing());
        shadowOf(add).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        View target = in.getAdapter().getView(0, null, in);
        // The chosen pen now titles the incoming row, with an underscore between the two parts and
        // two trailing spaces.
        assertEquals("1号舍_3栏  ", text(target, R.id.tv_title));
        ((EditText) target.findViewById(R.id.et_count)).setText("5");
        HistoryArea.tap(add.findViewById(R.id.tv_submit));
        // 5 in against 7 out is refused, because the outgoing and incoming totals must match.
        assertEquals("转出和转入猪只头数必须一致,否则无法添加记录.", ShadowToast.getTextOfLatestToast());
        ((EditText) in.getAdapter().getView(0, null, in).findViewById(R.id.et_count)).setText("7");
        // With 7 typed for the incoming pen, both totals are 7 and the submit goes through.
        HistoryArea.tap(add.findViewById(R.id.tv_submit));

        JsonObject saved = HistoryArea.lastCall(SAVE);
        assertEquals("B1", saved.get("batchId").getAsString());
        assertEquals("F1", saved.get("farmerId").getAsString());
        // The save carries the total of 7, one outgoing detail from L1 (the first pen) and one
        // incoming detail of 7 into L3 (the chosen pen).
        assertEquals(7, saved.get("totalQuantity").getAsInt());
        JsonArray outs = saved.getAsJsonArray("outDetails");
        assertEquals(1, outs.size());
        assertEquals("L1", outs.get(0).getAsJsonObject().get("buildingFieldId").getAsString());
        JsonObject into = saved.getAsJsonArray("inDetails").get(0).getAsJsonObject();
        assertEquals("L3", into.get("toBuildingFieldId").getAsString());
        assertEquals(7, into.get("inQuantity").getAsInt());
        // After the save the add screen finishes with RESULT_OK; its closing is polled because the
        // save reply is asynchronous.
        TestServer.waitUntil("the screen to close", 10_000, add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
