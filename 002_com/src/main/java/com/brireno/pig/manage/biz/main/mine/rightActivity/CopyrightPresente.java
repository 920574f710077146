package com.brireno.pig.manage.biz.main.mine.rightActivity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * 关于、联系我们（版权信息）与个人证件号的读取和修改
 */
public class CopyrightPresente extends AppBasePresenter<IView> {

    ResponseListener responseListener;

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /** 版权信息：服务端以 JSON 文本返回 */
    public void getCopyrightData(FuncDefineRequest request) {
        FuncDictionaryInterceptor.GetCopyrightDataLoader loader = new FuncDictionaryInterceptor.GetCopyrightDataLoader();
        loadData(new RefreshDataRunnable<FuncDefineRequest, String>(this, loader, request) {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                responseListener.response(json == null ? null : helper.fromJson(json, CopyrightData.class));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseListener.fail();
            }
        });
    }

    public void loadInfoCardData(String id) {
        FuncDictionaryInterceptor.LoadInfoCardDataLoader loader = new FuncDictionaryInterceptor.LoadInfoCardDataLoader();
        loadData(new RefreshDataRunnable<String, CardNumberData>(this, loader, id) {
            @Override
            public void onSuccess(CardNumberData data) {
                super.onSuccess(data);
                if (data != null) {
                    responseListener.loadCard(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseListener.fail();
            }
        });
    }

    public void changeInfoCardData(CardNumberData data) {
        FuncDictionaryInterceptor.ChangeInfoCardDataLoader loader = new FuncDictionaryInterceptor.ChangeInfoCardDataLoader();
        loadData(new RefreshDataRunnable<CardNumberData, String>(this, loader, data) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                responseListener.changeCard();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseListener.fail();
            }
        });
    }

    public interface ResponseListener {
        void loadCard(CardNumberData data);

        void changeCard();

        void response(CopyrightData data);

        void fail();
    }

    public static class CopyrightData {
        private String about;
        private String address;
        private String tel;
        private String email;
        private String weixin;

        public String getAbout() {
            return about;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
