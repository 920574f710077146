/*
 * Hosts a single web page for any caller. startWebCommonActivity puts the url and title in the
 * intent, initView builds an AgentWeb inside the container and reads those extras, and onCreate
 * loads the url or finishes when it is empty. Page JavaScript can reach an AndroidInterface object
 * under the name appView. Back presses walk the web history first and close the screen only when
 * there is nothing left to go back to. The web cache is cleared on destroy.
 */
package com.brireno.pig.manage.biz.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.web.iview.IWebCommonActivityView;
import com.brireno.pig.manage.biz.web.presenter.IWebCommonActivityPresenter;
import com.brireno.pig.manage.biz.web.presenter.WebCommonActivityPresenterImpl;
import com.brireno.pig.manage.biz.webview.jsinterface.AndroidInterface;
import com.brireno.pig.manage.utils.AppUtils;

/**
 * 所有网页跳转统一使用此页面
 */

public class WebCommonActivity extends AppBaseActivity<IWebCommonActivityPresenter>
    implements IWebCommonActivityView {

  AgentWeb agentWeb;
  AndroidInterface androidInterface;
  TextView textView;

  private String url;
  private String title;

  public static void startWebCommonActivity(final Context context, final String url,
      final String title) {
    Intent starter = new Intent(context, WebCommonActivity.class);
    starter.putExtra("url", url);
    starter.putExtra("title", title);
    context.startActivity(starter);
  }

  @Override protected void initView() {
    AppUtils.immersionBarStatusBar(this);
    setContentView(R.layout.activity_web_common);
    setviewAfterContent();
    url = getIntent().getStringExtra("url");
    title = getIntent().getStringExtra("title");
    // A null or empty title hides the whole title bar.
    if (TextUtils.isEmpty(title)) {
      findViewById(R.id.rl_title_bar).setVisibility(View.GONE);
    } else {
      findViewById(R.id.rl_title_bar).setVisibility(View.VISIBLE);
    }
  }

  private void setviewAfterContent() {
    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_container);

    agentWeb = AgentWeb.with(this)
        .setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator().setAgentWebUIController(new AgentWebUIControllerImplBase() {
          // Select prompts from pages show no choice list; the callback only receives a message
          // whose what is 1.
          @Override public void onSelectItemsPrompt(WebView view, String url, String[] items,
              Handler.Callback callback) {
            Message message = Message.obtain();
            message.what = 1;
            callback.handleMessage(message);
          }
        }).createAgentWeb().ready().get();
    androidInterface = new AndroidInterface(agentWeb, this);
    agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
    agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
    agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
    // Pages see androidInterface as the JavaScript object appView.
    agentWeb.getJsInterfaceHolder().addJavaObject("appView", androidInterface);
    agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // url is set only in initView, so this check relies on super.onCreate having run it. With no
    // url the screen closes before anything loads.
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }
    textView.setText(title);
    agentWeb.getUrlLoader().loadUrl(url);
  }

  @Override protected IWebCommonActivityPresenter initPresenter() {
    return new WebCommonActivityPresenterImpl();
  }

  /**
   * Bound to the back icon by the view binder, and it acts the same as the system back key.
   */
  void viewClick(final View view) {
    if (view.getId() == R.id.iv_back) {
      if (!agentWeb.back()) {
        finish();
      }
    }
  }

  @Override public void onBackPressed() {
    // When agentWeb.back() reports false, no page was navigated back, so the activity finishes.
    if (!agentWeb.back()) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    // The cache is cleared before the base teardown runs.
    agentWeb.clearWebCache();
    super.onDestroy();
  }
}
