package com.tencent.tbs.license.core;

import android.os.Bundle;

/**
 * What the host tells the spreadsheet reader about the document it opens (doAction 7).
 */
public class DocInfo {
    private final Bundle info;

    public DocInfo(Bundle info) {
        this.info = info;
    }
}
