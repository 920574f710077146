/*
 * Runs the daily inspection screens against the test server's "inspection" data.
 * InspectionDailyTestActivity loads a farmer's check list, and the tests answer items and add
 * photos by handing back picker results. OK then starts DailySubmitActivity, and submitting posts
 * the inspection, whose JSON is read back with lastCall. The location.fix property set for the
 * class is where the expected coordinates and address come from, and it is cleared afterwards.
 * Requests are answered off the test thread, so waits poll with a 10 s limit.
 */
package com.brireno.pig.manage.biz.examination;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.examination.daily.InspectionDailyTestActivity;
import com.brireno.pig.manage.biz.examination.daily.submit.DailySubmitActivity;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A daily inspection of a farmer, from the Inspection tab's row button to the submitted result. */
@RunWith(RobolectricTestRunner.class)
public class DailyInspectionTest {
    /**
     * This is the prefix of the inspection services; a call name is the prefix plus the
     * implementation, e.g. API+"InspectionImpl".
     */
    private static final String API = "com.brireno.bps.v1.inspection.";

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the whole class with the inspection data set.
        TestServer.start("inspection");
        // The latitude, longitude and address that the assertions below expect on screen and in
        // the saved JSON.
        System.setProperty("location.fix", "30.1,120.2,东村1号");
    }

    @AfterClass
    public static void noFix() {
        System.clearProperty("location.fix");
    }

    /**
     * These are the extras the screen is opened with. farmerId and operationType are expected back
     * in the check-list request.
     */
    private static Intent inspect(String farmerId, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), InspectionDailyTestActivity.class)
                .putExtra("farmerId", farmerId).putExtra("name", name).putExtra("operationType", "daily_inspection");
    }

    @Test
    public void checksItemsAddsAPhotoAndSubmitsWithTheFailedList() throws Exception {
        FarmerArea.signIn();
        InspectionDailyTestActivity daily = Robolectric.buildActivity(InspectionDailyTestActivity.class, inspect("F1", "王养户")).setup().get();
        ViewGroup now = daily.findViewById(R.id.now_layout);
        // The check list fills in asynchronously; for F1 this data set yields two children in
        // now_layout.
        TestServer.waitUntil("the check list", 10_000, () -> now.getChildCount() == 2);
        JsonObject asked = lastCall(API + "InspectionDefineImpl");
        assertEquals("F1", asked.get("farmerId").getAsString());
        assertEquals("daily_inspection", asked.get("operationType").getAsString());
        assertEquals("日常检查", ((TextView) daily.findViewById(R.id.title_tv)).getText().toString());
        // The address is the third field of location.fix.
        assertEquals("东村1号", ((TextView) daily.findViewById(R.id.address_tv)).getText().toString());

        // the last advice "清理料槽" was carried out, "修补围栏" is left open
        ViewGroup last = daily.findViewById(R.id.last_layout);
        ((RadioButton) last.findViewWithTag("adv-1").findViewById(R.id.one)).setChecked(true);

        FarmerArea.tap(daily.findViewById(R.id.btn_ok));
        // OK with no photo is refused with this toast.
        assertEquals("请最少添加1张图片.", ShadowToast.getTextOfLatestToast());

        DailySubmitActivity submit = photoAndConfirm(daily);
        // The summary counts one failed item for this set of answers.
        assertEquals("1", ((TextView) submit.findViewById(R.id.failed_num_tv)).getText().toString());
        assertEquals("日常检查", ((TextView) submit.findViewById(R.id.title_tv)).getText().toString());
        FarmerArea.tap(submit.findViewById(R.id.submit_btn));
        JsonObject saved = lastCall(API + "InspectionImpl");
        // The photo is uploaded through SystemFunServiceImpl as one file before the inspection is
        // saved.
        assertEquals(1, TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").get(0).files.size());
        assertEquals("F1", saved.get("farmerId").getAsString());
        assertEquals("daily_inspection", saved.get("type").getAsString());
        // The saved latitude is the first field of location.fix.
        assertEquals("30.1", saved.get("latitude").getAsString());
        JsonArray advices = saved.getAsJsonArray("lastAdvices");
        assertEquals("true", advices.get(0).getAsJsonObject().get("improved").getAsString());
        assertFalse(advices.get(1).getAsJsonObject().has("improved"));
        boolean photo = false;
        for (int i = 0; i < saved.getAsJsonArray("inspections").size(); i++) {
            JsonObject item = saved.getAsJsonArray("inspections").get(i).getAsJsonObject();
            // The "image" item must carry the path the upload returned.
            photo |= "image".equals(item.get("code").getAsString()) && "upload/inspect-1.jpg".equals(item.get("result").getAsString());
        }
        assertTrue(photo);
        TestServer.waitUntil("the screen to close", 10_000, submit::isFinishing);
        // A successful submit closes the summary with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
    }

    /** Adds one photo as the picker hands it back, taps OK and opens the summary the screen starts. */
    private static DailySubmitActivity photoAndConfirm(Activity daily) throws Exception {
        ((GridView) daily.findViewById(R.id.addphoto)).performItemClick(null, 0, 0);
        // Waits for the picker intent the grid started, then answers it as a picker would, with a
        // file URI.
        Intent pick = FarmerArea.nextStarted(daily);
        shadowOf(daily).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(HistoryArea.photo(daily, "pen.jpg"))));
        FarmerArea.tap(daily.findViewById(R.id.btn_ok));
        // With a photo added, OK now starts the summary screen.
        Intent toSubmit = FarmerArea.nextStarted(daily);
        assertEquals(DailySubmitActivity.class.getName(), toSubmit.getComponent().getClassName());
        return Robolectric.buildActivity(DailySubmitActivity.class, toSubmit).setup().get();
    }

    @Test
    public void photosAddedInTwoPicksAreAllSent() throws Exception {
        FarmerArea.signIn();
        InspectionDailyTestActivity daily = Robolectric.buildActivity(InspectionDailyTestActivity.class, inspect("F1", "王养户")).setup().get();
        ViewGroup now = daily.findViewById(R.id.now_layout);
        TestServer.waitUntil("the check list", 10_000, () -> now.getChildCount() == 2);
        for (String name : new String[] {"yard.jpg", "pen.jpg"}) {
            GridView photos = daily.findViewById(R.id.addphoto);
            // Each round taps the last cell, which the test expects to be the add button once
            // photos fill the cells before it.
            photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
            shadowOf(daily).receiveResult(FarmerArea.nextStarted(daily), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(HistoryArea.photo(daily, name))));
        }
        FarmerArea.tap(daily.findViewById(R.id.btn_ok));
        DailySubmitActivity submit = Robolectric.buildActivity(DailySubmitActivity.class, FarmerArea.nextStarted(daily)).setup().get();
        FarmerArea.tap(submit.findViewById(R.id.submit_btn));
        TestServer.waitUntil("the screen to close", 10_000, submit::isFinishing);
        String photos = null;
        for (com.google.gson.JsonElement item : lastCall(API + "InspectionImpl").getAsJsonArray("inspections")) {
            if ("image".equals(item.getAsJsonObject().get("code").getAsString())) {
                photos = item.getAsJsonObject().get("result").getAsString();
            }
        }
        // Several photos are sent as one comma-joined result, so two picks give two paths.
        assertEquals(2, photos.split(",").length);
    }

    @Test
    public void typedAndChosenAnswersAreGradedByTheirStandard() throws Exception {
        FarmerArea.signIn();
        InspectionDailyTestActivity daily = Robolectric.buildActivity(InspectionDailyTestActivity.class, inspect("F7", "周养户")).setup().get();
        ViewGroup now = daily.findViewById(R.id.now_layout);
        // F7's check list yields a single child in now_layout.
        TestServer.waitUntil("the check list", 10_000, () -> now.getChildCount() == 1);
        View temp = now.findViewWithTag("temp");
        View humidity = now.findViewWithTag("humidity");
        ((EditText) temp.findViewById(R.id.content_et)).setText("25");
        ((EditText) humidity.findViewById(R.id.content_et)).setText("90");
        ((RadioButton) now.findViewWithTag("feed").findViewById(R.id.three)).setChecked(true);
        assertEquals("合格", ((TextView) temp.findViewById(R.id.status_tv)).getText().toString());
        // The status follows the typed value against each item's standard: 25 passes for temp and
        // 90 fails for humidity.
        assertEquals("不合格", ((TextView) humidity.findViewById(R.id.status_tv)).getText().toString());

        DailySubmitActivity submit = photoAndConfirm(daily);
        // Two failures are expected: humidity and the third feed option.
        assertEquals("2", ((TextView) submit.findViewById(R.id.failed_num_tv)).getText().toString());
        FarmerArea.tap(submit.findViewById(R.id.submit_btn));
        TestServer.waitUntil("the screen to close", 10_000, submit::isFinishing);
        JsonArray sent = lastCall(API + "InspectionImpl").getAsJsonArray("inspections");
        assertEquals("temp 25 1", answer(sent.get(0)));
        assertEquals("humidity 90 0", answer(sent.get(1)));
        // A chosen option is sent as its label, and qualified is 1 or 0.
        assertEquals("feed 差 0", answer(sent.get(2)));
    }

    private static String answer(com.google.gson.JsonElement item) {
        JsonObject o = item.getAsJsonObject();
        // Joins code, result and qualified into one string, e.g. "temp 25 1", so one assertEquals
        // checks all three.
        return o.get("code").getAsString() + " " + o.get("result").getAsString() + " " + o.get("qualified").getAsInt();
    }

    @Test
    public void aRefusedSubmissionStaysOpenWithTheServersMessage() throws Exception {
        FarmerArea.signIn();
        // Builds the request directly and opens the summary without the form; the server refuses
        // F2.
        InpectionCreateRequeset data = new InpectionCreateRequeset();
        data.setFarmerId("F2");
        data.setType("daily_inspection");
        data.setLastAdvices(new ArrayList<>());
        data.setInspections(new ArrayList<>());
        DailySubmitActivity submit = Robolectric.buildActivity(DailySubmitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailySubmitActivity.class)
                        .putExtra("data", data).putExtra("titleTv", "日常检查")).setup().get();
        // An empty inspections list gives zero failures.
        assertEquals("0", ((TextView) submit.findViewById(R.id.failed_num_tv)).getText().toString());
        FarmerArea.tap(submit.findViewById(R.id.submit_btn));
        FarmerArea.waitForToast("该养户今日已检查");
        // After a refusal, the server's message is shown as a toast and the screen stays open.
        assertFalse(submit.isFinishing());
    }
}
