/*
 * Hosts a web-based assistant page in an AgentWeb view and signs the user into it. onCreate sets
 * the base URL, builds the web view, and then trades the app's login token for an assistant token
 * through POST url + "/api/webapp/auth". When the returned token is not empty, the /copilot2 page
 * loads with that token. Page scripts call back through the "appView" bridge to go back, close the
 * screen, load http(s) links in place, or open a link in an outside app. Floating EasyWindow
 * windows are hidden while this screen is in front, and shown again when it pauses unless
 * LoginActivity.userClosed is set.
 */
package com.brireno.pig.manage.biz.main.mine.smartQA;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.window.EasyWindow;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.api.ResponseDataMore;
import com.brireno.pig.manage.data.modelv1.SmartQARlt;
import com.brireno.pig.manage.data.request.SmartQAReq;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.IAppState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SmartQAActivity extends AppCompatActivity {
    private static final String TAG = "SmartQAActivity";
    /**
     * loadUrl() replaces this initial value in onCreate before any request or page load reads it.
     */
    private String url = "http://dev.assistant.example";

    /**
     * Sent as the app field of the auth request, and appended as comeFrom to the page URL.
     */
    private String appCode = "FY_APP";
    private AgentWeb agentWeb;

    private ApiService apiService;

    /**
     * Kept so onDestroy can dispose the auth request if it is still pending.
     */
    private Disposable loginDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.resetStatusBarAdjustResize(this);
        setContentView(R.layout.activity_info_out_more);
        apiService = ApiService.Factory.build();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("智能客服");
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order matters: smartQALogin builds its endpoint from url, so loadUrl must run first, and
        // agentWeb must exist before the login callback loads a page into it.
        loadUrl();
        initWebView();
        smartQALogin();
    }

    private void loadUrl(){
        url = "https://assistant.example";
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread, where the
     * web view can be touched; any error only shows a toast.
     */
    private void smartQALogin(){
        SmartQAReq req = new SmartQAReq();
        req.setApp(appCode);
        // The auth code is the token of the user currently logged into the app.
        req.setCode(IAppState.Factory.build().getLoginInfo().getToken());
        loginDisposable = apiService.smartQALogin(url+"/api/webapp/auth",req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ResponseDataMore<SmartQARlt>>() {
                @Override
                public void accept(ResponseDataMore<SmartQARlt> smartQARltResponseDataMore) throws Exception {
                    // An empty assistant token leaves the web view without a page and shows no
                    // message.
                    if(!TextUtils.isEmpty(smartQARltResponseDataMore.getData().getToken())){
                        // Example: with token abc the page is url +
                        // "/copilot2?EQUINOX_TOKEN=abc&agent=FY_KSA&comeFrom=FY_APP".
                        agentWeb.getUrlLoader().loadUrl(url+"/copilot2?EQUINOX_TOKEN="+smartQARltResponseDataMore.getData().getToken()+"&agent=FY_KSA"+"&comeFrom="+appCode);
                    }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppUtils.centerToast("登录异常，请稍后重试或者联系管理员。");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any exception here is printed and not rethrown.
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places the web view in fl_parent so it fills the whole container, with the default progress
     * indicator.
     */
    private void initWebView(){
        FrameLayout mRoot = (FrameLayout) findViewById(R.id.fl_parent);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    @Override
                    public void onSelectItemsPrompt(WebView webView, String url, String[] permissions,final Handler.Callback callback) {
                        Message message = Message.obtain();
                        message.what = 1;
                        callback.handleMessage(message);
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
        // JavaScript must be on for the page to run and to reach the appView bridge.
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);

        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);//设置可以访问文件
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);//设置不可以从一个文件中去访问到另外一个文件
        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);//设置不允许跨域访问
        // Any SSL error cancels the load, so the page never opens over a failed certificate check.
        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Page scripts reach the AndroidtoJs methods under the name appView.
        agentWeb.getJsInterfaceHolder().addJavaObject("appView", new AndroidtoJs());

    }

    public class AndroidtoJs {

        @JavascriptInterface
        public void goBackByUser() {
            SmartQAActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // back() returns false when the web history is empty, and then the activity
                    // closes.
                    if(!agentWeb.back()){
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goBackByUserWithRefresh() {
            SmartQAActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike goBackByUser, this sets RESULT_OK for the caller before finishing and
                    // skips web history.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void close() {
            SmartQAActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showInPage(final String url) {
            SmartQAActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only http and https links load in place; an empty string or any other scheme
                    // is ignored.
                    if (agentWeb != null && isWebUrl(url)) {
                        agentWeb.getUrlLoader().loadUrl(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openFeishu(final String url) {
            SmartQAActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the AppUtils install check passes, the URL goes out as a browsable
                    // ACTION_VIEW intent; otherwise a toast is shown.
                    if (AppUtils.isFeishuInstalled(SmartQAActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    } else {
                        AppUtils.centerToast("请先安装飞书");
                    }
                }
            });
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onBackPressed() {
        // Back moves through web history first and leaves the screen only when there is none.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed first, so a late auth response cannot load a page into the destroyed web view.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        // The caches are cleared and the web view destroyed before super.onDestroy runs.
        AgentWebConfig.clearDiskCache(SmartQAActivity.this);
        agentWeb.getWebLifeCycle().onDestroy();
        agentWeb.clearWebCache();
        agentWeb.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume hides all floating windows, and this call brings them back when the screen
        // leaves the foreground.
        if (!LoginActivity.userClosed) {
            EasyWindow.showAllWindow();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyWindow.cancelAllWindow();
    }
}
