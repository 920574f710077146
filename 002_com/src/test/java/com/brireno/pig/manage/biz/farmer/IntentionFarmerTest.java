/*
 * Covers the intention-farmer screens. These are the follow-up screen, which posts a note with the
 * farmer's current status, the history list of past follow-ups, the info page, and the edit
 * screen, which posts an update or a release and hands a result back to the info page. Every test
 * starts from the same DTO built by farmer, so its place names and codes are what each address and
 * request assertion is checked against. A rejected input is confirmed by a toast plus an empty
 * call list for that service. A success is confirmed by the JSON of the last recorded call.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.intentionFarmer.IntentionFarmerInfoActivity;
import com.brireno.pig.manage.biz.intentionFarmer.editInfo.IntentionFarmerEditInfoActivity;
import com.brireno.pig.manage.biz.intentionFarmer.follow.IntentionFarmerFollowActivity;
import com.brireno.pig.manage.biz.intentionFarmer.history.IntentionFarmerHistoryActivity;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Intention farmers: follow one up, see the follow-up history, edit or release one. */
@RunWith(RobolectricTestRunner.class)
public class IntentionFarmerTest {
    /**
     * Service names under which the server records the follow-up, history query, update and
     * release requests.
     */
    private static final String FOLLOW = "com.brireno.bps.v1.chesterwhite.IntentionFarmerFollowerImpl";
    private static final String HISTORY = "com.brireno.bps.v1.chesterwhite.QueryIntentionFarmerFollowHistoryImpl";
    private static final String UPDATE = "com.brireno.bps.v1.chesterwhite.IntentionFarmerUpdaterImpl";
    private static final String RELEASE = "com.brireno.bps.v1.chesterwhite.IntentionFarmerReleaseImpl";

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() {
        // Clears recorded calls so that calls and lastCall in each test see only that test's
        // requests.
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /** The farmer as the Stock tab hands it on (QueryIntentionFarmerImpl). */
    private static IntentionFarmerDto farmer(String uid) {
        IntentionFarmerDto farmer = new IntentionFarmerDto();
        farmer.setUid(uid);
        farmer.setName("孙意向");
        farmer.setPhone("13700000001");
        farmer.setProvinceName("江西省");
        farmer.setCityName("南昌市");
        farmer.setCountyName("新建区");
        farmer.setTownName("石埠镇");
        farmer.setAddress("石埠村3组");
        // Names and codes are set separately. The follow-up and info screens join the names with
        // no separator and the edit screen joins them with spaces, while the update request must
        // send the codes, e.g. city 3601 and town 360112101.
        farmer.setProvince("36");
        farmer.setCity("3601");
        farmer.setCounty("360112");
        farmer.setTown("360112101");
        // The info page must show scale 800 as "800" and water true as "有"; status 2 is what a
        // follow-up must send as intentionFarmerStatus.
        farmer.setScale(800);
        farmer.setStatus(2);
        farmer.setWater(true);
        return farmer;
    }

    /**
     * Starts the screen with the farmer under key: the follow-up and info screens read
     * "farmerInfo", and the edit screen opened directly reads "farmerDto". setup runs create,
     * start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, String key, IntentionFarmerDto farmer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, farmer);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void followsUpAFarmerInItsCurrentStatus() throws Exception {
        IntentionFarmerFollowActivity activity = open(IntentionFarmerFollowActivity.class, "farmerInfo", farmer("I1"));
        // The address line is the five names run together, province first and street address last.
        assertEquals("江西省南昌市新建区石埠镇石埠村3组", text(activity, R.id.tv_address));
        // The status spinner fills asynchronously, so the test waits until it shows "意向强烈" before
        // submitting.
        TestServer.waitUntil("the states", 10_000, () -> "意向强烈".equals(text(activity, R.id.spinner_state)));

        // With empty remarks the submit is refused with a toast and no follow-up request is
        // recorded.
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入跟进信息...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(FarmerArea.calls(FOLLOW).isEmpty());

        ((EditText) activity.findViewById(R.id.edit_remarks)).setText("已看过场地，等资金到位");
        // With text typed the follow-up is sent. The request must carry uid I1, status 2, the
        // signed-in user and department, and the typed opinion, and after success the remarks box
        // is emptied for the next note.
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        FarmerArea.waitForToast("保存成功");
        JsonObject sent = FarmerArea.lastCall(FOLLOW);
        assertEquals("I1", sent.get("intentionFarmerUid").getAsString());
        assertEquals(2, sent.get("intentionFarmerStatus").getAsInt());
        assertEquals("user-0001", sent.get("followerId").getAsString());
        assertEquals("dept-1", sent.get("organizeId").getAsString());
        assertEquals("已看过场地，等资金到位", sent.get("opinion").getAsString());
        assertEquals("", text(activity, R.id.edit_remarks));

        // The history link passes only the uid, as a string under "farmerId"; the arrow passes the
        // whole DTO under "farmerInfo".
        FarmerArea.tap(activity.findViewById(R.id.tv_history));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentionFarmerHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("I1", history.getStringExtra("farmerId"));
        FarmerArea.tap(activity.findViewById(R.id.img_arrow));
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentionFarmerInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("I1", ((IntentionFarmerDto) info.getParcelableExtra("farmerInfo")).getUid());
    }

    @Test
    public void aRefusedFollowUpKeepsTheOpinion() throws Exception {
        // For farmer I2 the save is expected to end with the failure toast. The typed opinion must
        // stay in the box so it can be sent again.
        IntentionFarmerFollowActivity activity = open(IntentionFarmerFollowActivity.class, "farmerInfo", farmer("I2"));
        TestServer.waitUntil("the states", 10_000, () -> "意向强烈".equals(text(activity, R.id.spinner_state)));
        ((EditText) activity.findViewById(R.id.edit_remarks)).setText("再联系");
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        FarmerArea.waitForToast("跟进记录保存失败");
        assertEquals("再联系", text(activity, R.id.edit_remarks));
    }

    @Test
    public void showsTheFollowUpHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentionFarmerHistoryActivity.class);
        intent.putExtra("farmerId", "I1");
        IntentionFarmerHistoryActivity activity = Robolectric.buildActivity(IntentionFarmerHistoryActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Two follow-ups are expected, and the history query sends the uid as farmerId. The first
        // row shows date, status label and follower with the "跟进人: " prefix.
        TestServer.waitUntil("the follow-ups", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals("I1", FarmerArea.lastCall(HISTORY).get("farmerId").getAsString());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-18", ((TextView) first.findViewById(R.id.tv_follow_date)).getText().toString());
        assertEquals("意向强烈", ((TextView) first.findViewById(R.id.tv_follow_status)).getText().toString());
        assertEquals("跟进人: 张服务", ((TextView) first.findViewById(R.id.tv_follower)).getText().toString());
    }

    @Test
    public void editsAFarmerFromItsInfoPage() throws Exception {
        IntentionFarmerInfoActivity info = open(IntentionFarmerInfoActivity.class, "farmerInfo", farmer("I1"));
        assertEquals("800", text(info, R.id.tv_scale));
        assertEquals("有", text(info, R.id.tv_water));
        // The edit screen is built from the exact intent the info page started, so its extras are
        // the ones the app itself passes.
        FarmerArea.tap(info.findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(info).getNextStartedActivity();
        assertEquals(IntentionFarmerEditInfoActivity.class.getName(), toEdit.getComponent().getClassName());

        IntentionFarmerEditInfoActivity edit = Robolectric.buildActivity(IntentionFarmerEditInfoActivity.class, toEdit).setup().get();
        // The edit screen's place line, with spaces, fills asynchronously, so the test waits for
        // it before committing.
        TestServer.waitUntil("the farmer's place", 10_000, () -> "江西省 南昌市 新建区 石埠镇".equals(text(edit, R.id.tv_address)));
        EditText phone = edit.findViewById(R.id.edit_phone);
        // An emptied phone is refused with a toast before any update request is sent.
        phone.setText("");
        FarmerArea.tap(edit.findViewById(R.id.btn_commit));
        assertEquals("请输入手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(FarmerArea.calls(UPDATE).isEmpty());

        phone.setText("13700000009");
        ((EditText) edit.findViewById(R.id.edit_scale)).setText("1000");
        // A successful update finishes the edit screen. The request carries the changed phone and
        // the scale as a number, plus the unchanged place codes and water flag from the DTO.
        FarmerArea.tap(edit.findViewById(R.id.btn_commit));
        TestServer.waitUntil("the update", 10_000, edit::isFinishing);
        JsonObject sent = FarmerArea.lastCall(UPDATE);
        assertEquals("I1", sent.get("uid").getAsString());
        assertEquals("13700000009", sent.get("phone").getAsString());
        assertEquals(1000, sent.get("scale").getAsInt());
        assertEquals("3601", sent.get("city").getAsString());
        assertEquals("360112101", sent.get("town").getAsString());
        assertTrue(sent.get("water").getAsBoolean());
        assertEquals("编辑成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Delivering the edit screen's result intent to the info page as RESULT_OK for the started
        // intent is what makes the page show the new phone and scale.
        shadowOf(info).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("13700000009", text(info, R.id.tv_phone));
        assertEquals("1000", text(info, R.id.tv_scale));
    }

    /** A place picked on the edit screen is what the info page shows after the update. */
    @Test
    public void aNewPlaceShowsOnTheInfoPage() throws Exception {
        IntentionFarmerInfoActivity info = open(IntentionFarmerInfoActivity.class, "farmerInfo", farmer("I1"));
        FarmerArea.tap(info.findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(info).getNextStartedActivity();
        IntentionFarmerEditInfoActivity edit = Robolectric.buildActivity(IntentionFarmerEditInfoActivity.class, toEdit).setup().get();
        TestServer.waitUntil("the farmer's place", 10_000, () -> "江西省 南昌市 新建区 石埠镇".equals(text(edit, R.id.tv_address)));
        // The address tap opens a wheel picker. Moving the second wheel to item 1 turns 南昌市 into
        // 景德镇市 in the label, while the county and town names stay as they were.
        FarmerArea.tap(edit.findViewById(R.id.tv_address));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) picker.findViewById(R.id.wheelview02)).setCurrentItem(1);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("江西省 景德镇市 新建区 石埠镇", text(edit, R.id.tv_address));

        FarmerArea.tap(edit.findViewById(R.id.btn_commit));
        TestServer.waitUntil("the update", 10_000, edit::isFinishing);
        // The new city goes out as code 3602. The info page then shows it in its joined address
        // and puts the updated DTO under "farmerInfo" in its own result.
        assertEquals("3602", FarmerArea.lastCall(UPDATE).get("city").getAsString());
        shadowOf(info).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("江西省景德镇市新建区石埠镇石埠村3组", text(info, R.id.tv_address));
        assertEquals("3602", ((IntentionFarmerDto) shadowOf(info).getResultIntent().getParcelableExtra("farmerInfo")).getCity());
    }

