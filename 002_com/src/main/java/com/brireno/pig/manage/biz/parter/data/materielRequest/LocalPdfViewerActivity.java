/*
 * Shows a PDF, given by URL, in a WebView through the pdf.js viewer bundled in the app's assets.
 * The launcher puts the URL, title and a type string into the intent, and onCreate reads them,
 * binds views, configures RxDownload and calls downLoadPdf. The file is cached under the external
 * cache directory, so a later open with the same last path segment and type loads from disk
 * without a download. Otherwise RxDownload fetches the file while a wait dialog shows, and
 * loadFilePdf points the viewer at the local path. JavaScript is switched off in onStop and back
 * on in onResume, and the WebView is destroyed in onDestroy.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 类描述：本地pdf文件预览
 */
public class LocalPdfViewerActivity extends RxAppCompatActivity {
    /**
     * Configured in initRxDownLoad, which onCreate calls before downLoadPdf subscribes to it.
     */
    RxDownload rxDownload;

    WebView webView;

    TextView tv_title;

    ImageView iv_back;

    /**
     * Becomes part of the cached file name, so the same URL opened with different types is stored
     * as separate files.
     */
    String type="";

    String pdfUrl;



    String title;


    /**
     * A null type is turned into an empty string so that the cached file name never contains the
     * text "null".
     */
    public static void startLocalPdfViewerActivity(Context mContext, String url, String fileName, boolean isType,String type){
        if (type==null){
            type = "";
        }
        Intent intent = new Intent(mContext, LocalPdfViewerActivity.class);
        intent.putExtra("filename", fileName);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN,isType);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, url);
        intent.putExtra(Constants.INTENT_EXTRA_STRING+"type",type);
        mContext.startActivity(intent);
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_pdf_viewer);
        AppUtils.immersionBarStatusBar(this);

        pdfUrl = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        title = getIntent().getStringExtra("filename");

        type =getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING+"type");;

        // Without a URL there is nothing to download or show, so the activity closes before any
        // view is bound and webView stays null.
        if (TextUtils.isEmpty(pdfUrl)) {
            finish();
            return;
        }
        webView = (WebView) findViewById(R.id.webview);
        tv_title = (TextView) findViewById(R.id.tv_left_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        initRxDownLoad();
        initListener();
        downLoadPdf();
    }

    private void initListener() {
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        iv_back.setOnClickListener(view->{
            finish();
        });
    }

    private void loadFilePdf(String path) {

        // Remote WebView debugging is turned on only on KitKat and later, and only in debuggable
        // builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The local path is passed as the viewer page's file query parameter; the file-access
        // settings above let the asset page read that file.
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + path);

        // Dismisses the wait dialog shortly after the load starts, on both the cached path and the
        // downloaded path.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss();
            }
        },100);
    }



    /**
     * Caps the shared instance at 2 simultaneous downloads and 3 threads.
     */
    private void initRxDownLoad() {
        rxDownload = RxDownload.getInstance()
                .maxDownloadNumber(2)
                .maxThread(3)
                .maxDownloadNumber(2);
    }

    private void downLoadPdf() {
        String pathdir = getExternalCacheDir() + "/download/pdf/";
        FileUtils.createOrExistsDir(pathdir);
        // The name is the URL's last path segment with any query removed, behind a fixed prefix
        // and the type: a URL ending in "/docs/a.pdf?v=2" with type "B" gives the prefix plus
        // "Ba.pdf".
        String[] s = pdfUrl.split("\\?")[0].split("/");
        String filename  =  "合同-"+type+s[s.length - 1];
        // An already cached file is shown directly, with no download and no wait dialog.
        if (FileUtils.isFileExists(pathdir + filename)){
            loadFilePdf(pathdir+filename);
            return;
        }
        if (!TextUtils.isEmpty(pdfUrl)) {
            // The download runs on the IO scheduler and reports on the main thread.
            // bindToLifecycle disposes the subscription at the lifecycle event opposite to the one
            // in which it was made, which is onDestroy for a subscription made from onCreate.
            rxDownload.download(pdfUrl, filename, pathdir)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            WaitDialog.show(LocalPdfViewerActivity.this, "合同打开中");
                        }
                    })
                    .doAfterTerminate(new Action() {
                        // Runs after completion or error, so the outcome is judged by whether the
                        // file exists on disk, not by how the stream ended.
                        @Override
                        public void run() throws Exception {
                            WaitDialog.dismiss();

                            if (FileUtils.isFileExists(pathdir+filename)){
                                loadFilePdf(pathdir+filename);
                            }else {
                                AppUtils.centerToast("合同打开失败，请退出重试");
                            }
                        }
                    })
                    .subscribe(new Consumer<DownloadStatus>() {
                        @Override
                        public void accept(DownloadStatus downloadStatus) throws Exception {
                            // Progress events are only logged; the file is loaded only once the
                            // stream has terminated.
                            LogUtils.d("total size : " + downloadStatus.getFormatTotalSize());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable);
                        }
                    });
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        webView.onResume();
        if(webView != null){
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * JavaScript stays off while the activity is stopped and is enabled again in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(webView != null){
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers the early finish
        // on an empty URL.
        if(webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }
}
