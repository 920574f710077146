/*
 * Shows a read-only record of a confirmed farmer questionnaire. initView inflates the layout and
 * sets up the toolbar with an up arrow. It then reads a message model and a list of evaluate items
 * from the launching intent, adds one text row per item, and fills in the title, content, address,
 * time and signature image. The home arrow closes the screen, and the presenter adds no behaviour.
 */
package com.brireno.pig.manage.biz.resultQuestion;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessageModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesEvaluatesModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 问卷结果确认
 */
public class ResultFarmerQuestionActivity extends AppBaseActivity<IResultFarmerQuestionPresenter> implements IResultFarmerQuestionView {
    private static final String TAG = "ResultFarmerQuestionActivity";

    // Bound by ResultFarmerQuestionActivity$$ViewBinder
    Toolbar mToolbar;
    /**
     * Package-private so the view binder in this package can assign these views; they are null
     * before binding and after unbind.
     */
    TextView txtMessageTitle;
    TextView txtMessageContent;
    LinearLayout llMessagesEvaluates;
    TextView txtAddress;
    TextView txtTime;
    ImageView imgSign;

    /**
     * Read from the intent extra "ChesterwhiteMessageModel" and dereferenced without a check, so
     * the launching intent must carry it.
     */
    private ChesterwhiteMessageModel messageModel;
    /**
     * Read from "ChesterwhiteMessagesEvaluatesModels"; when absent it is null and no rows are
     * added.
     */
    private List<ChesterwhiteMessagesEvaluatesModel> evaluatesModels;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_result_farmer_question);
        mToolbar.setTitle("确认记录");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        messageModel = intent.getParcelableExtra("ChesterwhiteMessageModel");
        evaluatesModels = intent.getParcelableArrayListExtra("ChesterwhiteMessagesEvaluatesModels");
        if (evaluatesModels != null) {
            TextView textView;
            // Each item becomes one row of parent name, colon and item name, so a parent "Feed"
            // with item "Good" reads "Feed: Good".
            for (int i = 0; i < evaluatesModels.size(); i++) {
                textView = new TextView(this);
                textView.setText(evaluatesModels.get(i).getParentItemName() + ": " + evaluatesModels.get(i).getItemName());
                textView.setTextColor(getContext().getResources().getColor(R.color.txt_label));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = 8;
                llMessagesEvaluates.setLayoutParams(params);
                llMessagesEvaluates.addView(textView, params);
            }
        }

        txtMessageTitle.setText(messageModel.getTitle());
        txtMessageContent.setText(messageModel.getContent());
        // Concatenating with an empty string turns the address into text, so a null address shows
        // as "null".
        txtAddress.setText("" + messageModel.getConfirmAddress());
        txtTime.setText(Tools.getDateStringHMS(messageModel.getConfirmDate()));
        Helpers.imageHelper().displayImage(messageModel.getConfirmSignPicUrl(), imgSign);
    }

    @Override
    protected IResultFarmerQuestionPresenter initPresenter() {
        return new ResultFarmerQuestionPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }
}
