/*
 * Follows next week's plan into its piglet purchase plans under Robolectric. MyWorkPlanActivity
 * opens with TYPE_WEEK, and a tap on the purchase row starts PigPurchaseActivity with groups. A
 * group starts PPSecondActivity with farmers, and a farmer starts PactListInfoActivity. Each
 * screen opens from the Intent its predecessor started, and the test checks that the week choice,
 * sent as searchType or dateType 2, reaches the server at every step. The class has no per-test
 * setup, so the single test clears calls and signs in itself.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.index.MyWorkIndexFragment;
import com.brireno.pig.manage.biz.main.mywork.plan.MyWorkPlanActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.PigPurchaseActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PPSecondActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo.PactListInfoActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: next week's plan, its piglet purchase plans by group, then by farmer. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlansTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Test
    public void theWeeksPlanLeadsToThePurchasesByGroupAndByFarmer() throws Exception {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
        // as the My-work tab's week-plan button opens it
        Intent intent = MyWorkArea.intent(MyWorkPlanActivity.class);
        intent.putExtra("TYPE", MyWorkIndexFragment.TYPE_WEEK);
        MyWorkPlanActivity plan = MyWorkArea.open(intent);
        // The plan text stays empty until the server answers, so any text means the figures
        // arrived.
        TestServer.waitUntil("the plan", 10_000, () -> !text(plan, R.id.tv_plan_pig).isEmpty());
        assertEquals("3户 900头", text(plan, R.id.tv_plan_pig));
        assertEquals("2户 1200头", text(plan, R.id.tv_pig_purchase));
        // TYPE_WEEK reaches the server as searchType 2.
        assertEquals(2, lastCall("leader.NextWorkPlanServiceImpl").get("searchType").getAsInt());

        tap(plan.findViewById(R.id.ll_pigPurchasePlan));
        PigPurchaseActivity groups = MyWorkArea.open(MyWorkArea.nextStarted(plan));
        ListView list = ((PullToRefreshListView) groups.findViewById(R.id.listView)).getRefreshableView();
        // 3 rows: the pull-to-refresh header and two groups.
        waitForRows(list, 3);
        JsonObject asked = lastCall("leader.NextWorkPlanDetailServiceImpl");
        assertEquals(2, asked.get("searchType").getAsInt()); // the week, as the plan screen asked
        assertEquals("第一服务部下周进苗计划", ((Toolbar) groups.findViewById(R.id.myToolbar)).getTitle().toString());

        assertEquals("一组|1户700头    ", row(list, 1));
        // Position 2 is the second group, which the farmer request below shows to be G2.
        list.performItemClick(null, 2, 2);
        PPSecondActivity farmers = MyWorkArea.open(MyWorkArea.nextStarted(groups));
        ListView rows = ((PullToRefreshListView) farmers.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(rows, 3);
        assertEquals("王养户|300头保育猪|200头断奶猪", row(rows, 1));
        JsonObject page = lastCall("leader.UnStockPigFarmerDetailOnFarmerImpl");
        assertEquals("G2", page.get("entityId").getAsString());
        // The week carries on as dateType 2, with G2 as the entity.
        assertEquals("2", page.get("dateType").getAsString());
        // Clicking the second farmer starts the contract list with that farmer's id, F2.
        rows.performItemClick(null, 2, 2);
        Intent contracts = MyWorkArea.nextStarted(farmers);
        assertEquals(PactListInfoActivity.class.getName(), contracts.getComponent().getClassName());
        assertEquals("F2", contracts.getStringExtra("FarmerId"));
    }
}
