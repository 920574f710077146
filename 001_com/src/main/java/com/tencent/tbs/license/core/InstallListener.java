package com.tencent.tbs.license.core;

import java.io.File;

/**
 * Events of APK installs started through TbsInstallerProxy and of packages the system adds or
 * removes.
 */
public interface InstallListener {
    void onInstallStart(File file, String packageName);

    void onInstallComplete(String packageName);

    void onUninstall(String packageName);

    void onReplace(File replaceDest, File replaceSrc);
}
