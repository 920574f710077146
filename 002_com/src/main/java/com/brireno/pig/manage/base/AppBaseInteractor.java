package com.brireno.pig.manage.base;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.biz.BizException;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

import retrofit2.Call;

/**
 * Base interactor: runs an API call and unpacks the server's answer by the same rules as ApiObserver.
 */
public class AppBaseInteractor implements IInteractor {

    public <T> ApiResult<T> execute(Call<ResponseData<T>> call) throws IOException, BizException {
        ResponseData<T> data;
        try {
            data = call.execute().body();
        } catch (IOException e) {
            throw new BizException(10089, "网络连接失败，请检查网络后重试");
        }
        if (data == null) {
            throw new BizException(10086, "服务器异常返回为空");
        }
        ResponseData.ResCont<T> cont = data.getResCont();
        String resCode = cont == null ? null : cont.getResCode();
        String resDesc = cont == null ? null : cont.getResDesc();
        T payload = cont == null ? null : cont.getData();
        if (!"SYS_NO_DATA".equals(resCode) && !data.isSuccess()) {
            int code;
            try {
                code = Integer.parseInt(resCode);
            } catch (Exception e) {
                code = 10076;
            }
            throw new BizException(code, resDesc);
        }
        return new ApiResult<>(0, resDesc, payload);
    }

    /** JSON of a request object, for a {@code data} query parameter. */
    public String object2Json(Object object) {
        return Helpers.jsonHelper().toJson(object);
    }

    /** JSON of a request object, for a {@code data} form field. */
    public String object2PostJson(Object object) {
        return Helpers.jsonHelper().toJson(object);
    }
}
