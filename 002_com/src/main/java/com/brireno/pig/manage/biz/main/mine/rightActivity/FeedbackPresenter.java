/*
 * Sends a feedback proposal through a LoadDataRunnable. In its background call, the attached file
 * is uploaded first and the returned address replaces the local path in the ProposalDto. The base
 * call then saves the proposal. Results go to the listener from setResponseListener. It must be
 * set before saveFeedBackData, because both callbacks call it without a null check.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.ProposalDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public class FeedbackPresenter extends AppBasePresenter<IView> {

    ResponseListener responseListener;
    public void setResponseListener(ResponseListener responseListener){
        this.responseListener = responseListener;
    }

    public void saveFeedBackData(final ProposalDto proposalDto) {
        FuncDictionaryInterceptor.SaveFeedBackData data = new FuncDictionaryInterceptor.SaveFeedBackData();
        LoadDataRunnable<ProposalDto, String> dataRunnable = new LoadDataRunnable<ProposalDto, String>(this, data, proposalDto, false){
            @Override
            public String doBackgroundCall() throws Throwable {
                // 先上传图片，再用返回的地址替换本地路径
                String url = IFuncDictionaryInterceptor.Factory.build().uploadFile(proposalDto.getFileUri(),null);
                // Changing the dto before super.doBackgroundCall means the saved record carries
                // the uploaded address, not the device path.
                proposalDto.setFileUri(url);
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(String s) {
                // The base success handling runs first, then the listener receives the returned
                // string.
                super.onSuccess(s);
                responseListener.response(s);
            }

            @Override
            public void onError(Throwable po) {
                // An error from either the upload or the save ends up here and reaches the
                // listener as fail.
                super.onError(po);
                responseListener.fail();
            }
        };
        loadData(dataRunnable);
    }

    /**
     * Implemented by the screen: response receives the save result string, and fail carries no
     * detail about the error.
     */
    public interface ResponseListener{
        void response(String str);
        void fail();
    }
}
