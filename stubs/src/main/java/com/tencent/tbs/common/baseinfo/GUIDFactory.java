// Stand-in for the browser host's device GUID (com.tencent.tbs.common.baseinfo.GUIDFactory): a random GUID made
// once per process.
package com.tencent.tbs.common.baseinfo;

import com.tencent.common.utils.ByteUtils;

import java.security.SecureRandom;

public final class GUIDFactory {
    private static final GUIDFactory INSTANCE = new GUIDFactory();
    private final byte[] guid = new byte[16];

    private GUIDFactory() {
        new SecureRandom().nextBytes(guid);
    }

    public static GUIDFactory getInstance() {
        return INSTANCE;
    }

    public byte[] getByteGuid() {
        return guid.clone();
    }

    public String getStrGuid() {
        return ByteUtils.byteToHexString(guid);
    }

    public boolean isGuidValidate() {
        return true;
    }
}
