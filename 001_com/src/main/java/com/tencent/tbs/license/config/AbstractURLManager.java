package com.tencent.tbs.license.config;

/**
 * Where the licence servers are: the licence, usage report and private licence endpoints, and a
 * switch to the debug server.
 */
public abstract class AbstractURLManager {
    public abstract String getLicenseURL();

    public abstract String getReportURL();

    public abstract String getPrivateLicenseURL();

    public abstract void useDebugDomain();
}
