/*
 * Performs one HTTPRequest as a blocking POST on whichever thread calls run: headers, then body,
 * then the response code, whose headers and stream go to the callback before the stream is closed
 * and the connection dropped.
 */
package com.tencent.tbs.license.core;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends an HTTPRequest and hands the answer to its callback; a request that cannot be sent ends in
 * onFailure with code -1.
 */
public class HTTPRequestTask implements Runnable {
    /**
     * Applies separately to connecting and to each read, fifteen seconds each.
     */
    private static final int TIMEOUT_MS = 15000;

    private final HTTPRequest request;

    public HTTPRequestTask(HTTPRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Read once at the start; with no callback the request is still sent and the answer is
        // dropped.
        HTTPRequest.HTTPRequestCallback callback = request.callback;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (request.headers != null) {
                for (Map.Entry<String, String> h : request.headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (request.body != null) {
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = conn.getResponseCode();
            // Codes of 400 and above come through the error stream, which can be null when the
            // server sent no body.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            try {
                if (callback != null) {
                    callback.onResponse(code, conn.getHeaderFields(), in);
                }
            } finally {
                // The stream is closed once onResponse returns, so the callback must read it
                // before returning and not keep it.
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by onResponse itself, ends here, so onFailure
            // can follow an onResponse; a missing message arrives as the text "null".
            if (callback != null) {
                callback.onFailure(-1, String.valueOf(e.getMessage()));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
