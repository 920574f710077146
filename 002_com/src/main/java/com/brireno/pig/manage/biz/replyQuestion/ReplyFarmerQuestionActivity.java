/*
 * Shows a farmer's question about a message, together with the earlier questions and replies, and
 * lets the user send a reply. initView reads the message, the question list and the reply list
 * from the launching Intent, decides whether the reply area is shown, and fills in the header and
 * the list. onCommit builds a save request for the first unanswered question and hands it to the
 * presenter. The presenter then calls onSuccess, which closes the screen, or setError, which
 * allows another try. The submit flag, shared by these three methods, keeps one request in flight
 * at a time.
 */
package com.brireno.pig.manage.biz.replyQuestion;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ReplyFarmerQuestionAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessageModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsResultModel;
import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class ReplyFarmerQuestionActivity extends AppBaseActivity<IReplyFarmerQuestionPresenter>
        implements
        IReplyFarmerQuestionView {
    private static final String TAG = "ReplyFarmerQuestionActivity";

    Toolbar toolbar;

    TextView txtQuestionTitle;

    TextView txtMessageInfo;
    TextView txtMessageTitle;
    TextView txtMessageContent;
    LinearLayout linearMessageInfo;

    EditText editRequestContent;
    ListView listQuestion;

    LinearLayout llReplyQuestion;

    /**
     * Whether the message details panel is expanded; it starts expanded and onMessageInfo flips it
     * on each tap.
     */
    private boolean isShowMessage = true;

    ChesterwhiteMessageModel messageModel;
    private ReplyFarmerQuestionAdapter adapter;


    /**
     * Questions asked about the message, matched to replies in resultModels by comparing each
     * question uid with the reply's question ID.
     */
    List<ChesterwhiteMessagesQuestionsModel> data;
    List<ChesterwhiteMessagesQuestionsResultModel> resultModels;

    /**
     * True while a commit may be sent; onCommit clears it, and only an empty reply or setError
     * sets it back.
     */
    boolean submit=true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reply_farmer_question);
        toolbar.setTitle("处理疑问");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent=getIntent();
        // Precondition: the caller supplies the message under this key, because messageModel is
        // dereferenced below without a null check.
        messageModel = intent.getParcelableExtra("ChesterwhiteMessageModel");
        data = intent.getParcelableArrayListExtra("QuestionsModels");
        resultModels = intent.getParcelableArrayListExtra("QuestionsResultModels");


        // A message in the confirm status never shows the reply area; otherwise the area is shown
        // only while some question still lacks a reply.
        if ("confirm".equals(messageModel.getStatus())) {
            llReplyQuestion.setVisibility(View.GONE);
        } else {
            // count the questions that already have a reply
            int value = 0;
            if (resultModels != null && data != null) {
                // The break makes each question count at most once, even if several replies carry
                // its ID. For example, three questions with replies to two of them give value 2,
                // which differs from 3, so the reply area stays visible.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < resultModels.size(); j++) {
                        if (data.get(i).getUid().equals(resultModels.get(j).getQuestionId())) {
                            value++;
                            break;
                        }
                    }
                }
            }
            if (value != data.size()) {
                llReplyQuestion.setVisibility(View.VISIBLE);
            } else {
                llReplyQuestion.setVisibility(View.GONE);
            }
        }
        txtQuestionTitle.setText(messageModel.getFarmerName() + "对" + Tools.getDateString(messageModel.getCreated()) + "的" + messageModel.getMessageTypeName() + "有疑问:");
        txtMessageTitle.setText(messageModel.getTitle());
        txtMessageContent.setText(messageModel.getContent());


        adapter = new ReplyFarmerQuestionAdapter(this, data, resultModels);
        listQuestion.setAdapter(adapter);
        Tools.setListViewHeight(this, listQuestion);
    }

    @Override
    protected IReplyFarmerQuestionPresenter initPresenter() {
        return new ReplyFarmerQuestionPresenter();
    }

    public void onMessageInfo() {
        if (isShowMessage) {
            isShowMessage = false;
            linearMessageInfo.setVisibility(View.GONE);

            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);

            // setCompoundDrawables draws a drawable within its existing bounds, so the bounds are
            // set to its minimum size first or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            txtMessageInfo.setCompoundDrawables(null, null, drawable, null);
        } else {
            isShowMessage = true;
            linearMessageInfo.setVisibility(View.VISIBLE);

            Drawable drawable = getResources().getDrawable(R.drawable.arrow_up);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            txtMessageInfo.setCompoundDrawables(null, null, drawable, null);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onCommit() {
        // Stops a second tap from sending a duplicate request while the first one is still
        // pending.
        if (submit) {
            submit = false;
            if (messageModel != null) {
                SaveMessageQuestionRequest request = new SaveMessageQuestionRequest();
                if (!TextUtils.isEmpty(editRequestContent.getText().toString())) {
                    request.setContent(editRequestContent.getText().toString());

                    request.setMessageId(messageModel.getUid());
                    // find the first question that has no reply yet
                    int i;
                    int value = 0;
                    // Finds the first question with no matching reply: value is reset for each
                    // question, and the outer loop stops when it stays 0. With questions A, B and
                    // C and a reply only for A, the loop stops at i = 1 and the request targets B.
                    for (i = 0; i < data.size(); i++) {
                        value = 0;
                        for (int j = 0; resultModels != null && j < resultModels.size(); j++) {
                            if (data.get(i).getUid().equals(resultModels.get(j).getQuestionId())) {
                                value = 1;
                                break;
                            }
                        }
                        if (value == 0) {
                            break;
                        }
                    }
                    if (i >= data.size()) {
                        i = value;
                    }

                    request.setQuestionId(data.get(i).getUid());
                    request.setUserId(IAppState.Factory.build().getLoginInfo().getUid());
                    getPresenter().saveMessageRequest(request);
                } else {
                    // Reopens submission because nothing was sent, and asks the user to fill in
                    // their opinion.
                    submit = true;
                    showMsg("请填写您的意见...");
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        showMsg("提交成功");
        // Marks the data as updated before the screen is closed.
        setUpdate(true);
        closed();
    }

    @Override
    public void setError() {
        // Re-enables onCommit after a failed save so the user can retry; the typed text is left in
        // the field.
        submit = true;
    }




}
