/*
 * Feeds JSON envelopes through AppBaseInteractor.execute without any network or Robolectric. Gson
 * parses each string into a ResponseData<String>. A dynamic proxy stands in for the Retrofit Call
 * and hands that body back from execute(). The three tests pin down how the envelope is read:
 * success gives code 0 and the data, the SYS_NO_DATA code gives code 0 with no data even when
 * success is false, and any other code becomes a BizException.
 */
package com.brireno.pig.manage.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.biz.BizException;
import com.google.gson.reflect.TypeToken;
import com.torradex.app.basic.androidboot.utils.GsonHelper;

import org.junit.Test;

import java.lang.reflect.Proxy;

import retrofit2.Call;
import retrofit2.Response;

/** How AppBaseInteractor.execute reads the server's envelope. */
public class AppBaseInteractorTest {

    @SuppressWarnings("unchecked")
    private static ApiResult<String> execute(String json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic argument, so data is parsed as a
        // String.
        ResponseData<String> body = GsonHelper.gson().fromJson(json, new TypeToken<ResponseData<String>>() {
        }.getType());
        // Only execute() is answered; every other Call method returns null, so execute must call
        // nothing else on the call.
        Call<ResponseData<String>> call = (Call<ResponseData<String>>) Proxy.newProxyInstance(
                Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> "execute".equals(method.getName()) ? Response.success(body) : null);
        return new AppBaseInteractor().execute(call);
    }

    @Test
    public void successGivesCodeZeroAndTheData() throws Exception {
        ApiResult<String> result = execute("{\"success\":true,\"resCont\":{\"resCode\":\"SUCCESS\",\"resDesc\":\"\",\"data\":\"farm-1\"}}");
        assertEquals(0, result.getCode());
        assertEquals("farm-1", result.getData());
    }

    @Test
    public void noDataIsASuccessEvenWhenFlaggedAsFailure() throws Exception {
        ApiResult<String> result = execute("{\"success\":false,\"resCont\":{\"resCode\":\"SYS_NO_DATA\",\"resDesc\":\"没有查询到数据\"}}");
        assertEquals(0, result.getCode());
        assertNull(result.getData());
    }

    @Test
    public void errorBecomesBizExceptionWithTheServersCodeAndMessage() throws Exception {
        try {
            execute("{\"success\":false,\"resCont\":{\"resCode\":\"1002\",\"resDesc\":\"密码错误\"}}");
            fail("no exception");
        } catch (BizException e) {
            // The text resCode "1002" comes back as the number 1002, with resDesc as the message.
            assertEquals(1002, e.getCode());
            assertEquals("密码错误", e.getMessage());
        }
    }
}
