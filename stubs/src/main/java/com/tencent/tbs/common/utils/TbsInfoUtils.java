// Stand-in for the browser host's channel and UA info (com.tencent.tbs.common.utils.TbsInfoUtils).
package com.tencent.tbs.common.utils;

import com.tencent.tbs.common.baseinfo.QUAUtils;

public final class TbsInfoUtils {
    private TbsInfoUtils() {
    }

    public static String getLC() {
        return "";
    }

    public static String getLCID() {
        return "";
    }

    public static String getQUA() {
        return QUAUtils.getQUA2_V3();
    }
}
