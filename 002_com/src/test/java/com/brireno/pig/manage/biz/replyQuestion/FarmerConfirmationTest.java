/*
 * Tests the links from the material-request history screen to the reply-question and
 * farmer-confirmation screens, against the test server seeded for the alerts area. Before each
 * test the call log is cleared, the service user is signed in, and the history screen is opened
 * for a contract and waits for its requests to load. Rows are drawn by calling the adapters
 * directly, and each request row holds its own nested list of material lines. The reply tests
 * cover choosing the unanswered question, a missing reply list, and a server refusal that keeps
 * the screen open. The last test checks the confirmation screen's title, address and evaluation
 * lines.
 */
package com.brireno.pig.manage.biz.replyQuestion;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.calls;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.text;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.AlertsArea;
import com.brireno.pig.manage.biz.materielHistory.MaterieHistoryActivity;
import com.brireno.pig.manage.biz.resultQuestion.ResultFarmerQuestionActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From a material request: answering the farmer's questions about it, and the farmer's confirmation of it. */
@RunWith(RobolectricTestRunner.class)
public class FarmerConfirmationTest {
    /**
     * Opened afresh before every test, so started intents and taps do not carry over between
     * tests.
     */
    private MaterieHistoryActivity history;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void openHistory() throws Exception {
        // Clearing first means calls() and lastCall see only this test's save requests.
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterieHistoryActivity.class);
        intent.putExtra("contractId", "contract-1");
        intent.putExtra("contractBatchCode", "王大山");
        history = Robolectric.buildActivity(MaterieHistoryActivity.class, intent).setup().get();
        list = ((PullToRefreshListView) history.findViewById(R.id.listView)).getRefreshableView();
        // More than 1 because the adapter counts one row ahead of the requests; materialLine adds
        // 1 for the same reason.
        TestServer.waitUntil("the requests", 10_000, () -> list.getAdapter().getCount() > 1);
    }

    /** The first material line of the request at a position, as its row draws it. */
    private View materialLine(int position) {
        // Adding 1 skips that extra first row. Each request row contains a nested ListView of its
        // material lines, and only the first line is drawn.
        ListView lines = list.getAdapter().getView(position + 1, null, list).findViewById(R.id.listview);
        return lines.getAdapter().getView(0, null, lines);
    }

    /** Taps "reply" on the request's material line that has an open question. */
    private ReplyFarmerQuestionActivity openReply() throws InterruptedException {
        // The first line of the request at position 1 has an open question, so its reply link
        // starts the reply screen.
        tap(materialLine(1).findViewById(R.id.tv_reply_question));
        Intent open = AlertsArea.nextStarted(history);
        assertEquals(ReplyFarmerQuestionActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ReplyFarmerQuestionActivity.class, open).setup().get();
    }

    @Test
    public void answersTheQuestionNotAnsweredYet() throws Exception {
        ReplyFarmerQuestionActivity reply = openReply();
        View root = reply.getWindow().getDecorView();
        assertEquals("王大山对2024-05-05的领料确认有疑问:", text(root, R.id.txt_questionTitle));
        // The request comes with two questions, and one of them has no answer, so the reply box is
        // shown.
        assertEquals(2, ((ListView) root.findViewById(R.id.list_question)).getAdapter().getCount());
        // one of the two questions has no answer yet
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_replyQuestion).getVisibility());

        // An empty answer is refused on the device: the toast appears and no save call reaches the
        // server.
        tap(root.findViewById(R.id.btn_commit));
        AlertsArea.waitForToast("请填写您的意见...");
        assertTrue(calls("chesterwhite.SaveMessageQuestionResultImpl").isEmpty());

        ((EditText) root.findViewById(R.id.edit_requestContent)).setText("品种按合同发放");
        tap(root.findViewById(R.id.btn_commit));
        // The save names the unanswered question, question-2 rather than the first one, and
        // carries the signed-in user's id.
        JsonObject saved = lastCall("chesterwhite.SaveMessageQuestionResultImpl");
        assertEquals("msg-1", saved.get("messageId").getAsString());
        assertEquals("question-2", saved.get("questionId").getAsString());
        assertEquals("品种按合同发放", saved.get("content").getAsString());
        assertEquals("user-21", saved.get("userId").getAsString());
        AlertsArea.waitForToast("提交成功");
        // The screen finishes after the success toast.
        assertTrue(reply.isFinishing());
    }

    @Test
    public void answersWhenNoQuestionHasAReplyYet() throws Exception {
        tap(materialLine(1).findViewById(R.id.tv_reply_question));
        Intent open = AlertsArea.nextStarted(history);
        // a request whose questions have no replies: the server sends no reply list
        open.removeExtra("QuestionsResultModels");
        View root = Robolectric.buildActivity(ReplyFarmerQuestionActivity.class, open).setup().get().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_requestContent)).setText("数量按合同发放");
        tap(root.findViewById(R.id.btn_commit));
        assertEquals("question-1", lastCall("chesterwhite.SaveMessageQuestionResultImpl").get("questionId").getAsString());
    }

    @Test
    public void aRefusedAnswerStaysAndCanBeSentAgain() throws Exception {
        ReplyFarmerQuestionActivity reply = openReply();
        View root = reply.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_requestContent)).setText("OK");
        // The server refuses this answer as already replied. The screen stays open and keeps the
        // text, so a second tap sends the same answer again.
        tap(root.findViewById(R.id.btn_commit));
        AlertsArea.waitForToast("该问题已被回复");
        assertFalse(reply.isFinishing());

        tap(root.findViewById(R.id.btn_commit));
        // Two save calls in all: the refused one and the resent one.
        TestServer.waitUntil("the answer sent again", 10_000, () -> calls("chesterwhite.SaveMessageQuestionResultImpl").size() == 2);
    }

    @Test
    public void showsTheFarmersConfirmation() throws Exception {
        // The first line of the request at position 2 links to the confirmation screen instead.
        tap(materialLine(2).findViewById(R.id.tv_message));
        Intent open = AlertsArea.nextStarted(history);
        assertEquals(ResultFarmerQuestionActivity.class.getName(), open.getComponent().getClassName());
        ResultFarmerQuestionActivity result = Robolectric.buildActivity(ResultFarmerQuestionActivity.class, open).setup().get();
        View root = result.getWindow().getDecorView();
        assertEquals("饲料领用确认", text(root, R.id.txt_messageTitle));
        assertEquals("清河村3组", text(root, R.id.txt_address));
        LinearLayout evaluates = root.findViewById(R.id.ll_messagesEvaluates);
        // There is one line per evaluation item, each formatted as the item name, a colon and a
        // space, then the chosen value.
        assertEquals(2, evaluates.getChildCount());
        assertEquals("饲料质量: 满意", ((TextView) evaluates.getChildAt(0)).getText().toString());
        assertEquals("送料及时: 及时", ((TextView) evaluates.getChildAt(1)).getText().toString());
    }
}
