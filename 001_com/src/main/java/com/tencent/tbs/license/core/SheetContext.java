package com.tencent.tbs.license.core;

import android.os.Bundle;

import com.IxraNia.ReaderHostApi;

/**
 * The book loader of the spreadsheet reader: the host creates one per opened book and hands it the
 * book's path, the view settings the host sends (doAction 8) and whether the host supports editing.
 */
public class SheetContext {
    private final ReaderHostApi host;
    private String filePath;
    private Bundle viewSettings;
    private boolean hostUnsupported;

    public SheetContext(ReaderHostApi host) {
        this.host = host;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void applyBundle(Bundle bundle) {
        viewSettings = bundle;
    }

    public void setHostUnsupported(boolean hostUnsupported) {
        this.hostUnsupported = hostUnsupported;
    }
}
