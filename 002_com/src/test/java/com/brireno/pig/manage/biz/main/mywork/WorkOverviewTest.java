/*
 * Robolectric tests of the work overview screen, opened for a month or a week through the "TYPE"
 * extra. Each test waits for the farmer figure to fill in, then checks every figure and the
 * CurrentWorkServiceImpl request. The month test also taps the death, sales and farmer rows, one
 * at a time, and checks the intent each one starts. The server starts once per class, and recorded
 * calls are cleared before each sign-in.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.activity.DieOutActivity;
import com.brireno.pig.manage.activity.SaleOutActivity;
import com.brireno.pig.manage.biz.main.mywork.index.MyWorkIndexFragment;
import com.brireno.pig.manage.biz.main.mywork.work.MyWorkWorkActivity;
import com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.WorkFarmerListActivity;
import com.brireno.pig.manage.data.modelv1.mywork.KeyValueModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** This period's work overview, and the detail screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class WorkOverviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As the My-work tab's month (or week) button opens it. */
    private static MyWorkWorkActivity openOverview(int type) throws Exception {
        Intent intent = MyWorkArea.intent(MyWorkWorkActivity.class);
        // The overview reads the extra "TYPE" in upper case, unlike the "type" extra that the
        // detail screens get.
        intent.putExtra("TYPE", type);
        return MyWorkArea.open(intent);
    }

    @Test
    public void showsThisMonthsFiguresAndOpensTheirDetails() throws Exception {
        MyWorkWorkActivity work = openOverview(MyWorkIndexFragment.TYPE_MONTH);
        // The figures arrive asynchronously, so the test waits until the farmer line is no longer
        // empty.
        TestServer.waitUntil("the figures", 10_000, () -> !text(work, R.id.tv_farmer).isEmpty());
        assertEquals("本月工作", ((Toolbar) work.findViewById(R.id.toolbar_mywork_work)).getTitle().toString());
        assertEquals("3户 600头", text(work, R.id.tv_farmer));
        assertEquals("2户 800头", text(work, R.id.tv_intopig));
        assertEquals("17头 2.5%", text(work, R.id.tv_death));
        assertEquals("12500.5kg", text(work, R.id.tv_fodder));
        assertEquals("4户 1100头", text(work, R.id.tv_outpig));
        assertEquals("12户 4600头", text(work, R.id.tv_pact));
        assertEquals("2户350头超期", text(work, R.id.tv_immune));
        JsonObject asked = lastCall("leader.CurrentWorkServiceImpl");
        // Month asks with searchType 1, and week asks with 2, as the week test checks.
        assertEquals(1, asked.get("searchType").getAsInt());
        assertEquals("ORG1", asked.get("orgId").getAsString());
        assertEquals("T1", asked.get("tenantId").getAsString());

        // The click is handled by the row that contains the text view, so the tap goes to its
        // parent.
        tap((View) work.findViewById(R.id.tv_death).getParent());
        Intent deaths = MyWorkArea.nextStarted(work);
        assertEquals(DieOutActivity.class.getName(), deaths.getComponent().getClassName());
        // The deaths screen gets type 1, the same value the sales screen is opened with.
        assertEquals(1, deaths.getIntExtra("type", 0));

        tap((View) work.findViewById(R.id.tv_outpig).getParent());
        Intent sales = MyWorkArea.nextStarted(work);
        assertEquals(SaleOutActivity.class.getName(), sales.getComponent().getClassName());
        // The overview passes its loaded sale types to the sales screen: two entries, type-fat
        // first, the same list SalesStatisticsTest builds by hand.
        ArrayList<KeyValueModel> types = sales.getParcelableArrayListExtra("salesTypes");
        assertEquals(2, types.size());
        assertEquals("type-fat", types.get(0).getKey());

        tap((View) work.findViewById(R.id.tv_farmer).getParent());
        // Each nextStarted call takes the next started intent in turn, so the three taps are
        // checked in the order they were made.
        assertEquals(WorkFarmerListActivity.class.getName(), MyWorkArea.nextStarted(work).getComponent().getClassName());
    }

    @Test
    public void theWeekAsksForTheWeeksFigures() throws Exception {
        MyWorkWorkActivity work = openOverview(MyWorkIndexFragment.TYPE_WEEK);
        TestServer.waitUntil("the figures", 10_000, () -> !text(work, R.id.tv_farmer).isEmpty());
        assertEquals("本周工作", ((Toolbar) work.findViewById(R.id.toolbar_mywork_work)).getTitle().toString());
        assertEquals("1户 200头", text(work, R.id.tv_farmer));
        // The week figures differ from the month ones (1 farmer, 200 head), which shows that the
        // week request is answered separately.
        assertEquals(2, lastCall("leader.CurrentWorkServiceImpl").get("searchType").getAsInt());
    }
}
