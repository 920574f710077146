/*
 * Tests the home screen's My-work tab under Robolectric against the seeded server. Each test signs
 * in, builds MainActivity, and waits for the tab's requests to land before checking the text
 * views, the sales list and the request bodies. Sign-in happens inside each test because the error
 * test signs in as U9, a user the seeds answer with an error. Reloads are checked by counting
 * quota-service calls: one on opening, then one more per push broadcast or pull-down.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.calls;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The My-work tab of the home screen, its indicators and pending-approval counters. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MyWorkArea.start();
    }

    @Before
    public void clearCalls() {
        // Only the recorded calls are cleared here; the server started once for the class keeps
        // running.
        TestServer.server().clearCalls();
    }

    private static MainActivity openHome() {
        // setup() takes the activity through create, start and resume, so the tab begins its
        // requests as soon as this returns.
        return Robolectric.buildActivity(MainActivity.class, MyWorkArea.intent(MainActivity.class)).setup().get();
    }

    @Test
    public void showsIndicatorsAndCountersAndRefreshesOnAMessage() throws Exception {
        MyWorkArea.signIn();
        MainActivity main = openHome();
        // The figures fill in only after the server answers. The assertions below read the other
        // views without waiting, so they rely on those views having filled by the time this text
        // shows 2.
        TestServer.waitUntil("the indicators", 10_000, () -> text(main, R.id.tv_planCount).contains("2个"));
        assertEquals("上市管理(您有2个上市申请需要审批)", text(main, R.id.tv_planCount));
        assertEquals("转群管理(您有1个转群申请需要审批)", text(main, R.id.tv_PigTransferCount));
        assertEquals("进苗管理(您有4个进苗过会需要审批)", text(main, R.id.tv_meeting_Count));
        assertEquals("12户 (3户空栏)", text(main, R.id.tv_farmer));
        assertEquals("  存栏规模 5000头", text(main, R.id.tv_scale));
        assertEquals("96.2%", text(main, R.id.tv_actual));
        ListView sales = main.findViewById(R.id.index_list);
        // The seeds supply two sale types, so the list has two rows.
        assertEquals(2, sales.getAdapter().getCount());
        // ordered as the dictionary lists the sale types
        assertEquals("育肥猪", row(sales, 0).split("\\|")[0]);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ListPlan).getVisibility());

        // The quota request carries the user, organisation and role set by MyWorkArea.signIn: U1,
        // ORG1 and R1.
        JsonObject quota = lastCall("leader.QuotaServiceImpl");
        assertEquals("U1", quota.get("userId").getAsString());
        assertEquals("ORG1", quota.get("orgId").getAsString());
        assertEquals("R1", quota.get("roleId").getAsString());
        assertEquals("ORG1", lastCall("account.QueryAccountInfoServiceImpl").get("serviceDeptId").getAsString());

        // a push message arrives: the tab asks for its figures again
        main.sendBroadcast(new Intent("com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION"));
        // Since calls were cleared before this test, a count of 2 means exactly one new quota
        // request after the broadcast.
        TestServer.waitUntil("the refresh", 10_000, () -> calls("leader.QuotaServiceImpl").size() == 2);
    }

    @Test
    public void showsTheServersErrorWhenTheIndicatorsFail() throws Exception {
        MyWorkArea.signIn("U9");
        openHome();
        // The text is the error the seeds return for U9, shown as a toast.
        TestServer.waitUntil("the error", 10_000, () -> "服务部数据暂不可用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A fixed screen size and density keep the drag coordinates below inside the refresh layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPullDownFinishesAndASecondPullReloads() throws Exception {
        MyWorkArea.signIn();
        MainActivity main = openHome();
        // Waiting for the first quota call makes the loop's counts start at 1, so pulls 2 and 3
        // each expect one more request.
        TestServer.waitUntil("the indicators", 10_000, () -> calls("leader.QuotaServiceImpl").size() == 1);
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh);
        for (int pull = 2; pull <= 3; pull++) {
            TestServer.drag(refresh, refresh.getWidth() / 2, 50, refresh.getWidth() / 2, 650); // a finger down from the top
            int expected = pull;
            // Each pass needs both the new quota request and the layout back in RefreshState.None.
            // So a pull that reloads but never finishes fails here, and so does a second pull that
            // is ignored because the first never ended.
            TestServer.advanceUntil("pull " + pull + " to reload and finish", 5_000,
                    () -> calls("leader.QuotaServiceImpl").size() == expected && refresh.getState() == RefreshState.None);
        }
        // The account request repeats with each reload too: one on opening plus one per pull gives
        // 3.
        assertEquals(3, calls("account.QueryAccountInfoServiceImpl").size());
    }
}
