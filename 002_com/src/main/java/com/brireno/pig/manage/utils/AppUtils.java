/*
 * Static helpers shared by screens. They configure status-bar and keyboard behaviour, show styled
 * toasts, and read the current user, organisation and farmer from the app state. They also build
 * query strings for web pages opened in WebCommonActivity. The identity helpers go through
 * IAppState.Factory.build(), which rebuilds login info from the database on each call.
 */
package com.brireno.pig.manage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.farmer.farmerinfo.bean.LouFengBanBean;
import com.brireno.pig.manage.biz.web.WebCommonActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * 获取漏缝板相关类型
     */
    public static List<LouFengBanBean> getLouFengBanConfig(){
        // Returns a new list on each call, with labels paired to codes "00", "01" and "02" in that
        // order.
        List<LouFengBanBean> billList = new ArrayList<>();
        billList.add(new LouFengBanBean("2/3漏粪及全漏粪", "00"));
        billList.add(new LouFengBanBean("半漏粪", "01"));
        billList.add(new LouFengBanBean("1/3漏粪及水厕所", "02"));

        return billList;

    }

    /**
     * The soft keyboard uses ADJUST_NOTHING here, so the window neither resizes nor pans when it
     * opens.
     */
    public static void immersionBarStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                .init();
    }

    /**
     * Same as immersionBarStatusBar except that the window pans to keep the focused field visible.
     */
    public static void immersionBarStatusBarKeyBoardResize(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    public static void resetStatusBarAdjustResize(Activity activity){
        // reset() drops any earlier bar settings first. This variant uses the app background
        // colour, leaves out dark status-bar text and resizes the window for the keyboard.
        ImmersionBar.with(activity).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.app_background)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Shows a semi-transparent black toast with white text, centred with no offset; bottomToast
     * differs only in gravity.
     */
    public static void centerToast(String msg) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgColor(Color.parseColor("#BF000000")).setTextColor(Color.parseColor("#FFFFFFFF"));
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.show(msg);
    }

    public static void bottomToast(String msg) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgColor(Color.parseColor("#BF000000")).setTextColor(Color.parseColor("#FFFFFFFF"));
        toastUtils.setGravity(Gravity.BOTTOM, 0, 0);
        toastUtils.show(msg);
    }

    public static String toJson(Object param) {
        return Helpers.jsonHelper().toJson(param);
    }

    /**
     * 从全局变量中获取当前选中猪舍的农户ID
     */
    public static String getCurrentFarmerId() {
        // Throws if no FarmerEventsInfo has been stored in the app state. A null or empty id is
        // returned as "".
        String farmerId = IAppState.Factory.build().getFarmerEventsInfo().getFarmerId();
        return farmerId = TextUtils.isEmpty(farmerId)?"":farmerId;
    }


    /**
     * 获取当前登陆用户的 orgUid
     */
    public static String getCurrentOrgId(){
        try {
            // Any failure along the chain, such as no login row, counts as no organisation and
            // gives "".
            return IAppState.Factory.build().getLoginInfo().getOrganize(MyApplication.getInstance().getApplicationContext()).getUid();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取当前登陆用户信息
     */
    public static LoginInfo getCurrentLoginInfo(){
        try {
            // Returns null when no login row is stored or when loading throws.
            return IAppState.Factory.build().getLoginInfo();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前登陆用户的组织
     */
    public static OrganizeModel getCurrentOrg(){
        try {
            return IAppState.Factory.build().getLoginInfo().getOrganize(MyApplication.getInstance().getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 跳转 MSP 料塔称重 H5
     */
    public static void JumpMspH5Web(Context mContext, String farmerId) {
        // Nothing opens when no login info is stored.
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if (info != null) {
            OrgRolesModel model = info.getOrgRolesModel(mContext);
            String phone = info.getMobile();
            // Prefers the org-role uid from the context and falls back to the user's own
            // organisation uid.
            String orgId = model != null ?model.getUid() : info.getOrganize().getUid();
            // Without a farmer id the farmerId parameter is left out of the query entirely rather
            // than sent empty.
            WebCommonActivity.startWebCommonActivity(mContext,
                    TextUtils.isEmpty(farmerId) ?
                            getMspH5UrlHost() +
                                    String.format("app/#/pages/towerWeighing/towerWeighing?phone=%s&orgUid=%s&systemSource=CLOUDSTOCKING", phone, orgId)
                            :
                            getMspH5UrlHost() +
                                    String.format("app/#/pages/towerWeighing/towerWeighing?phone=%s&orgUid=%s&farmerId=%s&systemSource=CLOUDSTOCKING",
                                            phone, orgId, farmerId)
                    , ""
            );
        }
    }

    /**
     * 跳转 MSP 批次压仓配置页
     */
    public static void JumpMspH5WebMore(Context mContext,String batchId) {
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if (info != null) {
            OrgRolesModel model = info.getOrgRolesModel(mContext);
            String phone = info.getMobile();
            String orgId = model != null ?model.getUid() : info.getOrganize().getUid();
            // Unlike JumpMspH5Web, the farmer id always comes from the stored FarmerEventsInfo,
            // which must be set.
            String farmerId = IAppState.Factory.build().getFarmerEventsInfo().getFarmerId();
            WebCommonActivity.startWebCommonActivity(
                    mContext,
                    getMspH5UrlHost()+String.format("app/#/pages/towerWeighing/feedingTowerConfig?phone=%s&orgUid=%s&farmerId=%s&systemSource=CLOUDSTOCKING&batchId=%s&systemSourceFrom=BATCH_CARGO_CONFIG", phone, orgId, farmerId, batchId),""
            );
        }
    }


    public static String getUserToken() {
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if (info != null) {
            // Each call reads the token from the freshly rebuilt login info; with no login stored
            // the result is "".
            return info.getToken();
        }
        return "";
    }

    /**
     * 判断飞书是否安装
     */
    public static boolean isFeishuInstalled(Context ctx) {
        // Detection rests on a fixed package name: getPackageInfo throws NameNotFoundException
        // when that package is absent.
        PackageManager manager = ctx.getPackageManager();
        try {
            manager.getPackageInfo("com.ss.android.lark", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 当前运行环境标识
     */
    public static int getAppEnv() {
        // A fixed value, so every build reports the same environment.
        return 4;
    }

    public static String getMspH5UrlHost() {
        // Paths appended by the jump helpers start without a slash, so this base must keep its
        // trailing one.
        return "https://pig-msp.example/";
    }

    public static String getWebH5UrlHost(){
        // A base address with a trailing slash, like getMspH5UrlHost.
        return "https://work-order.example/";
    }
}
