/*
 * Tests WarnningHistoryActivity, the alarm history list of a service-department user. On opening,
 * the screen queries QueryAlarmHistoryServiceImpl with an empty alarmType, which the test treats
 * as all alarms, together with the signed-in user's id and department. Tapping ll_type opens a
 * popup of types. Picking one sets tv_type, sends a second query with that type's code and refills
 * the list; tapping a row then starts the in-farm VoidCheckHandleActivity with the row's warning
 * id.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.WarnningHistory.WarnningHistoryActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckInside.VoidCheckHandleActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alert history a service-department user opens from the Alerts tab, filtered by alarm type. */
@RunWith(RobolectricTestRunner.class)
public class WarnningHistoryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
    }

    @Test
    public void filtersByTypeAndOpensAnAlarm() throws Exception {
        WarnningHistoryActivity screen = Robolectric.buildActivity(WarnningHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarnningHistoryActivity.class)).setup().get();
        // PullToRefreshListView wraps a plain ListView, and the rows, the adapter and the item
        // clicks all go through getRefreshableView.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        TestServer.waitUntil("all alarms of the week", 10_000, () -> list.getAdapter().getCount() == 3);
        JsonObject all = lastCall("farmerEvents.QueryAlarmHistoryServiceImpl");
        assertEquals("", all.get("alarmType").getAsString());
        assertEquals("user-21", all.get("userId").getAsString());
        assertEquals("dept-21", all.get("orgId").getAsString());

        // the user picks the type "盘点异常"
        tap(screen.findViewById(R.id.ll_type));
        // The type list lives in a PopupWindow outside the activity's view tree, so it is reached
        // through Robolectric's most recent popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.view_select_value_list);
        assertEquals(3, types.getAdapter().getCount());
        // Position 2 is the last of the three types: it is shown as 盘点异常 and sent as
        // farm_in_inventory_warning.
        types.performItemClick(null, 2, 2);
        assertEquals("盘点异常", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        TestServer.waitUntil("the second query", 10_000, () -> calls("farmerEvents.QueryAlarmHistoryServiceImpl").size() == 2);
        assertEquals("farm_in_inventory_warning", lastCall("farmerEvents.QueryAlarmHistoryServiceImpl").get("alarmType").getAsString());
        // Both replies have three rows, so the count alone cannot show that the list was refilled;
        // the wait also checks the warning id of the entry at adapter position 2.
        TestServer.waitUntil("the stock-count alarms", 10_000, () -> list.getAdapter().getCount() == 3
                && ((com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto) list.getAdapter().getItem(2)).getWarningId().equals("alarm-in-2"));

        list.performItemClick(null, 2, 0);
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(VoidCheckHandleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alarm-in-2", next.getStringExtra("warningId"));
    }
}
