/*
 * Exposes methods that page script in an AgentWeb view can call through @JavascriptInterface.
 * Those calls arrive on a WebView bridge thread, not the UI thread. Most methods therefore post
 * their work to the deliver Handler, which is bound to the main looper, before they touch the
 * activity or the web view. showAppPage is the exception: it parses its JSON and posts to EventBus
 * directly on the calling thread. Every method shares the agent and the activity passed to the
 * constructor.
 */
package com.brireno.pig.manage.biz.webview.jsinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;
import com.brireno.pig.manage.biz.web.WebCommonActivity;
import com.brireno.pig.manage.biz.webview.bean.WebJsBean;
import com.brireno.pig.manage.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {
    private Handler deliver = new Handler(Looper.getMainLooper());
    private AgentWeb agent;
    private Activity context;

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * Asks the web view to step back. When agent.back() returns false, the activity is finished
     * instead. With a null agent, nothing happens.
     */
    @JavascriptInterface
    public void goBackByUser() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (agent != null) {
                    if (!agent.back()) {
                        context.finish();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void close() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                context.finish();
            }
        });
    }

    /**
     * Loads the url in the same web view on the main thread. The call is ignored when agent is
     * null.
     */
    @JavascriptInterface
    public void showInPage(final String url) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (agent != null) {
                    agent.getUrlLoader().loadUrl(url);
                }
            }
        });

    }

    /**
     * Logs the url, then shows a fixed toast on the main thread.
     */
    @JavascriptInterface
    public void showOutPage(final String url) {
        Log.e("------url--------", url);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.centerToast("开启一个新webView跳转外部页面");
            }
        });

    }

    /**
     * Runs on the bridge thread without going through deliver, so subscribers get the WebJsBean on
     * whatever thread their EventBus mode picks. Malformed JSON makes Gson throw here, inside the
     * script call.
     */
    @JavascriptInterface
    public void showAppPage(String json) {
        Log.e("------param--------", json);
        WebJsBean data = GsonUtils.fromJson(json, WebJsBean.class);
        EventBus.getDefault().post(data);

    }

    /**
     * Fires an ACTION_VIEW intent for the url only when AppUtils.isFeishuInstalled returns true.
     * Otherwise it shows a toast.
     */
    @JavascriptInterface
    public void openFeishu(final String url) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isFeishuInstalled(context)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                } else {
                    AppUtils.centerToast("请先安装飞书");
                }
            }
        });

    }

    @JavascriptInterface
    public void userLocation() {

    }

    /**
     * Starts WebCommonActivity on the main thread with the given url and a fixed title.
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //跳转到新的web界面
                WebCommonActivity.startWebCommonActivity(context, url, "物资管理");
            }
        });
    }
}
