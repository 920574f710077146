/*
 * Robolectric tests of three batch history screens: drug use, feed consumption with its chart, and
 * sales. Each screen is opened with the extras the batch history hub hands over. fromHub turns
 * HistoryArea's contract intent into that form by adding batchId and removing the farmer extra, so
 * each screen must find its batch from batchId. The tests wait for the server reply and check the
 * query's batchId. They read rendered rows, switch batch through spinners, and confirm deletions,
 * then inspect the last request sent to the delete service. The chart tests measure, lay out and
 * draw MaterialUseView on a real Canvas and read back what ShadowCanvas recorded.
 */
package com.brireno.pig.manage.biz.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.history.druginfo.HistoryDrugInfoActivity;
import com.brireno.pig.manage.biz.history.material.MaterialUsedActivity;
import com.brireno.pig.manage.biz.history.sellinfo.HistorySellInfoActivity;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.data.modelv1.material.MaterialDailyData;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.view.MaterialUseView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A batch's drug use, feed consumption and sales, opened with the batch history hub's extras. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordsTest {
    /**
     * Kept as a constant because one test counts the calls to this service to detect the reload
     * that follows a delete.
     */
    private static final String SALES = "com.brireno.bps.v1.farmerEvents.QueryEventSalesServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
    }

    /** The hub (HistroyPiciFragment.onClick) hands the batch's contract id and code and the batch id. */
    private Intent fromHub(Class<?> target, String batchId) {
        Intent intent = HistoryArea.contractIntent(target);
        intent.putExtra("batchId", batchId);
        // The hub's intent has no farmer extra, so removing it keeps the screen from finding the
        // batch through it.
        intent.removeExtra("farmer");
        return intent;
    }

    private String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void drugHistoryShowsOnlyTheChosenBatchsRecords() throws Exception {
        HistoryDrugInfoActivity activity = Robolectric.buildActivity(HistoryDrugInfoActivity.class,
                fromHub(HistoryDrugInfoActivity.class, "B2")).setup().get();
        ListView list = activity.findViewById(R.id.list_drug);
        // Opening with B2 gives one row, and the drug query must carry B2 rather than the first
        // batch in the spinner.
        TestServer.waitUntil("the drugs of PC-002", 10_000, () -> list.getAdapter().getCount() == 1);
        assertEquals("B2", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QueryMedRecordsServiceImpl")
                .get("batchId").getAsString());
        assertEquals("氟苯尼考", text(list, 0, R.id.tv_drug_name));

        ((Spinner) activity.findViewById(R.id.spinner_druginfo)).setSelection(0);
        // Spinner position 0 is the first batch, which has two drug rows. The first row's quantity
        // and reason are checked as rendered, with their label prefixes.
        TestServer.waitUntil("the drugs of PC-001", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals("阿莫西林", text(list, 0, R.id.tv_drug_name));
        assertEquals("实际用量 2.5kg", text(list, 0, R.id.tv_quality));
        assertEquals("用药原因 呼吸道", text(list, 0, R.id.tv_remarks));
    }

    @Test
    public void feedConsumptionListsTheFeedsThatWereReceivedOrFed() throws Exception {
        MaterialUsedActivity activity = Robolectric.buildActivity(MaterialUsedActivity.class,
                fromHub(MaterialUsedActivity.class, "B1")).setup().get();
        ListView list = activity.findViewById(R.id.material_list);
        // B1 has two feed rows, and the consumption query must carry B1.
        TestServer.waitUntil("the consumption", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals("B1", HistoryArea.lastCall("com.brireno.bps.v1.farmerEvents.QueryFeedConsumptionServiceImpl")
                .get("batchId").getAsString());
        assertEquals("教槽料", text(list, 0, R.id.material_name));
        // The expected texts show the amount, a space and kg: one decimal where the value has one
        // (1420.5 kg), and none for a whole number (4000 kg).
        assertEquals("1420.5 kg", text(list, 0, R.id.tv_actual_use));
        assertEquals("4000 kg", text(list, 1, R.id.tv_actual_receive));
    }

    /** A batch without daily entries still gets its chart drawn: axes and legend, no lines. */
    @Test
    public void feedConsumptionDrawsTheChartOfABatchWithoutDays() throws Exception {
        MaterialUsedActivity activity = Robolectric.buildActivity(MaterialUsedActivity.class,
                fromHub(MaterialUsedActivity.class, "B2")).setup().get();
        MaterialUseView chart = activity.findViewById(R.id.muv_material_statistic_graph);
        // The chart's data stays null until the reply is applied, so it serves as the readiness
        // signal.
        TestServer.waitUntil("the chart's data", 10_000, () -> chart.getData() != null);
        // B2 has no daily entries. The test passes only if draw completes on that empty list
        // without throwing.
        assertEquals(0, chart.getData().getDailyData().size());
        // Exact specs of 720 by 600 followed by layout give the view a known, nonzero size without
        // a window layout pass.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888)));
    }

    /** Choosing another batch redraws the chart already on screen, whose size stays the same. */
    @Test
    public void feedConsumptionRedrawsTheChartForAnotherBatch() throws Exception {
        MaterialUsedActivity activity = Robolectric.buildActivity(MaterialUsedActivity.class,
                fromHub(MaterialUsedActivity.class, "B2")).setup().get();
        MaterialUseView chart = activity.findViewById(R.id.muv_material_statistic_graph);
        TestServer.waitUntil("the chart's data", 10_000, () -> chart.getData() != null);
        // Idling the main looper lets the activity's own layout run, so the width and height are
        // the on-screen size, not ones the test set.
        shadowOf(Looper.getMainLooper()).idle();
        int width = chart.getWidth();
        int height = chart.getHeight();
        chart.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));

        ((Spinner) activity.findViewById(R.id.sp_common_spinner)).setSelection(0);
        // Spinner position 0 is the first batch, which has two daily entries; the chart keeps the
        // same view and receives new data.
        TestServer.waitUntil("the chart of PC-001", 10_000, () -> chart.getData().getDailyData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // After the new data the size must be unchanged, and isDirty shows the view was
        // invalidated for redrawing.
        assertEquals(width, chart.getWidth());
        assertEquals(height, chart.getHeight());
        assertTrue(chart.isDirty());
    }

    /** The dashed mark of the current day stands at that day's entry, spaced as the feed lines are. */
    @Test
    public void feedChartMarksTheCurrentDayAtItsEntry() throws Exception {
        MaterialUsedActivity activity = Robolectric.buildActivity(MaterialUsedActivity.class,
                fromHub(MaterialUsedActivity.class, "B2")).setup().get();
        MaterialUseView chart = activity.findViewById(R.id.muv_material_statistic_graph);
        TestServer.waitUntil("the chart's data", 10_000, () -> chart.getData() != null);
        List<MaterialDailyData> days = new ArrayList<>();
        // Ten days, numbered 1 to 10 and each using 10f, replace the server data, so the
        // horizontal spacing is known.
        for (int i = 0; i < 10; i++) {
            MaterialDailyData day = new MaterialDailyData();
            day.setDay(i + 1);
            day.setMaterialUser(10f);
            days.add(day);
        }
        MaterialHistoryData data = new MaterialHistoryData();
        data.setDailyData(days);
        // Plan day 5 and current day 2 put the dashed mark at 2/10 of the plot width from its left
        // edge. For example, with left 100 and right 700, the mark is at 100 + 600 * 2 / 10 = 220,
        // within 1 pixel.
        data.setPlanDay(5);
        data.setDay(2);
        chart.setData(data);
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // The ShadowCanvas keeps every drawn line and rectangle in call order, so getDrawnLine(0)
        // is the first line drawn.
        ShadowCanvas drawn = Shadow.extract(canvas);
        // The day mark is the first line drawn; the first day tick stands on the plot's left edge
        // and the shading beyond the plan ends on its right edge.
        float left = drawn.getDrawnLine(1).startX;
        float right = drawn.getDrawnRect(0).right;
        assertEquals(left + (right - left) * 2 / 10, drawn.getDrawnLine(0).startX, 1);
    }

    /** A sale of the second batch is deleted with that batch's id, not the first batch's. */
    @Test
    public void salesHistoryDeletesASaleOfTheSecondBatchUnderThatBatch() throws Exception {
        // B2 has one sale, SL3, and deleting it must send B2 as the batchId.
        Intent intent = fromHub(HistorySellInfoActivity.class, "B2");
        intent.putExtra("underway", "underway");
        HistorySellInfoActivity activity = Robolectric.buildActivity(HistorySellInfoActivity.class, intent).setup().get();
        RecyclerView sales = activity.findViewById(R.id.Recycler_sell);
        TestServer.waitUntil("the sales of PC-002", 10_000, () -> sales.getAdapter().getItemCount() == 1);
        // Creating and binding a holder by hand gives the row's views and click handlers without a
        // layout pass.
        RecyclerView.ViewHolder first = sales.getAdapter().createViewHolder(sales, 0);
        sales.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.img_delete).performClick();
        // The delete request is read only after HistoryArea.confirm, which follows the click on
        // the row's delete icon.
        HistoryArea.confirm();
        JsonObject delete = HistoryArea.lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals("SL3", delete.get("eventId").getAsString());
        assertEquals("B2", delete.get("batchId").getAsString());
    }

    @Test
    public void salesHistoryListsTheBatchsSalesOldestFirstAndDeletesOne() throws Exception {
        Intent intent = fromHub(HistorySellInfoActivity.class, "B1");
        intent.putExtra("underway", "underway");
        HistorySellInfoActivity activity = Robolectric.buildActivity(HistorySellInfoActivity.class, intent).setup().get();
        RecyclerView sales = activity.findViewById(R.id.Recycler_sell);
        // B1 has two sales. The first bound row must be the sale of 20 head at 15.8 per kg.
        TestServer.waitUntil("the sales", 10_000, () -> sales.getAdapter().getItemCount() == 2);
        assertEquals("B1", HistoryArea.lastCall(SALES).get("batchId").getAsString());
        RecyclerView.ViewHolder first = sales.getAdapter().createViewHolder(sales, 0);
        sales.getAdapter().bindViewHolder(first, 0);
        assertEquals("20头", ((TextView) first.itemView.findViewById(R.id.tv_sell_sum)).getText().toString());
        assertEquals("15.8元/kg", ((TextView) first.itemView.findViewById(R.id.tv_sell_price)).getText().toString());

        first.itemView.findViewById(R.id.img_delete).performClick();
        // Counts the sales queries made so far, so the wait below can tell the reload caused by
        // the delete apart from the earlier loads.
        int loads = TestServer.server().calls(SALES).size();
        HistoryArea.confirm();
        JsonObject delete = HistoryArea.lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals("SL2", delete.get("eventId").getAsString());
        // Sales deletions send event type 4; the immunisation test expects 2 for its records.
        assertEquals(4, delete.get("eventType").getAsInt());
        // Waits for exactly one more sales query. The toast is read only after that reload is
        // seen.
        TestServer.waitUntil("the reload", 10_000, () -> TestServer.server().calls(SALES).size() == loads + 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
