/*
 * Robolectric tests for approving and returning listing applications. Each test opens the pending
 * tab, taps a button on a row, and answers the dialog that asks for confirmation. The tests then
 * check whether an audit request was sent and whether the list was asked for again. A cancelled
 * dialog or one closed with back has to send nothing and still let the same row be answered
 * afterwards. A server refusal has to show its message and still reload the list.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.calls;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanActivity.MyWorkListPlanActivity;
import com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment.MyWorkListPlanFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The department head approves or returns listing applications. */
@RunWith(RobolectricTestRunner.class)
public class ListingApprovalTest {
    /**
     * The audit service is named once so that the same name is used both to count audit requests
     * and to read the latest one.
     */
    private static final String AUDIT = "launchplans.AuditLaunchPlanServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; all the requests below go to it.
        MyWorkArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
        // The dictionary is loaded before each test, after the sign-in.
        MyWorkArea.loadDictionary();
    }

    /** As the My-work tab's listing counter opens it; the pending tab shows first. */
    private static ListView openPending(MyWorkListPlanActivity[] screen) throws Exception {
        // The array is an out parameter that hands the activity back to the caller; every test
        // passes a new one-element array.
        screen[0] = MyWorkArea.open(MyWorkArea.intent(MyWorkListPlanActivity.class));
        // fragments.get(0) is the pending tab, which shows first.
        MyWorkListPlanFragment pending = (MyWorkListPlanFragment) screen[0].fragments.get(0);
        ListView list = ((PullToRefreshListView) pending.getView().findViewById(R.id.listView)).getRefreshableView();
        waitForRows(list, 3);
        return list;
    }

    /** Taps a button of a row, then a button of the dialog that asks to confirm. */
    private static void answer(ListView list, int position, int rowButton, int dialogButton) {
        // A row view is built from the adapter with a null convertView, so the button can be
        // tapped without laying out the list.
        tap(list.getAdapter().getView(position, null, list).findViewById(rowButton));
        // The latest dialog is the confirmation that this tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(dialogButton));
    }

    @Test
    public void approvesAnApplicationAfterACancelledReturn() throws Exception {
        ListView list = openPending(new MyWorkListPlanActivity[1]);
        JsonObject asked = lastCall("launchplans.QueryLaunchplansServiceImpl");
        // statusType "0" asks for the pending applications.
        assertEquals("0", asked.get("statusType").getAsString());
        assertTrue(row(list, 1), row(list, 1).contains("P2024-001"));

        // the user starts to return the first one, then thinks better of it
        answer(list, 1, R.id.btn_no, R.id.btn_cancel);
        // Cancelling the return dialog must send no audit request at all.
        assertEquals(0, calls(AUDIT).size());

        answer(list, 1, R.id.btn_ok, R.id.btn_submit);
        JsonObject audit = lastCall(AUDIT);
        // Position 1 is expected to be plan LP1, audited for ORG1 with approved true.
        assertEquals("LP1", audit.get("planId").getAsString());
        assertEquals("ORG1", audit.get("orgId").getAsString());
        assertTrue(audit.get("approved").getAsBoolean());
        // After the approval the list has to be asked for a second time; the rows read afterwards
        // come from that reload.
        TestServer.waitUntil("the list asked again", 10_000, () -> calls("launchplans.QueryLaunchplansServiceImpl").size() == 2);
        waitForRows(list, 3);
    }

    @Test
    public void approvesAnApplicationAfterTheApproveDialogWasClosedWithBack() throws Exception {
        ListView list = openPending(new MyWorkListPlanActivity[1]);
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.btn_ok));
        // Back closes the approve dialog without sending anything.
        ShadowDialog.getLatestDialog().onBackPressed();

        // The same button has to open a working dialog again after back closed the first one.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.btn_ok));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the approve dialog opens again", dialog.isShowing());
        tap(dialog.findViewById(R.id.btn_submit));
        assertTrue(lastCall(AUDIT).get("approved").getAsBoolean());
    }

    @Test
    public void returningAnAlreadyHandledApplicationShowsTheServersAnswer() throws Exception {
        ListView list = openPending(new MyWorkListPlanActivity[1]);
        // Position 2 is an application that the server has already handled, so the return is
        // refused.
        answer(list, 2, R.id.btn_no, R.id.btn_submit);
        // A return is sent as approved false.
        assertEquals(false, lastCall(AUDIT).get("approved").getAsBoolean());
        TestServer.waitUntil("the error", 10_000, () -> "该申请已被审核".equals(ShadowToast.getTextOfLatestToast()));
        // the list is asked again all the same
        TestServer.waitUntil("the list asked again", 10_000, () -> calls("launchplans.QueryLaunchplansServiceImpl").size() == 2);
        // The list reloads even after the refusal.
        waitForRows(list, 3);
    }
}
