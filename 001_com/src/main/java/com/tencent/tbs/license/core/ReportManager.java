package com.tencent.tbs.license.core;

import com.tencent.tbs.license.config.AbstractURLManager;

/**
 * Usage reporting of the online manager: the server to report to, the amount of the report in
 * flight, and the handler that keeps count of failed reports.
 */
public class ReportManager {
    public final ReportCacheHandler cacheHandler;
    public final AbstractURLManager urlManager;
    public int amount;

    public ReportManager(ReportCacheHandler cacheHandler, AbstractURLManager urlManager) {
        this.cacheHandler = cacheHandler;
        this.urlManager = urlManager;
    }
}
