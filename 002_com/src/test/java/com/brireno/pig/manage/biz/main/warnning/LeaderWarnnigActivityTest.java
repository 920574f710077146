package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig.LeaderWarnnigActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VoidCheckHandleActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A leader's alert list, grouped by service department, opened from the alert counts of the Alerts tab. */
@RunWith(RobolectricTestRunner.class)
public class LeaderWarnnigActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        // Cleared at the start of each test so that lastCall and the calls(...).size() counts only
        // see requests made from here on, not those of an earlier test.
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.LEADER);
    }

    /** The Intent the Alerts tab builds for a count row. */
    private static LeaderWarnnigActivity open(String noticeType, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderWarnnigActivity.class);
        intent.putExtra("noticeType", noticeType);
        intent.putExtra("title", title);
        intent.putExtra("roleId", "BRANCH_LEADERSHIP");
        intent.putExtra("orgId", "org-22");
        // setup() takes the activity through create, start and resume before it is returned, so
        // the screen's first alert request has already been recorded when a test calls lastCall
        // right after open.
        return Robolectric.buildActivity(LeaderWarnnigActivity.class, intent).setup().get();
    }

    @Test
    public void listsAlertsByDepartment() throws Exception {
        LeaderWarnnigActivity screen = open("farmer_warning_type_3004", "饲喂异常");
        JsonObject request = lastCall("alert.LeaderAlertServiceImpl");
        assertEquals("farmer_warning_type_3004", request.get("noticeType").getAsString());
        assertEquals("BRANCH_LEADERSHIP", request.get("roleId").getAsString());
        assertEquals("org-22", request.get("orgId").getAsString());

        ExpandableListView list = screen.findViewById(R.id.exlist_leader_warning);
        // The adapter fills only after the reply arrives, so the test polls for the two groups
        // instead of counting them at once.
        TestServer.waitUntil("the groups", 10_000, () -> list.getExpandableListAdapter().getGroupCount() == 2);
        // the department with more alerts comes first; the type in brackets is cut from each detail
        View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("一服务部", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_count)).getText().toString());
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("王大山 饲喂量低于标准", ((TextView) child.findViewById(R.id.tv_detail)).getText().toString());
        // feeding alerts are only read: no "I know" button
        assertEquals(View.GONE, child.findViewById(R.id.txt_iKnow).getVisibility());
    }

    @Test
    public void marksAVideoAlertAsKnownAndOpensAnother() throws Exception {
        LeaderWarnnigActivity screen = open("farmer_warning_type_8003", "视频预警正常业务处理通知");
        ExpandableListView list = screen.findViewById(R.id.exlist_leader_warning);
        TestServer.waitUntil("the group", 10_000, () -> list.getExpandableListAdapter().getGroupCount() == 1);
        // With group 0 expanded, its children join the flat list, so flat position 1 in the later
        // performItemClick is the first child under the group header at position 0.
        list.expandGroup(0);
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        tap(child.findViewById(R.id.txt_iKnow));

        JsonObject known = lastCall("alert.ModifyFarmerWarningServiceImpl");
        assertEquals("lw-8", known.get("uid").getAsString());
        assertEquals("org-22", known.get("orgId").getAsString());
        AlertsArea.waitForToast("操作成功");
        // A count of two means the marked alert made the screen load its list a second time, after
        // the first load done during setup.
        TestServer.waitUntil("the list loaded again", 10_000, () -> calls("alert.LeaderAlertServiceImpl").size() == 2);

        list.performItemClick(null, 1, 0);
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(VoidCheckHandleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alarm-out-1", next.getStringExtra("warningId"));
    }
}
