package com.tencent.tbs.license.core;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

/**
 * Installs APK files and tells its listeners how installs go.
 */
public interface TbsInstaller {
    void startInstall(Context context, File file, Bundle bundle);

    void addListener(InstallListener listener);

    void removeListener(InstallListener listener);
}
