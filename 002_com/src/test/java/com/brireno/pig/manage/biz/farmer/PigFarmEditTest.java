/*
 * Drives the farm editing screen under Robolectric against the shared test server. Each test opens
 * the screen, waits for the server calls the screen makes, fills in fields and taps commit. It
 * then checks the JSON that the save service received. The first test sets a location fix through
 * a system property so the screen starts from a known place. It swaps in a second fix before
 * opening the map picker and hands the picker's result back by hand. The second test reaches the
 * screen through the farm list's edit icon.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.farmerinfo.GaoDePoiActivity;
import com.brireno.pig.manage.biz.farmer.manage.FarmerPigAddressListActivity;
import com.brireno.pig.manage.biz.farmer.manage.FarmerPigAddressManagerActivity;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Adding a pig farm at the place chosen on the map screen, and editing an empty farm within the service distance. */
@RunWith(RobolectricTestRunner.class)
public class PigFarmEditTest {
    /**
     * Service names under which the test server records requests; FarmerArea.lastCall and
     * TestServer calls look requests up by these keys.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerProfile.FarmerProfileSaveServiceImpl";
    private static final String TOWNS = "com.brireno.bps.v1.sys.AreaServiceImpl";

    private FarmerPigAddressManagerActivity activity;

    /**
     * The server is started once for the whole class, and both tests share it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    /**
     * Recorded calls are cleared first so that counts such as the four town lookups start from
     * zero in each test.
     */
    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /**
     * System properties are process-wide, so a fix set by one test would otherwise still be seen
     * by the next.
     */
    @After
    public void noFix() {
        System.clearProperty(LocationClient.FIX_PROPERTY);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps commit, then polls for up to ten seconds until the latest toast read through
     * FeedingArea equals the expected refusal text.
     */
    private void commitRefused(String message) throws InterruptedException {
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));
        TestServer.waitUntil("the message " + message, 10_000, () -> message.equals(FeedingArea.toast()));
    }

    /**
     * A RecyclerView creates no child rows until it has been measured and laid out. A width of
     * exactly 720 px and a height of at most 2000 px gives the visible rows real views, so
     * getChildAt(n) returns row n.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void addsAFarmAtThePlaceChosenOnTheMapScreen() throws Exception {
        // The fix is comma-separated: latitude, longitude, street, then the region levels. The
        // assertions below expect the province-to-town part joined by spaces in tv_address and the
        // street in the address field.
        System.setProperty(LocationClient.FIX_PROPERTY, "28.68,115.86,石埠村3组,中国,江西省,南昌市,新建区,石埠镇");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerPigAddressManagerActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, FarmerArea.farmer(FarmerArea.FARMER_ID, "赵养户", null));
        activity = Robolectric.buildActivity(FarmerPigAddressManagerActivity.class, intent).setup().get();
        // The screen makes exactly four TOWNS lookups on opening. Waiting for all four before
        // reading the address fields keeps the assertions from racing the replies.
        TestServer.waitUntil("the towns", 10_000, () -> TestServer.server().calls(TOWNS).size() == 4);
        assertEquals("新增猪场", text(R.id.tv_left_title));
        assertEquals("江西省 南昌市 新建区 石埠镇", text(R.id.tv_address));
        assertEquals("石埠村3组", text(R.id.edit_farmer_address));

        // the map screen: the current place, chosen
        System.setProperty(LocationClient.FIX_PROPERTY, "28.7,115.9,石埠村5组东");
        // The new fix, set before the tap, is what the picker offers as the current place. It has
        // only coordinates and a street.
        FarmerArea.tap(activity.findViewById(R.id.tv_dingwei));
        // Robolectric records startActivityForResult without launching anything, so the test
        // builds the picker from the captured intent itself.
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GaoDePoiActivity.class.getName(), map.getComponent().getClassName());
        GaoDePoiActivity poi = Robolectric.buildActivity(GaoDePoiActivity.class, map).setup().get();
        RecyclerView places = poi.findViewById(R.id.rv_poi);
        // Waits until the picker's list holds exactly one entry, the current place from the second
        // fix.
        TestServer.waitUntil("the current place", 10_000, () -> places.getAdapter().getItemCount() == 1);
        laidOut(places).getChildAt(0).performClick();
        assertTrue(poi.isFinishing());
        // Delivers the picker's result intent back to the manager with RESULT_OK. After this, the
        // street and latitude come from the second fix.
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        assertEquals("石埠村5组东", text(R.id.edit_farmer_address));
        assertEquals("28.7", text(R.id.tv_latitude));

        // Committing with no farm name is refused with a toast before the name is filled in.
        commitRefused("请先填写猪场名称");
        type(R.id.et_address_name, "三号场");
        type(R.id.et_address_sort, "3");
        // Tapping the leak-floor field opens a popup list. Choosing the row at index 1 becomes
        // leakType "01" in the request.
        activity.findViewById(R.id.fl_loufengban).performClick();
        RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_content);
        laidOut(kinds).getChildAt(1).performClick();
        // The screen derives the scale from the acreage: typing 1200 shows 1000. The test checks
        // only the displayed result.
        type(R.id.edit_farmer_acreage, "1200");
        assertEquals("1000", text(R.id.edit_farmer_scale));
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));

        // The request is read from the server's records, and the wait then lasts until the screen
        // finishes after saving.
        JsonObject sent = FarmerArea.lastCall(SAVE);
        TestServer.waitUntil("the farm saved", 10_000, activity::isFinishing);
        assertEquals("farm", sent.get("operationType").getAsString());
        // The farm sits under pigPen. Latitude 28.7 goes out as dimension and longitude 115.9 as
        // longitude, with the town code from the lookups.
        JsonObject farm = sent.getAsJsonObject("pigPen");
        assertEquals(FarmerArea.FARMER_ID, farm.get("farmerId").getAsString());
        assertEquals("三号场", farm.get("pigPenName").getAsString());
        assertEquals("01", farm.get("leakType").getAsString());
        assertEquals(1000, farm.get("scale").getAsInt());
        assertEquals("石埠村5组东", farm.get("address").getAsString());
        assertEquals(28.7, farm.get("dimension").getAsDouble(), 1e-9);
        assertEquals(115.9, farm.get("longitude").getAsDouble(), 1e-9);
        assertEquals("360112101", farm.get("addressTownCode").getAsString());
        // The latitude is also sent as a string inside the first element of addressEx.
        assertEquals("28.7", sent.getAsJsonArray("addressEx").get(0).getAsJsonObject().get("latitude").getAsString());
    }

    @Test
    public void editsAnEmptyFarmOnlyWithinTheServiceDistance() throws Exception {
        // The list screen takes the farmer id as its string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerPigAddressListActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, FarmerArea.FARMER_ID);
        FarmerPigAddressListActivity list = Robolectric.buildActivity(FarmerPigAddressListActivity.class, intent).setup().get();
        RecyclerView farms = list.findViewById(R.id.rv_address_list);
        // Waits for both farms and for at least one farmer info call before tapping a row.
        TestServer.waitUntil("the farms", 10_000, () -> farms.getAdapter().getItemCount() == 2
                && !FarmerArea.calls("com.brireno.bps.v1.farmerProfile.FamerInfoServiceImpl").isEmpty());
        // The second row's edit icon starts the manager. That intent is then used to build the
        // screen, which shows the edit title and the farm's stored values.
        laidOut(farms).getChildAt(1).findViewById(R.id.iv_edit).performClick();
        activity = Robolectric.buildActivity(FarmerPigAddressManagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("编辑猪场", text(R.id.tv_left_title));
        assertEquals("二号场", text(R.id.et_address_name));
        assertEquals("半漏粪", text(R.id.tv_loufengban));
        TestServer.waitUntil("the towns", 10_000, () -> TestServer.server().calls(TOWNS).size() == 4);

        type(R.id.et_address_name, "二号场(扩)");
        // A distance of 2500 exceeds the 2000 limit in the refusal message, while 1500 is
        // accepted.
        type(R.id.edit_farmer_distance, "2500");
        commitRefused("服务部距离不能超过2000");
        type(R.id.edit_farmer_distance, "1500");
        // Turning the pen on raises an AlertDialog, and its positive button confirms the change.
        activity.findViewById(R.id.rb_enablePigpen_yes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerArea.tap(activity.findViewById(R.id.btn_commit));

        // uid P2 shows the existing farm is updated. Scale, address and latitude pass through
        // unchanged from the loaded farm.
        JsonObject farm = FarmerArea.lastCall(SAVE).getAsJsonObject("pigPen");
        TestServer.waitUntil("the farm saved", 10_000, activity::isFinishing);
        assertEquals("P2", farm.get("uid").getAsString());
        assertEquals("二号场(扩)", farm.get("pigPenName").getAsString());
        assertEquals(1500, farm.get("distance").getAsInt());
        assertTrue(farm.get("enablePigpen").getAsBoolean());
        assertEquals(300, farm.get("scale").getAsInt());
        assertEquals("石埠村4组", farm.get("address").getAsString());
        assertEquals(28.66, farm.get("dimension").getAsDouble(), 1e-9);
    }
}
