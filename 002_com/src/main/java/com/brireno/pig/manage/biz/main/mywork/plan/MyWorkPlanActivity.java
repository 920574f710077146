/*
 * Shows a summary of next month's or next week's plan, chosen by the "TYPE" intent extra. onCreate
 * reads the type, titles the toolbar, wires the click targets and sends a request built from the
 * login info to the presenter. The presenter answers through setPlanData, which fills three text
 * views with counts and a feed amount. Tapping a plan row or its icon opens the listing-plan or
 * pig-purchase screen. That screen gets the same type and a matching title.
 */
package com.brireno.pig.manage.biz.main.mywork.plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans.NextListingPlanActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.PigPurchaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanServiceDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.Date;

public class MyWorkPlanActivity extends AppBaseActivity<IMyWorkPlanPresenter> implements IMyWorkPlanView, View.OnClickListener {
    private static final String TAG = MyWorkPlanActivity.class.getSimpleName();
    TextView tv_plan_fodder;
    TextView tv_plan_pig;
    TextView tv_pig_purchase;
    Toolbar toolbar;
    LinearLayout ll_myPlan;
    ImageView img_myPlan;
    LinearLayout ll_pigPurchasePlan;
    ImageView img_pigPurchasePlan;
    /**
     * 1 selects the monthly wording; any other value selects the weekly wording. The same value is
     * also sent as the search type and passed on to the screens this one opens.
     */
    private int type=1;
    /**
     * Overwritten by toListPlan and toPicpurchasePlan just before each navigation.
     */
    private String pTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_work_plan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolbar and the click targets are used right after this call, so they must already be
        // bound by then.
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, the monthly plan.
        type=getIntent().getIntExtra("TYPE",1);
        initToolbar();
        getNetworkData();
    }
    private void initToolbar() {
        if (type==1){
            toolbar.setTitle("下月计划");
        }else{
            toolbar.setTitle("下周计划");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ll_myPlan.setOnClickListener(this);
        img_myPlan.setOnClickListener(this);
        ll_pigPurchasePlan.setOnClickListener(this);
        img_pigPurchasePlan.setOnClickListener(this);
    }
    private void getNetworkData() {
        LoginInfo loginInfo= IAppState.Factory.build().getLoginInfo();
        // With no login info, no request is sent and the text views keep their layout contents.
        if (loginInfo!=null){
            String userId=loginInfo.getUid();
            String tenantId=loginInfo.getTenantId();
            // Remains null when the login info has no org roles model.
            String orgId=null;
            OrgRolesModel model=loginInfo.getOrgRolesModel(this);
            if (model!=null){
                orgId=model.getOrgId();
            }
            NextWorkPlanServiceDto dto=new NextWorkPlanServiceDto();
            dto.setUserId(userId);
            dto.setTenantId(tenantId);
            dto.setOrgId(orgId);
            // The search date is today, formatted to a string and then converted back through
            // Tools.
            dto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
            dto.setSearchType(type);
            getPresenter().loadPlanData(dto);
        }
    }
    @Override
    public void setPlanData(NextWorkPlanInfo data) {
        // A null result leaves the displayed values unchanged.
        if (data!=null){
            Integer saleFarmers=data.getSaleFarmers();
            Integer salePigs=data.getSalePigs();
            BigDecimal feeds=data.getFeeds();
            // Farmer and pig counts are nullable Integers, passed through Tools.intIsNull before
            // display. For example, 3 farmers and 120 pigs read "3户 120头".
            tv_plan_pig.setText(Tools.intIsNull(saleFarmers)+"户 "+Tools.intIsNull(salePigs)+"头");
            tv_pig_purchase.setText(Tools.intIsNull(data.getReceiveFarmers())+"户 "+Tools.intIsNull(data.getReceivePigs())+"头");
            // Feed is a BigDecimal, passed through Tools.bigIsNull and shown with a "kg" suffix.
            tv_plan_fodder.setText(Tools.bigIsNull(feeds)+"kg");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IMyWorkPlanPresenter initPresenter() {
        return new MyWorkPlanPresenter();
    }

    @Override
    public void onClick(View view) {
        // Each row and its icon lead to the same screen, so both ids share a target.
        switch (view.getId()){
            case R.id.ll_myPlan:
                toListPlan();
                break;
            case R.id.ll_pigPurchasePlan:
                toPicpurchasePlan();
                break;
            case R.id.img_myPlan:
                toListPlan();
                break;
            case R.id.img_pigPurchasePlan:
                toPicpurchasePlan();
                break;
        }
    }

    private void toListPlan() {
        // The title of the opened screen follows the same month/week choice as this screen's
        // toolbar.
        if (type==1){
            pTitle="下月上市计划";
        }else{
            pTitle="下周上市计划";
        }
        Intent intent=new Intent(this, NextListingPlanActivity.class);
        // Passed under the lowercase key "type", unlike the "TYPE" key this screen reads from its
        // own intent.
        intent.putExtra("type",type);
        intent.putExtra("pTitle",pTitle);
        startActivity(intent);
    }

    private void toPicpurchasePlan() {
        if (type==1){
            pTitle="下月进苗计划";
        }else{
            pTitle="下周进苗计划";
        }
        Intent intent=new Intent(this, PigPurchaseActivity.class);
        // The purchase screen gets the same type and title extras as the listing screen.
        intent.putExtra("type",type);
        intent.putExtra("pTitle",pTitle);
        startActivity(intent);
    }
}
