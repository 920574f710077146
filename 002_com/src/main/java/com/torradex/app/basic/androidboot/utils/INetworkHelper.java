/*
 * HTTP contract with string GET and POST plus raw OkHttp Request execution, all able to throw
 * IOException; Factory returns a shared OKHttpNetworkHelper.
 */
package com.torradex.app.basic.androidboot.utils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface INetworkHelper {
    String get(String url) throws IOException;

    String post(String url, String data) throws IOException;

    /**
     * Hands back the OkHttp Response itself rather than a body string.
     */
    Response execute(Request request) throws IOException;

    interface IFactory{
        INetworkHelper build();
    }

    class Factory implements IFactory{

        static INetworkHelper helper = new OKHttpNetworkHelper();

        @Override
        public INetworkHelper build() {
            return helper;
        }
    }
}
