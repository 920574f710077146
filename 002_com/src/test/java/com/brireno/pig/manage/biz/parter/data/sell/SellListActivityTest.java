/*
 * Drives the sales-record screen under Robolectric against the test server seeded with the sell
 * data. Each test opens the screen with the contract-id and farmer extras from SellArea, checks
 * that the batch query carries the contract id, and waits for the batch spinner to fill. It then
 * checks the sales query made for the selected batch. The call log is cleared before every test,
 * so lastCall only sees requests from the current test; one test checks the drawn rows of the
 * first batch, the other switches to the second batch and expects the failure toast.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.sell.sellList.SellListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sale records of a batch, as the batch-history hub's 出栏 button opens them (HistroyPiciFragment). */
@RunWith(RobolectricTestRunner.class)
public class SellListActivityTest {
    /**
     * Service names the screen calls; lastCall looks up recorded requests under these keys.
     */
    private static final String BATCHES = "com.brireno.bps.v1.batch.QueryBatchsServiceImpl";
    private static final String SALES = "com.brireno.bps.v1.farmerEvents.QueryEventSalesServiceImpl";

    /**
     * The server starts once for the class, so both tests share its seeded answers.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        SellArea.start();
    }

    /**
     * Clearing the recorded calls first keeps a batch or sales query from an earlier test from
     * satisfying lastCall here.
     */
    @Before
    public void signIn() {
        SellArea.signIn();
    }

    /**
     * Opens the screen the way the batch-history hub does. The batch answer arrives
     * asynchronously, so the spinner is awaited; the seed holds two batches, and any other count
     * times out after ten seconds.
     */
    private SellListActivity open() throws Exception {
        SellListActivity activity = Robolectric.buildActivity(SellListActivity.class,
                SellArea.contractIdIntent(SellListActivity.class)).setup().get();
        assertEquals(SellArea.CONTRACT_ID, FarmerArea.lastCall(BATCHES).get("contractID").getAsString());
        Spinner spinner = activity.findViewById(R.id.sp_common_spinner);
        TestServer.waitUntil("the batches", 10_000, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void listsTheSalesOfTheChosenBatch() throws Exception {
        SellListActivity activity = open();
        // The pull-to-refresh widget wraps a plain ListView, and the rows are read from that inner
        // view.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listView)).getRefreshableView();
        // The outer adapter is a HeaderViewListAdapter that may also count header views, so it is
        // only awaited with at least 2. The exact row count is checked on the wrapped adapter
        // below.
        TestServer.waitUntil("the sales", 10_000, () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // With no selection change, the sales are queried for the first batch, B1.
        assertEquals("B1", FarmerArea.lastCall(SALES).get("batchId").getAsString());
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        android.view.View first = rows.getView(0, null, list);
        assertEquals("鲜肉屠宰场", SellArea.text(first, R.id.tv_Name));
        assertEquals("2024-06-01", SellArea.text(first, R.id.tv_SellDate));
        assertEquals("正常出栏", SellArea.text(first, R.id.tv_SellType));
        // The two rows differ in which radio button is checked, so both states of the row binding
        // are covered.
        assertTrue(((RadioButton) first.findViewById(R.id.radio_ok)).isChecked());
        android.view.View second = rows.getView(1, null, list);
        assertEquals("城东肉联", SellArea.text(second, R.id.tv_Name));
        assertTrue(((RadioButton) second.findViewById(R.id.radio_no)).isChecked());
    }

    @Test
    public void aFailedQueryShowsTheServersMessage() throws Exception {
        SellListActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.sp_common_spinner);
        // Selecting position 1 picks the second batch, B2, and starts a new sales query; the
        // answer for B2 is a failure, so the screen shows the error toast.
        spinner.setSelection(1);
        FarmerArea.waitForToast("出栏记录查询失败");
        assertEquals("B2", FarmerArea.lastCall(SALES).get("batchId").getAsString());
    }
}
