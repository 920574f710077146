package com.tencent.tbs.license.utils;

/**
 * Log sink the licence SDK writes to, one method per level.
 */
public interface LogClient {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);
}