    /** Without a phone number a tap on the phone field starts no call: no dialer takes a call without a number. */
    @Test
    public void aFarmerWithoutAPhoneStartsNoCall() throws Exception {
        IntentionFarmerDto farmer = farmer("I3");
        // With a null phone, a tap on the phone field must start no activity, on both the
        // follow-up screen and the info screen.
        farmer.setPhone(null);
        IntentionFarmerFollowActivity follow = open(IntentionFarmerFollowActivity.class, "farmerInfo", farmer);
        FarmerArea.tap(follow.findViewById(R.id.tv_phone));
        assertNull("follow screen started a call", shadowOf(follow).getNextStartedActivity());
        IntentionFarmerInfoActivity info = open(IntentionFarmerInfoActivity.class, "farmerInfo", farmer);
        FarmerArea.tap(info.findViewById(R.id.tv_phone));
        assertNull("info screen started a call", shadowOf(info).getNextStartedActivity());
    }

    /** A failed update keeps the edit screen open with what was typed, and hands nothing back. */
    @Test
    public void aFailedEditStaysOnTheEditScreen() throws Exception {
        // Opened directly, so the DTO goes under "farmerDto"; phone 13700000404 is the value for
        // which the update is expected to be refused with "编辑服务暂不可用".
        IntentionFarmerEditInfoActivity edit = open(IntentionFarmerEditInfoActivity.class, "farmerDto", farmer("I1"));
        TestServer.waitUntil("the farmer's place", 10_000, () -> "江西省 南昌市 新建区 石埠镇".equals(text(edit, R.id.tv_address)));
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13700000404");
        FarmerArea.tap(edit.findViewById(R.id.btn_commit));
        TestServer.waitUntil("the refusal", 10_000, () -> "编辑服务暂不可用".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Idling the main looper runs any posted work, so a finish queued behind the toast would
        // show before the isFinishing check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!edit.isFinishing());
        assertEquals("13700000404", text(edit, R.id.edit_phone));
    }

    @Test
    public void releasesAFarmerAfterConfirming() throws Exception {
        IntentionFarmerEditInfoActivity edit = open(IntentionFarmerEditInfoActivity.class, "farmerDto", farmer("I1"));
        // Release first asks for confirmation in a dialog. Only that dialog's submit sends the
        // release, after which the screen finishes and toasts success.
        FarmerArea.tap(edit.findViewById(R.id.btn_release));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        TestServer.waitUntil("the release", 10_000, edit::isFinishing);
        assertEquals("I1", FarmerArea.lastCall(RELEASE).get("uid").getAsString());
        assertEquals("释放成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
