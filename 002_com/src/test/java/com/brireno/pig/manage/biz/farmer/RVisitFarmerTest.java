/*
 * Exercises the return-visit screens. Recording a visit is refused until both the scale and the
 * summary are filled in. A complete visit is saved and its fields checked, and the history link
 * carries the farmer id. Separately, the history list loads two visits, and deleting one goes
 * through the save service and triggers a reload. The dictionary is loaded before each test along
 * with signing in.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.rVisitFarmer.history.RVisitFarmerHistoryActivity;
import com.brireno.pig.manage.biz.rVisitFarmer.rVisitFarmerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Return visits to a farmer: record one, then see and delete the visit history. */
@RunWith(RobolectricTestRunner.class)
public class RVisitFarmerTest {
    /**
     * Service names used to look up recorded save and history requests.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerVisit.FarmerVisitSaveServiceImpl";
    private static final String HISTORY = "com.brireno.bps.v1.farmerVisit.FarmerVisitQueryServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    /**
     * Declares Throwable because FarmerArea.loadDictionary is run here as well as signing in.
     */
    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
    }

    /**
     * Opens the visit screen with farmerId and farmerName extras; the name reappears as "name" in
     * the save request.
     */
    private rVisitFarmerActivity openVisit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), rVisitFarmerActivity.class);
        intent.putExtra("farmerId", FarmerArea.FARMER_ID);
        intent.putExtra("farmerName", "王养户");
        return Robolectric.buildActivity(rVisitFarmerActivity.class, intent).setup().get();
    }

    @Test
    public void recordsAVisitAndRefusesOneWithoutScaleOrSummary() throws Exception {
        rVisitFarmerActivity activity = openVisit();
        EditText scale = activity.findViewById(R.id.edit_scale);
        EditText remarks = activity.findViewById(R.id.edit_remarks);

        remarks.setText("猪舍改建完成一半");
        // The empty scale is refused first and then the empty summary. No SAVE call recorded
        // afterwards shows that both checks run before any request.
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入猪场改建规模...", ShadowToast.getTextOfLatestToast());
        scale.setText("800");
        remarks.setText("");
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入回访概况...", ShadowToast.getTextOfLatestToast());
        assertTrue(FarmerArea.calls(SAVE).isEmpty());

        // With both fields filled, the save is sent. farmerStatus "1" goes out although the test
        // never sets a status, and the summary field is cleared after the success toast.
        remarks.setText("猪舍改建完成一半");
        FarmerArea.tap(activity.findViewById(R.id.btn_submit));
        FarmerArea.waitForToast("保存成功");
        JsonObject sent = FarmerArea.lastCall(SAVE);
        assertEquals(FarmerArea.FARMER_ID, sent.get("farmerId").getAsString());
        assertEquals("王养户", sent.get("name").getAsString());
        assertEquals("1", sent.get("farmerStatus").getAsString());
        assertEquals(800, sent.get("scale").getAsInt());
        assertEquals("猪舍改建完成一半", sent.get("content").getAsString());
        assertEquals("", remarks.getText().toString());

        // The history link passes the farmer id as the farmerId extra.
        FarmerArea.tap(activity.findViewById(R.id.tv_history));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(RVisitFarmerHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(FarmerArea.FARMER_ID, history.getStringExtra("farmerId"));
    }

    @Test
    public void showsTheHistoryAndDeletesAVisit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RVisitFarmerHistoryActivity.class);
        intent.putExtra("farmerId", FarmerArea.FARMER_ID);
        RVisitFarmerHistoryActivity activity = Robolectric.buildActivity(RVisitFarmerHistoryActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Waits until the history adapter holds both visits returned by the server.
        TestServer.waitUntil("the visits", 10_000, () -> list.getAdapter().getCount() == 2);
        assertEquals(FarmerArea.FARMER_ID, FarmerArea.lastCall(HISTORY).get("farmerId").getAsString());

        // getView with a null convertView builds the row directly, so no layout pass is needed to
        // read it.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("猪舍已完工，准备进苗", ((TextView) first.findViewById(R.id.tv_remarks)).getText().toString());
        assertEquals("800头", ((TextView) first.findViewById(R.id.tv_scale)).getText().toString());
        assertEquals("已建成", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("2024-05-20", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());

        // Deleting asks through an alert. Confirming sends uid V-2 to the SAVE service, and a
        // second HISTORY call shows the list was reloaded.
        first.findViewById(R.id.img_delete).performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil("the list again", 10_000, () -> FarmerArea.calls(HISTORY).size() == 2);
        assertEquals("V-2", FarmerArea.lastCall(SAVE).get("uid").getAsString());
    }
}
