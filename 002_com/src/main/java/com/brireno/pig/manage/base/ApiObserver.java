/*
 * An RxJava observer that unwraps a ResponseData envelope: payloads of successful or "SYS_NO_DATA"
 * responses go to onDataSuccess, while null or unsuccessful envelopes become BizException errors.
 * Every error first goes to the presenter's handException with a code, then to onNetError.
 */
package com.brireno.pig.manage.base;

import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.biz.BizException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  Unpacks ResponseData and reports failures to the presenter.
 * */
public abstract class ApiObserver<T> implements Observer<ResponseData<T>> {

    AppBasePresenter appBasePresenter;

    public ApiObserver(AppBasePresenter appBasePresenter){
        this.appBasePresenter = appBasePresenter;
    }

    /**
     * 业务成功时返回的数据
     * */
    public abstract void onDataSuccess(T data);


    /**
     * 请求失败（网络或业务异常）时回调。
     * */
    public abstract void onNetError(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(ResponseData<T> data) {
        if(null == data){
            onError(new BizException(10086,"服务器异常返回为空"));
            return;
        }
        // Checked before isSuccess, so a "SYS_NO_DATA" code still delivers its payload even when
        // the envelope is not marked successful.
        if("SYS_NO_DATA".equals(data.getResCont().getResCode())){
            onDataSuccess(data.getResCont().getData());
        }else if(!data.isSuccess()){
            Integer code = null;
            // A result code that is not an integer, such as "E01", falls back to 10076.
            try{
                code = Integer.parseInt(data.getResCont().getResCode());
            }catch(Exception e){
                code = 10076;
                e.printStackTrace();
            }
            onError(new BizException(code, data.getResCont().getResDesc()));
        }else{
            onDataSuccess(data.getResCont().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The presenter may be null; onNetError runs either way.
        if(null != appBasePresenter){
            if(e instanceof BizException){
                appBasePresenter.handException(((BizException) e).getCode(), e);
            }else{
                // Errors that are not BizException, such as network failures, get code 10089.
                appBasePresenter.handException(10089,e);
            }
        }
        onNetError(e);
    }

    @Override
    public void onComplete() {}
}
