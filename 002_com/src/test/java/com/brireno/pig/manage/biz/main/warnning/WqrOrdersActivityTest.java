/*
 * Tests WqrOrdersActivity, which shows one batch's documents in three fragment tabs, each fed by a
 * QueryUnConfirmEsignByBatchIdImpl request with one status: UN_CONFIRM, WAIT_CANCEL or ESIGN_FAIL.
 * For the selected batch, a count request fills tv_wqr_num, tv_dqx_num and tv_fsyc_num. Choosing
 * another batch in the spinner repeats the count request and the three list loads. The helpers
 * read a tab's row count straight from the fragment manager and scan the recorded calls for a
 * batch and status pair. Unlike the other classes here, each test signs in on its own and there is
 * no per-test clearing step, so each test clears calls at the point it needs.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.wqrOrders.WqrOrdersActivity;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.stub.server.ServerCall;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The documents farmers have not confirmed yet, per batch, in three tabs: unconfirmed, to cancel, failed to send. */
@RunWith(RobolectricTestRunner.class)
public class WqrOrdersActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    private static WqrOrder batch(String id, String code, int total) {
        WqrOrder order = new WqrOrder();
        order.setBatchId(id);
        order.setBatchCode(code);
        order.setTotalNum(total);
        return order;
    }

    /**
     * Fragments are taken by index, so the tests rely on the fragment manager listing them in tab
     * order: 0 unconfirmed, 1 to cancel, 2 failed to send.
     */
    private static int rows(WqrOrdersActivity screen, int tab) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(tab);
        return ((ListView) page.getView().findViewById(R.id.rv_data)).getAdapter().getCount();
    }

    private static boolean loaded(String batchId, String status) {
        // Any matching recorded call counts, wherever it falls in the list, so this proves that a
        // load was requested but not that it was the latest one.
        for (ServerCall call : calls("farmerEvents.QueryUnConfirmEsignByBatchIdImpl")) {
            if (batchId.equals(call.json().get("batchId").getAsString()) && status.equals(call.json().get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheDocumentsOfEachBatch() throws Exception {
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        // Cleared after sign-in, so loaded and lastCall only see the requests this screen makes.
        TestServer.server().clearCalls();
        // as a row of the Alerts tab opens it
        ArrayList<WqrOrder> batches = new ArrayList<>();
        batches.add(batch("batch-1", "PC2024001", 3));
        batches.add(batch("batch-2", "PC2024002", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WqrOrdersActivity.class);
        intent.putExtra("isFrom", "fromWarning");
        intent.putExtra("batchId", "batch-1");
        intent.putParcelableArrayListExtra("batchs", batches);
        WqrOrdersActivity screen = Robolectric.buildActivity(WqrOrdersActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();

        // Everything is polled in one condition because the counts and the three lists come from
        // separate requests, and any of them may still be pending.
        TestServer.waitUntil("the counts and the three tabs of batch-1", 10_000, () -> "2".equals(text(root, R.id.tv_wqr_num))
                && loaded("batch-1", "UN_CONFIRM") && loaded("batch-1", "WAIT_CANCEL") && loaded("batch-1", "ESIGN_FAIL")
                && rows(screen, 0) == 2 && rows(screen, 1) == 1);
        assertEquals("PC2024001", ((Spinner) root.findViewById(R.id.sp_common_spinner)).getSelectedItem().toString());
        assertEquals("1", text(root, R.id.tv_dqx_num));
        // For batch-1 the failed-to-send count is hidden, and tab 2 below is empty with its
        // no_data_ll shown.
        assertEquals(View.GONE, root.findViewById(R.id.tv_fsyc_num).getVisibility());
        assertEquals(0, rows(screen, 2));
        assertEquals(View.VISIBLE, screen.getSupportFragmentManager().getFragments().get(2).getView()
                .findViewById(R.id.no_data_ll).getVisibility());

        // the user picks the other batch
        ((Spinner) root.findViewById(R.id.sp_common_spinner)).setSelection(1);
        TestServer.waitUntil("batch-2", 10_000, () -> "1".equals(text(root, R.id.tv_fsyc_num)) && loaded("batch-2", "ESIGN_FAIL")
                && rows(screen, 2) == 1);
        // The last count request carries batch-2, so the counts shown now belong to the newly
        // picked batch.
        assertEquals("batch-2", AlertsArea.lastCall("farmerEvents.QueryUnConfirmEsignCountByBatchIdImpl").get("batchId").getAsString());
        assertTrue(loaded("batch-2", "UN_CONFIRM"));
    }

    @Test
    public void aBatchWithoutFailedDocumentsEmptiesTheFailedTab() throws Exception {
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        ArrayList<WqrOrder> batches = new ArrayList<>();
        batches.add(batch("batch-1", "PC2024001", 3));
        batches.add(batch("batch-2", "PC2024002", 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WqrOrdersActivity.class);
        intent.putExtra("batchId", "batch-2");
        intent.putParcelableArrayListExtra("batchs", batches);
        // Opened without the isFrom extra, and the spinner starts on batch-2, the batch named by
        // batchId.
        WqrOrdersActivity screen = Robolectric.buildActivity(WqrOrdersActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TestServer.waitUntil("batch-2's failed document", 10_000, () -> loaded("batch-2", "ESIGN_FAIL") && rows(screen, 2) == 1);
        View failed = screen.getSupportFragmentManager().getFragments().get(2).getView();
        ListView list = (ListView) failed.findViewById(R.id.rv_data);
        // list is kept across the batch switch, so the last check shows this same ListView being
        // emptied rather than a new view appearing.
        assertEquals(1, list.getCount());

        // batch-1 has no failed documents: the reload answers no page
        TestServer.server().clearCalls();
        ((Spinner) root.findViewById(R.id.sp_common_spinner)).setSelection(0);
        TestServer.waitUntil("batch-1's failed tab", 10_000, () -> loaded("batch-1", "ESIGN_FAIL")
                && failed.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }
}
