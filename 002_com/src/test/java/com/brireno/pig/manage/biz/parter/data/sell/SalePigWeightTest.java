/*
 * Exercises the sale-weight estimate list and its week and month screens under Robolectric,
 * checking what each check, save and delete request carried. Before each test, open signs in,
 * builds the list from the contract and waits for three estimate rows. It then lays the
 * RecyclerView out by hand, so getChildAt returns real row views. Editing or deleting a row first
 * sends a check request for the row's uid. tap clears recorded calls before that request and waits
 * until either a screen was started or a dialog with an ok button is showing. openNext builds the
 * started screen from its intent, and commit taps that screen's commit button.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.biz.salepigweight.SalePigMonthAddActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigWeekAddActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigWeightListActivity;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sale-weight estimates of a batch as the farmer main page opens them (saleweight): delete, edit week and month. */
@RunWith(RobolectricTestRunner.class)
public class SalePigWeightTest {
    /**
     * Service asked whether an estimate may still change; every edit or delete tap sends it with
     * the row's uid.
     */
    private static final String CHECK = "com.brireno.bps.v1.farmerEvents.CheckSalePlanFromJbzServicesImpl";

    /**
     * The list screen and its rows are rebuilt by open for each test and shared by the helpers.
     */
    private SalePigWeightListActivity list;
    private RecyclerView rows;

    @BeforeClass
    public static void startServer() throws Exception {
        SellArea.start();
    }

    @Before
    public void open() throws Exception {
        SellArea.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalePigWeightListActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, SellArea.contract());
        list = Robolectric.buildActivity(SalePigWeightListActivity.class, intent).setup().get();
        rows = list.findViewById(R.id.rv_content);
        // Three rows are expected: week W1 at 0, month M1 at 1 and the locked month M2 at 2, as
        // the tests address them.
        TestServer.waitUntil("the estimates", 10_000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // A RecyclerView attaches no child views until it is measured and laid out, so getChildAt
        // would return null without this.
        layout();
        assertEquals("PC2024-01", SellArea.text(list.findViewById(android.R.id.content), R.id.tv_batch_info));
    }

    private void layout() {
        // The width is fixed at 720, and a height of up to 8000 lets all three rows fit and be
        // bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
    }

