/*
 * Checks the ready-to-sell list on ListPlanActivity under Robolectric. The screen opens with a
 * default date range and asks the seeded server for waiting batches of ORG1. It queries again
 * after the user picks a new start day in the date dialog and taps search. The test compares the
 * start-day label with the request's beginDate, so the label and the request must hold the same
 * day.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.calls;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.listPlan.ListPlanActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The batches ready to sell in a date range, from the My-work tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class ReadyToSellTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Test
    public void listsTheBatchesOfTheNextWeekThenOfAChosenRange() throws Exception {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
        ListPlanActivity screen = MyWorkArea.open(MyWorkArea.intent(ListPlanActivity.class));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        // 3 rows: the pull-to-refresh header and two batches.
        waitForRows(list, 3);
        String first = row(list, 1);
        assertTrue(first, first.contains("P2024-001") && first.contains("王养户") && first.contains("已出栏200头"));
        JsonObject asked = lastCall("launchplans.QueryWaitSaleBatchsServiceImpl");
        // The organisation id is sent under the key ogrId.
        assertEquals("ORG1", asked.get("ogrId").getAsString());
        // beginDate holds more than a day, so only its first ten characters, the yyyy-MM-dd part,
        // are compared with the label.
        assertEquals(MyWorkArea.text(screen, R.id.tv_startDate), asked.get("beginDate").getAsString().substring(0, 10));

        // the user picks another start day and searches
        tap(screen.findViewById(R.id.tv_startDate));
        // The latest alert dialog is the date picker the label opened. DatePicker months count
        // from zero, so month 2 is March, shown as 2024-03-01.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.date_time)).updateDate(2024, 2, 1);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The chosen day appears on the label in the same yyyy-MM-dd form that is compared with
        // beginDate.
        TestServer.waitUntil("the start day", 1_000, () -> "2024-03-01".equals(MyWorkArea.text(screen, R.id.tv_startDate)));
        tap(screen.findViewById(R.id.tv_search));
        // Count 2: the opening request plus the search.
        TestServer.waitUntil("the search", 10_000, () -> calls("launchplans.QueryWaitSaleBatchsServiceImpl").size() == 2);
        assertTrue(lastCall("launchplans.QueryWaitSaleBatchsServiceImpl").get("beginDate").getAsString().startsWith("2024-03-01"));
        // The new range again shows two batches under the header.
        waitForRows(list, 3);
    }
}
