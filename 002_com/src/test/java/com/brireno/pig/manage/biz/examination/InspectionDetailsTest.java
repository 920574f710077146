/*
 * Opens DetailsActivity for a farmer and checks the requests it sends and the fields it fills: the
 * last daily inspection first, the special one after its button, then the batch list in
 * BatchActivity. A second test uses a farmer with no record, whose history and daily taps must
 * start no request. Requests are answered asynchronously, so each step waits with waitUntil before
 * asserting.
 */
package com.brireno.pig.manage.biz.examination;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.examination.daily.details.DetailsActivity;
import com.brireno.pig.manage.biz.examination.daily.details.batch.BatchActivity;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A farmer's inspection results (daily, then special) and its batches, opened from a row of the Inspection tab. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDetailsTest {
    /**
     * This is the prefix of the inspection services the screen calls.
     */
    private static final String API = "com.brireno.bps.v1.inspection.";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("inspection");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLastDailyAndSpecialInspectionsAndTheBatches() throws Exception {
        FarmerArea.signIn();
        // Clears earlier calls so lastCall reads only this test's requests.
        TestServer.server().clearCalls();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("farmerId", "F1")
                        .putExtra("batch_text", "P2024-01,P2024-02").putExtra("type", "farmers")).setup().get();
        // Waits for both fields, so the asserts below read loaded values rather than the initial
        // empty ones.
        TestServer.waitUntil("the last inspection", 10_000, () -> "第3次检查".equals(text(details, R.id.inspection_times_tv))
                && "王场长".equals(text(details, R.id.admin_name_tv)));
        assertEquals("F1", lastCall(API + "FarmerBasicInfoImpl").get("farmerId").getAsString());
        JsonObject asked = lastCall(API + "LastInspectionImpl");
        assertEquals("F1", asked.get("farmerId").getAsString());
        // The first load asks for the daily inspection.
        assertEquals("daily_inspection", asked.get("operationType").getAsString());
        assertEquals("王养户猪场", text(details, R.id.name_tv));
        // The batch text is shown as the extra gave it.
        assertEquals("P2024-01,P2024-02", text(details, R.id.batch_tv));
        assertEquals("张服务", text(details, R.id.inspection_user_tv));
        assertEquals("2", text(details, R.id.failed_num_tv));
        assertEquals("2", text(details, R.id.improve_num_tv));
        assertEquals("猪群精神良好", text(details, R.id.supplement_tv));

        FarmerArea.tap(details.findViewById(R.id.special_btn));
        TestServer.waitUntil("the special inspection", 10_000, () -> "李兽医".equals(text(details, R.id.inspection_user_tv)));
        // The special button asks again with operationType veterinarian_patrol, and the screen
        // shows that record.
        assertEquals("veterinarian_patrol", lastCall(API + "LastInspectionImpl").get("operationType").getAsString());
        assertEquals("第1次检查", text(details, R.id.inspection_times_tv));

        FarmerArea.tap(details.findViewById(R.id.batch_btn));
        Intent toBatches = FarmerArea.nextStarted(details);
        // The batch button starts BatchActivity, which is built from that intent.
        assertEquals(BatchActivity.class.getName(), toBatches.getComponent().getClassName());
        BatchActivity batches = Robolectric.buildActivity(BatchActivity.class, toBatches).setup().get();
        TestServer.waitUntil("the batches", 10_000, () -> "共2个批次".equals(text(batches, R.id.all_num_tv)));
        // The batch list is requested with the same farmerId.
        assertEquals("F1", lastCall(API + "BatchBasicInfoImpl").get("farmerId").getAsString());
    }

    @Test
    public void aFarmerTheServerHasNoInspectionForShowsItsMessageAndNoHistory() throws Exception {
        FarmerArea.signIn();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("farmerId", "F9")
                        .putExtra("batch_text", "").putExtra("type", "farmers")).setup().get();
        // The server's no-record message for F9 is shown as a toast.
        FarmerArea.waitForToast("该养户暂无检查记录");
        // Clearing after the load means the check below sees only what the taps send.
        TestServer.server().clearCalls();
        FarmerArea.tap(details.findViewById(R.id.history_layout)); // no history to pick from
        FarmerArea.tap(details.findViewById(R.id.daily_btn));      // already the daily inspection
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(TestServer.server().calls(API + "LastInspectionImpl").isEmpty());
        // No popup opens, no new daily request is sent, and the count field stays empty.
        assertEquals("", text(details, R.id.inspection_times_tv));
    }
}
