package com.tencent.tbs.license.manager;

import android.content.Context;

import com.tencent.tbs.license.AbstractLicenseManager;
import com.tencent.tbs.license.LicenseManagerConfig;

/**
 * Base of the manager that fetches its licence from the licence server and reports usage to it.
 */
public abstract class AbstractOnlineManager extends AbstractLicenseManager {

    public final LicenseManagerConfig config;

    public AbstractOnlineManager(Context context, LicenseManagerConfig config) {
        super(context, config);
        this.config = config;
    }

    /** Reports that the licensed feature was used amount times. */
    public abstract void reportAmount(int amount);
}
