/*
 * Tests WeakPigAddActivity, where sick, weak and worthless pig counts for a batch are entered and
 * saved. open() starts the screen with the patrol data, first batch and day the feeding screen
 * passes, then registers the test on the default EventBus. onSaved then captures the ReqSaveWeak
 * the screen posts after saving. One test checks the SAVE request and the posted event. The other
 * checks that a missing count, or a total above stock, is refused with no request sent. Each test
 * unregisters from the bus at its end.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqSaveWeak;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Report sick, weak and worthless pigs from the feeding screen. */
@RunWith(RobolectricTestRunner.class)
public class WeakPigAddActivityTest {
    /**
     * The sickness record service; its call count shows whether a refused entry still reached the
     * server.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveSicknessRecordServiceImpl";

    private WeakPigAddActivity activity;
    /**
     * Set only through onSaved; it stays null until the screen posts its event.
     */
    private ReqSaveWeak posted;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent FeedFragment.reportWeak builds, with the patrol data the feeding screen loaded. */
    @Before
    public void open() throws Exception {
        TestServer.server().clearCalls();
        FarmerEventsInfo info = FeedingArea.patrolData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeakPigAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, info);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "BATCH", info.getBatchInfos().get(0));
        intent.putExtra(Constants.INTENT_EXTRA_STRING, "2024-05-10");
        activity = Robolectric.buildActivity(WeakPigAddActivity.class, intent).setup().get();
        // Registered after the screen is built, so only events posted afterwards reach onSaved.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus finds this method by the annotation and the ReqSaveWeak parameter type; it records
     * whatever the screen posts.
     */
    @Subscribe
    public void onSaved(ReqSaveWeak saved) {
        posted = saved;
    }

    /**
     * Fills the three count fields in order: sick, weak, worthless.
     */
    private void type(String sick, String weak, String worthless) {
        ((EditText) activity.findViewById(R.id.et_weak_count)).setText(sick);
        ((EditText) activity.findViewById(R.id.et_weak_count2)).setText(weak);
        ((EditText) activity.findViewById(R.id.et_weak_count3)).setText(worthless);
    }

    @Test
    public void savesTheCountsAndTellsTheFeedingScreen() throws Exception {
        // The batch code and stock of 480 come from the first batch in the patrol data.
        assertEquals("HT2024-01-1", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("480头", ((TextView) activity.findViewById(R.id.tv_cunlan)).getText().toString());
        // The sick count starts out filled with 3 from the patrol data.
        assertEquals("3", ((EditText) activity.findViewById(R.id.et_weak_count)).getText().toString());
        // 4 + 6 + 2 = 12 is within the 480 in stock, so the save goes ahead.
        type("4", "6", "2");
        FeedingArea.click(activity, R.id.tv_confirm);

        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("B1", sent.get("batchId").getAsString());
        assertEquals("F1", sent.get("farmerId").getAsString());
        // The batch stock is sent along with the three counts.
        assertEquals(480, sent.get("batchQuantity").getAsInt());
        assertEquals(4, sent.get("sickQuantity").getAsInt());
        assertEquals(6, sent.get("weakQuantity").getAsInt());
        assertEquals(2, sent.get("worthlessQuantity").getAsInt());
        assertTrue(sent.get("occurrenceDate").getAsString().startsWith("2024-05-10"));
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        // The event reaching the feeding screen carries the saved weak count.
        assertEquals(Integer.valueOf(6), posted.getWeakQuantity());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void countsAreRequiredAndMayNotExceedTheStock() {
        // An empty sick count is refused before the total is checked.
        type("", "6", "2");
        FeedingArea.click(activity, R.id.tv_confirm);
        assertEquals("病猪数量不能为空", FeedingArea.toast());
        // 400 + 60 + 21 = 481, one more than the 480 in stock, so the total check refuses it.
        type("400", "60", "21");
        FeedingArea.click(activity, R.id.tv_confirm);
        assertEquals("病猪、弱猪、无价值猪合计数量不能大于存栏数480头", FeedingArea.toast());
        // Neither refusal sent a request, and the screen stays open.
        assertEquals(0, FeedingArea.calls(SAVE));
        assertFalse(activity.isFinishing());
        EventBus.getDefault().unregister(this);
    }
}
