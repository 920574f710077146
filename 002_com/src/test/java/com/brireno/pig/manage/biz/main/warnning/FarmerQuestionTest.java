/*
 * Robolectric tests of a farmer's questions about a message. One test builds the answer screen
 * from a hand-made WarningFarmerInfoDto and checks that the message text is shown unchanged. The
 * other test loads the question list from the server and opens a row. It reads the answer screen,
 * then submits an empty answer and after that a real one. Each test clears the recorded calls and
 * signs in as the service-department user first.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.farmerInfo.WarningFarmerInfoActivity;
import com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList.WarningFarmerListActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A farmer's questions about a message: the list of them, and answering one. */
@RunWith(RobolectricTestRunner.class)
public class FarmerQuestionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
    }

    /** The message the farmer asks about shows as written, quotes and ampersands included. */
    @Test
    public void showsTheMessageAsWritten() {
        // No server call is involved here: the answer screen shows only what the intent extra
        // carries.
        com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto question =
                new com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto();
        question.setFarmerName("王大山");
        question.setMessageTitle("饲料领用确认");
        question.setMessageContent("本次领用\"育肥1号\"饲料20包 & 药品2瓶");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WarningFarmerInfoActivity.class);
        open.putExtra("WarningFarmerInfo", question);
        WarningFarmerInfoActivity answer = Robolectric.buildActivity(WarningFarmerInfoActivity.class, open).setup().get();
        // The quotes and the ampersand come through as typed, with nothing escaped or dropped.
        assertEquals("本次领用\"育肥1号\"饲料20包 & 药品2瓶", text(answer.getWindow().getDecorView(), R.id.txt_messageContent));
    }

    @Test
    public void listsTheQuestionsAndAnswersOne() throws Exception {
        WarningFarmerListActivity list = Robolectric.buildActivity(WarningFarmerListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarningFarmerListActivity.class)).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        // The first page loads asynchronously at setup, so the test waits for three rows.
        TestServer.waitUntil("the questions", 10_000, () -> rows.getAdapter().getCount() == 3);
        JsonObject query = lastCall("chesterwhite.QueryMessageQuestionsImpl");
        assertEquals("user-21", query.get("userId").getAsString());
        assertFalse(query.get("hasQuestionResult").getAsBoolean());
        // The list asks for page 1 of this user's questions that have no result yet.
        assertEquals(1, query.get("pageIndex").getAsInt());

        // Position 1 of the pull-to-refresh list's inner ListView opens the question whose detail
        // is checked below.
        rows.performItemClick(null, 1, 0);
        Intent open = AlertsArea.nextStarted(list);
        assertEquals(WarningFarmerInfoActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is only recorded, so the answer screen is built from it here.
        WarningFarmerInfoActivity answer = Robolectric.buildActivity(WarningFarmerInfoActivity.class, open).setup().get();
        View root = answer.getWindow().getDecorView();
        // The title combines the farmer name, the message date and the kind of message.
        assertEquals("王大山对2024-05-05的领料确认有疑问:", text(root, R.id.txt_questionTitle));
        assertEquals("饲料领用数量与实际不符", text(root, R.id.txt_questionContent));
        assertEquals("饲料领用确认", text(root, R.id.txt_messageTitle));

        // an empty answer is refused
        tap(root.findViewById(R.id.btn_commit));
        AlertsArea.waitForToast("请填写您的意见...");
        // The refusal happens before any request, so no save call is recorded.
        assertTrue(calls("chesterwhite.SaveMessageQuestionResultImpl").isEmpty());

        ((EditText) root.findViewById(R.id.edit_requestContent)).setText("已核对，按实际数量补发");
        tap(root.findViewById(R.id.btn_commit));
        JsonObject saved = lastCall("chesterwhite.SaveMessageQuestionResultImpl");
        assertEquals("已核对，按实际数量补发", saved.get("content").getAsString());
        assertEquals("msg-1", saved.get("messageId").getAsString());
        // The message and question ids come from the row that was opened, not from anything typed.
        assertEquals("question-1", saved.get("questionId").getAsString());
        assertEquals("user-21", saved.get("userId").getAsString());
        AlertsArea.waitForToast("提交成功");
        assertTrue(answer.isFinishing());
        // After a successful save the screen sets RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
    }
}
