/*
 * Drives the home screen's Inspection tab under Robolectric against a TestServer started with the
 * "inspection" answers, and checks both the requests the tab sends and the rows it shows. Each
 * test begins with openTab, which signs in, builds MainActivity, clears the recorded calls,
 * switches to the tab and waits for the farmer list. Requests are read back with lastCall, using
 * service names built from the API prefix. Row counts subtract the list's header and footer views,
 * because the pull-to-refresh ListView counts those in its adapter. After each test the RxAndroid
 * plugins are reset.
 */
package com.brireno.pig.manage.biz.main.inspection;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.adapter.InspectionAdapter;
import com.brireno.pig.manage.biz.examination.daily.InspectionDailyTestActivity;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.google.gson.JsonObject;
import io.reactivex.android.plugins.RxAndroidPlugins;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Inspection tab of the home screen: farmers to inspect, the seedling plan, the search. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTabTest {
    /**
     * Prefix shared by the inspection services; joining it with a class name such as
     * QueryFarmerImpl gives the key that lastCall looks up.
     */
    private static final String API = "com.brireno.bps.v1.inspection.";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so every test shares one server and its record of calls; tests
        // clear that record where only later calls should count.
        TestServer.start("inspection");
    }

    @Test
    public void listsFarmersSeedlingPlanAndSearchAndStartsADailyInspection() throws Exception {
        MainActivity main = openTab();
        // The pull-to-refresh widget wraps the real ListView, and the adapter of that ListView
        // includes its header and footer views.
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.data_list)).getRefreshableView();
        JsonObject farmers = lastCall(API + "QueryFarmerImpl");
        assertEquals("manager", farmers.get("rolesType").getAsString());
        // The first load asks for page 1.
        assertEquals(1, farmers.get("pageIndex").getAsInt());
        // Gives the list a size, so getView can build a row inside a laid-out parent.
        list.layout(0, 0, 480, 2000);
        // Header views come first in the adapter, so position headers(list) is the first data row.
        TextView name = (TextView) list.getAdapter().getView(headers(list), null, list).findViewById(R.id.name_tv);
        assertEquals("王养户", name.getText().toString());
        // A fresh view is built for the same row and its right button is clicked; the Intent that
        // starts must carry the farmer id, the name and the daily_inspection operation type.
        list.getAdapter().getView(headers(list), null, list).findViewById(R.id.right_btn).performClick();
        Intent next = FarmerArea.nextStarted(main);
        assertEquals(InspectionDailyTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F1", next.getStringExtra("farmerId"));
        assertEquals("王养户", next.getStringExtra("name"));
        assertEquals("daily_inspection", next.getStringExtra("operationType"));

        FarmerArea.tap(main.findViewById(R.id.seedling_btn));
        // Counts data rows only: 3 means the adapter count less headers and footers, so with one
        // header and no footer the adapter must report 4.
        TestServer.advanceUntil("the seedling plan", 5_000, () -> list.getAdapter().getCount() - headers(list) - footers(list) == 3);
        assertEquals("seedling call", "manager", lastCall(API + "QueryPlanedFarmerImpl").get("rolesType").getAsString());

        ((EditText) main.findViewById(R.id.search_et)).setText("王");
        // Typing alone starts the search, with no button tapped; the wait ends when two data rows
        // show.
        TestServer.advanceUntil("the search result", 5_000, () -> list.getAdapter().getCount() - headers(list) - footers(list) == 2);
        assertEquals("王", lastCall(API + "QueryFarmerBySearchImpl").get("farmerName").getAsString());
    }

    @Test
    public void aFinishedInspectionAfterAPullUpListsTheFarmersOnce() throws Exception {
        MainActivity main = openTab();
        PullToRefreshListView refresh = main.findViewById(R.id.data_list);
        ListView list = refresh.getRefreshableView();
        // Measuring and laying out at 480 by 2000 gives the drag real coordinates inside the
        // widget.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        TestServer.drag(refresh, 240, 1900, 240, 100); // a finger up the list: no more pages
        list.getAdapter().getView(headers(list), null, list).findViewById(R.id.right_btn).performClick();
        Intent inspection = FarmerArea.nextStarted(main);
        // From here on, lastCall can only see requests made after the inspection result, not the
        // first load or the pull-up.
        TestServer.server().clearCalls();

        // A one-element array lets the anonymous observer set a flag that the wait's lambda reads;
        // any data-set change sets it.
        boolean[] answered = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // Delivers RESULT_OK for the inspection screen's request, as if the inspection had
        // finished.
        shadowOf(main).receiveResult(inspection, Activity.RESULT_OK, null);
        // The reload starts again at page 1, even though the pull-up had moved the list past it.
        assertEquals(1, lastCall(API + "QueryFarmerImpl").get("pageIndex").getAsInt());
        TestServer.advanceUntil("the farmers again", 5_000, () -> answered[0]);
        // Two data rows, not more, so the reloaded page replaces the earlier rows instead of being
        // added to them.
        assertEquals(2, list.getAdapter().getCount() - headers(list) - footers(list));
    }

    @Test
    public void aRefusedSearchShowsTheMessageAndClearingItBringsTheFarmersBack() throws Exception {
        MainActivity main = openTab();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.data_list)).getRefreshableView();
        EditText search = main.findViewById(R.id.search_et);
        search.setText("王");
        // The no-search layout going GONE is taken as the sign that a search result is shown.
        TestServer.advanceUntil("the search result", 5_000, () -> main.findViewById(R.id.no_search_layout).getVisibility() == View.GONE);
        search.setText("Li");
        // The server refuses the search for "Li", and the test waits for the toast text it answers
        // with.
        TestServer.advanceUntil("the server's message", 5_000, () -> "查询养户失败".equals(ShadowToast.getTextOfLatestToast()));
        // The delete button must empty the field, show the no-search layout again and leave the
        // farmer adapter in the list.
        FarmerArea.tap(main.findViewById(R.id.del_text_bt));
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_search_layout).getVisibility());
        // The ListView wraps its adapter in a HeaderViewListAdapter because it has extra views, so
        // the check unwraps it first.
        assertTrue(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof InspectionAdapter);
    }

    /** Opens the home screen and its Inspection tab as the user does, once the farmers are listed. */
    private static MainActivity openTab() throws Exception {
        FarmerArea.signIn();
        FarmerArea.answerAfter(200); // the Stock tab's toolbar gets its menu with the first frame
        // setup() takes the activity through create, start, resume and visible before the tab is
        // switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Drops the calls made during start-up, so tests see only the requests the tab makes.
        TestServer.server().clearCalls();
        main.findViewById(R.id.rb_examination_one_main).performClick();
        // The tab's fragment appears asynchronously, so the list is looked up only once it exists.
        TestServer.advanceUntil("the Inspection tab", 5_000, () -> main.findViewById(R.id.data_list) != null);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.data_list)).getRefreshableView();
        // At least two adapter entries; that count includes header and footer views.
        TestServer.advanceUntil("the farmers", 5_000, () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        return main;
    }

    @After
    public void resetAnswers() {
        // Undoes any scheduler hooks set on RxAndroidPlugins during the test, so the next test
        // starts with the defaults.
        RxAndroidPlugins.reset();
    }

    /**
     * The two helpers return the header and footer counts that are subtracted from the adapter
     * count to leave the data rows.
     */
    private static int headers(ListView list) {
        return list.getHeaderViewsCount();
    }

    private static int footers(ListView list) {
        return list.getFooterViewsCount();
    }
}
