/*
 * Tests pig-transfer approval on AuditPigTransferActivity under Robolectric. openPending takes the
 * first fragment's pull-to-refresh list and waits for its rows, and answer taps a row button and
 * then the dialog's submit. Each test checks the audit request body and the resulting toast. Setup
 * clears recorded calls and signs in before every test, so list-call counts start at zero each
 * time.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.calls;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.pigTransfer.AuditPigTransferFragment;
import com.brireno.pig.manage.biz.main.mywork.pigTransfer.pigTransferActivity.AuditPigTransferActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The department head approves or returns pig-transfer applications. */
@RunWith(RobolectricTestRunner.class)
public class PigTransferApprovalTest {
    private static final String LIST = "transferGroup.queryTransferGroupImpl";
    private static final String AUDIT = "transferGroup.auditTransferGroupImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As the My-work tab's transfer counter opens it; the pending tab shows first. */
    private static ListView openPending() throws Exception {
        AuditPigTransferActivity screen = MyWorkArea.open(MyWorkArea.intent(AuditPigTransferActivity.class));
        // fragments.get(0) is the pending tab; the cast assumes the activity lists
        // AuditPigTransferFragment first.
        AuditPigTransferFragment pending = (AuditPigTransferFragment) screen.fragments.get(0);
        // The rows live in the ListView inside the PullToRefreshListView, which counts a header.
        // So 3 rows means the header plus two transfers.
        ListView list = ((PullToRefreshListView) pending.getView().findViewById(R.id.listView)).getRefreshableView();
        waitForRows(list, 3);
        return list;
    }

    private static void answer(ListView list, int position, int rowButton) {
        // Builds the row through the adapter instead of finding it on screen, and relies on
        // getView wiring the button's click listener.
        tap(list.getAdapter().getView(position, null, list).findViewById(rowButton));
        // btn_submit confirms the dialog that the row button opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
    }

    @Test
    public void approvesATransfer() throws Exception {
        ListView list = openPending();
        JsonObject asked = lastCall(LIST);
        // The list asks for wait_approve transfers from ORG1, the signed-in department.
        assertEquals("wait_approve", asked.get("auditStatus").getAsString());
        assertEquals("ORG1", asked.get("fromOrganizeId").getAsString());
        assertTrue(row(list, 1), row(list, 1).contains("P2024-001"));
        assertTrue(row(list, 1), row(list, 1).contains("120头"));

        // btn_ok approves row 1, so the audit body carries that transfer's uid T1 with status
        // approved.
        answer(list, 1, R.id.btn_ok);
        JsonObject audit = lastCall(AUDIT);
        assertEquals("T1", audit.get("uid").getAsString());
        assertEquals("approved", audit.get("auditStatus").getAsString());
        TestServer.waitUntil("the message", 10_000, () -> "审核通过.".equals(ShadowToast.getTextOfLatestToast()));
        // A successful audit asks for the list again: a count of 2 is the opening request plus
        // this reload.
        TestServer.waitUntil("the list asked again", 10_000, () -> calls(LIST).size() == 2);
        waitForRows(list, 3);
    }

    @Test
    public void returningAnAlreadyHandledTransferShowsTheServersAnswer() throws Exception {
        ListView list = openPending();
        answer(list, 2, R.id.btn_no);
        assertEquals("rejected", lastCall(AUDIT).get("auditStatus").getAsString());
        // The seeds treat this transfer as already handled and answer with this message, which is
        // shown as a toast.
        TestServer.waitUntil("the error", 10_000, () -> "该转群已被审核".equals(ShadowToast.getTextOfLatestToast()));
        // A failed audit does not reload the list, so only the opening request is recorded.
        assertEquals(1, calls(LIST).size());
    }
}