    /** Taps a button of a row and waits for the stand-in's answer to whether the estimate may change. */
    private void tap(int row, int button, String uid) throws Exception {
        // Clearing first means lastCall(CHECK) can only find the request made by this tap.
        TestServer.server().clearCalls();
        FarmerArea.tap(rows.getChildAt(row).findViewById(button));
        assertEquals(uid, FarmerArea.lastCall(CHECK).get("uid").getAsString());
        // The check answer decides the outcome. If the estimate may change, a screen is started.
        // Otherwise, or for a delete, a dialog with tv_ok shows. Either one ends the wait.
        TestServer.waitUntil("the answer", 10_000, () -> shadowOf(list).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null));
    }

    private <T extends Activity> T openNext(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen is built only once.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private void commit(Activity screen) {
        FarmerArea.tap(screen.findViewById(R.id.btn_commit));
    }

    @Test
    public void listsDeletesAndEditsEstimates() throws Exception {
        View week = rows.getChildAt(0);
        assertEquals("售前周估重", SellArea.text(week, R.id.tv_weight_type));
        assertEquals("2024第23周", SellArea.text(week, R.id.tv_sale_month));
        assertEquals("2024-7", SellArea.text(rows.getChildAt(1), R.id.tv_sale_month));
        assertEquals("80头", SellArea.text(rows.getChildAt(1), R.id.tv_sale_count));

        // M1 may change, so editing opens the month screen prefilled from the row; committing it
        // unchanged sends back month 7 and count 80.
        tap(1, R.id.btn_edit, "M1");
        SalePigMonthAddActivity month = openNext(SalePigMonthAddActivity.class);
        commit(month);
        JsonObject sentMonth = FarmerArea.lastCall("com.brireno.bps.v1.farmerEvents.SaveSalesEstimateMonthServiceImpl");
        assertEquals("M1", sentMonth.get("uid").getAsString());
        assertEquals("7", sentMonth.get("salesMonth").getAsString());
        assertEquals("80", sentMonth.get("estimateSalesQuantity").getAsString());
        assertEquals("B1", sentMonth.get("batchId").getAsString());
        TestServer.waitUntil("the month screen closing", 10_000, month::isFinishing);
        // The success toast is read once the screen has closed, that is, after the save answer.
        assertEquals("保存成功", FeedingArea.toast());

        // The same path for week W1 opens the week screen, whose save carries week 23 and the week
        // estimate type.
        tap(0, R.id.btn_edit, "W1");
        SalePigWeekAddActivity weekScreen = openNext(SalePigWeekAddActivity.class);
        commit(weekScreen);
        JsonObject sentWeek = FarmerArea.lastCall("com.brireno.bps.v1.farmerEvents.SaveSalesEstimateWeekServiceImpl");
        assertEquals("W1", sentWeek.get("uid").getAsString());
        assertEquals("23", sentWeek.get("salesWeek").getAsString());
        assertEquals("week", sentWeek.get("estimateType").getAsString());
        TestServer.waitUntil("the week screen closing", 10_000, weekScreen::isFinishing);

        // Delete also asks the check service first; the delete request is sent only after the
        // confirm dialog's ok is clicked.
        tap(0, R.id.btn_delete, "W1");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("W1", FarmerArea.lastCall("com.brireno.bps.v1.farmerEvents.DeleteSalesEstimateWeekServiceImpl").get("uid").getAsString());
        // The list reloads after the delete and two rows remain.
        TestServer.waitUntil("the row gone", 10_000, () -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void opensTheWeekPickerOfANewEstimate() throws Exception {
        // The add-week entry opens a blank week screen, which queries week info.
        FarmerArea.tap(list.findViewById(R.id.fl_add_week));
        SalePigWeekAddActivity week = openNext(SalePigWeekAddActivity.class);
        FarmerArea.lastCall("com.brireno.bps.v1.farmerEvents.QuerySalesWeekInfoServiceImpl");
        // The tap is repeated on every poll, so the picker is looked for again each time until it
        // shows with its close button.
        TestServer.waitUntil("the week picker", 10_000, () -> {
            FarmerArea.tap(week.findViewById(R.id.tv_week));
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.iv_close) != null;
        });
    }

    @Test
    public void typingOverTheCountSendsTheNewCount() throws Exception {
        tap(1, R.id.btn_edit, "M1");
        SalePigMonthAddActivity month = openNext(SalePigMonthAddActivity.class);
        Editable count = ((EditText) month.findViewById(R.id.et_sale_num)).getText();
        // Replacing the whole text turns 80 into 90, as typing would, and the save then carries
        // 90.
        count.replace(0, count.length(), "90");
        commit(month);
        assertEquals("90", FarmerArea.lastCall("com.brireno.bps.v1.farmerEvents.SaveSalesEstimateMonthServiceImpl").get("estimateSalesQuantity").getAsString());
    }

    @Test
    public void refusesALockedEstimateAndAnIncompleteWeek() throws Exception {
        // M2 is locked: the check answer shows a refusal dialog and no screen is started.
        tap(2, R.id.btn_edit, "M2");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("销售计划已编制，该估重记录不能修改及删除", SellArea.text(refused.findViewById(R.id.tv_content).getRootView(), R.id.tv_content));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // Dismissing it keeps later dialog lookups from finding this one.
        refused.findViewById(R.id.tv_ok).performClick();

        FarmerArea.tap(list.findViewById(R.id.fl_add_week));
        SalePigWeekAddActivity week = openNext(SalePigWeekAddActivity.class);
        ((android.widget.CheckBox) week.findViewById(R.id.cb_check_info)).setChecked(true);
        commit(week);
        assertEquals("请选择预计出栏日期", FeedingArea.toast());
        assertEquals(0, TestServer.server().calls("com.brireno.bps.v1.farmerEvents.SaveSalesEstimateWeekServiceImpl").size());

    }
}
