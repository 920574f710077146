/*
 * Shows one farmer's question about a warning message, lets the user collapse the original
 * message, and submits a written reply. The question data arrives as a parcelable intent extra
 * filled in by the list screen. onCommit builds a SaveMessageQuestionRequest from that data and
 * the text box and passes it to the presenter, which later calls back onSuccess or setError. A
 * submit flag shared between onCommit and setError stops a second request while one is pending.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

public class WarningFarmerInfoActivity extends AppBaseActivity<IWarningFarmerInfoPresenter> implements IWarningFarmerInfoView{

    private static final String TAG = "WarningFarmerInfoActivity";
    Toolbar toolbar;
    TextView txtQuestionTitle;
    TextView txtQuestionContent;
    TextView txtMessageInfo;
    TextView txtMessageTitle;
    TextView txtMessageContent;
    LinearLayout linearMessageInfo;
    EditText editRequestContent;
    /**
     * Matches the panel starting out visible; onMessageInfo flips it on each tap.
     */
    private boolean isShowMessage = true;
    private WarningFarmerInfoDto farmerInfo;
    @Override
    protected void initView() {
        // The bound views are used straight after setContentView, so they must already be bound by
        // the time it returns.
        setContentView(R.layout.activity_warning_farmer_info);
        toolbar.setTitle("处理疑问");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the extra is missing, farmerInfo stays null, the texts stay empty and onCommit
        // sends nothing.
        farmerInfo = (WarningFarmerInfoDto) getIntent().getParcelableExtra("WarningFarmerInfo");
        if (farmerInfo != null){
            txtQuestionTitle.setText(farmerInfo.getFarmerName() + "对" + Tools.getDateString(farmerInfo.getCreated()) + "的" + farmerInfo.getMessageTypeName() +"有疑问:");
            txtQuestionContent.setText(farmerInfo.getQuestionContent());
            txtMessageTitle.setText(farmerInfo.getMessageTitle());
            txtMessageContent.setText(farmerInfo.getMessageContent());
        }
    }

    @Override
    protected IWarningFarmerInfoPresenter initPresenter() {
        return new WarningFarmerInfoPresenter();
    }

    //展开或收起消息详情
    public void onMessageInfo(){
        if (isShowMessage) {
            isShowMessage = false;
            linearMessageInfo.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtMessageInfo.setCompoundDrawables(null,null,drawable,null);
        }else {
            isShowMessage = true;
            linearMessageInfo.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtMessageInfo.setCompoundDrawables(null,null,drawable,null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cleared on each accepted tap and set again only on empty input or in setError; after a
     * success the screen closes instead.
     */
    boolean submit = true;
    public void onCommit(){
        if (!submit) return;
        submit = false;
        if (farmerInfo != null){
            SaveMessageQuestionRequest request = new SaveMessageQuestionRequest();
            // Empty input re-arms the button and shows a prompt without calling the presenter.
            if (TextUtils.isEmpty(editRequestContent.getText().toString())){
                showMsg("请填写您的意见...");
                submit = true;
                return;
            }
            request.setContent(editRequestContent.getText().toString());
            request.setMessageId(farmerInfo.getMessageId());
            request.setQuestionId(farmerInfo.getQuestionId());
            request.setUserId(IAppState.Factory.build().getLoginInfo().getUid());
            getPresenter().saveMessageRequest(request);
        }
    }

    @Override
    public void onSuccess() {
        showMsg("提交成功");
        // The list screen reloads only when this screen comes back with RESULT_OK.
        setUpdate(true);
        closed();
    }

    @Override
    public void setError() {
        submit = true;
    }
}
