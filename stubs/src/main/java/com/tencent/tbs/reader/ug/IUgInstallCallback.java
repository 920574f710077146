// Stand-in for the reader host SDK's install callback (com.tencent.tbs.reader.ug.IUgInstallCallback).
package com.tencent.tbs.reader.ug;

import java.io.File;

public interface IUgInstallCallback {
    void onInstallComplete(String packageName);

    void onInstallStart(File file, String packageName);

    void onReplace(File dest, File src);

    void onUninstall(String packageName);
}
