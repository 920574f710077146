// Stand-in for the reader host SDK's component entry interface (com.tencent.tbs.reader.ITbsReaderEntry).
package com.tencent.tbs.reader;

import android.content.Context;

import java.util.Map;

public interface ITbsReaderEntry {
    Object createTbsReader(Context context, Integer productId, Object readerCallBack);

    boolean canAutoUpdate();

    void initRuntimeEnvironment();

    void initSettings(Map settings);

    boolean isSupportCurrentPlatform();

    boolean isSupportExt(int type, String ext);

    void setSdkVersionCode(int versionCode);

    void setSdkVersionName(String versionName);
}
