// Stand-in for the reader host SDK's basic-info service interface (com.tencent.tbs.reader.service.ITbsBasicInfo).
package com.tencent.tbs.reader.service;

import android.content.Context;

import com.tencent.tbs.ug.component.service.IBrowserInfoProvider;

import java.io.File;

public interface ITbsBasicInfo {
    String getAndroidId();

    IBrowserInfoProvider getBrowserInfo(Context context);

    byte[] getByteGuid();

    String getOid();

    String getQIMEI();

    String getQIMEI36HttpHeader();

    String getQUA2();

    String getQUA2_V3();

    String getStrGuid();

    File getTbsFolderDir(Context context);

    boolean isDebugMiniQB();

    boolean isFileReaderMenuEnabled(int menuId);

    boolean isGuidValidate();

    boolean isHttpUrl(String url);

    boolean isHttpsUrl(String url);

    boolean isQQDomain(String url, boolean filter);
}
