/*
 * Drives the launch-plan list and its edit screen under Robolectric against a shared test server,
 * then checks the JSON each service call carried. Every test signs in and loads the dictionary
 * before it starts. openEditFromList then opens the list for the contract, waits for its rows and
 * taps add. It builds the edit screen from the very intent the list started, so both tests begin
 * on the same prefilled form. submit idles the main looper, so click handlers and posted work
 * finish before toasts or recorded calls are read. lastReady follows the batch the form is working
 * on through its latest ready-batch query.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.sell.editListPlan.EditListPlanActivity;
import com.brireno.pig.manage.biz.parter.data.sell.sellPlanList.SellPlanListActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The listing applications of a batch (farmer main page, skipSell) and a new application made from there. */
@RunWith(RobolectricTestRunner.class)
public class ListPlanTest {
    /**
     * Service names the server records calls under; lastCall and calls look up requests by these
     * keys.
     */
    private static final String PLANS = "com.brireno.bps.v1.launchplans.QueryLaunchplansServiceImpl";
    private static final String READY = "com.brireno.bps.v1.launchplans.QueryWaitSaleBatchsServiceImpl";
    private static final String SAVE = "com.brireno.bps.v1.launchplans.SaveLaunchplanServiceImpl";

    /**
     * Runs once for the class, so every test shares one server and only the sign-in is repeated.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        SellArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        // Done before every test, so each test opens its screens on a fresh sign-in with the
        // dictionary loaded.
        SellArea.signIn();
        FarmerArea.loadDictionary();
    }

    /** Opens the plan list, checks its rows, and opens the edit screen with the intent its add button builds. */
    private EditListPlanActivity openEditFromList() throws Exception {
        SellPlanListActivity list = Robolectric.buildActivity(SellPlanListActivity.class,
                SellArea.contractIdIntent(SellPlanListActivity.class)).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        // The outer adapter also counts the pull-to-refresh extra views, so a count above 2 is the
        // sign that the two plan rows have arrived.
        TestServer.waitUntil("the plans", 10_000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
        // The list must query plans for batch B1, the batch the contract intent leads to.
        assertEquals("B1", FarmerArea.lastCall(PLANS).get("batchId").getAsString());
        // The wrapped adapter is read so that positions 0 and 1 are plan rows and not header
        // views.
        ListAdapter plans = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        assertEquals(2, plans.getCount());
        assertEquals("待审核", SellArea.text(plans.getView(0, null, rows), R.id.tv_Type));
        assertEquals("60头", SellArea.text(plans.getView(1, null, rows), R.id.tv_PlanCount));

        // Robolectric does not launch the next screen, so the started intent is captured and built
        // here, keeping the extras exactly as the list produced them.
        FarmerArea.tap(list.findViewById(R.id.tv_add));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditListPlanActivity.class.getName(), edit.getComponent().getClassName());
        EditListPlanActivity activity = Robolectric.buildActivity(EditListPlanActivity.class, edit).setup().get();
        // the crop types may answer before or after this: what is sent is the same
        TestServer.waitUntil("the batch", 10_000,
                () -> "可上市100头".equals(SellArea.text(activity.findViewById(android.R.id.content), R.id.tv_SurplusNumber)));
        // Drains callbacks the form posted while loading, so fields are settled before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps submit and drains the looper, so the validation toast or the save request is in place
     * when this returns.
     */
    private void submit(Activity activity) {
        FarmerArea.tap(activity.findViewById(R.id.txt_submit));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesANewApplicationOfTheBatch() throws Exception {
        EditListPlanActivity activity = openEditFromList();
        // The count is prefilled with the batch's whole available count, 100, which matches the
        // surplus text waited for above; only the weight has to be typed.
        assertEquals("100", ((TextView) activity.findViewById(R.id.edit_PlanNumber)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_PigWeight)).setText("118.5");
        submit(activity);
        // No spinner was touched, so the crop type, channel, reason and launch type below are the
        // values the form starts with.
        JsonObject sent = FarmerArea.lastCall(SAVE);
        assertEquals("B1", sent.get("batchId").getAsString());
        assertEquals(100, sent.get("planSaleQuantity").getAsInt());
        assertEquals("118.5", sent.get("planAvgWeight").getAsString());
        assertEquals("a9cc3d1a-11e3-11e6-b000-005056a74d33", sent.get("cropType").getAsString());
        assertEquals("outer", sent.get("salesChannel").getAsString());
        assertEquals("pt_sale", sent.get("saleReason").getAsString());
        assertEquals("LT2", sent.get("launchType").getAsString());
        // The screen finishes only after the save answer comes back, so the toast and the result
        // code are read after this wait.
        TestServer.waitUntil("the screen closing", 10_000, activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void checksTheFieldsAndShowsARefusal() throws Exception {
        EditListPlanActivity activity = openEditFromList();
        EditText number = activity.findViewById(R.id.edit_PlanNumber);
        EditText weight = activity.findViewById(R.id.edit_PigWeight);
        // Fields are checked in order: weight, then count, then count against available. Each
        // submit fixes one field so that the next message appears.
        submit(activity);
        assertEquals("请输入预估均重.", ShadowToast.getTextOfLatestToast());
        // A lone dot is refused with the same message as an empty weight.
        weight.setText(".");
        submit(activity);
        assertEquals("请输入预估均重.", ShadowToast.getTextOfLatestToast());
        weight.setText("110");
        number.setText("");
        submit(activity);
        assertEquals("请输入上市头数.", ShadowToast.getTextOfLatestToast());
        // 130 is more than the 100 available for B1, so the form refuses locally, and the
        // zero-call check proves none of these submits reached the server.
        number.setText("130");
        submit(activity);
        assertEquals("申请上市数量不能大于可上市数量.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.server().calls(SAVE).size());

        ((Spinner) activity.findViewById(R.id.sp_common_spinner)).setSelection(1);
        TestServer.waitUntil("the second batch", 10_000, () -> "B2".equals(lastReady()));
        TestServer.waitUntil("its count", 10_000, () -> "200".equals(number.getText().toString()));
        // This save is sent and refused by the server answer, so the toast is waited for
        // asynchronously and the screen stays open.
        submit(activity);
        FarmerArea.waitForToast("该批次已有待审核的上市申请");
        assertEquals("B2", FarmerArea.lastCall(SAVE).get("batchId").getAsString());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns null while no ready-batch query has been made, so waitUntil keeps polling instead of
     * failing on an empty list.
     */
    private static String lastReady() {
        java.util.List<com.brireno.stub.server.ServerCall> calls = TestServer.server().calls(READY);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).json().get("batchId").getAsString();
    }
}
