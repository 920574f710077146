/*
 * Tests the OA approval screen for an over-budget feed request. A reason and at least one photo
 * are required, and the photos go up in one upload call before the save. A second tap while
 * sending adds no second save, and a refusal keeps the screen open. open builds by hand the intent
 * the feed screen starts after its alert. pickPhoto plays the system picker by writing a small
 * file to the cache and returning its Uri. The tests differ in days: 30 ends in success, 31 in the
 * server's refusal.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedOAActivity;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An over-budget feed request goes to OA approval with a reason and photos. */
@RunWith(RobolectricTestRunner.class)
public class RequestFeedOAActivityTest {
    /**
     * The save service, and the service that uploads the photos.
     */
    private static final String SAVE = "com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl";
    private static final String UPLOAD = "com.brireno.bps.v1.sys.SystemFunServiceImpl";

    private RequestFeedOAActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent RequestFeedActivity builds when the server answers that the request is over budget. */
    private void open(int estimateDays) {
        // Clears recorded calls so the counts and lastCall below see only this test's requests.
        TestServer.server().clearCalls();
        MaterielsRequest request = new MaterielsRequest();
        request.setBatchId("B1");
        request.setContractId("C1");
        request.setFarmerId("F1");
        request.setEstimateDays(estimateDays);
        request.setType("material_feed");
        // Flag Y and INTENT_EXTRA_BOOLEAN true are what the feed screen sets when it hands over an
        // over-budget request.
        request.setSendOaApproveFlag("Y");
        MaterielsRequestListModel item = new MaterielsRequestListModel();
        item.setMaterialId("M1");
        item.setQuantity(new BigDecimal("50"));
        request.setItems(Collections.singletonList(item));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestFeedOAActivity.class);
        intent.putExtra("request", request);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN, true);
        activity = Robolectric.buildActivity(RequestFeedOAActivity.class, intent).setup().get();
    }

    /** Taps the add cell of the photo grid; the picker answers with one photo. */
    private void pickPhoto(String name) throws Exception {
        GridView photos = activity.findViewById(R.id.addphoto);
        // The add cell is the grid's last item, so index count minus one stays right as photos are
        // added.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        // The picker is started for a result, so receiveResult below goes back to the request that
        // started it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The picked file only needs to exist with some content, so three bytes are written.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void sendsTheReasonAndTheUploadedPhotos() throws Exception {
        open(30);
        // The checks run in order: the reason first, then at least one photo.
        FeedingArea.click(activity, R.id.txt_submit);
        assertEquals("请输入超预算原因.", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_remarks)).setText("存栏增加，需多领");
        FeedingArea.click(activity, R.id.txt_submit);
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        pickPhoto("feed.jpg");
        pickPhoto("feed2.jpg");
        FeedingArea.click(activity, R.id.txt_submit);
        JsonObject sent = FeedingArea.lastCall(SAVE);
        // Both photos go up in a single upload call, in the order picked, with funcKind 6.
        List<ServerCall> uploads = TestServer.server().calls(UPLOAD);
        assertEquals(1, uploads.size());
        assertEquals("6", uploads.get(0).json().get("funcKind").getAsString());
        assertEquals(java.util.Arrays.asList("feed.jpg", "feed2.jpg"), uploads.get(0).files);
        // The save body carries the reason as overPlanNote and the two addresses the upload
        // returned as picUrls, in upload order.
        assertEquals("存栏增加，需多领", sent.get("overPlanNote").getAsString());
        assertEquals("Y", sent.get("sendOaApproveFlag").getAsString());
        assertEquals(2, sent.getAsJsonArray("picUrls").size());
        assertEquals("http://127.0.0.1/files/feed-2.jpg", sent.getAsJsonArray("picUrls").get(1).getAsString());
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the screen with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A second tap while the first request is still on its way sends it no second time. */
    @Test
    public void aSecondTapWhileSendingSendsNothingMore() throws Exception {
        open(30);
        ((EditText) activity.findViewById(R.id.edit_remarks)).setText("存栏增加，需多领");
        pickPhoto("feed.jpg");
        // The two taps come back to back, before the first answer can arrive; the single save is
        // counted only once the screen has closed.
        FeedingArea.click(activity, R.id.txt_submit);
        FeedingArea.click(activity, R.id.txt_submit);
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals(1, FeedingArea.calls(SAVE));
    }

    @Test
    public void aRefusedRequestLeavesTheScreenOpenToRetry() throws Exception {
        // 31 days makes the server refuse the request with a message.
        open(31);
        ((EditText) activity.findViewById(R.id.edit_remarks)).setText("存栏增加，需多领");
        pickPhoto("feed.jpg");
        FeedingArea.click(activity, R.id.txt_submit);
        // The refusal toast arrives asynchronously; idling afterwards runs any remaining
        // main-thread work before the test checks that the screen did not close.
        TestServer.waitUntil("the error", 10_000, () -> "未配置OA审批人".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, FeedingArea.calls(SAVE));
    }
}
