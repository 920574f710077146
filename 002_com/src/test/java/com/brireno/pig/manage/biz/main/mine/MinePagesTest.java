/*
 * Checks the Mine tab and the pages it opens, each one run under Robolectric against a TestServer
 * started with the "start" answers. Most tests sign in as one of two accounts through open, which
 * also clears the recorded calls, and then build the page from a plain Intent. Results are checked
 * three ways: the text on screen, the latest toast, and the JSON body or files of the calls
 * recorded for each service name. Two system properties, share.result and location.fix, change the
 * share and location results the pages see, and both are cleared after every test.
 */
package com.brireno.pig.manage.biz.main.mine;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.NoFarmFragment;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.CopyrightActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.FeedbackActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.SetingActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.ShareActivity;
import com.brireno.pig.manage.biz.main.mine.rightActivity.WatermarkCameraActivity;
import com.brireno.pig.manage.biz.main.mine.smartQA.SmartQAActivity;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.login.SignIn;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The pages the Mine tab opens: contact us, feedback, share, the watermark camera, the smart assistant. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    /**
     * Service behind several system functions; the funcKind field in the body tells them apart, 4
     * for the contacts and 2 for the photo upload in these tests.
     */
    private static final String FUNC = "com.brireno.bps.v1.sys.SystemFunServiceImpl";
    /**
     * Service that stores the feedback text together with the uploaded photo's path.
     */
    private static final String PROPOSAL = "com.brireno.bps.v1.sys.ProposalServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("start");
    }

    @Before
    public void clearCalls() {
        // Runs before each test, so calls(...).get(0) is a call from that test.
        TestServer.server().clearCalls();
    }

    @After
    public void noShareResult() {
        // Runs after every test, failing ones included, so a value set by one test cannot change
        // the next.
        System.clearProperty("share.result");
        System.clearProperty("location.fix");
    }

    /** Logs in as the user does and opens the screen with the Intent the Mine tab builds. */
    private static <T extends Activity> T open(Class<T> screen, String account, String password) throws Exception {
        // Signs in before building, so the page already has the signed-in user when it is created.
        SignIn.as(account, password);
        TestServer.server().clearCalls();
        // Calls made while signing in are dropped, so the lists that follow hold only the page's
        // own requests.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls for up to ten seconds until the latest toast equals text exactly, so leading
        // spaces count.
        TestServer.waitUntil("the message " + text, 10_000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachPage() throws Exception {
        // SignIn.as returns the Intent used to start MainActivity as that user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignIn.as("13800000001", "123456")).setup().get();
        TestServer.waitUntil("the stock tab (no farmers yet)", 10_000, () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_main_layout) instanceof NoFarmFragment); // it replaces any tab shown before its answer
        tap(main.findViewById(R.id.rb_mine_main));
        // The Mine tab shows the signed-in phone number and the organisation's name.
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_main_phone)).getText().toString());
        assertEquals("第一服务部", ((TextView) main.findViewById(R.id.tv_thisOrg)).getText().toString());
        // The two arrays are paired by index: tapping entries[i] must start screens[i].
        int[] entries = {R.id.tv_Seting, R.id.tv_feedback, R.id.tv_camera, R.id.tv_service, R.id.tv_share, R.id.tv_smartQA};
        Class<?>[] screens = {SetingActivity.class, FeedbackActivity.class, WatermarkCameraActivity.class,
                CopyrightActivity.class, ShareActivity.class, SmartQAActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            // getNextStartedActivity removes the Intent it returns, so each loop step sees only
            // the activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void contactPageShowsTheOrganizationsContacts() throws Exception {
        CopyrightActivity contact = open(CopyrightActivity.class, "13800000001", "123456");
        TextView tel = contact.findViewById(R.id.tv_tel);
        TestServer.waitUntil("the contacts", 10_000, () -> "0791-88880000".equals(tel.getText().toString()));
        assertEquals("江西省南昌市红谷滩区丰和大道1号", ((TextView) contact.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("service@farm.example", ((TextView) contact.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("yunduanfangyang", ((TextView) contact.findViewById(R.id.tv_weixin)).getText().toString());
        // get(0) is the first call after open cleared the record, and it carries funcKind 4 with
        // the first account's orgId.
        JsonObject sent = TestServer.server().calls(FUNC).get(0).json();
        assertEquals("4", sent.get("funcKind").getAsString());
        assertEquals("dept-1", sent.get("orgId").getAsString());
    }

    @Test
    public void contactPageSaysSoWhenTheServerRefuses() throws Exception {
        // For the second account the server refuses the contacts of org-2, and the page reports
        // this with a toast.
        open(CopyrightActivity.class, "13800000002", "654321");
        waitForToast("获取数据失败，请稍后重试！");
        assertEquals("org-2", TestServer.server().calls(FUNC).get(0).json().get("orgId").getAsString());
    }

    @Test
    public void feedbackUploadsThePhotoThenSavesItWithTheText() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, "13800000001", "123456");
        // An empty text is refused with a toast before any request.
        tap(feedback.findViewById(R.id.btn_commit));
        assertEquals("请输入内容后在提交~", ShadowToast.getTextOfLatestToast());

        GridView photos = feedback.findViewById(R.id.addphoto);
        // The last grid cell is the one that adds a photo; tapping it starts a picker for a
        // result.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // A real JPEG in the cache directory, so the page has a file it can read and upload.
        File photo = new File(feedback.getCacheDir(), "pen.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked file comes back as the result's data URI.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("  料塔读数不准  ");
        // The text typed before this tap has spaces around it, which must not reach the server.
        tap(feedback.findViewById(R.id.btn_commit));

        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The photo goes first, through FUNC with funcKind 2 and one file attached; the save to
        // PROPOSAL follows with the trimmed text.
        ServerCall upload = TestServer.server().calls(FUNC).get(0);
        assertEquals("2", upload.json().get("funcKind").getAsString());
        assertEquals(1, upload.files.size());
        JsonObject saved = TestServer.server().calls(PROPOSAL).get(0).json();
        assertEquals("料塔读数不准", saved.get("content").getAsString());
        // fileUri is the path the server answered for the upload.
        assertEquals("upload/feedback/photo-1.jpg", saved.get("fileUri").getAsString());
    }

    @Test
    public void aRefusedFeedbackCanBeSentAgain() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, "13800000001", "123456");
        EditText content = feedback.findViewById(R.id.edit_content);
        // The text "error" makes the server refuse the save.
        content.setText("error");
        tap(feedback.findViewById(R.id.btn_commit));
        waitForToast("提交失败，请重试...");
        // After a refusal the page stays open, so the user can send again.
        assertFalse(feedback.isFinishing());

        content.setText("饲料到货晚了两天");
        tap(feedback.findViewById(R.id.btn_commit));
        waitForToast("提交成功");
        List<ServerCall> saves = TestServer.server().calls(PROPOSAL);
        // Both attempts reached the proposal service, and the second one carries the new text.
        assertEquals(2, saves.size());
        assertEquals("饲料到货晚了两天", saves.get(1).json().get("content").getAsString());
        // no photo: nothing uploaded
        assertTrue(TestServer.server().calls(FUNC).isEmpty());
    }

    @Test
    public void shareReportsWhatTheShareClientAnswers() throws Exception {
        ShareActivity share = open(ShareActivity.class, "13800000001", "123456");
        // With share.result set to "success" the share reports success; once it is cleared, the
        // second tap reports failure.
        System.setProperty("share.result", "success");
        tap(share.findViewById(R.id.tv_wechat));
        // Both expected toast texts begin with a space.
        waitForToast(" 分享成功");
        System.clearProperty("share.result");
        tap(share.findViewById(R.id.tv_qzone));
        waitForToast(" 分享失败");
    }

    @Test
    public void smartAssistantLogsInWithTheUsersTokenThenOpensItsPage() throws Exception {
        SmartQAActivity qa = open(SmartQAActivity.class, "13800000001", "123456");
        // The WebView is found by walking the view tree under fl_parent.
        WebView web = webView(qa.findViewById(R.id.fl_parent));
        // Waits for a load of the assistant path, since the view may load other URLs first.
        TestServer.waitUntil("the assistant page", 10_000, () -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().contains("/copilot2"));
        // The whole URL is compared, so the order and spelling of its parameters count.
        assertEquals("https://assistant.example/copilot2?EQUINOX_TOKEN=qa-token-0001&agent=FY_KSA&comeFrom=FY_APP",
                shadowOf(web).getLastLoadedUrl());
        // This WebView must not let file URLs read other files or other origins.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        // The login request sends the app name FY_APP and the user's token as code.
        JsonObject sent = TestServer.server().calls("auth").get(0).json();
        assertEquals("FY_APP", sent.get("app").getAsString());
        assertEquals("token-0001", sent.get("code").getAsString());
    }

    @Test
    public void smartAssistantSaysSoWhenItsLoginFails() throws Exception {
        // The second account's assistant login fails.
        SmartQAActivity qa = open(SmartQAActivity.class, "13800000002", "654321");
        // told through blankj ToastUtils, with its own view
        TestServer.waitUntil("the message", 10_000, () -> "登录异常，请稍后重试或者联系管理员。".equals(FeedingArea.toast()));
        String loaded = shadowOf(webView(qa.findViewById(R.id.fl_parent))).getLastLoadedUrl();
        // Passes if nothing was loaded, or if nothing loaded holds the assistant path.
        assertTrue(loaded == null || !loaded.contains("/copilot2"));
    }

    @Test
    public void watermarkCameraStampsThePlaceAndTimeOnThePhotoAndSavesIt() throws Exception {
        // The value holds latitude, longitude and address in that order; the page shows the
        // longitude first, as the check at 361 expects.
        System.setProperty("location.fix", "28.68,115.85,江西省南昌市新建区石埠镇");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers one back-facing camera at index 0, so the page has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        WatermarkCameraActivity camera = open(WatermarkCameraActivity.class, "13800000001", "123456");
        SurfaceView preview = camera.findViewById(R.id.surfaceview);
        // Robolectric does not create surfaces by itself, so each registered callback is told that
        // the preview surface now exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        TextView address = camera.findViewById(R.id.txt_address);
        TextView date = camera.findViewById(R.id.txt_date);
        // the time comes from a one-second timer thread, the place from the location stand-in
        TestServer.advanceUntil("the place and time", 60_000, () -> date.getText().length() > 0 && address.getText().length() > 0);
        assertEquals("江西省南昌市新建区石埠镇", address.getText().toString());
        assertEquals("经度 115.85 纬度 28.68", ((TextView) camera.findViewById(R.id.txt_LongitudeAndLatitude)).getText().toString());

        // Taking a photo shows the preview layout with the stamped picture.
        tap(camera.findViewById(R.id.image_camera));
        TestServer.waitUntil("the stamped preview", 10_000, () -> camera.findViewById(R.id.ll_yulan).getVisibility() == View.VISIBLE);
        // Saving writes the photo to the public pictures directory and hides the preview again.
        tap(camera.findViewById(R.id.image_save));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file, so the directory must be empty before this test.
        assertEquals(1, saved.length);
        // The name is IMG_, eight digits, an underscore, six digits and .jpg, and the file must
        // not be empty.
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg") && saved[0].length() > 0);
        assertEquals(View.GONE, camera.findViewById(R.id.ll_yulan).getVisibility());
    }

    /**
     * Depth-first search for the first WebView at or under v; it returns null when there is none,
     * including when v is null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
