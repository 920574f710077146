package com.tencent.tbs.license.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs licence requests one after another off the caller's thread.
 */
public final class HTTPRequestExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private HTTPRequestExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
