/*
 * Drives the meeting-approval screen through Robolectric against the seeded test server.
 * openPending starts CheckPendingActivity and waits for its records, and answer taps a record's
 * button and fills in the opinion dialog. Each test then checks the JSON the screen sent to the
 * audit service and the toast it shows. The server starts once per class, while each test clears
 * its recorded calls and signs in again, so call counts start from zero in every test.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.calls;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.CheckPendingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The department head approves or returns placement meeting records, with an opinion (blankj ToastUtils: needs androidx.appcompat at run time). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show both records
public class MeetingApprovalTest {
    /**
     * Service names are suffixes: MyWorkArea.calls and lastCall put the API package in front of
     * them before looking up recorded calls.
     */
    private static final String LIST = "farmerEvents.QueryReceivePigletAuditByOrgIdServiceImpl";
    private static final String AUDIT = "farmerEvents.AuditReceivePigletAuditServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Clearing first makes calls(LIST).size() count only this test's requests. The server
        // itself keeps running across tests.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As the My-work tab's meeting counter opens it; the first tab holds the records to approve. */
    private static RecyclerView openPending() throws Exception {
        CheckPendingActivity screen = MyWorkArea.open(MyWorkArea.intent(CheckPendingActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Three children: position 0 holds the count text checked below, and the two seeded
        // records sit at positions 1 and 2, which the tests address by number.
        TestServer.waitUntil("the records", 10_000, () -> list.getChildCount() == 3);
        return list;
    }

    /** Taps a button of a record, then types the opinion (if any) and confirms it in the dialog. */
    private static void answer(RecyclerView list, int position, int button, String opinion) {
        tap(list.getChildAt(position).findViewById(button));
        // answer relies on the tapped button having just opened the opinion dialog, since it reads
        // whatever dialog is latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(opinion);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void approvesARecordOnceAnOpinionIsGiven() throws Exception {
        RecyclerView list = openPending();
        assertTrue(MyWorkArea.texts(list.getChildAt(0)).contains("共2条"));
        String first = MyWorkArea.texts(list.getChildAt(1));
        assertTrue(first, first.contains("HT2024-21") && first.contains("同意进苗") && first.contains("600头"));
        // The first list request asks only for records not yet handled, sent with auditFlag N.
        assertEquals("N", calls(LIST).get(0).json().get("auditFlag").getAsString());

        // An opinion of one space is refused: the screen shows a prompt toast and sends no audit
        // call. The next lines type into the same latest dialog and confirm again.
        answer(list, 1, R.id.tv_confirm, " ");
        assertEquals("请填写审核意见", FeedingArea.toast());
        assertEquals(0, calls(AUDIT).size());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("同意进苗");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // lastCall waits until an audit call is recorded, so the assertions read the body of the
        // second confirm. uid M1 and version 3 belong to the record in row 1.
        JsonObject audit = lastCall(AUDIT);
        assertEquals("M1", audit.get("uid").getAsString());
        assertEquals("3", audit.get("version").getAsString());
        assertEquals("PASS_AUDIT", audit.get("auditStatus").getAsString());
        assertEquals("同意进苗", audit.get("auditDesc").getAsString());
        // The success toast appears only after the server answers, so it is polled rather than
        // asserted once.
        TestServer.waitUntil("the message", 10_000, () -> "审核成功".equals(FeedingArea.toast()));
        // both tabs ask for their records again
        TestServer.waitUntil("the refresh", 10_000, () -> calls(LIST).size() == 4);
    }

    @Test
    public void returningAnAlreadyHandledRecordSaysTheCallFailed() throws Exception {
        RecyclerView list = openPending();
        // Row 2 holds the second record, and tv_cancel returns it. The seeds answer that audit
        // with a failure.
        answer(list, 2, R.id.tv_cancel, "空栏期不足");
        assertEquals("FAIL_AUDIT", lastCall(AUDIT).get("auditStatus").getAsString());
        // The failure appears as a toast, polled in the same way as the success message.
        TestServer.waitUntil("the error", 10_000, () -> "审核接口调用失败".equals(FeedingArea.toast()));
    }
}
