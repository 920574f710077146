/*
 * Lists production indicators for the logged-in user's role and organisation, and each row opens a
 * per-indicator detail screen. onCreate builds an empty list and its adapter, wires row clicks and
 * sets up the toolbar. It then asks the presenter for data, using ids from the stored login info.
 * The presenter answers through setData, which filters the rows into the list the adapter reads
 * and switches between the list and the error text.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkIndexInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info.Index2InfoActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfoDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoActivity extends AppBaseActivity<IIndexInfoPresenter> implements IIndexInfoView {

    private static final String TAG = IndexInfoActivity.class.getSimpleName();
    @Bind(R.id.list_indexinfo)
    ListView list_indexinfo;
    @Bind(R.id.toolbar_indexinfo)
    Toolbar toolbar;
    @Bind(R.id.tv_error)
    TextView tv_error;

    /**
     * The adapter is built over mList itself, so setData refills that same list object and
     * notifies the adapter instead of replacing either.
     */
    MyWorkIndexInfoAdapter adapter;
    List<QuotaDetailInfo> mList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_index_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        adapter = new MyWorkIndexInfoAdapter(IndexInfoActivity.this, mList);
        list_indexinfo.setAdapter(adapter);
        list_indexinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuotaDetailInfo obj = (QuotaDetailInfo) adapter.getItem(position);
                Intent intent = new Intent(IndexInfoActivity.this, Index2InfoActivity.class);
                intent.putExtra("ID", obj.getUid());
                intent.putExtra("pTitle", obj.getName());
                startActivity(intent);
            }
        });
        toolbar.setTitle("近六个月生产指标");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuotaDetailInfoDto quotaDetailInfoDto = new QuotaDetailInfoDto();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrgRolesModel appRoleItem = loginInfo != null ? loginInfo.getOrgRolesModel(this) : null;
        // No request is sent when no login info is stored, so setData is never reached. A missing
        // role item still sends the request, only without role and organisation ids.
        if (loginInfo != null) {
            if (appRoleItem != null) {
                quotaDetailInfoDto.setRoleId(appRoleItem.getRoleId());
            }
            if (appRoleItem != null) {
                quotaDetailInfoDto.setOrgId(appRoleItem.getOrgId());
            }
            quotaDetailInfoDto.setUserId(loginInfo.getUid());
            getPresenter().getIndexInfoData(quotaDetailInfoDto);
        }
    }

    @Override
    protected IIndexInfoPresenter initPresenter() {
        return new IndexInfoPresenter();
    }

    @Override
    public void setData(List<QuotaDetailInfo> quotaList) {
        // Null or empty input hides the list and shows the error text without touching mList, so
        // earlier rows stay in the adapter.
        if (quotaList != null && quotaList.size() > 0) {
            list_indexinfo.setVisibility(View.VISIBLE);
            tv_error.setVisibility(View.GONE);
            mList.clear();
            //过滤掉任一指标为空或为0的项
            for (int i = 0; i < quotaList.size(); i++) {
                // A row is kept only when all four values are non-zero after Tools.bigIsNull.
                // Stepping i back after a removal makes the row that shifts into index i get
                // checked too: for [A, B, C] with B failing, i=0 keeps A, i=1 removes B and goes
                // back to 0, then i=1 checks C. Rows are removed from the list passed in.
                if (!(Tools.bigIsNull(quotaList.get(i).getFcr()).doubleValue() == 0
                        || Tools.bigIsNull(quotaList.get(i).getListingRate()).doubleValue() == 0
                        || Tools.bigIsNull(quotaList.get(i).getSurvivalRate()).doubleValue() == 0
                        || Tools.bigIsNull(quotaList.get(i).getAveragedailyGain()).doubleValue() == 0)) {
                    continue;
                }
                quotaList.remove(i--);
            }
            mList.addAll(quotaList);
            if (mList.size() > 0) {
                // The first remaining row's title name replaces the fixed title set in onCreate.
                toolbar.setTitle(mList.get(0).getTitleName());
            } else {
                // When every row was filtered out, this shows the same error state as empty input,
                // and the adapter is still notified of the now empty list.
                list_indexinfo.setVisibility(View.GONE);
                tv_error.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else {
            list_indexinfo.setVisibility(View.GONE);
            tv_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMsg(int errorCode, String errorMsg) {
        super.showErrorMsg(errorCode, errorMsg);
        // After the base class handles the error, the list is hidden and the error text shown, as
        // for an empty result.
        list_indexinfo.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
