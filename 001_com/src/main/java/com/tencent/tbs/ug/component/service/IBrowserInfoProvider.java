package com.tencent.tbs.ug.component.service;

/**
 * Facts about the installed browser that the basic-info service reports.
 */
public interface IBrowserInfoProvider {
    String getQUAHead();

    int getVersion();

    String getVersionName();
}
