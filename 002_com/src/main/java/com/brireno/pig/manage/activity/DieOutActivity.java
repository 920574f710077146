/*
 * Shows a loading panel, then a tabbed pager of death and cull data for the logged-in user's
 * organisation. onCreate reads the "type" extra and builds the views and toolbar; initData then
 * fills a request DTO from the login info and passes it to DieOutPresenter. The response listener
 * stores the result, sets the title and SHOW_POP_UP, and asks the adapter to update before it
 * swaps the loading panel for the pager. The more button opens DieOut2InfoActivity with the same
 * type, org id and title.
 */
package com.brireno.pig.manage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.dieout2info.DieOut2InfoActivity;
import com.brireno.pig.manage.adapter.DieOutViewPagerAdapter;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.Calendar;
import java.util.Date;

public class DieOutActivity extends CommonActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "DieOutActivity";
    /**
     * Static, so it holds the type of the most recently created instance; onSkipMore forwards it
     * as a string, so type 2 is sent as "2".
     */
    public static int type=1;
    /**
     * Read by the adapter through update(); it is true only after a non-null response.
     */
    public boolean SHOW_POP_UP = false;
    /**
     * Sent to the request as the event type (pType).
     */
    private final int DIE_OUT = 4;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Latest response; it stays null until one arrives and is set back to null when the response
     * is null.
     */
    public CurrentDeathCullsInfo currentDeathCullsInfo;
    DieOutViewPagerAdapter dieOutViewPagerAdapter;
    Handler mHandler = new Handler();
    private Toolbar mToolbar;
    /**
     * Empty until a successful response, so an early tap on the more button forwards an empty
     * title.
     */
    private String mTitle = "";
    private LinearLayout mLoadingLl;

    /**
     * Does nothing without login info; when there is no role model the org id falls back to an
     * empty string.
     */
    public void onSkipMore(View view){
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if(info == null) return;
        OrgRolesModel rolesModel = info.getOrgRolesModel(this);
        String orgId = "";
        if(rolesModel != null) {
            orgId = rolesModel.getOrgId();
        }
        Intent intent = new Intent(this,DieOut2InfoActivity.class);
        intent.putExtra("searchType",""+type);
        intent.putExtra("ID",orgId);
        intent.putExtra("pTitle",mTitle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_die_out);
        // Must run after setContentView so that the finder can locate img_more in the inflated
        // layout.
        ButterKnife.bind(this);
        SHOW_POP_UP=false;
        // Falls back to 1 when the starting intent has no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        // Order matters: initView assigns mToolbar before initToolbar uses it, and it creates the
        // adapter that initData's callbacks refresh.
        initView();
        initToolbar();
        initData(type, DIE_OUT);
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        // Pressing the up arrow reaches onOptionsItemSelected as android.R.id.home, which finishes
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void initView() {
        mToolbar = (Toolbar)findViewById(R.id.myToolbar);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mLoadingLl = (LinearLayout)findViewById(R.id.loading_ll);
        dieOutViewPagerAdapter = new DieOutViewPagerAdapter(getSupportFragmentManager(), this.getApplicationContext());
        viewPager.setAdapter(dieOutViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // onTabSelected moves the pager to the chosen tab itself, so tab choice and pager stay in
        // step.
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Returns early without login info; in that case the loading panel is never hidden, because
     * only the listener callbacks hide it.
     */
    public void initData(int searchType, int pType) {

        LoginInfo loginInfo2 = IAppState.Factory.build().getLoginInfo();
        if (loginInfo2 == null) {
            return;
        }
        String userId = loginInfo2.getUid();
        String tenantId = loginInfo2.getTenantId();


        OrgRolesModel rolesModel = loginInfo2.getOrgRolesModel(this);
        // Empty strings are sent for role and org when the login has no role model.
        String roleId = "";
        String orgId = "";
        if (rolesModel != null) {
            roleId = rolesModel.getRoleId();
            orgId = rolesModel.getOrgId();
        }

        CurrentWorkDetailDto dto = new CurrentWorkDetailDto();
        dto.setOrgId(orgId);
        dto.setRoleId(roleId);
        dto.setUserId(userId);
        dto.setTenantId(tenantId);
        // The search date is built from the current time through two Tools helpers.
        dto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
        dto.setSearchType(searchType);
        dto.setEventType(pType);
        Calendar cal = Calendar.getInstance();
        cal.setTime(Tools.getNoHourDate());

        DieOutPresenter presenter = new DieOutPresenter();
        presenter.getCurrentDieOut(dto);
        presenter.setResponseListener(new DieOutPresenter.ResponseListener() {
            @Override
            public void response(CurrentDeathCullsInfo info) {
                currentDeathCullsInfo = info;
                // Runs before the null check, so the pages refresh even when the response is null.
                dieOutViewPagerAdapter.notifyDataSetChanged();
                if(currentDeathCullsInfo == null){
                    fail();
                    return;
                }
                // The title gets a fixed Chinese suffix: a response title "A" becomes "A的死淘情况", in
                // both the stored title and the toolbar.
                mTitle = currentDeathCullsInfo.getTitle()+"的死淘情况";
                mToolbar.setTitle(currentDeathCullsInfo.getTitle()+"的死淘情况");
                // Set before update() so that the adapter sees the new flag.
                SHOW_POP_UP = true;
                //更新pop_pu_window
                dieOutViewPagerAdapter.update();
                // Both callbacks end the same way, hiding the loading panel and showing the pager,
                // whatever the outcome.
                mLoadingLl.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail() {
                // Also reached from response() when the result is null, not only on a load error.
                Toast.makeText(DieOutActivity.this, "fail", Toast.LENGTH_SHORT).show();
                SHOW_POP_UP = false;
                //更新pop_pu_window
                dieOutViewPagerAdapter.update();
                mLoadingLl.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Only the second tab (position 1) asks the adapter to show its popup.
        if(tab.getPosition() == 1){
            dieOutViewPagerAdapter.showPopUp(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Selecting the current tab again moves the pager back to that tab's page.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the page position to the adapter, which decides what popup to show.
        dieOutViewPagerAdapter.showPopUp(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
