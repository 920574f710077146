package com.tencent.tbs.license.core;

/**
 * A table of small values packed into ints: value i sits in data[i >> indexShift], shifted by
 * (i & shiftMask) << bitShift and masked with unitMask. With (3, 7, 2, 15) each int holds eight
 * 4-bit values, the first in the lowest bits, as pack builds them.
 */
public class PackedTable {
    private final int indexShift;
    private final int shiftMask;
    private final int bitShift;
    private final int unitMask;
    private final int[] data;

    public PackedTable(int indexShift, int shiftMask, int bitShift, int unitMask, int[] data) {
        this.indexShift = indexShift;
        this.shiftMask = shiftMask;
        this.bitShift = bitShift;
        this.unitMask = unitMask;
        this.data = data;
    }

    public static int pack(int a, int b, int c, int d, int e, int f, int g, int h) {
        return a | b << 4 | c << 8 | d << 12 | e << 16 | f << 20 | g << 24 | h << 28;
    }

    public int unpack(int i) {
        return data[i >> indexShift] >> ((i & shiftMask) << bitShift) & unitMask;
    }
}
