/*
 * Tests the form for adding or reopening a farmer under Robolectric. open starts the form with no
 * farmer for a new entry, and pickIdPhotos returns two picked files through the photo grid's
 * picker. Submitting is first refused for a bad phone number and then for missing photos. A
 * complete submit uploads both files and then posts the save request, whose fields, file URIs and
 * family members are checked. Each test begins from a cleared call log after signing in and
 * loading the dictionary.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.manage.FarmerManagerActivity;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a farmer from the Stock tab's menu: name, ID card, mobile, home address and two ID photos. */
@RunWith(RobolectricTestRunner.class)
public class FarmerManagerTest {
    /**
     * Service keys; UPLOAD is the one whose recorded calls carry the uploaded files.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerProfile.FarmerProfileSaveServiceImpl";
    private static final String UPLOAD = "com.brireno.bps.v1.sys.SystemFunServiceImpl";

    private FarmerManagerActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps commit and compares the most recent toast with the expected refusal.
     */
    private void commitRefused(String message) {
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        return photo;
    }

    private void open() {
        activity = Robolectric.buildActivity(FarmerManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmerManagerActivity.class)).setup().get();
    }

    private void pickIdPhotos() throws Exception {
        GridView photos = activity.findViewById(R.id.addphoto);
        // The last grid cell is the add tile; the picker's result is a ClipData of a front and a
        // back file.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("front.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("back.jpg"))));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    @Test
    public void addsAFarmerOnceAddressIdCardMobileAndTwoPhotosAreGiven() throws Exception {
        open();
        assertEquals("养户新增", ((TextView) activity.findViewById(R.id.tv_left_title)).getText().toString());
        // Waits for four area-service calls before the address dialog is used.
        TestServer.waitUntil("the towns", 10_000, () -> TestServer.server().calls("com.brireno.bps.v1.sys.AreaServiceImpl").size() == 4);
        type(R.id.edit_farmer_name, "周养户");
        type(R.id.edit_farmer_idcard, "36010219900101123X");
        // Ten digits, one short of the 11-digit number typed later, so the first commit stops at
        // the phone-format check.
        type(R.id.edit_farmer_phone, "1390000000");
        // (a missing address or street is told through blankj ToastUtils, which needs androidx.appcompat at run time)
        FarmerArea.tap(activity.findViewById(R.id.tv_address));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("江西省 南昌市 新建区 石埠镇", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        type(R.id.edit_farmer_address, "石埠村5组");
        commitRefused("电话号码格式不正确~");
        type(R.id.edit_farmer_phone, "13900000009");
        commitRefused("请至少上传身份证件正反面两张照片");
        // Neither refused commit reached the save service.
        assertTrue(FarmerArea.calls(SAVE).isEmpty());

        pickIdPhotos();
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));

        JsonObject sent = FarmerArea.lastCall(SAVE);
        TestServer.waitUntil("the farmer saved", 10_000, activity::isFinishing);
        assertEquals("farmer", sent.get("operationType").getAsString());
        assertEquals("user-0001", sent.getAsJsonArray("masterIds").get(0).getAsString());
        // Two URIs are saved, one for each photo, and the last upload call carried both files.
        assertEquals(2, sent.getAsJsonArray("fileUri").size());
        assertEquals("http://127.0.0.1/files/idcard-1.jpg", sent.getAsJsonArray("fileUri").get(0).getAsString());
        assertEquals(2, TestServer.server().calls(UPLOAD).get(TestServer.server().calls(UPLOAD).size() - 1).files.size());
        JsonObject farmer = sent.getAsJsonObject("farmer");
        assertEquals("周养户", farmer.get("name").getAsString());
        assertEquals("36010219900101123X", farmer.get("idCardNumber").getAsString());
        assertEquals("13900000009", farmer.get("mobile").getAsString());
        // The area code is filled in although the form never typed it.
        assertEquals("+86", farmer.get("phoneAreaCode").getAsString());
        assertEquals("36", farmer.get("addressProvCode").getAsString());
        assertEquals("360112101", farmer.get("addressTownCode").getAsString());
        assertEquals("石埠村5组", farmer.get("address").getAsString());
        assertEquals("L1", farmer.get("lifecycleId").getAsString());
        assertEquals("dept-1", farmer.get("organizeId").getAsString());
    }

    @Test
    public void savesTheFamilyMembersLeftOnTheForm() throws Exception {
        open();
        TestServer.waitUntil("the towns", 10_000, () -> TestServer.server().calls("com.brireno.bps.v1.sys.AreaServiceImpl").size() == 4);
        type(R.id.edit_farmer_name, "吴养户");
        type(R.id.edit_farmer_idcard, "360102199002021234");
        type(R.id.edit_farmer_phone, "13900000010");
        FarmerArea.tap(activity.findViewById(R.id.tv_address));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        type(R.id.edit_farmer_address, "石埠村6组");
        pickIdPhotos();
        // Adds three family-member forms; idling the main looper afterwards lets the pending
        // fragment transactions run before the fragments are counted.
        for (int i = 0; i < 3; i++) {
            FarmerArea.tap(activity.findViewById(R.id.ll_add));
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> family = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, family.size());
        ((EditText) family.get(0).getView().findViewById(R.id.edit_farmer_name)).setText("吴妻");
        ((EditText) family.get(1).getView().findViewById(R.id.edit_farmer_name)).setText("吴子");
        ((EditText) family.get(1).getView().findViewById(R.id.edit_farmer_phone)).setText("13900000011");
        // Deleting the third form removes its fragment once the looper is idled, so only two
        // members remain to be saved.
        FarmerArea.tap(family.get(2).getView().findViewById(R.id.image_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));

        JsonArray sent = FarmerArea.lastCall(SAVE).getAsJsonArray("families");
        assertEquals(2, sent.size());
        assertEquals("吴妻", sent.get(0).getAsJsonObject().get("name").getAsString());
        // The first member's relationship is sent as spouse although the test never sets it.
        assertEquals("spouse", sent.get(0).getAsJsonObject().get("relationship").getAsString());
        assertEquals("吴子", sent.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("13900000011", sent.get(1).getAsJsonObject().get("mobileNumber").getAsString());
    }

    /** A farmer opened a second time is read back from the local store, ID photos included. */
    @Test
    public void reopensAFarmerWithItsPhotosFromTheLocalStore() throws Exception {
        // Opens the same farmer F7 twice, and each time waits up to 10 seconds for the address and
        // the two photo URLs.
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerManagerActivity.class);
            intent.putExtra(Constants.INTENT_EXTRA_DATA, FarmerArea.farmer("F7", "郑养户", null));
            activity = Robolectric.buildActivity(FarmerManagerActivity.class, intent).setup().get();
            TestServer.waitUntil("the farmer", 10_000, () -> "石埠村7组".equals(
                    ((EditText) activity.findViewById(R.id.edit_farmer_address)).getText().toString()));
            assertEquals(Arrays.asList("http://img.test/f7-front.jpg", "http://img.test/f7-back.jpg"),
                    ((AddPhotoBiggerView) activity.findViewById(R.id.addphoto)).getPhotoData());
        }
        // A single farmer-info request across both opens shows that the second open was filled
        // without the service.
        assertEquals(1, FarmerArea.calls("com.brireno.bps.v1.farmerProfile.FamerInfoServiceImpl").size());
    }

    @Test
    public void keepsAFifteenCharacterIdCardEndingInALetter() {
        open();
        // Fifteen characters ending in X are kept and grouped 4-4-4-3, giving 3601-0290-0101-12X.
        type(R.id.edit_farmer_idcard, "36010290010112X");
        assertEquals("3601-0290-0101-12X", ((EditText) activity.findViewById(R.id.edit_farmer_idcard)).getText().toString());
    }
}
