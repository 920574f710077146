/*
 * Gives CipherBase its fixed configuration: two PackedTable instances built from the static tables
 * below, a constraint length of 6, a six-entry pattern array and CipherMode.CONVOLUTIONAL. The
 * class has no methods beyond its constructor, so every other behaviour comes from CipherBase.
 */
package com.tencent.tbs.license.core;

public class ConvolutionalConfig extends CipherBase {

    /**
     * Thirty-two packed entries, each made by PackedTable.pack from eight values between 0 and 4,
     * so 256 values in all. This becomes the first PackedTable passed to CipherBase.
     */
    private static int[] transitionTable = {
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 0, 0),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 0, 1, 1, 1, 1),

            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1),

            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),

            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 1),

            PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
            PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
            PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
            PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),

            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),

            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),

            PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
            PackedTable.pack(3, 3, 3, 3, 3, 4, 4, 4),
            PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
            PackedTable.pack(4, 4, 4, 4, 4, 0, 0, 0)
    };

    /**
     * Three packed entries of eight values between 0 and 3. They are wrapped with the same
     * PackedTable arguments (3, 7, 2, 15) as the first table.
     */
    private static int[] feedbackTable = {
            PackedTable.pack(1, 0, 0, 3, 1, 1, 1, 1),
            PackedTable.pack(1, 1, 1, 1, 2, 2, 2, 2),
            PackedTable.pack(2, 2, 1, 1, 0, 0, 0, 0),

    };

    /**
     * Passed unchanged as the pattern argument; its six entries match the value of
     * constraintLength.
     */
    private static int[] puncturePattern = {
            0, 1, 1, 2, 0, 0
    };


    public static final int constraintLength = 6;

    public ConvolutionalConfig() {
        // The arguments follow the CipherBase constructor order: first table, constraint length,
        // second table, pattern, mode.
        super(
                new PackedTable(3, 7, 2, 15, transitionTable),
                constraintLength,
                new PackedTable(3, 7, 2, 15, feedbackTable),
                puncturePattern,
                CipherMode.CONVOLUTIONAL
        );
    }

}
