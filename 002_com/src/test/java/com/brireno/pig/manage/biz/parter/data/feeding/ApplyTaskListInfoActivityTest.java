/*
 * Tests the vaccine request path under Robolectric: the immunisation task list for a batch, then
 * the vaccine request screen it starts. openTasks launches the task screen with the patrol data
 * and extras the feeding screen passes and waits for three tasks. A task's apply button starts
 * ApplyDrugInfoActivity, which the tests build from the captured intent. They check each task's
 * state, refusals that show a toast and start nothing, and the MaterialRequest save payload. The
 * save payload covers contract, age, vaccine, quantity and unit conversion between bottles and
 * doses.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Apply for vaccines from the batch's immunisation tasks. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTaskListInfoActivityTest {
    /**
     * Service that returns the batch's immunisation tasks.
     */
    private static final String TASKS = "com.brireno.bps.v1.immuneplan.QueryZhuxkImmunePlanImpl";
    /**
     * Service the vaccine request screen posts to; a count of 0 shows nothing was submitted yet.
     */
    private static final String SAVE = "com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl";

    @BeforeClass
    public static void startServer() throws Exception {
        FeedingArea.start();
    }

    /** The tasks screen opened with the intent FeedFragment.goApplyDrugActivity builds, its tasks loaded. */
    private static ApplyTaskListInfoActivity openTasks() throws Exception {
        // Called at the start of each test that needs it, so each test sees only its own calls on
        // the shared server.
        TestServer.server().clearCalls();
        FarmerEventsInfo info = FeedingArea.patrolData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyTaskListInfoActivity.class);
        // The whole patrol data, its first batch, the day and the contract id are passed under the
        // same keys the screen reads.
        intent.putExtra(Constants.INTENT_EXTRA_DATA, info);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "BATCH", info.getBatchInfos().get(0));
        intent.putExtra(Constants.INTENT_EXTRA_STRING, "2024-05-10");
        intent.putExtra(Constants.INTENT_EXTRA_STRING + "CONTRACTID", FeedingArea.CONTRACT_ID);
        ApplyTaskListInfoActivity tasks = Robolectric.buildActivity(ApplyTaskListInfoActivity.class, intent).setup().get();
        TextView hint = tasks.findViewById(R.id.tv_task_hint);
        // The hint text is set once the tasks arrive; waiting on it ensures the three task rows
        // exist before the caller reads them.
        TestServer.waitUntil("the tasks", 10_000, () -> hint.getText().toString().startsWith("本批次有3条"));
        // Lays out the task list so getChildAt returns rows for each task.
        FeedingArea.layout(tasks);
        return tasks;
    }

    @Test
    public void appliesForTheVaccineOfATask() throws Exception {
        ApplyTaskListInfoActivity tasks = openTasks();
        // The task request is made for the batch taken from the patrol data.
        assertEquals("B1", FeedingArea.lastCall(TASKS).get("batchId").getAsString());
        RecyclerView taskList = tasks.findViewById(R.id.rv_task_list);
        // Row 1 is an immunised task: it is labelled as done and has no visible apply button.
        assertTrue(FeedingArea.shows(taskList.getChildAt(1), "已免疫"));
        assertFalse(taskList.getChildAt(1).findViewById(R.id.btn_apply_drug).isShown());

        // a task whose vaccine type the system does not know
        taskList.getChildAt(2).findViewById(R.id.btn_apply_drug).performClick();
        // The third task's vaccine type has no matching drug, so a toast is shown instead of
        // starting the request screen.
        assertEquals("支原体类型未在系统中匹配到管理的药品", FeedingArea.toast());
        assertEquals(null, shadowOf(tasks).getNextStartedActivity());

        // The first task has a known vaccine; its apply button starts the request screen with the
        // task id as CURE_ID.
        taskList.getChildAt(0).findViewById(R.id.btn_apply_drug).performClick();
        Intent apply = shadowOf(tasks).getNextStartedActivity();
        assertEquals(ApplyDrugInfoActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("T1", apply.getStringExtra(Constants.INTENT_EXTRA_STRING + "CURE_ID"));

        // The request screen is built from the exact intent the task screen started, so it gets
        // the same extras.
        ApplyDrugInfoActivity activity = Robolectric.buildActivity(ApplyDrugInfoActivity.class, apply).setup().get();
        RecyclerView drugs = activity.findViewById(R.id.rv_drug_list);
        // Waits for the single vaccine, the task's name in the header and no save yet, so the
        // empty commit below starts from a clean state.
        TestServer.waitUntil("the vaccines", 10_000, () -> drugs.getAdapter().getItemCount() == 1 && FeedingArea.calls(SAVE) == 0
                && "猪瘟".equals(((TextView) activity.findViewById(R.id.tv_cure_name)).getText().toString()));
        // Nothing is checked or filled in yet, so commit is refused with a toast.
        FeedingArea.click(activity, R.id.btn_commit);
        assertEquals("请至少填写一种疫苗申请数量...", FeedingArea.toast());

        // Rows must be laid out before the check box and count field can be reached through
        // getChildAt.
        FeedingArea.layout(activity);
        ((CheckBox) drugs.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        ((EditText) drugs.getChildAt(0).findViewById(R.id.et_input_count)).setText("5");
        FeedingArea.click(activity, R.id.btn_commit);
        // The request carries the vaccine type, the contract from the intent and the batch's age
        // from the patrol data.
        JsonObject sent = FeedingArea.lastCall(SAVE);
        assertEquals("material_vaccine", sent.get("type").getAsString());
        assertEquals("C1", sent.get("contractId").getAsString());
        assertEquals("35", sent.get("fullAge").getAsString());
        JsonObject item = sent.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("V1", item.get("materialId").getAsString());
        assertEquals(5, item.get("quantity").getAsInt());
        // Requests made from a task are sent with isExtraImmune set to true.
        assertTrue(item.get("isExtraImmune").getAsBoolean());
        // The success toast is only checked after the screen finishes following the save answer.
        TestServer.waitUntil("the screen to close", 10_000, activity::isFinishing);
        assertEquals("疫苗申请成功", FeedingArea.toast());
    }

    /** Opens the first task's vaccine request and checks its one vaccine, row open. */
    private ApplyDrugInfoActivity openCheckedVaccine() throws Exception {
        // Opens a fresh task screen and reaches the request screen through the first task's apply
        // button, as the first test does.
        ApplyTaskListInfoActivity tasks = openTasks();
        ((RecyclerView) tasks.findViewById(R.id.rv_task_list)).getChildAt(0).findViewById(R.id.btn_apply_drug).performClick();
        ApplyDrugInfoActivity activity = Robolectric.buildActivity(ApplyDrugInfoActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        RecyclerView drugs = activity.findViewById(R.id.rv_drug_list);
        TestServer.waitUntil("the vaccines", 10_000, () -> drugs.getAdapter().getItemCount() == 1);
        FeedingArea.layout(activity);
        View row = drugs.getChildAt(0);
        // The arrow opens the row so its unit choice and count field show; the check box then
        // marks the vaccine for the request.
        TestServer.tap(row.findViewById(R.id.iv_arrow_show_hide));
        TestServer.tap(row.findViewById(R.id.cb_check));
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the vaccine list keeps its rows
    public void sendsTheTypedQuantityWithItsUnit() throws Exception {
        ApplyDrugInfoActivity activity = openCheckedVaccine();
        View row = ((RecyclerView) activity.findViewById(R.id.rv_drug_list)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_input_count)).setText("4");
        // The row echoes the typed count with the current unit before anything is sent.
        assertTrue(FeedingArea.shows(row, "申请数量：  4 瓶"));
        FeedingArea.click(activity, R.id.btn_commit);
        JsonObject item = FeedingArea.lastCall(SAVE).getAsJsonArray("items").get(0).getAsJsonObject();
        // Without a unit tap the entry is in bottles: 4 bottles are sent as quantity 4 and
        // secondaryQuantity 200 doses, 50 per bottle with this data.
        assertEquals("BOT", item.get("currentUnit").getAsString());
        assertEquals(4, item.get("quantity").getAsInt());
        assertEquals(200, item.get("secondaryQuantity").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sendsADosesEntryAsItsBottles() throws Exception {
        ApplyDrugInfoActivity activity = openCheckedVaccine();
        View row = ((RecyclerView) activity.findViewById(R.id.rv_drug_list)).getChildAt(0);
        // After tapping rb_unit_bottle, the typed count is sent with currentUnit DOSE.
        TestServer.tap(row.findViewById(R.id.rb_unit_bottle));
        ((EditText) row.findViewById(R.id.et_input_count)).setText("100");
        assertTrue(FeedingArea.shows(row, "申请数量：  100 头份"));
        FeedingArea.click(activity, R.id.btn_commit);
        JsonObject item = FeedingArea.lastCall(SAVE).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("DOSE", item.get("currentUnit").getAsString());
        // The doses are converted back to bottles: 100 doses at 50 per bottle is quantity 2, and
        // secondaryQuantity keeps the typed 100.
        assertEquals(2, item.get("quantity").getAsInt());
        assertEquals(100, item.get("secondaryQuantity").getAsInt());
    }
}
