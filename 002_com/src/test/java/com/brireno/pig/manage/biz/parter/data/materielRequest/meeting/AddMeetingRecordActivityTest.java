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

/** Job 11: the placement meetings of a contract, opened from the farmer main page; job 13: an attachment's preview. */
@RunWith(RobolectricTestRunner.class)
public class AddMeetingRecordActivityTest {
    private static final String RECORDS = "com.brireno.bps.v1.farmerEvents.QueryReceivePigletAuditByContractServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveReceivePigletAuditServiceImpl";
    private static final String UPLOAD = "com.brireno.bps.v1.sys.SystemFunServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent FarmerMainActivity.goAddMeeting builds. */
    private static AddMeetingRecordActivity openRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeetingRecordActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, FeedingArea.contract());
        AddMeetingRecordActivity records = Robolectric.buildActivity(AddMeetingRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        TestServer.waitUntil("the meetings", 10_000, () -> list.getAdapter().getItemCount() == 2);
        FeedingArea.layout(records);
        return records;
    }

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
        assertEquals("C1", FeedingArea.lastCall(RECORDS).get("contractId").getAsString());
        RecyclerView list = records.findViewById(R.id.rv_content);
        View passed = list.getChildAt(0);
        View pending = list.getChildAt(1);
        assertTrue(FeedingArea.shows(passed, "同意进苗"));
        assertTrue(FeedingArea.shows(passed, "审核通过"));
        assertTrue(FeedingArea.shows(passed, "李经理"));
        assertFalse(passed.findViewById(R.id.tv_edit).isShown());
        assertTrue(FeedingArea.shows(pending, "紧急进苗"));
        assertTrue(FeedingArea.shows(pending, "审核中"));
        assertTrue(FeedingArea.shows(pending, "服务部经理意见"));

        // editing the pending one opens the meeting form with it
        pending.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(records).getNextStartedActivity();
        assertEquals(AddMeetingActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "edit", false));

        // the minutes of the first one open in the preview
        ((RecyclerView) passed.findViewById(R.id.rv_title)).getChildAt(0).performClick();
        Intent preview = shadowOf(records).getNextStartedActivity();
        assertEquals(WebViewPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("会议纪要.docx", preview.getStringExtra("filename"));
        WebViewPreviewActivity viewer = Robolectric.buildActivity(WebViewPreviewActivity.class, preview).setup().get();
        WebView web = webView(FeedingArea.content(viewer));
        assertTrue(FeedingArea.shows(FeedingArea.content(viewer), "会议纪要.docx"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(Uri.encode("http://127.0.0.1/files/minutes.docx")));
    }

    /** The intent AddMeetingRecordActivity builds for "urgent placement"; the required fields are checked in order. */
    @Test
    public void addsAnUrgentPlacementWithItsAttachment() throws Exception {
        TestServer.server().clearCalls();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMeetingActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN + "Emergency", true);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, FeedingArea.contract());
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, intent).setup().get();
        assertTrue(FeedingArea.shows(FeedingArea.content(form), "HT2024-01的紧急进苗申请"));
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先选择过会时间", FeedingArea.toast());

        FeedingArea.click(form, R.id.cl_date_select);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先填写投苗规模", FeedingArea.toast());
        ((EditText) form.findViewById(R.id.et_input_size)).setText("200");
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先添加附件信息", FeedingArea.toast());

        // the file picker answers with a PDF, which is uploaded
        FeedingArea.click(form, R.id.btn_upload);
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "紧急申请.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("9", FeedingArea.lastCall(UPLOAD).get("funcKind").getAsString());
        TestServer.waitUntil("the upload", 10_000, () -> {
            FeedingArea.layout(form);
            return FeedingArea.shows(FeedingArea.content(form), "紧急申请.pdf");
        });
        FeedingArea.click(form, R.id.btn_commit);
        assertEquals("请先填写备注信息", FeedingArea.toast());
        assertEquals(0, FeedingArea.calls(SAVE));

        ((EditMaxCountView) form.findViewById(R.id.edit_count_view)).getEt_content().setText("母猪场提前断奶");
        FeedingArea.click(form, R.id.btn_commit);
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("urgent", sent.get("meetingResult").getAsString());
        assertEquals(200, sent.get("receiveQuantity").getAsInt());
        assertEquals("C1", sent.get("contractId").getAsString());
        assertEquals("母猪场提前断奶", sent.get("detailDesc").getAsString());
        assertEquals("http://127.0.0.1/files/urgent-1.pdf", sent.getAsJsonArray("fileUri").get(0).getAsString());
        TestServer.waitUntil("the form to close", 10_000, form::isFinishing);
        assertEquals("保存成功", FeedingArea.toast());
    }
}
