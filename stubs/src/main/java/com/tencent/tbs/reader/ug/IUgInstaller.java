// Stand-in for the reader host SDK's installer interface (com.tencent.tbs.reader.ug.IUgInstaller).
package com.tencent.tbs.reader.ug;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

public interface IUgInstaller {
    void addCallback(IUgInstallCallback callback);

    void removeCallback(IUgInstallCallback callback);

    void startInstall(Context context, File file, Bundle bundle);
}
