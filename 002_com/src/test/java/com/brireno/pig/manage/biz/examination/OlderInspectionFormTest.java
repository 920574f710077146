/*
 * Opens InspectionDailyActivity with the extras the newer form gets, answers its expandable list
 * item by item and commits each section with its own button. It then checks that OK starts
 * DailySubmitActivity and that the saved JSON carries the answers. Rows are views of a ListView,
 * so the list is laid out by hand before views are looked up in it. location.fix supplies the
 * address, and it is cleared after the class.
 */
package com.brireno.pig.manage.biz.examination;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.examination.daily.InspectionDailyActivity;
import com.brireno.pig.manage.biz.examination.daily.submit.DailySubmitActivity;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older form of the daily inspection (one expandable list over InspectionDailyAdapter). Nothing in the program
 * starts it: it is opened with the extras the Inspection tab gives the newer form.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderInspectionFormTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("inspection");
        System.setProperty("location.fix", "30.1,120.2,东村1号");
    }

    @AfterClass
    public static void noFix() {
        System.clearProperty("location.fix");
    }

    @Test
    public void answersEachSectionAndSubmitsWithTheFailedList() throws Exception {
        FarmerArea.signIn();
        InspectionDailyActivity daily = Robolectric.buildActivity(InspectionDailyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionDailyActivity.class)
                        .putExtra("farmerId", "F1").putExtra("name", "王养户").putExtra("operationType", "daily_inspection")).setup().get();
        ListView list = daily.findViewById(R.id.review_now_list);
        // Waits until the adapter exists and holds the six rows this data set gives.
        TestServer.waitUntil("the check list", 10_000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        // A ListView makes children only after layout; a height of 4000 makes room for all six
        // rows so findViewById reaches them.
        list.layout(0, 0, 480, 4000);
        assertEquals("东村1号", ((TextView) list.findViewById(R.id.address_tv)).getText().toString());

        // Before any answer, OK starts no screen.
        TestServer.tap(daily.findViewById(R.id.btn_ok)); // nothing answered yet: OK does nothing
        assertNull(shadowOf(daily).getNextStartedActivity());

        // Each entry is uid:option, where "one" picks R.id.one and anything else R.id.two.
        for (String answer : new String[] {"adv-1:one", "adv-2:two", "d-env_1:one", "d-env_2:two", "d-herd_1:one"}) {
            String[] item = answer.split(":");
            int id = "one".equals(item[1]) ? R.id.one : R.id.two;
            question(list, item[0]).findViewById(id).performClick();
        }
        // Taps the commit button of every row that has one, so each section's answers are taken in
        // before OK.
        for (int i = 0; i < list.getChildCount(); i++) {
            View section = list.getChildAt(i).findViewById(R.id.submit_btn);
            if (section != null) {
                section.performClick();
            }
        }
        TestServer.tap(daily.findViewById(R.id.btn_ok));
        Intent toSubmit = FarmerArea.nextStarted(daily);
        assertEquals(DailySubmitActivity.class.getName(), toSubmit.getComponent().getClassName());

        DailySubmitActivity submit = Robolectric.buildActivity(DailySubmitActivity.class, toSubmit).setup().get();
        // Two failed items are expected for these answers.
        assertEquals("2", ((TextView) submit.findViewById(R.id.failed_num_tv)).getText().toString());
        TestServer.tap(submit.findViewById(R.id.submit_btn));
        TestServer.waitUntil("the screen to close", 10_000, submit::isFinishing);
        JsonObject saved = lastCall("com.brireno.bps.v1.inspection.InspectionImpl");
        assertEquals("F1", saved.get("farmerId").getAsString());
        // adv-2 answered with option two is saved as improved false.
        assertEquals("false", saved.getAsJsonArray("lastAdvices").get(1).getAsJsonObject().get("improved").getAsString());
        JsonObject vent = saved.getAsJsonArray("inspections").get(1).getAsJsonObject();
        // env_2 answered with option two is sent at index 1 with result false and qualified 0.
        assertEquals("env_2 false 0", vent.get("code").getAsString() + " " + vent.get("result").getAsString() + " " + vent.get("qualified").getAsInt());
    }

    /** The question row of a section (its 提交 button carries the same tag). */
    private static View question(ListView list, String uid) {
        // Searches each row's question list for the tag, and fails the test with the uid if no row
        // has it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View questions = list.getChildAt(i).findViewById(R.id.content_list);
            if (questions != null && questions.findViewWithTag(uid) != null) {
                return questions.findViewWithTag(uid);
            }
        }
        throw new AssertionError("no question " + uid);
    }
}
