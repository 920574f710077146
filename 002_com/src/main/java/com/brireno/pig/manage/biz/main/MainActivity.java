/*
 * Hosts the main screen: a bottom radio group of tabs that a FragmentTabAdapter maps onto a list
 * of fragments. On creation it resolves the user's current organization and role from the stored
 * login info. It records the chosen kind in Constants.UserTypeName and the organization name in
 * Constants.USER_ORG_NAME, builds the tab list, opens the work or input tab to match, and fetches
 * the alert count for the message tab. Fragments call back through the interaction listeners to
 * swap the fragment at tab index 1 or to show or hide tab buttons. A location client started here
 * writes the resolved address into Constants.BAIDU_MAP_ADDRESS and is stopped on destroy.
 */
package com.brireno.pig.manage.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.services.core.ServiceSettings;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.inspection.InspectionFragment;
import com.brireno.pig.manage.biz.main.mine.MineFragment;
import com.brireno.pig.manage.biz.main.mywork.index.MyWorkIndexFragment;
import com.brireno.pig.manage.biz.main.nowstocking.NowStockingFragment;
import com.brireno.pig.manage.biz.main.warnning.WarnnigFragment;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.service.AlertPresenter;
import com.brireno.pig.manage.utils.AppIconBadgeUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.AppTipsPopupWindow;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

public class MainActivity extends AppBaseActivity<IMainPresenter> implements IMainView,NowStockingFragment.OnFragmentInteractionListener,NoFarmFragment.OnFragmentInteractionListener,MyWorkIndexFragment.OnFragmentInteractionListener,MineFragment.OnFragmentInteractionListener,WarnnigFragment.OnFragmentInteractionListener {
    @Bind(R.id.fragment_main_layout)
    FrameLayout container;


    @Bind(R.id.rb_message_main)
    RadioButton rbMessage;
    @Bind(R.id.rb_input_main)
    RadioButton rbInput;
    @Bind(R.id.rb_mine_main)
    RadioButton rbMine;
    @Bind(R.id.rb_work_main)
    RadioButton rbWorkMain;
    @Bind(R.id.rg_bottom_tabs)
    RadioGroup rgBottom;

    @Bind(R.id.rb_examination_one_main)
    RadioButton rbExaminationOneMain;

    /**
     * Created in onCreate from the fragment list, the container id and rgBottom; changeTab takes
     * an index into fragments.
     */
    private FragmentTabAdapter adapter;
    private WarnnigFragment mMessageMainFragment;
    private MineFragment mMineMainFragment;
    private MyWorkIndexFragment mWorkMainFragment;
    private NoFarmFragment mNoFarmerMainFragment;
    private InspectionFragment mInspectionFragment;
    private NowStockingFragment mInputMainFragment;
    /**
     * onCreate fixes the order: 0 message, 1 input, 2 work, 3 mine, and 4 inspection when that tab
     * is shown. Only index 1 is later swapped, by setListeners.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LoginInfo loginInfo;
    private LocationClient mLocationClient;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);

    }
    /**
     * 替换第二个标签页对应的fragment
     *
     * @param fragment 新的fragment
     */
    private void setListeners(Fragment fragment) {
            // set needs index 1 to exist, so this only works once onCreate has filled the list.
            // With the two-element minimum unmet, as when login info was missing, it throws
            // IndexOutOfBoundsException.
            fragments.set(1, fragment);



    }
    @Override
    public void onBackPressed() {
        exit();
    }

    // 退出程序
    private long exitTime;

