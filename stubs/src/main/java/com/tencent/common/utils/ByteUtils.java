// Stand-in for the browser host's byte helpers (com.tencent.common.utils.ByteUtils).
package com.tencent.common.utils;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static String byteToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
