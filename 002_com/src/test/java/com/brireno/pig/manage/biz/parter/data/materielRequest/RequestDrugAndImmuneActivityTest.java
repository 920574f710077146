/*
 * Drives the drug and vaccine request screens under Robolectric against the shared server and
 * checks both what they show and the JSON they send to the save service. Each test opens its
 * activity with the intent FeedingArea.requestIntent builds and waits for the server's answer to
 * fill the expandable list. It then types into rows and reads back the last body recorded for
 * SAVE. Child screens (drug search, extra vaccine) are built separately from the intent the parent
 * started, and their result is handed back to the parent by hand with receiveResult. The server is
 * started once for the class, and tests that read recorded calls clear them first.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest.RequestDrugActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.RequestImmuneActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune.AdditionalImmuneActivity;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Drug and vaccine requests, searching drugs and adding extra vaccines, started as the feeding screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class RequestDrugAndImmuneActivityTest {
    /**
     * Service name the save request is recorded under; lastCall(SAVE) returns the body of the
     * latest call to it.
     */
    private static final String SAVE = "com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /**
     * Tests use the group count of the request list both to know when the server's materials have
     * arrived and to check that an added material became a new group.
     */
    private static int groups(android.app.Activity activity) {
        return ((ExpandableListView) activity.findViewById(R.id.list_contract)).getExpandableListAdapter().getGroupCount();
    }

    @Test
    public void requestsDrugsWithAQuantityAndANote() throws Exception {
        // Drops calls left by other tests, so lastCall(SAVE) below can only be this test's
        // request.
        TestServer.server().clearCalls();
        RequestDrugActivity activity = Robolectric.buildActivity(RequestDrugActivity.class,
                FeedingArea.requestIntent(RequestDrugActivity.class)).setup().get();
        // The list fills asynchronously, so the test waits on the condition instead of asserting
        // at once; one group means the batch's single drug has loaded.
        TestServer.waitUntil("the batch's drugs", 10_000, () -> groups(activity) == 1);
        // Submitting before any quantity is typed is refused with a toast.
        FeedingArea.click(activity, R.id.txt_submit);
        assertEquals("请至少填写一种药品申请数量", ShadowToast.getTextOfLatestToast());

        // a second drug from the search screen
        FeedingArea.click(activity, R.id.txt_addDrug);
        // The add button starts the search screen; Robolectric records the intent instead of
        // running it, and the title extra is what the search screen displays.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("添加药品", search.getStringExtra("title"));
        MaterielsSearchActivity searchScreen = Robolectric.buildActivity(MaterielsSearchActivity.class, search).setup().get();
        // Runs pending main-thread work so the search list is filled before its first row is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf((ListView) searchScreen.findViewById(R.id.list_falseFeed)).performItemClick(0);
        // Back press finishes the search screen with its result code, which is then delivered to
        // the parent by hand with null data.
        searchScreen.onBackPressed();
        shadowOf(activity).receiveResult(search, shadowOf(searchScreen).getResultCode(), null);
        assertEquals(2, groups(activity));

        // Expanding group 0 and laying out creates its child row, which holds the quantity and
        // remark fields that all() must find.
        ExpandableListView list = activity.findViewById(R.id.list_contract);
        list.expandGroup(0);
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "Y01 阿莫西林"));
        ((EditText) FeedingArea.all(list, R.id.edit_quantity).get(0)).setText("3");
        ((EditText) FeedingArea.all(list, R.id.edit_remarks).get(0)).setText("腹泻");
        FeedingArea.click(activity, R.id.txt_submit);

        // Only the row with a quantity typed is sent, so items has one entry even though the list
        // has two groups.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("material_drug", sent.get("type").getAsString());
        assertEquals("B1", sent.get("batchId").getAsString());
        JsonArray items = sent.getAsJsonArray("items");
        assertEquals(1, items.size());
        assertEquals("D1", items.get(0).getAsJsonObject().get("materialId").getAsString());
        assertEquals(3, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        // For quantity 3 the screen sends a secondaryQuantity of 30, and the remark goes out as
        // instruction.
        assertEquals(30, items.get(0).getAsJsonObject().get("secondaryQuantity").getAsInt());
        assertEquals("腹泻", items.get(0).getAsJsonObject().get("instruction").getAsString());
        // The screen closes only after the server answers, so the test waits for isFinishing
        // before reading the success toast.
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsPlannedAndExtraVaccines() throws Exception {
        TestServer.server().clearCalls();
        RequestImmuneActivity activity = Robolectric.buildActivity(RequestImmuneActivity.class,
                FeedingArea.requestIntent(RequestImmuneActivity.class)).setup().get();
        // The batch has two planned vaccines, so two groups mark the end of the load.
        TestServer.waitUntil("the batch's vaccines", 10_000, () -> groups(activity) == 2);
        ExpandableListView list = activity.findViewById(R.id.list_contract);
        list.expandGroup(0);
        FeedingArea.layout(activity);
        assertTrue(FeedingArea.shows(FeedingArea.content(activity), "M01 猪瘟活疫苗"));
        ((EditText) FeedingArea.all(list, R.id.edit_quantity).get(0)).setText("10");

        // an extra vaccine: the reason is required
        FeedingArea.click(activity, R.id.txt_addImmune);
        // The add-vaccine button starts the extra vaccine screen and passes on the batch's farmer
        // id.
        Intent extra = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdditionalImmuneActivity.class.getName(), extra.getComponent().getClassName());
        assertEquals("F1", extra.getStringExtra("farmerId"));
        AdditionalImmuneActivity additional = Robolectric.buildActivity(AdditionalImmuneActivity.class, extra).setup().get();
        // The type spinner is looked up by id anywhere in the content view.
        Spinner types = FeedingArea.all(FeedingArea.content(additional), R.id.spinner_type).isEmpty() ? null
                : (Spinner) FeedingArea.all(FeedingArea.content(additional), R.id.spinner_type).get(0);
        // The three types load asynchronously; selecting index 1 then makes the screen list one
        // vaccine group.
        TestServer.waitUntil("the vaccine types", 10_000, () -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        types.setSelection(1);
        FeedingArea.layout(additional);
        ExpandableListView extraList = additional.findViewById(R.id.Expandable_List);
        assertEquals(1, extraList.getExpandableListAdapter().getGroupCount());
        // Ticking the checkbox picks the vaccine, and expanding its group creates the quantity and
        // remark fields.
        FeedingArea.all(extraList, R.id.checkbox).get(0).performClick();
        extraList.expandGroup(0);
        FeedingArea.layout(additional);
        ((EditText) FeedingArea.all(extraList, R.id.edit_quantity).get(0)).setText("4");
        // With a quantity but no reason, submit is refused with a toast and the screen stays open.
        FeedingArea.click(additional, R.id.txt_submit);
        assertEquals("请填写免疫原因...", ShadowToast.getTextOfLatestToast());
        assertFalse(additional.isFinishing());
        ((EditText) FeedingArea.all(extraList, R.id.edit_remarks).get(0)).setText("周边有圆环病例");
        // Once the reason is typed, the same submit finishes the screen.
        FeedingArea.click(additional, R.id.txt_submit);
        assertTrue(additional.isFinishing());

        // The result code and intent carry the picked vaccine back, and the parent then lists
        // three groups: two planned and one extra.
        shadowOf(activity).receiveResult(extra, shadowOf(additional).getResultCode(), shadowOf(additional).getResultIntent());
        assertEquals(3, groups(activity));
        FeedingArea.click(activity, R.id.txt_submit);

        // The request holds the planned V1 with 10 and the extra V3 with 4, flagged isExtraImmune
        // and with its reason sent as purpose.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("material_vaccine", sent.get("type").getAsString());
        assertEquals("35", sent.get("fullAge").getAsString());
        JsonArray items = sent.getAsJsonArray("items");
        assertEquals(2, items.size());
        assertEquals("V1", items.get(0).getAsJsonObject().get("materialId").getAsString());
        assertEquals(10, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        JsonObject added = items.get(1).getAsJsonObject();
        assertEquals("V3", added.get("materialId").getAsString());
        assertEquals(4, added.get("quantity").getAsInt());
        assertTrue(added.get("isExtraImmune").getAsBoolean());
        assertEquals("周边有圆环病例", added.get("purpose").getAsString());
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("疫苗申请成功", ShadowToast.getTextOfLatestToast());
    }

    /** The reason typed before the vaccine is ticked goes with that vaccine. */
    @Test
    public void aReasonTypedBeforePickingGoesWithTheVaccine() throws Exception {
        // No calls are cleared here because this test reads only the result intent of the extra
        // vaccine screen, never a recorded call.
        RequestImmuneActivity activity = Robolectric.buildActivity(RequestImmuneActivity.class,
                FeedingArea.requestIntent(RequestImmuneActivity.class)).setup().get();
        TestServer.waitUntil("the batch's vaccines", 10_000, () -> groups(activity) == 2);
        FeedingArea.click(activity, R.id.txt_addImmune);
        Intent extra = shadowOf(activity).getNextStartedActivity();
        AdditionalImmuneActivity additional = Robolectric.buildActivity(AdditionalImmuneActivity.class, extra).setup().get();
        Spinner types = (Spinner) FeedingArea.all(FeedingArea.content(additional), R.id.spinner_type).get(0);
        TestServer.waitUntil("the vaccine types", 10_000, () -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        types.setSelection(1);
        FeedingArea.layout(additional);
        ExpandableListView extraList = additional.findViewById(R.id.Expandable_List);
        ((EditText) FeedingArea.all(extraList, R.id.edit_remarks).get(0)).setText("周边有圆环病例");
        FeedingArea.all(extraList, R.id.checkbox).get(0).performClick();
        FeedingArea.click(additional, R.id.txt_submit);
        // The picked list is read straight from the result intent's requestList extra, without
        // handing it back to the parent.
        List<MaterielsRequestListModel> picked = shadowOf(additional).getResultIntent().getParcelableArrayListExtra("requestList");
        assertEquals("周边有圆环病例", picked.get(0).getPurpose());
    }
}