    /**
     * Back must be pressed twice within 2000 ms to finish. Example: exitTime 0, a press at t shows
     * the toast and records t; a second press at t+1500 gives 1500 ≤ 2000 and finishes.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序.");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 高德地图SDK  判断隐私政策是否展示
        ServiceSettings.updatePrivacyShow(getApplicationContext(), true, true);
        // 高德地图SDK  判断隐私政策是否同意
        ServiceSettings.updatePrivacyAgree(getApplicationContext(), true);
        // All candidate fragments are created up front so the callbacks below can swap
        // NoFarmFragment and NowStockingFragment into tab 1 without creating new ones.
        mMineMainFragment = new MineFragment();
        mMessageMainFragment=new WarnnigFragment();
        mWorkMainFragment=new MyWorkIndexFragment();
        mNoFarmerMainFragment=new NoFarmFragment();
        mInputMainFragment=new NowStockingFragment();
        mInspectionFragment = new InspectionFragment();

        loginInfo=IAppState.Factory.build().getLoginInfo();
        // This must run before isShowFragmentNew below, which compares names against the
        // Constants.USER_ORG_NAME set here.
        initOrgModel(loginInfo);
        // The crop_type definition list is requested only when the activity is launched with extra
        // To=Login. An unset organization sends an empty orgId.
        if ("Login".equals(getIntent().getStringExtra("To"))){
            String orgId=loginInfo.getOrganize(mContext)==null?"":loginInfo.getOrganize(mContext).getUid();
            FuncDefineRequest request=new FuncDefineRequest();
            request.setFuncKind("3");
            request.setSourceCode("crop_type");
            request.setOrgId(orgId);
            getPresenter().loadDataDefineList(request);
        }

        if (loginInfo!=null&&loginInfo.getOrganize()!=null){
            // Only a result of -1 drops the inspection fragment and hides its button; every other
            // value builds all five tabs. A -1 means no department name matched, no role org name
            // matched and no leadership role was found.
            if (isShowFragmentNew()==0||isShowFragmentNew()==3){
                fragments.add(mMessageMainFragment);
                fragments.add(mInputMainFragment);
                fragments.add(mWorkMainFragment);
                fragments.add(mMineMainFragment);
                fragments.add(mInspectionFragment);
                rbExaminationOneMain.setVisibility(View.VISIBLE);
            }else if (isShowFragmentNew()==1){
                fragments.add(mMessageMainFragment);
                fragments.add(mInputMainFragment);
                fragments.add(mWorkMainFragment);
                fragments.add(mMineMainFragment);
                fragments.add(mInspectionFragment);
                rbExaminationOneMain.setVisibility(View.VISIBLE);
            }else if (isShowFragmentNew()==-1){
                fragments.add(mMessageMainFragment);
                fragments.add(mInputMainFragment);
                fragments.add(mWorkMainFragment);
                fragments.add(mMineMainFragment);
                rbExaminationOneMain.setVisibility(View.GONE);
            }else{
                fragments.add(mMessageMainFragment);
                fragments.add(mInputMainFragment);
                fragments.add(mWorkMainFragment);
                fragments.add(mMineMainFragment);
                fragments.add(mInspectionFragment);
                rbExaminationOneMain.setVisibility(View.VISIBLE);
            }


        }else{
            // Without an organization the user is sent back to login. finish() does not end this
            // method, so the lines after the branch still run with an empty tab list; the
            // organization checks below then skip all tab selection.
            ToastUtils.showLong("登陆信息异常，请尝试重新登录...");
            startActivity(new Intent(MainActivity.this,LoginActivity.class));
            finish();
        }



        adapter = new FragmentTabAdapter(this, fragments, R.id.fragment_main_layout, rgBottom);
        getPresenter().saveUpdateBUGInfo("99");
        initLocation();
        // Both tab buttons start hidden, and isShowFragment re-shows whichever matches the chosen
        // organization name.
        rbInput.setVisibility(View.GONE);
        rbWorkMain.setVisibility(View.GONE);
        // Login info is read again from app state, after initOrgModel has updated the active
        // organization and role.
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        loginInfo=info;
        if (loginInfo != null && loginInfo.getOrganize()!=null) {
            if(loginInfo.getOrgRoles()!=null&&loginInfo.getOrgRoles().size()>0) {
                // First priority: a role whose orgId equals the current organization's uid. It
                // becomes the active role, any service department with the same uid becomes the
                // active organization, the user type is 2, and the work tab (index 2) opens.
                for (int k=0;k<loginInfo.getOrgRoles().size();k++){
                    if (loginInfo.getOrganize().getUid().equals(loginInfo.getOrgRoles().get(k).getOrgId())){
                        IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(k), this);
                        if (loginInfo.getServiceDepts()!=null){
                            for (int i=0;i<loginInfo.getServiceDepts().size();i++){
                                if (loginInfo.getOrganize().getUid().equals(loginInfo.getServiceDepts().get(i).getUid())){
                                    IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getServiceDepts().get(i), this);
                                }
                            }

                        }
                        Constants.UserTypeName=2;
                        Constants.USER_ORG_NAME=loginInfo.getOrgRoles().get(k).getOrgName();
                        //是否显示fragment控制
                        isShowFragment();
                        adapter.changeTab(2);
                        rbWorkMain.setChecked(true);
                        getAlertCount();
                        // Each branch returns after its tab is chosen, so the alert count is
                        // requested once.
                        return;
                    }

                }

            }
            // Second priority: the current organization is itself a service department. This gives
            // user type 1 and opens the input tab (index 1).
            if (loginInfo.getServiceDepts()!=null&&loginInfo.getServiceDepts().size()>0){
                for (int i=0;i<loginInfo.getServiceDepts().size();i++){
                    if (loginInfo.getOrganize().getUid().equals(loginInfo.getServiceDepts().get(i).getUid())){
                        //是否显示fragment控制
                        Constants.UserTypeName=1;
                        Constants.USER_ORG_NAME=loginInfo.getOrganize().getName();
                        isShowFragment();
                        adapter.changeTab(1);
                        rbInput.setChecked(true);
                        getAlertCount();
                        return;
                    }
                }
            }
            // Third priority: fall back to the first role, as user type 2 on the work tab.
            if (loginInfo.getOrgRoles()!=null&&loginInfo.getOrgRoles().size()>0){
                IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(0), this);
                Constants.UserTypeName=2;
                Constants.USER_ORG_NAME=loginInfo.getOrgRoles().get(0).getOrgName();
                //是否显示fragment控制
                isShowFragment();
                adapter.changeTab(2);
                rbWorkMain.setChecked(true);
                getAlertCount();
                return;
            }
            // Last resort: the organization alone, as user type 1 on the input tab.
            if (loginInfo.getOrganize()!=null){
                //是否显示fragment控制
                Constants.UserTypeName=1;
                Constants.USER_ORG_NAME=loginInfo.getOrganize().getName();
                isShowFragment();
                adapter.changeTab(1);
                rbInput.setChecked(true);
                getAlertCount();
            }

        }
    }
    /**
     * Sets the active organization and role in the stored login info and in the two Constants
     * globals, using the same priority as onCreate but touching no views. Defaults are set first:
     * the first service department (else the organization itself) and the first role. The matches
     * below overwrite them.
     */
    private void initOrgModel(LoginInfo loginInfo){
        if (loginInfo != null && loginInfo.getOrganize()!=null) {
            if(loginInfo.getServiceDepts()!=null&&loginInfo.getServiceDepts().size()>0){
                IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getServiceDepts().get(0), this);
            }else if(loginInfo.getOrganize()!=null){
                IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getOrganize(), this);
            }
            if(loginInfo.getOrgRoles()!=null&&loginInfo.getOrgRoles().size()>0) {
                IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(0), this);
            }

        // A role tied to the current organization's uid wins, setting user type 2 and that role's
        // org name.
        if(loginInfo.getOrgRoles()!=null&&loginInfo.getOrgRoles().size()>0) {
            for (int k=0;k<loginInfo.getOrgRoles().size();k++){
                if (loginInfo.getOrganize().getUid().equals(loginInfo.getOrgRoles().get(k).getOrgId())){
                    IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(k), this);
                    if (loginInfo.getServiceDepts()!=null){
                        for (int i=0;i<loginInfo.getServiceDepts().size();i++){
                            if (loginInfo.getOrganize().getUid().equals(loginInfo.getServiceDepts().get(i).getUid())){
                                IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getServiceDepts().get(i), this);
                            }
                        }

                    }
                    Constants.UserTypeName=2;
                    Constants.USER_ORG_NAME=loginInfo.getOrgRoles().get(k).getOrgName();

                    return;
                }

            }

        }
            // Otherwise, if the organization's uid matches a service department, the user type is
            // 1 and the organization's own name is used.
            if (loginInfo.getServiceDepts()!=null&&loginInfo.getServiceDepts().size()>0){
                for (int i=0;i<loginInfo.getServiceDepts().size();i++){
                    if (loginInfo.getOrganize().getUid().equals(loginInfo.getServiceDepts().get(i).getUid())){
                        IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getOrganize(), this);
                        Constants.UserTypeName=1;

                        Constants.USER_ORG_NAME=loginInfo.getOrganize().getName();
                        return;
                    }
                }
            }
            // With no uid match at all, the first role is chosen as user type 2 before falling
            // back to the bare organization.
            if (loginInfo.getOrgRoles()!=null&&loginInfo.getOrgRoles().size()>0){
                IAppState.Factory.build().getLoginInfo().setOrgRolesModel(loginInfo.getOrgRoles().get(0), this);
                Constants.UserTypeName=2;
                Constants.USER_ORG_NAME=loginInfo.getOrgRoles().get(0).getOrgName();
                return;
            }
            if (loginInfo.getOrganize()!=null){
                IAppState.Factory.build().getLoginInfo().setOrganize(loginInfo.getOrganize(), this);
                Constants.UserTypeName=1;
                Constants.USER_ORG_NAME=loginInfo.getOrganize().getName();
            }

        }
    }

    /**
     * Scores how the user relates to USER_ORG_NAME. It starts at -1, is set to 0 (and isAnimals
     * true) on a department name match, and gains 1 for a role org-name match (clearing isAnimals)
     * and 1 for any leadership role id. Traces: department only gives 0, which returns 0; role
     * only gives 0, which returns 1; department plus role gives 1; all three give 2; nothing gives
     * -1.
     */
    private int isShowFragmentNew() {
        boolean isAnimals = false;
        int typeName=-1;
        List<OrganizeModel> orgDepts = loginInfo.getServiceDepts();
        if (orgDepts != null && orgDepts.size() > 0) {
            for (int i = 0; i < orgDepts.size(); i++) {
                if (orgDepts.get(i).getName().equals(Constants.USER_ORG_NAME)) {
                    isAnimals=true;
                    typeName=0;
                    break;
                }
            }
        }

        List<OrgRolesModel> orgRolesModels = loginInfo.getOrgRoles();
        if (orgRolesModels!=null&&orgRolesModels.size()>0){
            for (int i=0;i<orgRolesModels.size();i++){
                if (orgRolesModels.get(i).getOrgName().equals(Constants.USER_ORG_NAME)){
                    typeName++;
                    isAnimals=false;
                    break;
                }
            }
            for (int i=0;i<orgRolesModels.size();i++){
                if (orgRolesModels.get(i).getRoleId().equals(Constants.BRANCH_LEADERSHIP)||orgRolesModels.get(i).getRoleId().equals(Constants.REGIONAL_LEADERSHIP)||orgRolesModels.get(i).getRoleId().equals(Constants.PRODUCTION_TECHNOLOGY_MANAGER)){
                    typeName++;
                    break;
                }
            }

        }
        // A score of 0 can come from a department alone or from one role-side match alone;
        // isAnimals tells them apart as 0 and 1.
        if (typeName==0){
            if (isAnimals){
                return 0;
            }else{
                return 1;
            }
        }
        return typeName;
    }
    /**
     * Shows the input button when a service department's name equals USER_ORG_NAME, and the work
     * button when a role's org name does. Both buttons can end up visible.
     */
    private void isShowFragment() {

        List<OrganizeModel> orgDepts = loginInfo.getServiceDepts();
        if (orgDepts != null && orgDepts.size() > 0) {
            for (int i = 0; i < orgDepts.size(); i++) {
                if (orgDepts.get(i).getName().equals(Constants.USER_ORG_NAME)) {
                    rbInput.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        List<OrgRolesModel> orgDeptspres = loginInfo.getOrgRoles();
        if (orgDeptspres != null && orgDeptspres.size() > 0) {
            for (int j = 0; j < orgDeptspres.size(); j++) {
                if (orgDeptspres.get(j).getOrgName().equals(Constants.USER_ORG_NAME)) {
                    rbWorkMain.setVisibility(View.VISIBLE);
                    return;
                }
            }

        }
    }

    @Override
    protected IMainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showLong(msg);
    }


    @Override
    public void onMessageFragmentInteraction(Uri uri) {

    }

    @Override
    public void onMyWorkFragmentInteraction(Uri uri) {


    }

    @Override
    public void onNoFarmFragmentInteraction() {
        // Puts the stocking fragment back at index 1 and reselects that tab so the swapped
        // fragment is displayed.
        setListeners(mInputMainFragment);
        adapter.changeTab(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Whenever its button can be checked, the inspection fragment is the last list entry,
            // because it is only ever added last and its button is visible only then.
            if (rbExaminationOneMain.isChecked()) {
                ((InspectionFragment)fragments.get(fragments.size() - 1)).refreshPage();
            }
        }
    }

    @Override
    public void onNowStockingFragmentInteraction() {
        // Replaces tab 1 with the no-farm fragment and reselects it.
        setListeners(mNoFarmerMainFragment);
        adapter.changeTab(1);

    }

    @Override
    public void onShowMyWorkFragmentInteraction() {
        rbWorkMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowNowFarmerFragmentInteraction() {
        rbInput.setVisibility(View.VISIBLE);
        // Showing the input tab also restores the stocking fragment at index 1, but does not
        // switch to it.
        setListeners(mInputMainFragment);
    }

    @Override
    public void onGONEFragmentInteraction() {

        rbInput.setVisibility(View.GONE);
        rbWorkMain.setVisibility(View.GONE);
    }
    /**
     * Requests the alert count for the active organization and shows the result on the message tab
     * and the app icon badge.
     */
    public void getAlertCount(){
        final LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        AlertPresenter presenter=new AlertPresenter();
        if (loginInfo != null) {
            String uid = loginInfo.getUid();
            String tenantId = loginInfo.getTenantId();
            String orgId = null;
            // Type 1 users are counted against their organization's uid, others against the active
            // role's orgId. If neither is available, orgId stays null or empty and no request is
            // sent.
            if (Constants.UserTypeName == 1){
                orgId = loginInfo.getOrganize(MainActivity.this)==null?"":loginInfo.getOrganize(MainActivity.this).getUid();
            }else {
                OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(MainActivity.this);
                if (orgRolesModel != null){
                    orgId = orgRolesModel.getOrgId();
                }
            }
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(orgId)){
                presenter.alertCount(uid, tenantId,orgId,Constants.UserTypeName);
            }
        }
        // The listener is attached after alertCount is called. On a non-null response it stores
        // the quantity globally, switches the message tab's top icon to the variant used when the
        // quantity is above 0, and sets the launcher badge.
        presenter.setResponseListener(new AlertPresenter.ResponseListener() {
            @Override
            public void response(AlertCountResponse response) {
                if (response != null){
                    Constonts.alertCount=response.getQuantity();
                    if (response.getQuantity()>0){
                        Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.select_main_message_radio1);
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is applied first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rbMessage.setCompoundDrawables(null, drawable, null, null);
                    }else{
                        Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.select_main_message_radio);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rbMessage.setCompoundDrawables(null, drawable, null, null);
                    }

                    AppIconBadgeUtils.setIconBadge(MainActivity.this,response.getMsg(), 1,Constonts.alertCount);

                }
            }
        });
    }

    @Override
    public void showDialogMsg(DataDefineSourceData msg) {
        // The popup is shown only when the login tip switch is "Y". The [username] and [sysname]
        // placeholders are filled in first, and the popup appears at the container's top-left.
        if ("Y".equals(msg.getLoginTipSwitch())){
            if (msg.getLoginTipInfo()!=null&&loginInfo!=null){
                msg.setLoginTipInfo(msg.getLoginTipInfo().replace("[username]",loginInfo.getName()));
                msg.setLoginTipInfo(msg.getLoginTipInfo().replace("[sysname]","云端放养"));
            }
            AppTipsPopupWindow popupWindow=new AppTipsPopupWindow(mContext,msg.getLoginTipInfo());
            popupWindow.showAtLocation(container, Gravity.NO_GRAVITY, 0, 0);
        }
    }
    /**
     * 检查角色类型 存在非生产技术管理员的角色时返回1，否则返回0
     * @return 角色类型
     */
    private int checkOrgRolesType(){

        // Returns 1 at the first role whose name differs from that string; an empty role list
        // yields 0.
        for (OrgRolesModel model:loginInfo.getOrgRoles()){
            if (!model.getRoleName().equals("生产技术管理员")){
               return 1;
            }

        }

        return 0;
    }

    private void initLocation(){
        // Requests high-accuracy fixes in bd09ll coordinates with address lookup and GPS enabled;
        // the client is stopped in onDestroy.
        mLocationClient = new LocationClient(getApplicationContext());
//初始化LocationClientOption类
        LocationClientOption option = new LocationClientOption();
//int型，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//string型，返回定位结果的coor类型，不设置时按gcj02处理。可设值：bd09ll:百度经纬度、bd09：百度墨卡托、gcj02：国测局（高德/腾讯）
        option.setCoorType("bd09ll");
//bool型，是否返回地址信息，默认false。
        option.setIsNeedAddress(true);
//bool类型，是否使用gps，默认false
        option.setOpenGps(true);
//bool型，设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
//将option配置到location client上
        mLocationClient.setLocOption(option);
//注册位置返回结果的回调接口
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            //定位返回结果
            public void onReceiveLocation(BDLocation location) {
                StringBuffer sb = new StringBuffer(256);
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    sb.append("离线定位成功");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("服务端网络定位失败.");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("网络不通导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                //判断是否有address返回，有则记录地址
                if (location.hasAddr()) {
                    Address addr = location.getAddress();
                       Constants.BAIDU_MAP_ADDRESS=orEmpty(addr.province)+orEmpty(addr.city)+orEmpty(addr.district)+orEmpty(addr.street)+orEmpty(addr.streetNumber);
                }

            }
        });
//开始定位
        mLocationClient.start();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the activity's base teardown runs.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }


}
