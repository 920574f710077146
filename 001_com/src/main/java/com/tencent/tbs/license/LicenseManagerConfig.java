package com.tencent.tbs.license;

import com.tencent.tbs.license.config.AbstractURLManager;
import com.tencent.tbs.license.utils.LogClient;

/**
 * What a licence manager is built from: the product it checks, the kind of licence, where its
 * servers are and where it logs.
 */
public class LicenseManagerConfig {
    private final String productId;
    private final LicenseSDK.LicenseType licenseType;
    private final AbstractURLManager urlManager;
    private LogClient logClient;
    private String externalRootDir;

    public LicenseManagerConfig(String productId, LicenseSDK.LicenseType licenseType, AbstractURLManager urlManager) {
        this.productId = productId;
        this.licenseType = licenseType;
        this.urlManager = urlManager;
    }

    public LicenseSDK.LicenseType getLicenseType() {
        return licenseType;
    }

    /** Names the licence's preferences and folder. */
    public String getName() {
        return productId;
    }

    /** Folder for the licence files; null keeps them in the app's private "tbs" folder. */
    public String getExternalRootDir() {
        return externalRootDir;
    }

    public void setExternalRootDir(String externalRootDir) {
        this.externalRootDir = externalRootDir;
    }

    public AbstractURLManager getURLManager() {
        return urlManager;
    }

    public LogClient getLogClient() {
        return logClient;
    }

    public void setLogClient(LogClient logClient) {
        this.logClient = logClient;
    }

    public String getPrivateLicenseURL() {
        return urlManager.getPrivateLicenseURL();
    }
}
