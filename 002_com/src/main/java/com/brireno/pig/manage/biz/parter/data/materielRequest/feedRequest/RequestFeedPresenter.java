/*
 * Loads batch data for the request screens and saves material requests, delivering every result to
 * the attached view. The two load methods push server data into the view's spinner or batch info
 * callbacks. Saving takes one of two paths. A request without pictures goes through the shared
 * saveData helper. A request with pictures first compresses and uploads its local images, merges
 * the returned URLs with those already online, and only then posts the request. Both paths end in
 * commitSuccess or setError on the view.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.RequestMaterielInteractor;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RequestFeedPresenter extends AppBasePresenter<IRequestFeedView> implements IRequestFeedPresenter {

    private static final String TAG = "RequestFeedPresenter";


    @Override
    public void getFarmerIdByBatchListRequest(BaseRequest data) {

        // super.onSuccess runs before the view update so the base handling of the result still
        // happens; the list in the result goes straight to setSpinnerData.
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>>(this, new RequestMaterielInteractor.FarmerIdByBatchListRequestDataLoader(), data) {
            @Override
            public void onSuccess(ApiResult<List<PorkerBatchProfilesExModel>> result) {
                super.onSuccess(result);
                getView().setSpinnerData(result.getData());
            }
        });
    }
    @Override
    public void getBatchInfoRequest(BaseRequest data) {
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<BatchAndFodderListModel>>(this,new RequestMaterielInteractor.GetFeedListRequestDataLoader(),data){
            @Override
            public void onSuccess(ApiResult<BatchAndFodderListModel> result) {
                super.onSuccess(result);
                getView().setBatchInfoData(result.getData());
            }
        });
    }

    @Override
    public void saveFeedInfoRequest(MaterielsRequest data) {
        /**
         * data 可能包含图片
         */
        if(data.getPicUrls() != null && data.getPicUrls().size() > 0){
            //提交图片
            IFuncDictionaryInterceptor.Factory.build();
            List<String> paths = data.getPicUrls();
            List<String> urls = new ArrayList<>();
            // The filter sorts entries as a side effect: anything starting with http is treated as
            // already uploaded and kept in urls, and the rest move on to compression. Because
            // toList waits for every entry, urls holds all the online ones before the upload
            // result is appended, so they stay first. For example, entries [an http URL, a local
            // file] yield urls [that URL] plus the one URL the upload returns, in that order.
            Observable.fromIterable(paths)
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) throws Exception {
                            if (s.startsWith("http")) {
                                urls.add(s);
                                return false;
                            }
                            return true;
                        }
                    })
                    .toList()
                    .toObservable()
                    .defaultIfEmpty(new ArrayList<>())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {

                            // An empty list skips compression; otherwise Luban compresses the
                            // local images synchronously inside the chain, using the application
                            // context.
                            if (strings.isEmpty()) {
                                return new ArrayList<>();
                            }else{
                                return Luban.with(MyApplication.getInstance()).load(strings).get();
                            }
                        }
                    })
                    .filter(new Predicate<List<File>>() {
                        @Override
                        public boolean test(List<File> files) throws Exception {
                            return !files.isEmpty();
                        }
                    })
                    .map(new Function<List<File>, MultipartBody>() {
                        @Override
                        public MultipartBody apply(List<File> files) throws Exception {
                            return filesToMultipartBody(files);
                        }
                    })
                    .flatMap(new Function<MultipartBody, Observable<ResponseData<List<String>>>>() {
                        @Override
                        public Observable<ResponseData<List<String>>> apply(MultipartBody multipartBody) throws Exception {
                            // The funcKind value is sent as JSON alongside the multipart files.
                            FuncDefineRequest req = new FuncDefineRequest();
                            req.setFuncKind("6");
                            return apiService.uploadMultiFile(helper.toJson(req), multipartBody);
                        }
                    })
                    // No local files to upload: an empty answer, so the save below sends the online URLs alone.
                    .defaultIfEmpty(new ResponseData<List<String>>())
                    .flatMap(new Function<ResponseData<List<String>>, Observable<ResponseData<String>>>() {
                        @Override
                        public Observable<ResponseData<String>> apply(ResponseData<List<String>> listResponseData) throws Exception {
                            // A null response or null content adds no new URLs, and the request is
                            // still saved with the online ones alone.
                            if(listResponseData != null && listResponseData.getResCont() != null){
                                urls.addAll(listResponseData.getResCont().getData());
                            }
                            // The picture list in the request is replaced with the merged URL
                            // list, so the save call sends URLs rather than local paths.
                            data.setPicUrls(urls);
                            return apiService.saveMaterielInfoRequestObservable(helper.toJson(data));
                        }
                    })
                    .compose(RxUtils.switchSchedulers())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            getView().showLoadingView(true);
                        }
                    })
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {

                            getView().showLoadingView(false);
                        }
                    })
                    .subscribe(new ApiObserver<String>(this) {

                        @Override
                        public void onDataSuccess(String s) {

                            getView().commitSuccess(s);

                        }

                        @Override
                        public void onNetError(Throwable e) {

                            getView().setError(e.getMessage());

                        }
                    });


        }else {
            //保存饲料数据
            saveData(new SaveDataRunnable<MaterielsRequest, String>(this, new RequestMaterielInteractor.SaveFeedInfoRequestDataLoader(), data) {
                @Override
                public void onSuccess(ApiResult<String> result) {
                    super.onSuccess(result);
                    getView().commitSuccess(result.getMsg());
                }

                // The failure's message goes to setError after the base error handling has run.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getView().setError(e.getMessage());
                }
            });
        }
    }


    public MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }

}
