/*
 * Sends HTTP requests through one shared OkHttp client with fixed timeouts and a host-rewriting
 * interceptor. get and post return the response body as text and throw for non-2xx codes, while
 * execute hands back the raw response. client() exposes the same client, so every caller shares
 * its connection pool and interceptor.
 */
package com.torradex.app.basic.androidboot.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP through one shared OkHttp client (also used by the API service).
 */
public class OKHttpNetworkHelper implements INetworkHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Thirty seconds to connect and sixty to read or write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new ApiUrlInterceptor())
            .build();

    public static OkHttpClient client() {
        return CLIENT;
    }

    @Override
    public String get(String url) throws IOException {
        return bodyOf(execute(new Request.Builder().url(url).build()));
    }

    @Override
    public String post(String url, String data) throws IOException {
        // The body is sent as JSON encoded in UTF-8.
        return bodyOf(execute(new Request.Builder().url(url).post(RequestBody.create(JSON, data)).build()));
    }

    @Override
    public Response execute(Request request) throws IOException {
        // The caller owns the returned response and must close it.
        return CLIENT.newCall(request).execute();
    }

    private static String bodyOf(Response response) throws IOException {
        // try-with-resources closes the body on both the error and the success paths.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.request().url());
            }
            // A response without a body yields null.
            return body == null ? null : body.string();
        }
    }

    /**
     * The setting that points fixed addresses at this machine: when the system property "api.url" is set,
     * a request to any other host goes to that URL's scheme, host and port instead, keeping its path.
     */
    private static class ApiUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so setting or clearing the property takes effect without
            // rebuilding the client.
            String apiUrl = System.getProperty("api.url");
            HttpUrl base = apiUrl == null ? null : HttpUrl.parse(apiUrl);
            HttpUrl url = request.url();
            // Only host and port are compared, so a request already aimed at the base host and
            // port passes unchanged whatever its scheme. With a base on port 8080, a request to
            // another host on port 443 keeps its path and query but goes to the base's scheme,
            // host and port 8080.
            if (base != null && (!url.host().equals(base.host()) || url.port() != base.port())) {
                HttpUrl target = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }
    }
}
