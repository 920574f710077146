package com.brireno.pig.manage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.brireno.pig.manage.utils.AppState;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.BasicApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application: the API setting, the session state and the stack of live activities.
 */
public class MyApplication extends BasicApplication {

    /** Production API of this build (BuildConfig.ENV_TYPE == Common.PRODUCT): the URL LoginActivity compares with. */
    private static final String PRODUCT_API_URL = "http://prod.farm-service.example:80/";
    /** Test API that LoginActivity compares with, for builds of another ENV_TYPE. */
    private static final String TEST_API_URL = "http://test.farm-service.example:19005";

    private static final List<Activity> activities = new LinkedList<>();

    private IAppState appState;

    private final IConfig config = new IConfig() {
        /** The "api.url" system property when set (points the app at this machine), else this build's URL. */
        @Override
        public String configApiUrl() {
            return System.getProperty("api.url",
                    BuildConfig.ENV_TYPE == Common.PRODUCT ? PRODUCT_API_URL : TEST_API_URL);
        }

        @Override
        public Context configContext() {
            return MyApplication.this;
        }
    };

    public static MyApplication getInstance() {
        return (MyApplication) BasicApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @Override
    public IConfig getConfig() {
        return config;
    }

    public synchronized IAppState getAppState() {
        if (appState == null) {
            appState = new AppState();
        }
        return appState;
    }

    /** The live activity created last (the one in front), or null. */
    public static Activity topActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /** Finishes every live activity (logout). */
    public static void finishAll() {
        List<Activity> live;
        synchronized (activities) {
            live = new ArrayList<>(activities);
        }
        for (Activity activity : live) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
