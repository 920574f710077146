// Stand-in for the browser host's APK installer (com.tencent.tbs.common.download.qb.InstallUtil): hands the file to
// the system package installer.
package com.tencent.tbs.common.download.qb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class InstallUtil {
    private InstallUtil() {
    }

    public static void startInstall(Context context, File file, String businessId, boolean installUseYYB) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
