/*
 * Converts bytes to lowercase hex text and back, two digits per byte with the high nibble first.
 * decode trims surrounding whitespace, and it rejects an odd length or a non-hex digit with
 * IllegalArgumentException.
 */
package com.tencent.tbs.license.core;

/**
 * Hex text of the licence files, two digits a byte.
 */
public final class HexCodec {
    public static final String CHARSET = "UTF-8";

    private HexCodec() {
    }

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xF drops the sign extension of a negative byte, so -1 gives "ff" and
            // not a minus sign.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static byte[] decode(String text) {
        String hex = text.trim();
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex.substring(2 * i, 2 * i + 2));
            }
            // Example: "7F" gives hi 7 and lo 15, so the byte is 0x7F; Character.digit accepts
            // both cases.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
