/*
 * Covers the placement meeting screens of a contract: the records list, the meeting form for
 * urgent, edited and new meetings, cancelling a pending meeting, and the attachment preview.
 * openRecords starts the list with the contract FeedingArea.contract supplies and waits for the
 * server's three meetings. row scrolls a position into view, because only laid-out rows have view
 * holders. Child screens are built from the intents the list starts, and the form is checked one
 * required field at a time through its toasts. choose searches the bottom menu's own window, and
 * webView finds the preview's WebView by type.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.view.EditMaxCountView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The placement meetings of a contract, opened from the farmer main page; an attachment's preview. */
@RunWith(RobolectricTestRunner.class)
public class AddMeetingRecordActivityTest {
    /**
     * Query and save of the meetings, file upload, and cancel of a pending meeting.
     */
    private static final String RECORDS = "com.brireno.bps.v1.farmerEvents.QueryReceivePigletAuditByContractServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveReceivePigletAuditServiceImpl";
    private static final String UPLOAD = "com.brireno.bps.v1.sys.SystemFunServiceImpl";
    private static final String CANCEL = "com.brireno.bps.v1.farmerEvents.CancelReceivePigletAuditServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent FarmerMainActivity.goAddMeeting builds. */
    private static AddMeetingRecordActivity openRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeetingRecordActivity.class);
        // The contract goes in as INTENT_EXTRA_DATA, the extra the list and the form both read.
        intent.putExtra(Constants.INTENT_EXTRA_DATA, FeedingArea.contract());
        AddMeetingRecordActivity records = Robolectric.buildActivity(AddMeetingRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        // Three adapter items mark the end of the asynchronous load; layout then creates the
        // visible rows.
        TestServer.waitUntil("the meetings", 10_000, () -> list.getAdapter().getItemCount() == 3);
        FeedingArea.layout(records);
        return records;
    }

    /** The row of the meeting at this position, scrolled into view. */
    private static View row(AddMeetingRecordActivity records, int position) {
        RecyclerView list = records.findViewById(R.id.rv_content);
        // Scrolling and laying out binds the row, since findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        list.scrollToPosition(position);
        FeedingArea.layout(records);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of the conclusion menu (the bottom menu the conclusion field opens). */
    private static void choose(String conclusion) {
        // The dialog's decor view is measured and laid out by hand, 720 wide exactly and up to
        // 1280 high, so its entry rows exist before the search.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        // Entries are matched by title text, and the click goes to the title's parent row rather
        // than to the text itself.
        for (View entry : FeedingArea.all(menu, R.id.tv_title)) {
            if (conclusion.equals(((android.widget.TextView) entry).getText().toString())) {
                ((View) entry.getParent()).performClick();
            }
        }
    }

    /**
     * Depth-first search for the first WebView under the view; returns null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheMeetingsAndPreviewsAnAttachment() throws Exception {
        TestServer.server().clearCalls();
        AddMeetingRecordActivity records = openRecords();
        // The list is queried with the contract's id.
        assertEquals("C1", FeedingArea.lastCall(RECORDS).get("contractId").getAsString());
        RecyclerView list = records.findViewById(R.id.rv_content);
        // Row 0 is the approved meeting, which hides its edit button; row 1 is the pending urgent
        // one, which shows its status and reason.
        View passed = list.getChildAt(0);
        View pending = list.getChildAt(1);
        assertTrue(FeedingArea.shows(passed, "同意进苗"));
        assertTrue(FeedingArea.shows(passed, "审核通过"));
        assertTrue(FeedingArea.shows(passed, "李经理"));
        assertFalse(passed.findViewById(R.id.tv_edit).isShown());
        assertTrue(FeedingArea.shows(pending, "紧急进苗"));
        assertTrue(FeedingArea.shows(pending, "审核中"));
        assertTrue(FeedingArea.shows(pending, "原因说明"));

        // editing the pending one opens the meeting form with it
        pending.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(records).getNextStartedActivity();
        assertEquals(AddMeetingActivity.class.getName(), edit.getComponent().getClassName());
        // Editing is flagged by a boolean under INTENT_EXTRA_BOOLEAN plus "edit".
        assertTrue(edit.getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "edit", false));

        // the minutes of the first one open in the preview
        ((RecyclerView) passed.findViewById(R.id.rv_title)).getChildAt(0).performClick();
        Intent preview = shadowOf(records).getNextStartedActivity();
        assertEquals(WebViewPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("会议纪要.docx", preview.getStringExtra("filename"));
        WebViewPreviewActivity viewer = Robolectric.buildActivity(WebViewPreviewActivity.class, preview).setup().get();
        WebView web = webView(FeedingArea.content(viewer));
        assertTrue(FeedingArea.shows(FeedingArea.content(viewer), "会议纪要.docx"));
        // A document that is not a PDF is loaded with its address URL-encoded at the end of the
        // loaded URL, so only that ending is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(Uri.encode("http://127.0.0.1/files/minutes.docx")));
    }

    /** The intent AddMeetingRecordActivity builds for "urgent placement"; the required fields are checked in order. */
    @Test
    public void addsAnUrgentPlacementWithItsAttachment() throws Exception {
        TestServer.server().clearCalls();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeetingActivity.class);
        // The urgent form is selected by a boolean under INTENT_EXTRA_BOOLEAN plus "Emergency",
        // and its title names the contract with the urgent label.
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN + "Emergency", true);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, FeedingArea.contract());
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, intent).setup().get();
        assertTrue(FeedingArea.shows(FeedingArea.content(form), "HT2024-01的紧急进苗申请"));
        // The checks run in a fixed order: date, then size, then attachment, and each failure
        // shows its own toast.
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先选择过会时间", FeedingArea.toast());

        FeedingArea.click(form, R.id.cl_date_select);
        // Confirming the date dialog without changing it sets the date it opened with.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先填写投苗规模", FeedingArea.toast());
        ((EditText) form.findViewById(R.id.et_input_size)).setText("200");
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先添加附件信息", FeedingArea.toast());

        // the file picker answers with a PDF, which is uploaded
        FeedingArea.click(form, R.id.btn_upload);
        // The upload button opens the system picker with ACTION_GET_CONTENT.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "紧急申请.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The upload with funcKind 9 is already recorded as the picker's result is handled, before
        // the wait.
        assertEquals("9", FeedingArea.lastCall(UPLOAD).get("funcKind").getAsString());
        // Layout runs inside the wait because the file row appears only once the upload has
        // answered.
        TestServer.waitUntil("the upload", 10_000, () -> {
            FeedingArea.layout(form);
            return FeedingArea.shows(FeedingArea.content(form), "紧急申请.pdf");
        });
        // The remarks are checked last, and the zero count shows no save was sent while any field
        // was missing.
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先填写备注信息", FeedingArea.toast());
        assertEquals(0, FeedingArea.calls(SAVE));

        ((EditMaxCountView) form.findViewById(R.id.edit_count_view)).getEt_content().setText("母猪场提前断奶");
        FeedingArea.click(form, R.id.btn_commit);
        // The urgent form sends meetingResult urgent, the size as receiveQuantity, the remarks as
        // detailDesc, and the address the upload returned as the first fileUri.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("urgent", sent.get("meetingResult").getAsString());
        assertEquals(200, sent.get("receiveQuantity").getAsInt());
        assertEquals("C1", sent.get("contractId").getAsString());
        assertEquals("母猪场提前断奶", sent.get("detailDesc").getAsString());
        assertEquals("http://127.0.0.1/files/urgent-1.pdf", sent.getAsJsonArray("fileUri").get(0).getAsString());
        // The form closes after the server answers, and only then is the success toast read.
        TestServer.waitUntil("the form to close", 10_000, form::isFinishing);
        assertEquals("保存成功", FeedingArea.toast());
    }

    /** A PDF attachment opens the page the app ships (assets/pdf-website), handed the document's address. */
    @Test
    public void aPdfAttachmentOpensInTheShippedPage() throws Exception {
        AddMeetingRecordActivity records = openRecords();
        ((RecyclerView) row(records, 2).findViewById(R.id.rv_title)).getChildAt(0).performClick();
        Intent preview = shadowOf(records).getNextStartedActivity();
        assertEquals("过会材料.pdf", preview.getStringExtra("filename"));
        WebViewPreviewActivity viewer = Robolectric.buildActivity(WebViewPreviewActivity.class, preview).setup().get();
        // For a PDF, the preview loads the page under assets/pdf-website with the document address
        // URL-encoded as its pdf query parameter.
        assertEquals("file:///android_asset/pdf-website/index.html?pdf=" + Uri.encode("http://127.0.0.1/files/meeting-3.pdf"),
                shadowOf(webView(FeedingArea.content(viewer))).getLastLoadedUrl());
        // Opening the asset and reading one byte checks that the page is packaged with the app.
        try (java.io.InputStream page = viewer.getAssets().open("pdf-website/index.html")) {
            assertTrue(page.read() > 0);
        }
    }

    /** Editing a pending regular meeting: the conclusion menu offers agree and disagree, and the choice is saved. */
    @Test
    public void changesAPendingMeetingToDisagree() throws Exception {
        TestServer.server().clearCalls();
        AddMeetingRecordActivity records = openRecords();
        // Row 2 is the pending regular meeting MT3, and its form opens with its saved conclusion
        // filled in.
        row(records, 2).findViewById(R.id.tv_edit).performClick();
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        EditText conclusion = form.findViewById(R.id.et_result);
        assertEquals("同意进苗", conclusion.getText().toString());
        // Tapping the conclusion area opens the bottom menu; choosing an entry fills the field and
        // closes the menu.
        FeedingArea.click(form, R.id.cl_agreen);
        choose("不同意进苗");
        assertEquals("不同意进苗", conclusion.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        FeedingArea.click(form, R.id.btn_commit);
        // The save carries uid MT3, the choice sent as disagree, and the meeting's stored size and
        // file.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("MT3", sent.get("uid").getAsString());
        assertEquals("disagree", sent.get("meetingResult").getAsString());
        assertEquals(300, sent.get("receiveQuantity").getAsInt());
        assertEquals("http://127.0.0.1/files/meeting-3.pdf", sent.getAsJsonArray("fileUri").get(0).getAsString());
        TestServer.waitUntil("the form to close", 10_000, form::isFinishing);
    }

    /** A new regular meeting (the records screen's add button) is not sent without a conclusion. */
    @Test
    public void aRegularMeetingNeedsAConclusion() throws Exception {
        AddMeetingRecordActivity records = openRecords();
        // The add button opens the form for a new regular meeting.
        FeedingArea.click(records, R.id.fl_add);
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertTrue(FeedingArea.shows(FeedingArea.content(form), "HT2024-01的新增进苗过会"));
        FeedingArea.click(form, R.id.cl_date_select);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the date, the conclusion is checked before the size; once agree is chosen the next
        // refusal is about the size.
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先选择进苗结论", FeedingArea.toast());

        FeedingArea.click(form, R.id.et_result);
        choose("同意进苗");
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先填写投苗规模", FeedingArea.toast());
    }

    /** Cancelling a pending meeting asks first: "取消" keeps it, "确定" sends it and reloads; a refusal is shown. */
    @Test
    public void cancelsAPendingMeetingAfterTheQuestion() throws Exception {
        TestServer.server().clearCalls();
        AddMeetingRecordActivity records = openRecords();
        // The cancel button opens a question dialog; its tv_cancel closes it, and the zero count
        // shows no cancel call was made.
        row(records, 2).findViewById(R.id.tv_cancel).performClick();
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.tv_cancel).performClick();
        assertFalse(question.isShowing());
        assertEquals(0, FeedingArea.calls(CANCEL));

        row(records, 2).findViewById(R.id.tv_cancel).performClick();
        // tv_ok sends the cancel with the meeting's uid, and the list then reloads, which makes
        // RECORDS reach two calls.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("MT3", FeedingArea.lastCall(CANCEL).get("uid").getAsString());
        TestServer.waitUntil("the reload", 10_000, () -> FeedingArea.calls(RECORDS) == 2);
        assertEquals("取消审核成功", FeedingArea.toast());

        // the server refuses for the urgent one (seeds/feeding: @uid=MT2): its reason is shown, the list stays
        row(records, 1).findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestServer.waitUntil("the refusal", 10_000, () -> ShadowToast.showedToast("该记录已进入OA审批，不能取消"));
        assertEquals(2, FeedingArea.calls(RECORDS));
    }
}
