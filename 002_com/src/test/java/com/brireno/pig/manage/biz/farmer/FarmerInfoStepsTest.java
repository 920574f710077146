/*
 * Drives the two farmer-info steps end to end under Robolectric. Host embeds the pig-house
 * fragment, and fillHouse chooses the slat kind, area and address on it. Submitting starts
 * FarmerInfoNextActivity for a result, and that intent is passed through a Parcel before it
 * launches the second step. There the name, ID card, phone and two picked photos are entered, and
 * the recorded save request is checked for both its farmer and pigPen parts. The screen field
 * tells the type and text helpers which activity to search, and the test switches it from the
 * first step to the second.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.farmerinfo.FarmerInfoFragment;
import com.brireno.pig.manage.biz.farmer.farmerinfo.FarmerInfoNextActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two farmer-info steps as the code joins them: the pig house (FarmerInfoFragment), then the farmer (FarmerInfoNextActivity). */
@RunWith(RobolectricTestRunner.class)
public class FarmerInfoStepsTest {
    /**
     * Service names used as keys to look up the calls the test server has recorded.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerProfile.FarmerProfileSaveServiceImpl";
    private static final String AREA = "com.brireno.bps.v1.sys.AreaServiceImpl";

    /** Nothing in the program hosts the first step: a plain activity does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so its views already exist when setup()
            // returns the host.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FarmerInfoFragment.getInstantce(null)).commitNow();
        }
    }

    /**
     * Starts as the Host and is reassigned to the second step's activity part-way through a test.
     */
    private Activity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        // Cleared before each test so counts such as the four area calls, and lastCall, reflect
        // only the current test.
        TestServer.server().clearCalls();
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Host openHouseStep() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        screen = host;
        // The address dialog is used only after four area-service calls have arrived; the test
        // fails if that takes longer than 10 seconds.
        TestServer.waitUntil("the towns", 10_000, () -> FarmerArea.calls(AREA).size() == 4);
        return host;
    }

    /** Slats, area and the domestic address, as a user chooses them on the first step. */
    private void fillHouse(String acreage) {
        // Opens the slat-kind popup, whose list is then read from the latest popup window.
        screen.findViewById(R.id.fl_loufengban).performClick();
        RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_content);
        // A RecyclerView creates its rows only during layout, so it is measured 720 wide (up to
        // 2000 tall) and laid out; without this getChildAt(1) would return null.
        kinds.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 720, kinds.getMeasuredHeight());
        // The second entry; the save request later carries leakType "01".
        kinds.getChildAt(1).performClick();
        type(R.id.edit_farmer_acreage, acreage);
        // Opens the address dialog; pressing OK accepts its preselected place, giving the address
        // text asserted in the first test.
        FarmerArea.tap(screen.findViewById(R.id.tv_address));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Three bytes are enough, because the photo only has to exist as a file the form can pick up.
     */
    private File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        return photo;
    }

    @Test
    public void savesTheFarmerWithThePigHouseOfTheFirstStep() throws Exception {
        Host host = openHouseStep();
        fillHouse("120");
        // The scale field shows 100 without being typed, and the same 100 reaches pigPen.scale.
        assertEquals("100", text(R.id.edit_farmer_scale));
        assertEquals("江西省 南昌市 新建区 石埠镇", text(R.id.tv_address));
        type(R.id.edit_farmer_address, "石埠村5组");
        FarmerArea.tap(host.findViewById(R.id.txt_submit));

        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FarmerInfoNextActivity.class.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain(); // as the system hands it on
        next.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without it createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        Intent handed = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        screen = Robolectric.buildActivity(FarmerInfoNextActivity.class, handed).setup().get();
        type(R.id.edit_farmer_name, "郑养户");
        type(R.id.edit_farmer_idcard, "36010219900303123X");
        type(R.id.edit_farmer_phone, "13900000012");
        GridView photos = screen.findViewById(R.id.addphoto);
        // The last grid cell is the add tile, and clicking it starts the picker for a result.
        shadowOf(photos).performItemClick(photos.getAdapter().getCount() - 1);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Two URIs in one ClipData stand for a multi-select of the front and back ID photos.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo("front.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("back.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        FarmerArea.tap(screen.findViewById(R.id.txt_submit));

        // The request is captured right after the tap; waitUntil then gives the save up to 10
        // seconds to finish the activity.
        JsonObject sent = FarmerArea.lastCall(SAVE);
        TestServer.waitUntil("the farmer saved", 10_000, screen::isFinishing);
        assertEquals("新建养户成功", ShadowToast.getTextOfLatestToast());
        JsonObject farmer = sent.getAsJsonObject("farmer");
        assertEquals("郑养户", farmer.get("name").getAsString());
        assertEquals("360112101", farmer.get("addressTownCode").getAsString());
        assertEquals("dept-1", farmer.get("organizeId").getAsString());
        JsonObject house = sent.getAsJsonObject("pigPen");
        assertEquals("01", house.get("leakType").getAsString());
        assertEquals(100, house.get("scale").getAsInt());
        assertEquals(120, house.get("area").getAsInt());
        assertEquals("石埠村5组", house.get("address").getAsString());
        assertEquals("36", house.get("addressProvCode").getAsString());
        assertEquals("user-0001", sent.getAsJsonArray("masterIds").get(0).getAsString());

        // The second step's result is handed back to the host, which must then finish.
        shadowOf(host).receiveResult(next, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(host.isFinishing());
    }

    @Test
    public void refusesAServiceDepartmentFartherThan2000() throws Exception {
        Host host = openHouseStep();
        fillHouse("120");
        // 2001 is one over the limit, so submit shows the toast and starts no second step.
        type(R.id.edit_farmer_distance, "2001");
        FarmerArea.tap(host.findViewById(R.id.txt_submit));
        assertEquals("服务部距离不能超过2000", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
