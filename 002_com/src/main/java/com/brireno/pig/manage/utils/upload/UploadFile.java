/*
 * A Runnable that uploads one local file and blocks its thread until the upload ends, so a caller
 * can run several and wait on a shared CountDownLatch. run() decides by decoding image bounds
 * whether the file is a picture; pictures are first compressed with Luban on an RxJava io thread,
 * and other files go straight to upLoadFile. upLoadFile wraps the file in UploadFileRequestBody
 * for byte progress, posts it as the multipart part "files" and maps the server response to a save
 * address. Callbacks on the main thread set the volatile isFinish flag, which run() polls before
 * counting the latch down.
 */
package com.brireno.pig.manage.utils.upload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;

import okhttp3.MultipartBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class UploadFile implements Runnable {

    /**
     * This may be null; when present it is counted down once after the upload has ended, letting a
     * coordinator wait for every file.
     */
    private CountDownLatch downLatch;
    private String filename;
    private OnThreadResultListener listener;
    /**
     * Written by upload callbacks on other threads and polled by run(), hence volatile; once set
     * to true it is never reset.
     */
    private volatile boolean isFinish;

    public UploadFile(CountDownLatch downLatch, String filename, OnThreadResultListener listener) {
        this.downLatch = downLatch;
        this.filename = filename;
        this.listener = listener;
        this.isFinish = false;
    }


    /**
     * Reads only the image header, because inJustDecodeBounds allocates no pixel memory, and a
     * failed decode leaves the out dimensions at -1. A missing file returns false, so it takes the
     * non-picture branch.
     */
    private boolean isPicture(File file) {

        if (!file.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.toString(), options);
        return (options.outWidth != -1 && options.outHeight != -1);

    }

    /**
     * This must run on a worker thread, since it sleeps in a loop until a callback fires. Both
     * branches report 0 before the transfer starts.
     */
    public void run() {
        try {
            final Context context = MyApplication.getInstance();
            final File imgFile = new File(filename);
            if (isPicture(imgFile)) {
                // Compression runs on the io scheduler, and there is no observeOn here, so the
                // upload is also started from that io thread.
                Observable.just(imgFile).subscribeOn(Schedulers.io()).map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        // ignoreBy(1024) sets a size threshold under which Luban leaves the file
                        // as it is, and output goes to the compressImage cache folder. The filter
                        // keeps GIF files and empty paths out of compression.
                        File compressImgFile = Luban.with(context)
                                .setFocusAlpha(false)
                                .load(imgFile) //传入要压缩的图片
                                .ignoreBy(1024)
                                .setTargetDir(getPath(context))
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                }).get(filename);
                        // get returns null when nothing was produced, so the original file is
                        // uploaded instead.
                        return compressImgFile != null ? compressImgFile : imgFile;
                    }
                }).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        listener.onProgressChange(0);
                        final FuncDefineRequest request = new FuncDefineRequest();
                        request.setFuncKind("9");
                        upLoadFile(GsonUtils.toJson(request), file, new FileUploadObserver<String>() {
                            @Override
                            public void onUpLoadSuccess(String s) {
                                // The order matters: first 100, then the URL, then the flag that
                                // releases run().
                                listener.onProgressChange(100);
                                listener.onFinish(s);
                                isFinish = true;
                            }

                            @Override
                            public void onUpLoadFail(Throwable e) {
                                listener.onInterrupted();
                                listener.uploadFail(e);
                                // Failure still sets isFinish; otherwise run() would keep polling
                                // and the latch would never count down.
                                isFinish = true;
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Byte progress that reaches 100 is dropped, so the listener sees
                                // 100 only once the server has answered successfully.
                                if (progress < 100) {
                                    listener.onProgressChange(progress);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A compression error ends the task as interrupted without calling
                        // uploadFail, and neither failure path in this branch shows a toast.
                        listener.onInterrupted();
                        isFinish = true;
                    }
                });
            } else {
                // Non-image files, including missing ones, skip compression, and their upload is
                // started from the thread running run().
                listener.onProgressChange(0);
                final FuncDefineRequest request = new FuncDefineRequest();
                request.setFuncKind("9");
                upLoadFile(GsonUtils.toJson(request), imgFile, new FileUploadObserver<String>() {
                    @Override
                    public void onUpLoadSuccess(String s) {
                        listener.onProgressChange(100);
                        listener.onFinish(s);
                        isFinish = true;
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        listener.onInterrupted();
                        listener.uploadFail(e);
                        // Server-side rejections arrive as a BizException from upLoadFile's map
                        // step, so their description is shown to the user; other errors are not
                        // toasted.
                        if (e instanceof BizException) {
                            ToastUtils.showShort(((BizException) e).getMessage());
                        }
                        isFinish = true;
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (progress < 100) {
                            listener.onProgressChange(progress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
            // Polls every 100 ms instead of blocking on a signal. The flag is set by main-thread
            // callbacks, so this loop must not run on the main thread.
            while (!isFinish) {
                Thread.sleep(100);
            }
            // Reached only after success or failure; an interrupt jumps to the catch, which
            // reports onInterrupted and skips the countdown.
            if (downLatch != null) {
                downLatch.countDown();
            }
        } catch (InterruptedException e1) {
            listener.onInterrupted();
        }

    }

    private void upLoadFile(String funcJson, File file, FileUploadObserver<String> fileUploadObserver) {
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, fileUploadObserver);
        String filename = file.getName();
        // The suffix starts at the first dot, so "scan.v2.jpg" gives ".v2.jpg", and it is used
        // only by the fallback name.
        int dotIndex = filename.indexOf(".");
        String suffix = dotIndex >= 0 ? filename.substring(dotIndex) : "";
        try {
            // URL-encoding keeps non-ASCII names usable in the multipart header; if encoding
            // throws, the name becomes the hash code plus the suffix.
            filename = URLEncoder.encode(filename, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            filename = filename.hashCode() + suffix;
        }
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", filename, uploadFileRequestBody);

        // Image type is checked again on the file actually sent, so a compressed picture goes to
        // uploadPic and anything else to uploadFile. Both endpoints return the same response type
        // and are mapped the same way.
        if (isPicture(file)) {
            ApiService.Factory.build().uploadPic(funcJson, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    map(new Function<ResponseData<DeathDetailData.ImageWithAiDesc>, String>() {
                        @Override
                        public String apply(ResponseData<DeathDetailData.ImageWithAiDesc> imageModelResponseData) throws Exception {

                            // An unsuccessful response becomes a BizException carrying the
                            // server's description, which reaches onUpLoadFail through onError.
                            if (!imageModelResponseData.isSuccess())
                                throw new BizException(1, imageModelResponseData.getResCont().getResDesc());

                            String url = "";
                            final String saveAddress = imageModelResponseData.getResCont().getData().getSaveAddress();
                            // An empty save address yields an empty string, which is still
                            // delivered as a success.
                            if (!TextUtils.isEmpty(saveAddress)) {
                                url = saveAddress;
                            }
                            return url;
                        }
                    }).
                    subscribe(fileUploadObserver);
        } else {
            ApiService.Factory.build().uploadFile(funcJson, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    map(new Function<ResponseData<DeathDetailData.ImageWithAiDesc>, String>() {
                        @Override
                        public String apply(ResponseData<DeathDetailData.ImageWithAiDesc> imageModelResponseData) throws Exception {
                            if (!imageModelResponseData.isSuccess())
                                throw new BizException(1, imageModelResponseData.getResCont().getResDesc());

                            String url = "";
                            final String saveAddress = imageModelResponseData.getResCont().getData().getSaveAddress();
                            if (!TextUtils.isEmpty(saveAddress)) {
                                url = saveAddress;
                            }
                            return url;
                        }
                    }).
                    subscribe(fileUploadObserver);
        }
    }

    /**
     * Returns the compression target under the external cache directory and creates it if needed.
     * The mkdirs result is ignored because it is also false when the folder already exists.
     */
    private String getPath(Context context) {
        String path = context.getExternalCacheDir() + "/compressImage/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
