package com.tencent.tbs.license.core;

/**
 * Progress of an open started by UgOpenHandler.
 */
public interface UgOpenListener {
    void onOpenStart();

    void onOpenSuccess();
}
