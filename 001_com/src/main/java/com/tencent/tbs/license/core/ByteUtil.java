/*
 * Static byte helpers for the licence formats. subBytes, bytesToInt, toAscii and bytesToString
 * only forward to slice, toInt and toText.
 */
package com.tencent.tbs.license.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte helpers of the licence formats: big-endian 4-byte lengths, slices and ASCII text.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** Copies length bytes from offset; fails when the data is shorter. */
    public static byte[] slice(byte[] data, int offset, int length) {
        // Negative offsets or lengths and slices that run past the end fail. An offset equal to
        // data.length with length 0 gives an empty array.
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new IllegalArgumentException("slice out of range: " + offset + "+" + length + " > " + data.length);
        }
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    public static byte[] subBytes(byte[] data, int offset, int length) {
        return slice(data, offset, length);
    }

    /**
     * Reads the first four bytes big-endian, masking each so it is not sign-extended: {0,0,1,2}
     * gives 258.
     */
    public static int toInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    public static int bytesToInt(byte[] bytes) {
        return toInt(bytes);
    }

    /**
     * The inverse of toInt: 258 becomes {0,0,1,2}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    public static String toAscii(byte[] bytes) {
        return toText(bytes);
    }

    public static String bytesToString(byte[] bytes) {
        return toText(bytes);
    }
}
