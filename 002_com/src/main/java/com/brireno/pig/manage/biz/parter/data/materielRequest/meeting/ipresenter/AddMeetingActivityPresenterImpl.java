/*
 * Presenter for the add-meeting screen that sends two kinds of request through apiService and
 * reports back to its IAddMeetingActivityView. fileupload posts one image as a multipart part
 * named files, along with a JSON function definition of kind "2", and only logs the reply.
 * saveReceivePigletAuditServiceImpl posts the filled request bean as JSON and tells the view when
 * the save succeeds. Both show the view's loading state on subscribe and clear it once the stream
 * terminates.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqAddMeetingBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingActivityView;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.utils.RxUtils;
import com.brireno.pig.manage.utils.upload.FileUploadObserver;
import com.brireno.pig.manage.utils.upload.UploadFileRequestBody;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;

public class AddMeetingActivityPresenterImpl extends AppBasePresenter<IAddMeetingActivityView> implements IAddMeetingActivityPresenter {


    @Override
    public void fileupload() {
        // Uploads the one image at this fixed cache path; the progress and result callbacks given
        // to the request body are empty, so nothing reacts to upload progress.
        File file = new File("/storage/emulated/0/Android/data/com.brireno.pig.manage.uat/cache/compressImage/1680771934692972.jpeg");
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, new FileUploadObserver<Object>() {

            @Override
            public void onUpLoadSuccess(Object responseBody) {
            }

            @Override
            public void onUpLoadFail(Throwable e) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        String fileName = file.getName();
        // The extension is taken from the first dot onward, e.g. photo.jpeg gives .jpeg and
        // a.b.jpeg gives .b.jpeg; it is kept for the fallback name below.
        String fileExtension = fileName.substring(fileName.indexOf("."));
        try {
            // Percent-encodes the name for the multipart header; if UTF-8 were rejected, the
            // assignment never happens and the catch builds the name from the original name's hash
            // code in decimal followed by the extension.
            fileName = URLEncoder.encode(fileName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = fileName.hashCode() + fileExtension;
        }
        FuncDefineRequest define = new FuncDefineRequest();
        define.setFuncKind("2");
        // The field name files and the encoded file name go into the part's Content-Disposition,
        // and the request body streams the file itself.
        MultipartBody.Part requestPart = MultipartBody.Part.createFormData("files", fileName, fileRequestBody);
        //执行上传
        apiService.uploadFile(GsonUtils.toJson(define), requestPart).compose(RxUtils.bindLifeCycle(getView())).compose(RxUtils.switchSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is shown on subscribe and hidden in doAfterTerminate, which
                        // RxJava runs after either success or error but not when the stream is
                        // disposed first.
                        getView().showLoadingView(true);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                }).subscribe(new Consumer() {
            @Override
            public void accept(Object s) throws Exception {
                // The reply is only logged, with an empty tag; nothing is passed to the view.
                Log.d("",s.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Any error ends here and shows a short upload-failed toast; the view gets no
                // callback.
                ToastUtils.showShort("上传失败");
            }
        });
    }

    @Override
    public void saveReceivePigletAuditServiceImpl(ReqAddMeetingBean reqAddMeetingBean) {
        // The bean becomes the POST body through object2PostJson from the base presenter.
        apiService.saveReceivePigletAuditServiceImpl(object2PostJson(reqAddMeetingBean))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<String>(this) {
            @Override
            public void onDataSuccess(String s) {
                // saveSuccess is called before the success toast; on error only a toast is shown
                // and the view gets no callback.
                getView().saveSuccess();
                ToastUtils.showShort("保存成功");
            }

            @Override
            public void onNetError(Throwable exception) {
                ToastUtils.showShort("保存失败");
            }
        });
    }
}
