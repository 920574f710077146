/*
 * Tests a batch's list of death records under Robolectric, opened with the contract and farmer
 * extras from FeedingArea.contractIntent. Before each test, open() waits until the adapter holds
 * the server's two records, laying the screen out on each poll so rows exist. Row actions go
 * through a confirmation dialog and then trigger a reload, seen as the second records request
 * since the log was cleared. The PDF tests follow a row's link into LocalPdfViewerActivity, which
 * downloads the file and hands it to a web view.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.LocalPdfViewerActivity;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The death and cull records of a batch (delete, cancel the e-sign); view the signed record's PDF. */
@RunWith(RobolectricTestRunner.class)
public class DeathDetailActivityTest {
    /**
     * The server logs each request under these service names. RECORDS is the list load and is sent
     * again after each change, so its count shows a reload.
     */
    private static final String RECORDS = "com.brireno.bps.v1.farmerEvents.QueryDeathCullsServiceImpl";
    private static final String DELETE = "com.brireno.bps.v1.sys.DeleteEevntServiceImpl";
    private static final String CANCEL_ESIGN = "com.brireno.bps.v1.farmerEvents.CancelEsignServiceImpl";

    private DeathDetailActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    @Before
    public void open() throws Exception {
        // Clearing here makes the reload after a delete or cancel exactly the second RECORDS call.
        TestServer.server().clearCalls();
        FeedingArea.signIn();
        activity = Robolectric.buildActivity(DeathDetailActivity.class,
                FeedingArea.contractIntent(DeathDetailActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_death_detail);
        // Rows only exist after layout, so every poll lays the screen out while it waits for both
        // records to be in the adapter.
        TestServer.waitUntil("the records", 10_000, () -> {
            FeedingArea.layout(activity);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        // One more layout after the adapter is filled, so row(0) and row(1) are present as
        // children.
        FeedingArea.layout(activity);
    }

    private View row(int index) {
        // Reads by child position, which matches the record's place in the list while both rows
        // fit on the phone-sized window.
        return ((RecyclerView) activity.findViewById(R.id.rv_death_detail)).getChildAt(index);
    }

    @Test
    public void listsTheRecordsAndDeletesOne() throws Exception {
        JsonObject asked = FeedingArea.lastCall(RECORDS);
        assertEquals("B1", asked.get("batchId").getAsString());
        // The first load asks for page 1 of the batch's records.
        assertEquals(1, asked.get("pageIndex").getAsInt());
        assertTrue(FeedingArea.shows(row(0), "疾病-腹泻"));
        assertTrue(FeedingArea.shows(row(0), "30.5kg"));
        assertTrue(FeedingArea.shows(row(1), "养户已确认"));

        row(0).findViewById(R.id.img_delete).performClick();
        // Deleting asks first in a support AlertDialog, which lastAlert returns; the positive
        // button sends the delete.
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject deleted = FeedingArea.lastCall(DELETE);
        assertEquals("DC1", deleted.get("eventId").getAsString());
        assertEquals(3, deleted.get("eventType").getAsInt());
        // After a successful delete the list reloads, seen as the second RECORDS call, and only
        // then is the toast checked.
        TestServer.waitUntil("the reload", 10_000, () -> FeedingArea.calls(RECORDS) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opened read-only (DieOut2InfoActivity's "history" extra): the records offer no edit or delete. */
    @Test
    public void aPastBatchsRecordsOfferNoEditOrDelete() throws Exception {
        // Replaces the activity built by open() with one carrying the history extra, so the wait
        // for both records has to be repeated for it.
        activity = Robolectric.buildActivity(DeathDetailActivity.class,
                FeedingArea.contractIntent(DeathDetailActivity.class).putExtra("history", "history")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_death_detail);
        TestServer.waitUntil("the records", 10_000, () -> {
            FeedingArea.layout(activity);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        FeedingArea.layout(activity);
        // The edit block is GONE, taken out of the layout, not merely disabled.
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_editdeath).getVisibility());
    }

    @Test
    public void theTitleNamesTheContract() {
        // The title is the contract batch code from the intent's contract followed by a fixed
        // suffix.
        assertEquals("HT2024-01的死淘详情",
                ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar_death_detail)).getTitle().toString());
    }

    @Test
    public void cancelsTheESignAndOffersTheSignedPdf() throws Exception {
        // The cancel question is a platform AlertDialog, unlike the delete's support one, so it is
        // looked up through ShadowDialog after idling so it has been shown.
        row(1).findViewById(R.id.tv_contract_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel request carries the second row's e-sign id.
        assertEquals("E1", FeedingArea.lastCall(CANCEL_ESIGN).get("confirmEsignUid").getAsString());
        TestServer.waitUntil("the reload", 10_000, () -> FeedingArea.calls(RECORDS) == 2);
        // The reload rebuilds the rows, so the screen is laid out again before row(1) is used.
        FeedingArea.layout(activity);

        row(1).findViewById(R.id.tv_contract).performClick();
        // The link starts the viewer directly, not for a result, with the file address and a name
        // built from the farmer's name.
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/esign/E1.pdf", pdf.getStringExtra(Constants.INTENT_EXTRA_STRING));
        assertEquals("王养户的电子单据", pdf.getStringExtra("filename"));
    }

    /** The viewer downloads the PDF the record names (from the stand-in here) and shows it in its web view. */
    @Test
    public void theViewerShowsTheDownloadedPdf() throws Exception {
        row(1).findViewById(R.id.tv_contract).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        // Points the viewer at the running test server so the download is actually answered.
        pdf.putExtra(Constants.INTENT_EXTRA_STRING, TestServer.server().url() + "esign/E1.pdf");
        LocalPdfViewerActivity viewer = Robolectric.buildActivity(LocalPdfViewerActivity.class, pdf).setup().get();
        WebView web = viewer.findViewById(R.id.webview);
        TestServer.waitUntil("the PDF", 10_000, () -> shadowOf(web).getLastLoadedUrl() != null);
        String shown = shadowOf(web).getLastLoadedUrl();
        // The loaded URL names the downloaded copy in its file= parameter. The path after that
        // parameter must be a file with content.
        assertTrue(shown, shown.endsWith("/download/pdf/合同-CONFIRMEDE1.pdf"));
        assertTrue(new java.io.File(shown.substring(shown.indexOf("file=") + 5)).length() > 0);
        // The viewer page comes from the app's assets, so this checks it is bundled and readable.
        try (java.io.InputStream page = viewer.getAssets().open("pdfjs/web/viewer.html")) {
            assertTrue(page.read() > 0);
        }
        // Runs what the load left posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cancelling the e-sign by mistake: answering no to the question sends nothing. */
    @Test
    public void anESignCancelAnsweredNoSendsNothing() throws Exception {
        row(1).findViewById(R.id.tv_contract_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, FeedingArea.calls(CANCEL_ESIGN));
        assertTrue(FeedingArea.shows(row(1), "养户已确认"));
    }

    /** A PDF that can't be fetched (nothing answers on that port): the viewer says it could not open it. */
    @Test
    public void aMissingPdfIsReported() throws Exception {
        row(1).findViewById(R.id.tv_contract).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        pdf.putExtra(Constants.INTENT_EXTRA_STRING, "http://127.0.0.1:1/esign/E2.pdf");
        Robolectric.buildActivity(LocalPdfViewerActivity.class, pdf).setup();
        // Polled through FeedingArea.toast, which also reads a toast shown with its own view,
        // since the failure is only reported once the download has failed.
        TestServer.waitUntil("the failure", 10_000, () -> "合同打开失败，请退出重试".equals(FeedingArea.toast()));
    }
}
