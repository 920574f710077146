/*
 * Shows a PDF, given as a URL in the launching intent, inside an embedded Tencent TBS file reader.
 * onCreate reads the extras in initview, then downPdfFile either opens a copy already in the
 * external cache or starts an RxDownload and watches its status events, opening the file once the
 * completion event arrives. openFile hands the path, the extension and the container height to the
 * reader after layout. The reader is closed once, by whichever of onPause (when finishing) or
 * onDestroy reaches closeReader first, and the status subscription is disposed on destroy.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

public class PdfLocalTbsViewerActivity extends AppCompatActivity {

    private TextView title;
    private FrameLayout flContainer;
    /**
     * Filled from the intent in initview; downPdfFile does nothing when it is empty.
     */
    private String pdfUrl;
    /**
     * Set by closeReader so the container is cleared and the reader closed at most once.
     */
    private boolean isDestroyed;
    private Disposable statusDisposable;
    /**
     * One RxDownload instance is used both to watch the status and to start the download.
     */
    RxDownload rxDownload=RxDownload.getInstance();

    /**
     * The extras written here are read back in initview: the URL under INTENT_EXTRA_STRING and the
     * title under "filename".
     */
    public static void startLocalPdfViewerActivity(Context context, String contractPdfurl, String contractName, boolean isinitiater) {
        Intent intent = new Intent(context, PdfLocalTbsViewerActivity.class);
        intent.putExtra("filename", contractName);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN,isinitiater);
        intent.putExtra(Constants.INTENT_EXTRA_STRING,contractPdfurl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.immersionBarStatusBar(this);
        setContentView(R.layout.activity_pdf_lacal_tbs_viewer);
        // initview must run first, because it sets pdfUrl and flContainer, which downPdfFile and
        // openFile then use.
        initview();
        downPdfFile();
    }

    private void downPdfFile() {
        // This also covers the case where initview already called finish, since finish does not
        // stop onCreate from going on to this call.
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        final String pathdir = getExternalCacheDir()+"/download/pdf/";
        FileUtils.createOrExistsDir(pathdir);
        String[] spt=pdfUrl.split("\\?")[0].split("/");
        final String filename="合同-"+spt[spt.length-1];
        // A cached copy with the same name is opened directly, so a given URL is downloaded only
        // once per cache.
        if (FileUtils.isFileExists(pathdir+filename)){
            openFile(pathdir+filename, parseFormat(filename));
            return;
        }
        // 9990: 开始, 9995: 完成, 9996: 失败
        statusDisposable = rxDownload.receiveDownloadStatus(pdfUrl).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(DownloadEvent downloadEvent) throws Exception {
                        // Only the start, completion and failure flags change the UI; other events
                        // are ignored.
                        if (downloadEvent.getFlag()==9990){
                            WaitDialog.show(PdfLocalTbsViewerActivity.this,"合同打开中...");
                        }
                        else if (downloadEvent.getFlag()==9995){
                            WaitDialog.dismiss();
                            // Opens the same path the download below is told to write to, built
                            // from the same pathdir and filename.
                            openFile(pathdir+filename, parseFormat(filename));
                        }else if (downloadEvent.getFlag()==9996){
                            WaitDialog.dismiss();
                            AppUtils.centerToast("电子签打开失败，请稍后重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // The status listener above is attached before the download is started here, and at most
        // three downloads run at once.
        rxDownload.context(this)
                .maxDownloadNumber(3)
                .serviceDownload(pdfUrl, filename,pathdir)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object paths) throws Exception {
                        LogUtils.d("开始下载");
                    }
                });
    }
    private String parseFormat(String documentPath) {
        // Returns the text after the last dot, e.g. a.pdf gives pdf; with no dot, lastIndexOf
        // gives -1, so the whole name is returned.
        return documentPath.substring(documentPath.lastIndexOf(".") + 1);
    }
    private void initview() {
        String filename = getIntent().getStringExtra("filename");
        title = findViewById(R.id.tv_left_title);
        flContainer = findViewById(R.id.fl_container);
        if (!TextUtils.isEmpty(filename))title.setText(filename);
        pdfUrl = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        findViewById(R.id.iv_back).setOnClickListener((v->finish()));
        // finish only schedules the close, so onCreate still reaches downPdfFile, which returns
        // early on the empty URL.
        if (TextUtils.isEmpty(pdfUrl))finish();
    }

    private void openFile(String pdfPath, String pdf) {
        ITbsReaderCallback callback = new ITbsReaderCallback() {

            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                LogUtils.d("actionType="+integer+"，args="+o+"，result="+o1);
                // Only action 7000 with a Bundle whose typeId is 1 closes the activity; every
                // other callback is only logged.
                if (7000 == integer) {
                    if (o instanceof Bundle) {
                        int typeId = ((Bundle) o).getInt("typeId");
                        if (1 == typeId) {
                            PdfLocalTbsViewerActivity.this.finish();
                        }
                    }
                }
            }
        };
        Bundle param = new Bundle();
        //传递给sdk的数据
        param.putString("filePath", pdfPath);
        param.putString("fileExt", pdf); // 这里填写PDF文件对应的扩展名
        param.putString("tempPath", getExternalFilesDir("temp").getAbsolutePath());
        // Posting to the container defers the call until after layout, so getHeight returns the
        // measured height rather than 0.
        flContainer.post(new Runnable() {
            @Override
            public void run() {
                int height = flContainer.getHeight();
                // 在设置SDK之前，必须将高度传入
                param.putInt("set_content_view_height", height);
                TbsFileInterfaceImpl.getInstance().openFileReader(PdfLocalTbsViewerActivity.this, param, callback, flContainer);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing while finishing releases the reader before onDestroy, and the isDestroyed flag
        // turns the second call there into a no-op.
        if (isFinishing()) {
            closeReader();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops download status events from reaching this activity after it is destroyed.
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        closeReader();
    }

    private void closeReader() {
        if (isDestroyed)
            return;
        flContainer.removeAllViews();
        TbsFileInterfaceImpl.getInstance().closeFileReader();
        isDestroyed = true;
    }

    /**
     * 屏幕转屏、软键盘弹出或收起时需要调用，保证视图正常显示
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size of the whole display is passed, not the size of the container.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height);
    }
}
