/*
 * Tests MaterieHistoryActivity, a contract's list of material requests that can be approved,
 * rejected or deleted. open runs before each test: it clears recorded calls, signs in, launches
 * the screen with contractId, a name for the title and a date in epoch milliseconds, then waits
 * for six adapter entries. Rows are drawn through row, which steps past the list's header, and
 * each action goes through a row button and then the latest dialog. A successful approve or reject
 * is shown by a second call to the query service, the screen's reload. A refused approve shows an
 * over-budget alert with no reload, and a delete leaves five entries.
 */
package com.brireno.pig.manage.biz.materielHistory;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A contract's material requests, opened from a material-request message of the Alerts tab: approve, reject, delete. */
@RunWith(RobolectricTestRunner.class)
public class MaterieHistoryActivityTest {
    /**
     * Service name of the list query; counting its calls tells a reload apart from the first load.
     */
    private static final String QUERY = "material.QueryMaterialRequestRecordImpl";

    private MaterieHistoryActivity screen;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    /** As the Alerts tab opens it for the message of contract-1 (created 2024-05-06). */
    @Before
    public void open() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterieHistoryActivity.class);
        intent.putExtra("contractId", "contract-1");
        intent.putExtra("contractBatchCode", "王大山");
        // Epoch milliseconds passed as a string; the screen turns it into a one-day range, shown
        // in tv_date and sent as both beginDate and endDate.
        intent.putExtra("date", "1714996800000");
        screen = Robolectric.buildActivity(MaterieHistoryActivity.class, intent).setup().get();
        list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        // Six entries are the pull-to-refresh header plus five requests, drawn by row(0) to
        // row(4).
        TestServer.waitUntil("the requests", 10_000, () -> list.getAdapter().getCount() == 6);
    }

    /** The row view of the request at a position, as the list draws it. */
    private View row(int position) {
        // Adapter position 0 is the header, so request n is drawn at position n + 1; for example,
        // row(4) draws position 5, the last entry.
        return list.getAdapter().getView(position + 1, null, list);
    }

    @Test
    public void listsTheRequestsOfTheDayAndApprovesOne() throws Exception {
        assertEquals("王大山的物料申请记录", ((android.support.v7.widget.Toolbar) screen.findViewById(R.id.mToolbar)).getTitle().toString());
        assertEquals("2024-05-06/2024-05-06", text(screen.getWindow().getDecorView(), R.id.tv_date));
        JsonObject query = lastCall(QUERY);
        assertEquals("contract-1", query.get("contractId").getAsString());
        assertEquals("2024-05-06", query.get("beginDate").getAsString());
        assertEquals("2024-05-06", query.get("endDate").getAsString());
        assertEquals(1, query.get("pageIndex").getAsInt());

        View waiting = row(0);
        // A request waiting for approval shows the approve button and hides the delete icon.
        assertEquals("待审批", text(waiting, R.id.tv_state));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_ok).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.img_delete).getVisibility());
        tap(waiting.findViewById(R.id.tv_ok));
        // Approving takes two taps: the row's tv_ok opens a confirm dialog, and that dialog's own
        // tv_ok sends the save.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        JsonObject saved = lastCall("material.MaterialRequestSaveMaterialRequestServiceImpl");
        assertEquals("req-1", saved.get("farmerRequestId").getAsString());
        assertEquals("batch-1", saved.get("batchId").getAsString());
        assertEquals("N", saved.get("sendOaApproveFlag").getAsString());
        assertEquals("material_feed", saved.get("type").getAsString());
        assertEquals(7, saved.get("estimateDays").getAsInt());
        // The items array is read from its first entry only, with material mat-1 and quantity 20.
        assertEquals("mat-1", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("materialId").getAsString());
        assertEquals(20, saved.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        // A second query call is the list reload that follows a successful approve.
        TestServer.waitUntil("the list loaded again", 10_000, () -> calls(QUERY).size() == 2);
    }

    @Test
    public void anOverBudgetRequestAsksForMorePapers() throws Exception {
        View overBudget = row(4);
        tap(overBudget.findViewById(R.id.tv_ok));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("req-5", lastCall("material.MaterialRequestSaveMaterialRequestServiceImpl").get("farmerRequestId").getAsString());
        // The refusal comes back in the reply, so the test waits for the AlertDialog to show
        // rather than checking at once.
        TestServer.waitUntil("the warning", 10_000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("超预算提醒", shadowTitle());
        // Still one query call: a refused approve does not reload the list.
        assertEquals(1, calls(QUERY).size());
    }

    /**
     * The title is read through the AlertDialog's Robolectric shadow, because the dialog has no
     * public getter for it.
     */
    private static String shadowTitle() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void rejectsWithAReasonOnly() throws Exception {
        tap(row(0).findViewById(R.id.tv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason only shows a toast, and no reject request is sent.
        tap(dialog.findViewById(R.id.tv_ok));
        AlertsArea.waitForToast("驳回意见不能为空");
        assertTrue(calls("farmerEvents.RejectMaterialRequestServiceImpl").isEmpty());

        // The row's reject button is tapped again, and the newest dialog is fetched instead of
        // reusing the first one.
        tap(row(0).findViewById(R.id.tv_cancel));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_suggestion)).setText("申请数量超出存栏需要");
        tap(dialog.findViewById(R.id.tv_ok));
        JsonObject rejected = lastCall("farmerEvents.RejectMaterialRequestServiceImpl");
        assertEquals("req-1", rejected.get("uid").getAsString());
        // userId is that of the signed-in service user, while uid is the rejected request's id.
        assertEquals("user-21", rejected.get("userId").getAsString());
        assertEquals("申请数量超出存栏需要", rejected.get("remark").getAsString());
        TestServer.waitUntil("the list loaded again", 10_000, () -> calls(QUERY).size() == 2);
    }

    /** An empty reason is refused while the reject dialog stays open, so the reason can be typed into it. */
    @Test
    public void anEmptyRejectReasonKeepsTheDialogOpen() throws Exception {
        tap(row(0).findViewById(R.id.tv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_ok));
        AlertsArea.waitForToast("驳回意见不能为空");
        // The dialog is still showing after the refusal, so the reason is typed into this same
        // dialog below.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_suggestion)).setText("申请数量超出存栏需要");
        tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("申请数量超出存栏需要", lastCall("farmerEvents.RejectMaterialRequestServiceImpl").get("remark").getAsString());
        // Once the reject has been sent, the dialog is closed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletesARequestNothingWasTakenFor() throws Exception {
        View taken = row(1);
        // Material has already been taken against the request at row 1, so it has no delete icon;
        // the request at row 3 still has one.
        assertEquals(View.GONE, taken.findViewById(R.id.img_delete).getVisibility());
        tap(row(3).findViewById(R.id.img_delete));
        // The delete confirmation is sent with btn_submit, not with tv_ok as in the approve and
        // reject dialogs.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        assertEquals("req-4", lastCall("material.MaterialRequestDeleteMaterialRequestServiceImpl").get("uid").getAsString());
        AlertsArea.waitForToast("删除成功");
        // Five entries now: the header plus the four requests that remain after req-4.
        assertEquals(5, list.getAdapter().getCount());
    }
}
