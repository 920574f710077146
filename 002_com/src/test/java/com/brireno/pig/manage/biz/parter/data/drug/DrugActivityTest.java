/*
 * Drives DrugActivity under Robolectric against the fake server that FeedingArea.start brings up
 * once per class, checking what the medication-records service receives. Before each test, open()
 * clears recorded calls, launches the screen for one farmer, batch and day, and waits until two
 * drug groups are listed. That first load is one RECORDS call, so each test's call counts include
 * it. Tests then pick drugs with choose, type into the opened rows, submit, confirm the alert and
 * idle the main looper so posted work has run before the toast and calls are checked.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Record the drugs used on a batch for the day chosen on the feeding screen. */
@RunWith(RobolectricTestRunner.class)
public class DrugActivityTest {
    /**
     * Loading (paramType "1") and saving (paramType "2") both go to this one service, so a count
     * of 1 means only the load happened and 2 means a save followed.
     */
    private static final String RECORDS = "com.brireno.bps.v1.farmerEvents.FarmerEventMedRecordsServiceImpl";

    private DrugActivity activity;
    private ExpandableListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The intent FeedFragment builds (ll_go_drug). */
    @Before
    public void open() throws Exception {
        // The server outlives each test, so calls are cleared first; otherwise lastCall and the
        // counts would see requests from earlier tests.
        TestServer.server().clearCalls();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugActivity.class);
        intent.putExtra("farmer", FeedingArea.FARMER_ID);
        intent.putExtra(DrugActivity.ASX, FeedingArea.BATCH_ID);
        intent.putExtra(DrugActivity.DATE, "2024-05-10");
        activity = Robolectric.buildActivity(DrugActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.expandlist);
        // The drug list fills asynchronously; until the adapter reports both groups, row lookups
        // and the load-request assertions would find nothing.
        TestServer.waitUntil("the drugs", 10_000, () -> list.getExpandableListAdapter().getGroupCount() == 2);
        FeedingArea.layout(activity);
    }

    /** Taps a drug's row: it is chosen and its quantity row opens. */
    private void choose(String name) {
        // Only rows currently attached to the list are searched, so a drug scrolled out of view is
        // not found. The adapter position is the child index plus getFirstVisiblePosition. Every
        // row that shows the name is clicked, so a name shown twice is clicked twice.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (FeedingArea.shows(row, name)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, i);
            }
        }
        // Layout is run again so the quantity row opened by the click is in the view tree before
        // quantityOf searches for it.
        FeedingArea.layout(activity);
    }

    /**
     * Index counts the tv_Employ fields in the order FeedingArea.all returns them, so 0 is the
     * first quantity field that is open.
     */
    private EditText quantityOf(int index) {
        return (EditText) FeedingArea.all(list, R.id.tv_Employ).get(index);
    }

    @Test
    public void savesTheChosenDrugsWithQuantitiesAndCauses() throws Exception {
        // Checks the load request made by open(): list mode "1" for batch B1 from the intent,
        // before anything is touched.
        JsonObject asked = FeedingArea.lastCall(RECORDS);
        assertEquals("1", asked.get("paramType").getAsString());
        assertEquals("B1", asked.get("batchId").getAsString());
        // One drug is already chosen by the server data, so a save after adding 阿莫西林 carries two
        // records.
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "已选择药品：氟苯尼考;"));

        choose("阿莫西林");
        quantityOf(0).setText("2");
        ((EditText) FeedingArea.all(list, R.id.tv_remarks).get(0)).setText("腹泻");
        FeedingArea.click(activity, R.id.txt_submit);
        // Submitting only asks for confirmation; the save starts from the positive button.
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The save is the second RECORDS call after the load, so the wait is for a count of 2.
        TestServer.waitUntil("the save", 10_000, () -> TestServer.server().calls(RECORDS).size() == 2);
        JsonObject saved = FeedingArea.lastCall(RECORDS);
        assertEquals("2", saved.get("paramType").getAsString());
        JsonArray records = saved.getAsJsonArray("record");
        assertEquals(2, records.size());
        JsonObject first = records.get(0).getAsJsonObject();
        assertEquals("D1", first.get("materielId").getAsString());
        assertEquals(2, first.get("primaryUnitQuantity").getAsInt());
        // The screen derives the secondary amount: with this data 2 primary units are sent as 20
        // secondary.
        assertEquals(20, first.get("secondaryUnitQuantity").getAsInt());
        assertEquals("腹泻", first.get("cause").getAsString());
        assertEquals("F1", first.get("farmerId").getAsString());
        // The second record is the drug that was already chosen, sent with its existing uid.
        assertEquals("MR2", records.get(1).getAsJsonObject().get("uid").getAsString());
        // The toast is only read after the screen finishes, which happens once the save answer
        // arrives.
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("保存用药记录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheStockIsRefused() {
        choose("阿莫西林");
        // 6 is above this drug's stock in the server data, so the save is refused before any
        // request is sent.
        quantityOf(0).setText("6");
        FeedingArea.click(activity, R.id.txt_submit);
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用量不能大于库存量~", ShadowToast.getTextOfLatestToast());
        // Only the load from open() is recorded, proving no save call went out.
        assertEquals(1, FeedingArea.calls(RECORDS));
        assertFalse(activity.isFinishing());
    }

    /** An amount typed and then deleted counts as none: the drug is refused, not saved with the old amount. */
    @Test
    public void aDeletedAmountIsRefused() {
        choose("阿莫西林");
        quantityOf(0).setText("2");
        // Clearing the field after typing 2 must reset the drug's amount, not leave 2 stored.
        quantityOf(0).setText("");
        FeedingArea.click(activity, R.id.txt_submit);
        FeedingArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已勾选药品使用量必须大于0~", ShadowToast.getTextOfLatestToast());
        // No save was sent; the count still holds only the load.
        assertEquals(1, FeedingArea.calls(RECORDS));
    }
}
