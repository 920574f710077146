/*
 * Fixes one parameter set for CipherBase. The no-argument constructor passes it two PackedTable
 * objects built from the static packed-int arrays below, a round count of six, a static
 * initial-state array and CipherMode.DEFAULT_MODE. The arrays are static, so every instance is
 * built from the same data.
 */
package com.tencent.tbs.license.core;

public class BlockCipherParams extends CipherBase {
	/**
	 * Public so other code can read the round count; the constructor passes it as CipherBase's
	 * second argument.
	 */
	public static final int blockRounds=6;
	/**
	 * Thirty-two rows, each one PackedTable.pack call over eight values; the constructor wraps
	 * this array in the first PackedTable.
	 */
	private static int [] permutationA=new int[] {
		PackedTable.pack(2, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 1, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 3, 0, 0, 0),
		PackedTable.pack(0, 4, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 5, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(0, 0, 0, 0, 0, 0, 0, 0),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 2, 2, 2, 2, 2, 2)
	};
	/**
	 * Five packed rows, wrapped in the second PackedTable.
	 */
	private static int [] permutationB=new int[] {
		PackedTable.pack(0, 3, 1, 0, 0, 0, 1, 1),
		PackedTable.pack(1, 1, 1, 1, 2, 2, 2, 2),
		PackedTable.pack(2, 2, 1, 1, 1, 4, 1, 1),
		PackedTable.pack(1, 1, 1, 1, 5, 1, 1, 1),
		PackedTable.pack(1, 1, 1, 2, 0, 0, 0, 0)
	};
	private static int [] initialState=new int [] { 0,0,0,0,0,0 };

	public BlockCipherParams() {
		// Both tables get the same leading arguments 3, 7, 2 and 15 and differ only in their row
		// arrays.
		super(new PackedTable(3, 7, 2, 15, permutationA),
				blockRounds,
				new PackedTable(3, 7, 2, 15, permutationB),
				initialState,
				CipherMode.DEFAULT_MODE);
	}
}
