/*
 * Hands out the app's helpers. The database helper is a lazily built singleton tied to the Context
 * from the application config, and it is rebuilt when that Context changes. The JSON, async and
 * image helpers are built by their factories on each call. The API helper is one static instance
 * whose createApiService builds a new Retrofit instance per call, using the config's API URL, the
 * shared OkHttp client, Gson conversion and RxJava2 call adapters.
 */
package com.brireno.pig.manage.base;

import android.content.Context;

import com.brireno.pig.manage.MyApplication;
import com.torradex.app.basic.androidboot.utils.GsonHelper;
import com.torradex.app.basic.androidboot.utils.IAsyncHelper;
import com.torradex.app.basic.androidboot.utils.IDBHelper;
import com.torradex.app.basic.androidboot.utils.IImageHelper;
import com.torradex.app.basic.androidboot.utils.IJsonHelper;
import com.torradex.app.basic.androidboot.utils.OKHttpNetworkHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the app gets its helpers: database, JSON, background tasks, images and the API service.
 */
public final class Helpers {

    private static NewDBHelper dbHelper;
    private static Context dbContext;
    private static final ApiHelper API_HELPER = new ApiHelper();

    private Helpers() {
    }

    /** The database helper of the running application (one per application instance). */
    public static synchronized IDBHelper dBHelper() {
        Context context = MyApplication.getInstance().getConfig().configContext();
        // The method is synchronized, so two threads calling it at the same time cannot both build
        // a helper. The Context is compared by reference, so a different Context object replaces
        // the helper and its field.
        if (dbHelper == null || dbContext != context) {
            dbHelper = new NewDBHelper(context);
            dbContext = context;
        }
        return dbHelper;
    }

    public static IJsonHelper jsonHelper() {
        return new IJsonHelper.Factory().build();
    }

    public static IAsyncHelper asyncHelper() {
        return new IAsyncHelper.Factory().build();
    }

    public static IImageHelper imageHelper() {
        return new IImageHelper.Factory().build();
    }

    public static ApiHelper apiHelper() {
        return API_HELPER;
    }

    /** Makes Retrofit services on the API base URL of the config. */
    public static class ApiHelper {
        public <T> T createApiService(Class<T> service) {
            String baseUrl = MyApplication.getInstance().getConfig().configApiUrl();
            // Retrofit rejects a base URL whose path does not end in '/', so a missing slash is
            // appended; a URL that already ends in '/' is used as is.
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OKHttpNetworkHelper.client())
                    .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
        }
    }
}
