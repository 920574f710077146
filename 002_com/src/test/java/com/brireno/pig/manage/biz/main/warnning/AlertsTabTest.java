/*
 * Robolectric tests of the Alerts tab on the home screen, one for each kind of user. Each test
 * signs in through AlertsArea, builds MainActivity with a full setup and taps the Alerts radio
 * button. It then waits for the asynchronous counts and checks the requests the server recorded.
 * The service-department user gets warnings, farmer messages, unconfirmed documents and work
 * orders. The branch leader gets the leader alert counts and can open the feeding alerts, and no
 * farmer warning query is made for this user.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Alerts tab of the home screen, as a service-department user and as a branch leader open it. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void clearCalls() {
        // Sign-in is not done here because each test signs in as a different account.
        TestServer.server().clearCalls();
    }

    /** Signs the user in, opens the home screen and taps the Alerts tab. */
    private static MainActivity openAlertsTab(String account) throws Exception {
        // Signing in before MainActivity is built makes the screen start with this user and the
        // organisation that signIn chose.
        AlertsArea.signIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        tap(main.findViewById(R.id.rb_message_main));
        return main;
    }

    @Test
    public void serviceUserSeesAlertsMessagesUnconfirmedDocumentsAndWorkOrders() throws Exception {
        MainActivity main = openAlertsTab(AlertsArea.SERVICE_USER);
        // The counts fill in from separate responses, so the test waits for both message queries
        // and for five rows in the info list before reading any number.
        TestServer.waitUntil("the farmer messages", 10_000, () -> !calls("farmerEvents.QueryDeathReportMessageImpl").isEmpty()
                && !calls("farmerEvents.QueryFarmerMaterialRequestMessageImpl").isEmpty()
                && ((ListView) main.findViewById(R.id.listView_info)).getAdapter().getCount() == 5);

        // six alerts, one of them a farmer's message: five alerts, two high-death batches, five unconfirmed documents
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.tv_tipsmore));
        assertEquals(5, ((ListView) main.findViewById(R.id.listView_warning)).getAdapter().getCount());
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_deathmore));
        // Five unconfirmed documents, shown on the documents badge.
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.tv_wqrOrdersNum));
        assertEquals("关注合同（4）", text(main.getWindow().getDecorView(), R.id.tv_warninguser));
        assertEquals("进苗质量差的合同（2）", text(main.getWindow().getDecorView(), R.id.txt_num1));
        assertEquals("新养户合同（2）", text(main.getWindow().getDecorView(), R.id.txt_num2));
        // The work-order total of 7 is the 4 awaiting plus the 3 completed checked below.
        assertEquals("7", text(main.getWindow().getDecorView(), R.id.tv_work_order_num));
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.tv_order_await_num));
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tv_order_complete_num));

        JsonObject warnings = lastCall("alert.QueryFarmerWarningServiceImpl");
        assertEquals("user-21", warnings.get("userId").getAsString());
        // The orgId is dept-21, the organisation that signIn picked for this user.
        assertEquals("dept-21", warnings.get("orgId").getAsString());
        assertEquals(1, warnings.get("searchType").getAsInt());
        assertEquals("user-21", lastCall("farmerEvents.QueryUnConfirmEsignMessageImpl").get("userId").getAsString());
        JsonObject questions = lastCall("chesterwhite.QueryMessageQuestionsImpl");
        // The questions query asks with hasQuestionResult false.
        assertEquals(false, questions.get("hasQuestionResult").getAsBoolean());
        assertEquals("user-21", lastCall("farmerEvents.QueryDeathReportMessageImpl").get("userId").getAsString());
    }

    @Test
    public void leaderSeesAlertCountsAndOpensTheFeedingAlerts() throws Exception {
        MainActivity main = openAlertsTab(AlertsArea.LEADER);
        // For the leader, the counts come from a separate leader service, keyed by role and
        // organisation rather than by user.
        JsonObject count = lastCall("alert.LeaderAlertCountServiceImpl");
        assertEquals("BRANCH_LEADERSHIP", count.get("roleId").getAsString());
        assertEquals("org-22", count.get("orgId").getAsString());
        View root = main.getWindow().getDecorView();
        // The tab fills the counts asynchronously, so the test waits for the feeding count of 3
        // before checking the others.
        TestServer.waitUntil("the alert counts", 10_000, () -> "3".equals(text(root, R.id.tv_feedExceptionNumber)));
        assertEquals("2", text(root, R.id.tv_weekDieNumber));
        assertEquals("(05-01~05-07)周死淘率超标", text(root, R.id.tv_deathTitle));
        // The no-immunity entry is hidden for this leader.
        assertEquals(View.GONE, root.findViewById(R.id.ll_noImmunityNumber).getVisibility());

        tap(root.findViewById(R.id.ll_feedExceptionNumber));
        Intent next = AlertsArea.nextStarted(main);
        assertEquals(com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig.LeaderWarnnigActivity.class.getName(),
                next.getComponent().getClassName());
        // The feeding-alert screen gets its notice type, role and organisation as string extras.
        assertEquals("farmer_warning_type_3004", next.getStringExtra("noticeType"));
        assertEquals("BRANCH_LEADERSHIP", next.getStringExtra("roleId"));
        assertEquals("org-22", next.getStringExtra("orgId"));
        // The leader view never calls the farmer warning service that the service user's view
        // depends on.
        assertTrue(calls("alert.QueryFarmerWarningServiceImpl").isEmpty());
    }
}
