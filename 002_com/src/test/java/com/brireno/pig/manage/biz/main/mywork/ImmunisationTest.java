/*
 * Robolectric tests for the immunisation screens. A group list opened from the work overview leads
 * to a two-tab batch screen for one group, and a tapped batch opens its immunisation record. Each
 * tab of the batch screen sends its own page request at about the same time. To find the first
 * tab's request, the tests filter the request log by immuneType and do not rely on order. Further
 * tests cover a failing search, a search with no results, and paging after a search.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.history.immuneinfo.HistoryImmuneInfoActivity;
import com.brireno.pig.manage.biz.main.mywork.work.Immune.MyWorkImmuneActivity;
import com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity.MyWorkImmuneShowShowActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Batches due for immunisation by group, then by batch, and a batch's immunisation record. */
@RunWith(RobolectricTestRunner.class)
public class ImmunisationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every test sends its requests to this server.
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Clearing before each test means lastCall, calls and firstTabsPage see only this test's
        // requests.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    /** From this month's work overview, then a group's row. */
    private static MyWorkImmuneShowShowActivity openGroup() throws Exception {
        // Opens the intent that the overview's immunisation counter starts, so the group screen
        // arrives with the same extras as in the app.
        MyWorkImmuneActivity immune = MyWorkArea.open(MyWorkArea.fromOverview(R.id.tv_immune));
        ListView groups = ((PullToRefreshListView) immune.findViewById(R.id.listView)).getRefreshableView();
        // Three rows: a header at position 0 and two groups.
        waitForRows(groups, 3);
        assertEquals("第一服务部的免疫情况", ((Toolbar) immune.findViewById(R.id.tb_farmer)).getTitle().toString());
        assertEquals("超期1户|一组|2户 (共350头)", row(groups, 1));
        // eventType 5 is what the shared work-detail request carries for immunisation.
        JsonObject asked = lastCall(WORK_DETAIL);
        assertEquals(5, asked.get("eventType").getAsInt());
        assertEquals(1, asked.get("searchType").getAsInt());
        assertEquals("R1", asked.get("roleId").getAsString());

        // Position 2 is the second group, which is expected to pass G2 on.
        groups.performItemClick(null, 2, 2);
        Intent next = MyWorkArea.nextStarted(immune);
        assertEquals("G2", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("searchType"));
        // The group screen gets the parent screen's title through pTitle.
        assertEquals("第一服务部的免疫情况", next.getStringExtra("pTitle"));
        return MyWorkArea.open(next);
    }

    /** As a group's row opens it. */
    private static MyWorkImmuneShowShowActivity openGroup(String id) throws Exception {
        // Skips the overview and carries no pTitle, so the title is not read in the tests that use
        // this helper.
        Intent intent = MyWorkArea.intent(MyWorkImmuneShowShowActivity.class);
        intent.putExtra("searchType", "1");
        intent.putExtra("ID", id);
        return MyWorkArea.open(intent);
    }

    /** The first tab's page (immunisation type 1); the next tab loads its own at the same time, in either order. */
    private static JsonObject firstTabsCall() throws InterruptedException {
        // The helper waits up to 10 000 ms for a matching request. The second tab's request may
        // arrive first, so "the latest call" would not be reliable here.
        TestServer.waitUntil("the first tab's page", 10_000, () -> firstTabsPage() != null);
        return firstTabsPage();
    }

    private static JsonObject firstTabsPage() {
        // The log is read anew on each poll. The result stays null until some request has
        // otherCondition.immuneType equal to "1", and the first such request wins.
        return MyWorkArea.calls("leader.ImmuneDetailOnFarmerImpl").stream().map(call -> call.json())
                .filter(json -> "1".equals(json.getAsJsonObject("otherCondition").get("immuneType").getAsString()))
                .findFirst().orElse(null);
    }

    @Test
    public void listsGroupsThenTheirBatchesAndOpensABatch() throws Exception {
        MyWorkImmuneShowShowActivity show = openGroup();
        // fragments.get(0) is the first tab. Its list lies inside the fragment's own view, not the
        // activity's layout.
        ListView batches = ((PullToRefreshListView) show.fragments.get(0).getView().findViewById(R.id.listView)).getRefreshableView();
        waitForRows(batches, 3);
        // An overdue batch gets one more part at the end of its row; the next row has none, so its
        // text has one part fewer.
        assertEquals("P2024-001|存栏(200头)|猪瘟二免|(超期3天)", row(batches, 1));
        assertEquals("P2024-002|存栏(150头)|伪狂犬", row(batches, 2));
        JsonObject page = firstTabsCall();
        assertEquals("G2", page.get("entityId").getAsString());
        assertEquals("1", page.get("dateType").getAsString());
        // The G2 extra arrives as entityId, the searchType "1" as dateType, and entityType is "1"
        // for a group.
        assertEquals("1", page.get("entityType").getAsString());

        batches.performItemClick(null, 2, 2);
        // Tapping a batch sends a request for it by id, B2 for position 2, before the record
        // screen's intent is read.
        assertEquals("B2", lastCall("batch.QueryBatchInfoByIdServiceImpl").get("batchId").getAsString());
        Intent record = MyWorkArea.nextStarted(show);
        assertEquals(HistoryImmuneInfoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("B2", record.getStringExtra("batchId"));
        // The record screen is opened in its "history" mode through the underway extra.
        assertEquals("history", record.getStringExtra("underway"));
    }

    @Test
    public void saysSoWhenTheSearchFails() throws Exception {
        MyWorkImmuneShowShowActivity show = openGroup();
        ((EditText) show.findViewById(R.id.et_farmer_search)).setText("P9");
        // P9 is a search the server answers with an error, which is expected to show as a toast.
        tap(show.findViewById(R.id.btn_farmer_search));
        TestServer.waitUntil("the error", 10_000, () -> "免疫数据暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // the next tab's first load may go out after the search, so the search is looked for among all the calls
        TestServer.waitUntil("the search", 10_000, () -> MyWorkArea.calls("leader.ImmuneDetailOnFarmerImpl").stream()
                .anyMatch(call -> call.json().has("fuzzyName") && "P9".equals(call.json().get("fuzzyName").getAsString())));
    }

    @Test
    public void aSearchThatFindsNoBatchEmptiesTheList() throws Exception {
        // G2 is opened directly, so this test does not depend on the overview.
        MyWorkImmuneShowShowActivity show = openGroup("G2");
        PullToRefreshListView refresh = (PullToRefreshListView) show.fragments.get(0).getView().findViewById(R.id.listView);
        ListView batches = refresh.getRefreshableView();
        waitForRows(batches, 3);
        ((EditText) show.findViewById(R.id.et_farmer_search)).setText("P8");
        tap(show.findViewById(R.id.btn_farmer_search));
        // A count of 1 is the header alone, so no batch rows are left.
        TestServer.waitUntil("the list without batches", 10_000, () -> batches.getCount() == 1);
        // Measuring and laying out the emptied list at 480 × 2000 px makes it build its empty
        // state. The test fails if that step throws.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
    }

    @Test
    public void aSearchAfterLaterPagesLoadsMoreOfTheSearchFromItsSecondPage() throws Exception {
        // G3 starts with one batch, so the list has two rows.
        MyWorkImmuneShowShowActivity show = openGroup("G3");
        PullToRefreshListView refresh = (PullToRefreshListView) show.fragments.get(0).getView().findViewById(R.id.listView);
        ListView batches = refresh.getRefreshableView();
        waitForRows(batches, 2);
        // The list needs a size and a layout before a drag can land on it.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        // Dragging up from 1900 to 100 px is a pull-up that loads the next page, taking the list
        // from two rows to three.
        TestServer.drag(refresh, 240, 1900, 240, 100);
        waitForRows(batches, 3);

        ((EditText) show.findViewById(R.id.et_farmer_search)).setText("P2024-002");
        tap(show.findViewById(R.id.btn_farmer_search));
        // The search starts again from the first page, so it has to bring the list back down to
        // two rows, with the matching batch at position 1.
        TestServer.waitUntil("the search's first page", 10_000, () -> batches.getAdapter().getCount() == 2
                && "P2024-002|存栏(150头)|伪狂犬".equals(row(batches, 1)));
        // Clearing the log here keeps firstTabsCall from returning the search's first-page
        // request.
        TestServer.server().clearCalls();
        TestServer.drag(refresh, 240, 1900, 240, 100);
        JsonObject more = firstTabsCall();
        // The next page after the search is 2, not 3, even though page 2 of the unfiltered list
        // had already loaded.
        assertEquals(2, more.get("pageIndex").getAsInt());
        assertEquals("P2024-002", more.get("fuzzyName").getAsString());
    }
}
