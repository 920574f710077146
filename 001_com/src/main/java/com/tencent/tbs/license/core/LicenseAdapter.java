package com.tencent.tbs.license.core;

import com.tencent.tbs.license.config.AbstractURLManager;

/**
 * The reader component's licence server addresses. They come from settings: the system property
 * tbs.license.url (base of the licence, report and private licence endpoints) and
 * tbs.license.debug.url (used after useDebugDomain); both default to this machine.
 */
public class LicenseAdapter extends AbstractURLManager {
    static final String DEFAULT_BASE = "http://127.0.0.1:18090";

    private String base = System.getProperty("tbs.license.url", DEFAULT_BASE);

    @Override
    public String getLicenseURL() {
        return base + "/license";
    }

    @Override
    public String getReportURL() {
        return base + "/report";
    }

    @Override
    public String getPrivateLicenseURL() {
        return base + "/private_license";
    }

    @Override
    public void useDebugDomain() {
        base = System.getProperty("tbs.license.debug.url", base);
    }
}
