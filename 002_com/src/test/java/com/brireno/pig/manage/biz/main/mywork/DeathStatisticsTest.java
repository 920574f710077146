/*
 * Robolectric tests for the death-and-cull screen, run against the shared test server. One test
 * opens the screen for this month, checks the statistics request and both tabs, follows the more
 * button into the batch list, searches it and opens one batch. The other two tests swipe between
 * the pages and sign in as a user whose request fails. The server starts once per class. Each test
 * clears the call log and signs in afresh, so lastCall and calls only see requests sent by that
 * test.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.activity.DieOutActivity;
import com.brireno.pig.manage.activity.dieout2info.DieOut2InfoActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Death and cull statistics of the period, by group and by age, and the batches behind them. */
@RunWith(RobolectricTestRunner.class)
public class DeathStatisticsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once, before any test of the class, because every test sends its requests here.
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Without this clear, lastCall could return a request left over from an earlier test and
        // hide a request that was never sent.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** As MyWorkWorkActivity.dieOut opens it for this month. */
    private static DieOutActivity openDeaths() throws Exception {
        Intent intent = MyWorkArea.intent(DieOutActivity.class);
        // The int 1 sent here is expected back as searchType 1 in the statistics request and as
        // the string "1" in the more screen's searchType extra.
        intent.putExtra("type", 1);
        return MyWorkArea.open(intent);
    }

    @Test
    public void showsDeathsByGroupAndAgeThenTheBatches() throws Exception {
        DieOutActivity deaths = openDeaths();
        Toolbar toolbar = deaths.findViewById(R.id.myToolbar);
        // The test waits on the toolbar title, up to 10 000 ms, before it reads the request or any
        // rows.
        TestServer.waitUntil("the deaths", 10_000, () -> "本月的死淘情况".contentEquals(toolbar.getTitle()));
        JsonObject asked = lastCall(WORK_DETAIL);
        // In these tests, eventType 4 marks the death statistics; the immunisation test expects 5
        // and the intention-farmer test expects 1 from the same request.
        assertEquals(4, asked.get("eventType").getAsInt());
        assertEquals(1, asked.get("searchType").getAsInt());
        assertEquals("ORG1", asked.get("orgId").getAsString());
        assertEquals("R1", asked.get("roleId").getAsString());

        ListView groups = deaths.findViewById(R.id.manager_rate_lv);
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("一组|12头|占比：2.40%", row(groups, 0));
        // by age (the second tab): a row per age group
        LinearLayout ages = deaths.findViewById(R.id.die_out_detail_ll);
        assertEquals(3, ages.getChildCount());
        assertEquals("0-30日龄|9头|占比：1.80%", MyWorkArea.texts(ages.getChildAt(0)));

        tap(deaths.findViewById(R.id.img_more));
        // Robolectric does not start the next activity by itself, so the intent the tap asked for
        // is read back, checked, and then opened by hand.
        Intent more = MyWorkArea.nextStarted(deaths);
        // Unlike the int type extra this screen was opened with, the extras passed on are strings.
        assertEquals("1", more.getStringExtra("searchType"));
        assertEquals("ORG1", more.getStringExtra("ID"));
        DieOut2InfoActivity batches = MyWorkArea.open(more);
        ListView list = ((PullToRefreshListView) batches.findViewById(R.id.listView)).getRefreshableView();
        // Four rows: position 0 is the list's header, and the batches start at position 1, as the
        // row read next shows.
        waitForRows(list, 4);
        assertEquals("批次号|P2024-001|死淘日期|2024-05-03|饲喂日龄35天|死亡3头|死淘处理方式|无害化处理", row(list, 1));
        JsonObject page = lastCall("leader.DeathDetailOnFarmerImpl");
        assertEquals("ORG1", page.get("entityId").getAsString());
        // The searchType "1" passed on arrives as dateType, and paging starts at pageIndex 1.
        assertEquals("1", page.get("dateType").getAsString());
        assertEquals(1, page.get("pageIndex").getAsInt());

        ((EditText) batches.findViewById(R.id.et_farmer_search)).setText("P2024-002");
        // The search replaces the list: four rows become two, the header plus the one batch that
        // matches.
        tap(batches.findViewById(R.id.btn_farmer_search));
        waitForRows(list, 2);
        // Position 1 is the only batch under the header; the view argument is null, so the click
        // goes by position alone.
        list.performItemClick(null, 1, 1);
        // The batch request is looked for first, and the detail intent after it.
        assertEquals("B2", lastCall("batch.QueryBatchInfoByIdServiceImpl").get("batchId").getAsString());
        Intent detail = MyWorkArea.nextStarted(batches);
        assertEquals(DeathDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B2", detail.getStringExtra("batchId"));
    }

    /** Drags the pager a page to the left (dx < 0) or right, as a finger does. */
    private static void swipe(ViewPager pager, int dx) throws InterruptedException {
        // The drag runs along the vertical middle and starts 20 px in from the edge it moves away
        // from. For a 480 px pager and dx = -320, x runs from 460 to 140.
        int y = pager.getHeight() / 2;
        int x = dx < 0 ? pager.getWidth() - 20 : 20;
        TestServer.drag(pager, x, y, x + dx, y);
        // each frame scrolls the pager on (the drawing pass calls computeScroll; no frame is drawn here)
        TestServer.advanceUntil("the page to settle", 2_000, () -> {
            pager.computeScroll();
            // The pager has settled when its offset is a whole number of page widths, for example
            // 480 or 0 on a 480 px pager. The wait gives up after 2 000 ms.
            return pager.getScrollX() % pager.getWidth() == 0;
        });
    }

    @Test
    public void swipesToTheSecondPageAndBack() throws Exception {
        DieOutActivity deaths = openDeaths();
        Toolbar toolbar = deaths.findViewById(R.id.myToolbar);
        TestServer.waitUntil("the deaths", 10_000, () -> "本月的死淘情况".contentEquals(toolbar.getTitle()));
        ViewPager pager = deaths.findViewById(R.id.viewPager);
        TabLayout tabs = deaths.findViewById(R.id.tabs);

        // Two thirds of a page is past halfway, so when released the pager moves on to the next
        // page and does not snap back.
        swipe(pager, -pager.getWidth() * 2 / 3);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        // The selected tab has to follow the pager, both in its position and in its title.
        assertEquals("日龄死淘率", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        swipe(pager, pager.getWidth() * 2 / 3);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void saysSoWhenTheStatisticsFail() throws Exception {
        // Signing in as U9 makes the statistics fail. The screen is expected to show the toast
        // "fail" and to leave the group list without rows.
        MyWorkArea.signIn("U9");
        DieOutActivity deaths = openDeaths();
        TestServer.waitUntil("the failure", 10_000, () -> "fail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) deaths.findViewById(R.id.manager_rate_lv)).getAdapter().getCount());
    }
}

