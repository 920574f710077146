package com.tencent.tbs.license.core;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * One POST to a licence server: URL, extra headers, body, and the callback that gets the answer.
 */
public class HTTPRequest {

    public interface HTTPRequestCallback {
        void onResponse(int code, Map<String, List<String>> headers, InputStream stream);

        void onFailure(int errorCode, String description);
    }

    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;
    public HTTPRequestCallback callback;

    public HTTPRequest(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
