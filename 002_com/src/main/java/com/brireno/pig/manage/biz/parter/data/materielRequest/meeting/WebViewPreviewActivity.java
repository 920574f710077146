/*
 * Shows a document from a URL inside an embedded AgentWeb view. PDFs open through a bundled asset
 * page, and other files open through the public Office online viewer. startWebPreviewActivity puts
 * the URL, file name and PDF flag into the intent. onCreate reads them back, sets the title bar
 * and builds the web view. The pause, resume and destroy callbacks are forwarded to the web view's
 * lifecycle.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;

public class WebViewPreviewActivity extends AppCompatActivity {
    AgentWeb agentWeb;

    private String docUrl;
    private String filename;

    private boolean isPdf;

    public static void startWebPreviewActivity(Context context, String url, String filename, boolean isPdf) {
        Intent intent = new Intent(context, WebViewPreviewActivity.class);
        intent.putExtra("filename", filename);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN, isPdf);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.immersionBarStatusBar(this);
        setContentView(R.layout.activity_web_preview);
        docUrl = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        filename = getIntent().getStringExtra("filename");
        isPdf = getIntent().getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN, false);

        // finish only schedules the close, so the lines below still run and the web view is built
        // even when the URL is empty.
        if (TextUtils.isEmpty(docUrl)) {
            finish();
        }
        initAfterSetContent();
        initWebView();
    }

    private void initAfterSetContent() {
        TextView tv_left_title = findViewById(R.id.tv_left_title);
        ImageView iv_back = findViewById(R.id.iv_back);

        // Without a file name, the layout's own title text stays.
        if (!TextUtils.isEmpty(filename)) {
            tv_left_title.setText(filename);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
       String url = null;
       if(isPdf){
           // The URL is encoded so it travels as a single query parameter, for example "a b.pdf"
           // becomes "a%20b.pdf".
           url = String.format("file:///android_asset/pdf-website/index.html?pdf=%s", Uri.encode(docUrl));
       }else{
           url = String.format("https://view.officeapps.live.com/op/embed.aspx?src=%s", Uri.encode(docUrl));
       }
        FrameLayout frameLayout = findViewById(R.id.fl_parent);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();
        // JavaScript runs both viewer pages. The two file-access settings let the file-scheme
        // asset page and its scripts read file URLs.
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(true);
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // These forwards use agentWeb, which is set only in initWebView, so they depend on
        // onCreate having reached it.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
