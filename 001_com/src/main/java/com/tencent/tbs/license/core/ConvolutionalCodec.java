/*
 * Configures CipherBase with fixed lookup tables and adds no behaviour of its own. It passes a
 * class table and a state table, each wrapped in a PackedTable built with the same shape
 * arguments, plus a per-class length array and CipherMode.CONVOLUTIONAL. All three arrays are
 * static and shared by every instance.
 */
package com.tencent.tbs.license.core;

public class ConvolutionalCodec extends CipherBase {
   public static final int CONSTRAINT_LENGTH = 7;
   /**
    * Thirty-two packed words of eight values each, giving 256 entries in all.
    */
   private static int[] classTable = new int[]{PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 0, 0), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 0, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 1, 1, 1, 1, 1, 1), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 4), PackedTable.pack(5, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 6), PackedTable.pack(6, 6, 6, 6, 6, 6, 6, 0)};
   /**
    * Six packed words of eight values each, read through the second PackedTable.
    */
   private static int[] stateTable = new int[]{PackedTable.pack(1, 0, 0, 0, 0, 0, 3, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 1, 1, 0), PackedTable.pack(4, 1, 0, 0, 1, 1, 1, 1), PackedTable.pack(1, 1, 5, 1, 1, 1, 2, 1), PackedTable.pack(1, 1, 0, 0, 0, 0, 0, 0)};
   /**
    * Has seven entries. The constructor passes the literal 7, equal to CONSTRAINT_LENGTH, beside
    * the class table.
    */
   private static int[] charLengths = new int[]{0, 1, 1, 1, 1, 1, 2};

   public ConvolutionalCodec() {
      super(new PackedTable(3, 7, 2, 15, classTable), 7, new PackedTable(3, 7, 2, 15, stateTable), charLengths, CipherMode.CONVOLUTIONAL);
   }
}
