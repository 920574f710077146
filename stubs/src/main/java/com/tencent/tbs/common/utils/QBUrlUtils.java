// Stand-in for the browser host's own-domain test (com.tencent.tbs.common.utils.QBUrlUtils): the domain comes from
// the setting tbs.own.domain; without it no URL counts as the host's own.
package com.tencent.tbs.common.utils;

import android.net.Uri;

public final class QBUrlUtils {
    private QBUrlUtils() {
    }

    public static boolean isQQDomain(String url, boolean filter) {
        String domain = System.getProperty("tbs.own.domain");
        if (url == null || domain == null || domain.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(domain) || host.endsWith("." + domain));
    }
}
