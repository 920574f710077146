/*
 * Shows a month or week summary of the signed-in user's farm work and opens detail screens from
 * it. onCreate reads the period type from the intent, sets up the toolbar, then builds a request
 * from the login state and hands it to the presenter. The presenter answers later through
 * setWorkData, which fills the text views and keeps the result for use when a detail screen is
 * opened. Every detail screen opened from here receives the same period type.
 */
package com.brireno.pig.manage.biz.main.mywork.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.DieOutActivity;
import com.brireno.pig.manage.activity.SaleOutActivity;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts.ContractsActivity;
import com.brireno.pig.manage.biz.main.mywork.work.Immune.MyWorkImmuneActivity;
import com.brireno.pig.manage.biz.main.mywork.work.IntoPig.MyWorkIntoPigActivity;
import com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.WorkFarmerListActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorServiceDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkInfo;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.Date;

public class MyWorkWorkActivity extends AppBaseActivity<IMyWorkWorkPresenter>
        implements IMyWorkWorkView, View.OnClickListener {

    private static final String TAG = "MyWorkWorkActivity";
    /**
     * Package-visible so the view binder in this package can assign them; they are null until
     * bound and null again after unbind.
     */
    TextView tv_farmer;
    TextView tv_immune;
    TextView tv_intopig;
    TextView tv_outpig;
    TextView tv_fodder;
    TextView tv_death;
    TextView tv_pact;
    Toolbar toolbar;
    LinearLayout ll_contractManagement;
    /**
     * 获取数据的标志说明
     * 1:本月工作，2：本周工作
     */
    private int type = 1;
    //合同状态标题
    private String pTitle;
    /**
     * Last non-null result passed to setWorkData; it stays null until the first successful load,
     * so saleOutClick must check it.
     */
    private CurrentWorkInfo data;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_work_work);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 1 (month). The value is read under the key "TYPE" but
        // forwarded to every detail screen under "type".
        type = getIntent().getIntExtra("TYPE", 1);
        // initToolbar uses bound views, so the view fields must be set by the time super.onCreate
        // returns, or its first line throws NullPointerException.
        initToolbar();
        getNetworkData();
    }

    private void initToolbar() {
        ll_contractManagement.setOnClickListener(this);
        // Any type other than 1 gets the week title, which covers the value 2 documented on type.
        if (type == 1) {
            toolbar.setTitle(R.string.mywork_work_thismonth);
        } else {
            toolbar.setTitle(R.string.mywork_work_thisweek);
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Shows the up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getNetworkData() {
        IAppState appState = IAppState.Factory.build();
        LoginInfo loginInfo = appState.getLoginInfo();
        // Without login info no request is sent, and the views keep whatever the layout shows.
        if (loginInfo != null) {
            String nUid = loginInfo.getUid();
            String tenantId = loginInfo.getTenantId();
            OrgRolesModel model = loginInfo.getOrgRolesModel(this);
            // Stays null when the user has no org role model; the request is still sent, with a
            // null org id.
            String orgId = null;
            if (model != null) {
                orgId = model.getOrgId();
            }
            CurrentWorServiceDto pDto = new CurrentWorServiceDto();
            pDto.setUserId(nUid);
            pDto.setOrgId(orgId);
            pDto.setTenantId(tenantId);
            //搜索时间
            pDto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
            //搜索类型
            pDto.setSearchType(type);
            // The result does not come back as a return value; it arrives later through
            // setWorkData.
            getPresenter().loadWorkData(pDto);
        }
    }

    @Override
    protected IMyWorkWorkPresenter initPresenter() {
        return new MyWorkWorkPresenter();
    }

    @Override
    public void setWorkData(CurrentWorkInfo pInfo) {
        // A null result is ignored, so data and the views keep their previous content.
        if (pInfo != null) {
            data = pInfo;
            tv_farmer.setText(Tools.intIsNull(pInfo.getNewFarmers()) + "户 " + Tools.intIsNull(pInfo.getNewPigs()) + "头");
            tv_intopig.setText(Tools.intIsNull(pInfo.getReceiveFarmers()) + "户 " + Tools.intIsNull(pInfo.getReceivePigs()) + "头");
            // The death rate is treated as a fraction and scaled to a percentage: 0.025 becomes
            // 2.5 before it is passed to cutNouseZero and followed by "%".
            tv_death.setText(Tools.intIsNull(pInfo.getDeathPigs()) + "头 " + Tools.cutNouseZero(Tools.bigIsNull(pInfo.getDeathRate()).doubleValue() * 100) + "%");
            tv_fodder.setText(Tools.cutNouseZero(Tools.bigIsNull(pInfo.getConsumes()).doubleValue()) + "kg");
            tv_pact.setText(Tools.intIsNull(pInfo.getContractFarmers()) + "户 " + Tools.intIsNull(pInfo.getContractPigs()) + "头");
            tv_outpig.setText(Tools.intIsNull(pInfo.getSalesFarmers()) + "户 " + Tools.intIsNull(pInfo.getSalesPigs()) + "头");
            // The warning color is applied only when the count of overdue immune pigs is above
            // zero; no branch here sets the color back.
            if (Tools.intIsNull(pInfo.getImmunePigs()) > 0) {
                tv_immune.setTextColor(getResources().getColor(R.color.tv_warn));
            }
            tv_immune.setText(Tools.intIsNull(pInfo.getImmuneFarmers()) + "户" + Tools.intIsNull(pInfo.getImmunePigs()) + "头超期");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true consumes the up press, so the default handling does not also run.
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 我的死亡数量
     */
    public void dieOut(View view) {
        Intent intent = new Intent(this, DieOutActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 我的销售数量
     */
    public void saleOutClick(View view) {
        Intent intent = new Intent(this, SaleOutActivity.class);
        intent.putExtra("type", type);
        // Sales types are attached only after a load has stored data with a non-null list; before
        // that, the sale screen opens without them.
        if (data != null&&data.getSalesTypes()!=null){
            intent.putParcelableArrayListExtra("salesTypes",data.getSalesTypes());
        }
        startActivity(intent);

    }

    /**
     * 跳转到我的农户列表
     */
    public void skipFarmer(View view) {
        Intent intent = new Intent(this, WorkFarmerListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 跳转到我的猪猪列表
     */
    public void skipIntoPig(View view) {
        Intent intent = new Intent(this, MyWorkIntoPigActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 跳转到我的免疫列表
     */
    public void skipImmune(View view) {
        Intent intent = new Intent(this, MyWorkImmuneActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // ll_contractManagement is the only view this class registers with this listener, which it
        // does in initToolbar.
        if (v.getId() == R.id.ll_contractManagement) {
            toContractManagement();
        }
    }

    private void toContractManagement() {
        // The title follows the same rule as the toolbar: 1 gives the month title, and any other
        // value gives the week title.
        if (type == 1) {
            pTitle = "本月合同";
        } else {
            pTitle = "本周合同";
        }
        Intent intent = new Intent(this, ContractsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pTitle", pTitle);
        startActivity(intent);
    }
}
