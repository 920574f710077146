/*
 * Supplies the EUC-JP tables that CipherBase is built from: a class for each byte value, the next
 * state for each state and class, and a number for each class. All three are static arrays fixed
 * at class load and shared by every instance, so nothing here changes per input; the constructor
 * only passes them on with the class count and CipherMode.EUC_JP.
 */
package com.tencent.tbs.license.core;

/**
 * State model of EUC-JP for CodingStateMachine. Byte classes: 0 ASCII, 1 0xA1-0xFE, 2 0x8E (SS2, a
 * half-width kana follows), 3 0x8F (SS3, a JIS X 0212 pair follows), 4 any other byte. States: 0
 * start, 1 error, 2 its-me, 3 one byte of 0xA1-0xFE to come, 4 two to come.
 */
public class EucJpStateMachine2 extends CipherBase {
    /**
     * Thirty-two packed words of eight entries give 256 entries, one class per byte value in byte
     * order; each value is one of the five classes of the class comment.
     */
    private static final int[] CLASSES = {
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 2, 3),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
            PackedTable.pack(4, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 4)};

    /**
     * Four packed words of eight entries hold 32 slots for the five states by five classes, 25
     * pairs; the values are the state numbers of the class comment.
     */
    private static final int[] STATES = {
            PackedTable.pack(0, 3, 3, 4, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 2, 2, 2, 2, 2, 1),
            PackedTable.pack(0, 1, 1, 1, 1, 3, 1, 1),
            PackedTable.pack(1, 0, 0, 0, 0, 0, 0, 0)};

    /**
     * Five entries, one for each byte class in the order the class comment lists them; the class
     * of any other byte gets 0.
     */
    private static final int[] CHAR_LENGTHS = {1, 2, 2, 3, 0};

    public EucJpStateMachine2() {
        // The 5 passed here matches the five byte classes used in both tables and in CHAR_LENGTHS.
        super(new PackedTable(3, 7, 2, 15, CLASSES), 5, new PackedTable(3, 7, 2, 15, STATES), CHAR_LENGTHS, CipherMode.EUC_JP);
    }
}
