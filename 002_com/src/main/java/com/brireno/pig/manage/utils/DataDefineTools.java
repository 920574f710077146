/*
 * Looks up pig-type data-define entries from the app state by uid and returns the first match's
 * code or name, or null when no entry matches.
 */
package com.brireno.pig.manage.utils;

import com.brireno.pig.manage.data.modelv1.DataDefineData;

public class DataDefineTools {

    /**
     * The argument is compared with each entry's uid, not with its code.
     */
    public static String getPigTypeCode(String code) {
        for (DataDefineData data : IAppState.Factory.build().getPigType()) {
            if (data.getUid().equals(code)) {
                return data.getDdCode();
            }
        }
        return null;
    }

    public static String getPigTypeName(String uid) {
        for (DataDefineData data : IAppState.Factory.build().getPigType()) {
            if (data.getUid().equals(uid)) {
                return data.getDdName();
            }
        }
        return null;
    }
}
