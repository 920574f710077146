/*
 * Runs the splash screen: once permissions are granted, it either asks the presenter for a version
 * check or starts the countdown, depending on the configured API address, and then sends the user
 * to the guide, main or login screen. setData chooses between the update dialog and a five-second
 * skippable countdown. During the countdown a timer updates the skip text each second and a
 * handler posts the login lookup after five seconds; tapping the text cancels both and looks up
 * the login at once. setLoginInfo chooses the destination from the stored isFirstRun flag and the
 * login result, and keeps the splash up until at least two seconds after startTime.
 */
package com.brireno.pig.manage.biz.guide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.UpdateManager;
import com.torradex.app.basic.androidboot.assign.NewBaseActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppBaseActivity<ISplashPresenter> implements ISplashView{
    /**
     * Last version code read from the package manager; getVersion refreshes it on each call.
     */
    private int version =-1;
    private UpdateManager um;
    /**
     * Set when the permission check resolves; setLoginInfo measures the minimum splash time from
     * this value.
     */
    private long startTime;
    private String isFirstRun;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left on the skip countdown.
     */
    private int recLen = 5;//记录秒数
    private Handler handler;
    private Runnable handlerRunnable;

    /**
     * Request code that onActivityResult must see before it installs the downloaded package.
     */
    private static final int INSTALL_PERMISS_CODE = 2;

    ImageView imgSplash;
    TextView tv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_splash);
        OnlineConfigAgent.getInstance().updateOnlineConfig(this.getApplicationContext());//友盟
        // Skipping stops both the countdown timer and the pending handler post, so the login
        // lookup is not requested a second time.
        tv.setOnClickListener(view -> {
            cleanupTimer();
            tv.setVisibility(View.GONE);
            getPresenter().getLoginInfo();
        });
    }

    private void startNext() {
        tv.setVisibility(View.VISIBLE);
        // Reset so that a repeated call restarts the count from 5.
        recLen = 5;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the view updates go through
                // runOnUiThread.
                runOnUiThread(() -> {
                    // The first tick, after one second, shows 4 and the fifth shows 0; the tick
                    // that takes recLen to -1 cancels the timer and hides the text.
                    recLen--;
                    tv.setText("跳过 " + recLen);
                    if(recLen < 0){
                        timer.cancel();
                        tv.setVisibility(View.GONE);
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 1000);//等待时间一秒，停顿时间一秒

        handler = new Handler();
        handlerRunnable = () -> {
            tv.setVisibility(View.GONE);
            getPresenter().getLoginInfo();
        };
        // This post fires at the same five seconds as the fifth tick, and it is this post, not the
        // timer, that starts the login lookup.
        handler.postDelayed(handlerRunnable, 5000);
    }

    private void cleanupTimer() {
        // The null checks let this run from both the skip tap and onDestroy, whether or not
        // startNext ever ran.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (handler != null && handlerRunnable != null){
            handler.removeCallbacks(handlerRunnable);
        }
    }

    @Override
    public void setData(VersionData data) {
        // A null here means the version check failed, and the splash goes on without an update.
        if (data == null){
            showMsg("没有获取到版本信息...");
            startNext();
        }else {
            // An update is offered only when the server's version is strictly greater than the
            // installed one.
            if (getVersion() < data.getVersion()) {
                showNoticeDialog(data);
            } else {
                startNext();
            }
        }
    }

    //显示软件更新对话框
    public void showNoticeDialog(VersionData data){
        um  = new UpdateManager(this);
        // UpdateManager receives the package file name, the download url and the server version as
        // string entries.
        HashMap<String, String> versionMap = new HashMap<String, String>();
        versionMap.put("name", "pigmanager.apk");
        versionMap.put("url", data.getUrl());
        versionMap.put("version", data.getVersion() + "");
        um.setHashMap(versionMap);
        um.showDownloadDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every listed permission must be granted before a version check or countdown starts; a
        // denial shows the denied list and finishes the activity.
        doRunAfterCheckPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA}, new NewBaseActivity.OnPermissionCheckCallback() {
                    @Override
                    public void onPermissionGranted() {
                        startTime = System.currentTimeMillis();
                        // Only the two configured API addresses lead to a version check; any other
                        // address goes straight to the countdown.
                        if ("http://api-prod.example:80/".equals(MyApplication.getInstance().getConfig().configApiUrl())){
                            getPresenter().checkUpdate(String.valueOf(getVersion()));
                        }else if ("http://api-uat.example/".equals(MyApplication.getInstance().getConfig().configApiUrl())){
                            getPresenter().checkUpdate(String.valueOf(getVersion()));
                        }else {
                            startNext();
                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissions) {
                        Toast.makeText(SplashActivity.this, "请授予权限:"+permissions,Toast.LENGTH_LONG).show();
                        startTime = System.currentTimeMillis();
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Installation happens only on a successful result that carries the install request code,
        // using the update manager created in showNoticeDialog.
        switch (resultCode) {
            // 如果从安装界面返回
            case Activity.RESULT_OK:
                if (requestCode == INSTALL_PERMISS_CODE) {
                    um.installApk();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setLoginInfo(LoginInfo loginInfo) {
        Runnable runnable;
        // Any value other than NO, including a missing one, counts as a first run and leads to the
        // guide.
        isFirstRun = getPreferenceString("isFirstRun");
        if ("NO".equals(isFirstRun)){
            runnable = new Runnable() {
                @Override
                public void run() {
                    // 表程序的第N次运行
                    LoginActivity.userClosed = false;
                    // A non-null login result goes to the main screen, and null goes to login.
                    if (loginInfo != null) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    finish();
                }
            };
        }else {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // 第一次运行此程序
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    // The flag is written only when the guide is actually opened, so the app keeps
                    // its first-run status until then.
                    addPreferenceData("isFirstRun","NO");
                    finish();
                }
            };
        }
        // Keeps the splash up for at least two seconds from startTime: with 500 ms elapsed the
        // runnable is posted 1500 ms later, and with 3000 ms elapsed it runs at once.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed < 2*1000L){
            new Handler().postDelayed(runnable, 2*1000L - elapsed);
        }else{
            runnable.run();
        }
    }

    @Override
    protected ISplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    public int getVersion() {
        try {
            // Reads versionCode on every call; if that throws, it falls back to the stored version
            // preference, and to -1 when that preference is empty.
            version = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            String versionStr = getPreferenceString("version");
            if(TextUtils.isEmpty(versionStr)){
                return -1;
            }
            return Integer.parseInt(versionStr);
        }
        return this.version;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending timer and handler work so it does not touch the views after the
        // activity is destroyed.
        cleanupTimer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the user cannot leave the splash partway through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
