/*
 * Hands three fixed static tables to CipherBase with seven states and CipherMode.DEFAULT_MODE. The
 * static block fills the arrays when the class is initialized, before any constructor runs. Every
 * instance shares the same arrays, so changing an entry affects all of them.
 */
package com.tencent.tbs.license.core;

public class StateTransitionTable extends CipherBase {
   public static final int NUM_STATES = 7;
   private static int[] TRANSITION_TABLE;
   private static int[] LENGTH_TABLE;
   private static int[] POS_SLOT_TABLE;

   public StateTransitionTable() {
      // Both PackedTable instances take the same four leading arguments and differ only in the
      // packed array.
      super(new PackedTable(3, 7, 2, 15, TRANSITION_TABLE), 7, new PackedTable(3, 7, 2, 15, LENGTH_TABLE), POS_SLOT_TABLE, CipherMode.DEFAULT_MODE);
   }

   static {
      // Thirty-two packed words of eight values each give 256 entries, and every value lies in
      // 0..6, below NUM_STATES.
      TRANSITION_TABLE = new int[]{PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 0, 0), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 0, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 6, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0), PackedTable.pack(0, 3, 4, 4, 4, 4, 4, 4), PackedTable.pack(5, 5, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 1, 1), PackedTable.pack(1, 1, 3, 1, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3), PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 0)};
      // Six packed words give 48 entries, with values in 0..5.
      LENGTH_TABLE = new int[]{PackedTable.pack(1, 1, 0, 3, 3, 3, 4, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 2, 2), PackedTable.pack(2, 2, 2, 2, 2, 1, 0, 1), PackedTable.pack(0, 0, 0, 1, 1, 1, 1, 1), PackedTable.pack(5, 1, 1, 1, 0, 1, 0, 0), PackedTable.pack(0, 1, 0, 0, 0, 0, 0, 0)};
      // Holds one entry per state, since its length equals NUM_STATES, with values in 0..3.
      POS_SLOT_TABLE = new int[]{0, 0, 1, 2, 2, 2, 3};
   }
}
