package com.tencent.tbs.license;

import android.content.Context;

import com.tencent.tbs.license.core.LicenseOnlineManager;
import com.tencent.tbs.license.core.LocalLicenseManager;
import com.tencent.tbs.license.core.PrivateLicenseManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Builds the licence manager a config asks for and runs its check, waiting for the answer
 * (authenticate) or handing it to a callback (authenticateAsync). A check that gives no answer in
 * time counts as failed.
 */
public final class LicenseSDK {

    /** Result of authenticate when the manager answered nothing in time. */
    public static final int NO_ANSWER = -1;

    private static final long TIMEOUT_SECONDS = 30;

    public enum LicenseType {
        LOCAL,
        ONLINE,
        PRIVATE
    }

    private LicenseSDK() {
    }

    public static AbstractLicenseManager getLicenseManager(Context context, LicenseManagerConfig config) {
        switch (config.getLicenseType()) {
            case ONLINE:
                return new LicenseOnlineManager(context, config);
            case PRIVATE:
                return new PrivateLicenseManager(context, config);
            case LOCAL:
            default:
                return new LocalLicenseManager(context, config);
        }
    }

    /**
     * Returns 0 only when the manager reported success; otherwise its error code, or NO_ANSWER.
     */
    public static int authenticate(AbstractLicenseManager manager) {
        final int[] result = {NO_ANSWER};
        final CountDownLatch done = new CountDownLatch(1);
        manager.setCallBack(new LicenseCallBack() {
            @Override
            public void onError(int code, String message) {
                result[0] = code == 0 ? NO_ANSWER : code;
                done.countDown();
            }

            @Override
            public void onSuccess() {
                result[0] = 0;
                done.countDown();
            }
        });
        manager.authenticate();
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return NO_ANSWER;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return NO_ANSWER;
        }
        return result[0];
    }

    public static void authenticateAsync(AbstractLicenseManager manager, LicenseCallBack callBack) {
        manager.setCallBack(callBack);
        manager.authenticate();
    }
}
