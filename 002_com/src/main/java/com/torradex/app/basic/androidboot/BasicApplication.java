package com.torradex.app.basic.androidboot;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the framework: keeps the process-wide instance and hands out the app's config.
 */
public abstract class BasicApplication extends Application {

    private static BasicApplication instance;

    public BasicApplication() {
        instance = this;
    }

    public static BasicApplication getInstance() {
        return instance;
    }

    public abstract IConfig getConfig();

    /** Settings of the running app. */
    public interface IConfig {
        /** Base URL of the API server (ends the relative service paths). */
        String configApiUrl();

        /** Context the framework helpers (database, images) work with. */
        Context configContext();
    }
}
