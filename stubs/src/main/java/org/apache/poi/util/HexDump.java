// Stand-in for Apache POI's org.apache.poi.util.HexDump: only toHex(byte[]), as "[0A, FF, ...]".
package org.apache.poi.util;

public final class HexDump {
    private HexDump() {
    }

    public static String toHex(byte[] value) {
        StringBuilder sb = new StringBuilder("[");
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(Character.toUpperCase(Character.forDigit((value[i] >> 4) & 0xF, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(value[i] & 0xF, 16)));
            }
        }
        return sb.append(']').toString();
    }
}
