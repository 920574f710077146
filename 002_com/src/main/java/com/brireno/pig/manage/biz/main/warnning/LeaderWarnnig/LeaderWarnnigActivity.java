/*
 * Shows leader warnings as an expandable list, one group per organisation or company depending on
 * the logged-in role. onCreate reads org, role and notice type from the intent extras, attaches
 * the adapter to the shared mList and asks the presenter to load. The presenter answers through
 * setWarningInfo, which rebuilds mList in place, sorts it and refreshes the adapter. For three
 * type codes it also attaches a "know" listener that posts an acknowledgement and a child click
 * that opens one of two handler screens. A successful acknowledgement comes back through
 * showDoMsg, which reloads with the same request.
 */
package com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.LeaderWarnnigExListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckInside.VoidCheckHandleActivity;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigData;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.modelv1.warning.WarningLeaderReq;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaderWarnnigActivity extends AppBaseActivity<ILeaderWarnnigPresenter> implements ILeaderWarnnigView {
    private static final String TAG = LeaderWarnnigActivity.class.getSimpleName();

    Toolbar mToolbar;
    ExpandableListView exlistLeaderWarning;
    LinearLayout commonErrorLayout;
    LeaderWarnnigExListAdapter adapter;

    private String orgId;//机构id
    private String roleId;//机构角色id
    private String noticeType;//任务通知类型

    /**
     * Group list owned by this screen and handed to the adapter once; it is cleared and refilled
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    List<LeaderWannigData> mList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_leader_warnnig);
    }

    @Override
    protected ILeaderWarnnigPresenter initPresenter() {
        return new LeaderWarnnigPresenter();
    }

    /**
     * Uses mToolbar, so it is called only after super.onCreate; enabling home-as-up makes the back
     * arrow arrive as android.R.id.home in onOptionsItemSelected.
     */
    private void initToolbar(String title) {
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        roleId = getIntent().getStringExtra("roleId");
        orgId = getIntent().getStringExtra("orgId");
        noticeType = getIntent().getStringExtra("noticeType");
        initToolbar(title);
        mList = new ArrayList<>();
        adapter = new LeaderWarnnigExListAdapter(this, mList);
        exlistLeaderWarning.setAdapter(adapter);
        //点击每一项改变右侧箭头
        exlistLeaderWarning.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // isGroupExpanded still reports the state before this click toggles it, so an
                // expanded group that is about to collapse gets the down arrow and a collapsed one
                // the up arrow.
                if (parent.isGroupExpanded(groupPosition)){//展开状态
                    ((ImageView)v.findViewById(R.id.img_arrow)).setImageResource(R.drawable.icon_arrow_down);
                }else {//收起状态
                    ((ImageView)v.findViewById(R.id.img_arrow)).setImageResource(R.drawable.icon_arrow_up);
                }
                return false;
            }
        });

        // The same three extras are sent again in showDoMsg to reload after an acknowledgement.
        WarningLeaderReq req = new WarningLeaderReq();
        req.setNoticeType(noticeType);
        req.setOrgId(orgId);
        req.setRoleId(roleId);
        getPresenter().loadWarningData(req);
    }

    /**
     * body is null when the presenter's load failed, which takes the same path as an empty result.
     */
    @Override
    public void setWarningInfo(List<LeaderWannigItemData> body) {
        mList.clear();
        if (body != null && body.size() > 0) {
            // The logged-in role picks the grouping: branch leadership and service department
            // heads group by organisation, regional leadership by company; any other role leaves
            // mList empty without touching list visibility.
            OrgRolesModel dao = IAppState.Factory.build().getLoginInfo().getOrgRolesModel(this);
            if (Constants.BRANCH_LEADERSHIP.equals(dao.getRoleId())||Constants.HEAD_OF_SERVICE_DEPARTMENT.equals(dao.getRoleId())) {
                exlistLeaderWarning.setVisibility(View.VISIBLE);
                // groupBy yields only non-empty lists, so value.get(0) always exists and supplies
                // the group name, standard value and type code.
                List<Map.Entry<String, List<LeaderWannigItemData>>> groupBy1 = Stream.of(body).groupBy(LeaderWannigItemData::getOrgId).collect(Collectors.toList());
                for (Map.Entry<String, List<LeaderWannigItemData>> p : groupBy1) {
                    LeaderWannigData leaderWannigData = new LeaderWannigData();
                    List<LeaderWannigItemData> value = p.getValue();
                    leaderWannigData.setCount(String.valueOf(value.size()));
                    leaderWannigData.setItemData(value);
                    leaderWannigData.setName(value.get(0).getOrgName());
                    for (LeaderWannigItemData leaderWannigItemData:value) {
                        String detail = leaderWannigItemData.getDetail();
                        // Drops everything up to and including the first full-width closing
                        // bracket, e.g. "（X）overdue" becomes "overdue"; with no bracket indexOf
                        // gives -1 and substring(0) keeps the text whole.
                        String substring = detail.substring(detail.indexOf("）") + 1);
                        leaderWannigItemData.setDetail(substring);
                    }
                    leaderWannigData.setStandValue(value.get(0).getStandValue());
                    leaderWannigData.setTypeCode(value.get(0).getTypeCode());
                    mList.add(leaderWannigData);
                }

            } else if (Constants.REGIONAL_LEADERSHIP.equals(dao.getRoleId())) {
                exlistLeaderWarning.setVisibility(View.VISIBLE);
                List<Map.Entry<String, List<LeaderWannigItemData>>> groupBy = Stream.of(body).groupBy(LeaderWannigItemData::getCompanyId).collect(Collectors.toList());
                for (Map.Entry<String, List<LeaderWannigItemData>> p : groupBy) {
                    LeaderWannigData leaderWannigData = new LeaderWannigData();
                    List<LeaderWannigItemData> value = p.getValue();
                    leaderWannigData.setCount(String.valueOf(value.size()));
                    leaderWannigData.setItemData(value);
                    // Falls back to the full company name only when the short name is null, not
                    // when it is empty.
                    leaderWannigData.setName(value.get(0).getCompanyShortName()==null?value.get(0).getCompanyName():value.get(0).getCompanyShortName());
                    leaderWannigData.setStandValue(value.get(0).getStandValue());
                    leaderWannigData.setTypeCode(value.get(0).getTypeCode());
                    mList.add(leaderWannigData);
                }
            }
    }
        else {
            commonErrorLayout.setVisibility(View.VISIBLE);
            exlistLeaderWarning.setVisibility(View.GONE);
        }
        // Sorts groups by item count, largest first: counts "3" and "12" give 12 - 3 = 9, so the
        // "12" group comes first; a null or empty count compares equal to anything.
        Collections.sort(mList, new Comparator<LeaderWannigData>(){

            @Override
            public int compare(LeaderWannigData o1, LeaderWannigData o2) {
                if (o2.getCount()!=null && !o2.getCount().isEmpty() && o1.getCount()!=null && !o1.getCount().isEmpty()){
                    return Integer.parseInt(o2.getCount()) - Integer.parseInt(o1.getCount());
                }else {
                    return 0;
                }
            }
        });
        adapter.notifyDataSetChanged();
        // Only the first group's type code, after sorting, decides whether the know and child
        // click listeners are attached at all.
        if (mList!=null && mList.size()>0){
            if ("farmer_warning_type_8003".equals(mList.get(0).getTypeCode()) || "farmer_warning_type_8004".equals(mList.get(0).getTypeCode()) || "farmer_warning_type_8005".equals(mList.get(0).getTypeCode())){
                adapter.setOnClickKnowListener(new LeaderWarnnigExListAdapter.OnClickKnowListener() {
                    @Override
                    public void onClick(LeaderWannigItemData itemData) {
                        // The uid identifies the warning item; orgId is the screen's own extra,
                        // not the item's organisation.
                        WarningDto warningDto = new WarningDto();
                        warningDto.setUid(itemData.getUid());
                        warningDto.setOrgId(orgId);
                        getPresenter().saveIKnow(warningDto);
                    }
                });
                exlistLeaderWarning.setOnChildClickListener((parent, v, groupPosition, childPosition, id)->{
                    // Stays empty if extraParam is missing or is not JSON with a fromWarningId,
                    // and the handler screen is still opened with it.
                    String warningId = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mList.get(groupPosition).getItemData().get(childPosition).getExtraParam());
                        warningId = jsonObject.getString("fromWarningId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = null;
                    // Chooses the handler by the item's detail text; in the organisation grouping
                    // this is the text already stripped above.
                    if (mList.get(groupPosition).getItemData().get(childPosition).getDetail().contains("盘点")){
                        intent = new Intent(this, VoidCheckHandleActivity.class);
                    }else {
                        intent = new Intent(this, com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VoidCheckHandleActivity.class);
                    }
                    intent.putExtra("warningId", warningId);
                    startActivity(intent);
                    return false;
                });
            }
        }

    }

    @Override
    public void showDoMsg(String msg, String warningId) {
        // RESULT_OK tells the calling screen the warning list changed; the list is then reloaded
        // with the original extras so it reflects the server after the acknowledgement.
        setResult(RESULT_OK);
        showMsg("操作成功");
        WarningLeaderReq req = new WarningLeaderReq();
        req.setNoticeType(noticeType);
        req.setOrgId(orgId);
        req.setRoleId(roleId);
        getPresenter().loadWarningData(req);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
