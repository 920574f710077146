package com.tencent.tbs.license.manager;

import android.content.Context;

import com.tencent.tbs.license.AbstractLicenseManager;
import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.core.LicenseEnv;

/**
 * Base of the manager that checks a licence held in memory or in a local file.
 */
public abstract class AbstractLocalManager extends AbstractLicenseManager {

    /** Licence key the licence must carry; empty accepts any key. */
    protected String defaultLicenseKey;

    public AbstractLocalManager(Context context, LicenseManagerConfig config) {
        super(context, config);
    }

    public abstract LicenseEnv getLicenseEnv();

    public abstract void setDefaultLicenseKey(String defaultLicenseKey);
}
