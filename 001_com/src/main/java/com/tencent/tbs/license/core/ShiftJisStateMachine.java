/*
 * Defines a byte-driven state machine for CipherBase from packed tables and the
 * CipherMode.SHIFT_JIS name. The constructor wraps the class and transition tables in PackedTable
 * objects. It passes them, with the class count and BYTE_CLASS_TABLE, to the base class, which
 * runs the machine. Nothing here changes after construction.
 */
package com.tencent.tbs.license.core;

public class ShiftJisStateMachine extends CipherBase {
    /**
     * Sixteen entries with values from 0 to 6, passed as the last table argument.
     */
    private static int[] BYTE_CLASS_TABLE = new int[]{0, 1, 0, 0, 0, 0, 2, 3, 3, 3, 4, 4, 5, 5, 6, 6};
    /**
     * 32 packed ints of eight entries each give 256 entries, with values from 0 to 15, all below
     * CLASS_COUNT.
     */
    private static int[] CHAR_CLASS_TABLE = new int[]{PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 0, 0),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 0, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(2, 2, 2, 2, 3, 3, 3, 3),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4), PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4), PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
            PackedTable.pack(5, 5, 5, 5, 5, 5, 5, 5), PackedTable.pack(5, 5, 5, 5, 5, 5, 5, 5), PackedTable.pack(5, 5, 5, 5, 5, 5, 5, 5),
            PackedTable.pack(5, 5, 5, 5, 5, 5, 5, 5), PackedTable.pack(0, 0, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6),
            PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(7, 8, 8, 8, 8, 8, 8, 8),
            PackedTable.pack(8, 8, 8, 8, 8, 9, 8, 8), PackedTable.pack(10, 11, 11, 11, 11, 11, 11, 11), PackedTable.pack(12, 13, 13, 13, 14, 15, 0, 0)};
    /**
     * The constructor passes a literal 16 rather than this constant, so the two must change
     * together.
     */
    public static final int CLASS_COUNT = 16;
    /**
     * 26 packed ints give 208 entries, which is 13 groups of CLASS_COUNT. The values run from 0 to
     * 12, so each value can name one of those 13 groups.
     */
    private static int[] STATE_TRANS_TABLE = new int[]{PackedTable.pack(1, 0, 1, 1, 1, 1, 12, 10), PackedTable.pack(9, 11, 8, 7, 6, 5, 4, 3),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(1, 1, 5, 5, 5, 5, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 5, 5, 5, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 7, 7, 7, 7, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 7, 7, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 9, 9, 9, 9, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 9, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 12, 12, 12, 12, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 12, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 12, 12, 12, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 0, 0, 0, 0, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1)};

    public ShiftJisStateMachine() {
        // Both tables are wrapped with the same PackedTable arguments as each other.
        super(new PackedTable(3, 7, 2, 15, CHAR_CLASS_TABLE), 16, new PackedTable(3, 7, 2, 15, STATE_TRANS_TABLE), BYTE_CLASS_TABLE, CipherMode.SHIFT_JIS);
    }
}
