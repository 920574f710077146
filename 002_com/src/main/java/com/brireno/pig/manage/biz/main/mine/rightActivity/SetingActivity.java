/*
 * Settings screen that shows the installed version code and name under a white-titled toolbar, and
 * routes row taps to logout, info card editing, about, password change and the update check. The
 * update check sends the current versionCode to SetingPresente. If its callback reports a newer
 * server version, the saved login keys are cleared and the download URL goes to an UpdateManager.
 * That manager is kept in um so onActivityResult can install the APK once the install-permission
 * screen returns.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.login.ChangePassword.ChangePasswordActivity;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.UpdateManager;

import java.util.HashMap;

public class SetingActivity extends CommonActivity {
    /**
     * Cache written by getVersion; stays -1 until the first successful read.
     */
    private int version = -1;

    Toolbar myToolbar;
    /**
     * Request code that onActivityResult matches before calling um.installApk.
     */
    private static final int INSTALL_PERMISS_CODE = 2;
    private UpdateManager um;

    TextView tvVersionInfo;


    /**
     * Logout clears the stored account preference and the farmer info, then starts LoginActivity
     * before the finishAll and finish calls.
     */
    public void onBtnOutLogin(){
        LoginActivity.userClosed=false;
        addPreferenceData("account",null);
        IAppState.Factory.build().setFarmerInfoData(null);
        startActivity(new Intent(this, LoginActivity.class));
        MyApplication.finishAll();
        finish();
    }

    public void onBtnInfoCard(){
        startActivity(new Intent(this, ChangeInfoCardActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Installs only when both the code matches and the result is RESULT_OK; every other result
        // goes only to super.
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            um.installApk();
        }
        super.onActivityResult(requestCode, resultCode,data);
    }


    public void onCheckUpdate(){
        SetingPresente presenter=new SetingPresente();
        presenter.setResponseListener(new SetingPresente.ResponseListener() {
            @Override
            public void setData(final VersionData data) {
                // Example: installed versionCode 5 and server version 6 clears the keys and shows
                // the dialog; a server version of 5 or lower shows the up-to-date toast.
                if (getVersion()<data.getVersion()){
                    //清空登录用户信息
                    SharedPreferences.Editor   userEditor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    userEditor.remove("account");
                    userEditor.remove("isFirstRun");
                    // commit writes the removals synchronously, so they are saved before the
                    // download dialog appears.
                    userEditor.commit();
                    showNoticeDialog(data);
                }else {
                    Toast.makeText(SetingActivity.this,"当前版本已经是最新版本!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The version is sent as its decimal string, for example "5", or "-1" if the package
        // lookup failed.
        presenter.checkUpdate(String.valueOf(getVersion()));
    }


    public void showNoticeDialog(VersionData versionData) {
        // 显示下载对话框
        um = new UpdateManager(this);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The saved file name is fixed, while the URL comes from the server response.
        hashMap.put("name", "pigmanager.apk");
        hashMap.put("url", versionData.getUrl());

        um.setHashMap(hashMap);
        um.showDownloadDialog();
    }

    public void onCopyright(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void onChangePwd(){
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        intent.putExtra("title","修改密码");
        startActivity(intent);
    }


    private void initToolbar() {
        myToolbar.setTitle("设置");
        myToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); //左侧添加一个默认的返回图标


        // Shows the code and name on two lines, for example "版本号:5" then "版本名：1.0".
        tvVersionInfo.setText("版本号:"+AppUtils.getAppVersionCode()+"\n版本名："+AppUtils.getAppVersionName());
    }



    //获取版本号Code
    public int getVersion() {
        // Reads the package info again on every call and refreshes the version field; on failure
        // it returns -1 without updating the field.
        try {
            version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return version;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in initToolbar, so it closes this screen.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // Views must be bound before initToolbar, which dereferences myToolbar and tvVersionInfo.
        ButterKnife.bind(this);
        initToolbar();
    }
}
