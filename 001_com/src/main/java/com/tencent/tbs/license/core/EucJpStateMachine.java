/*
 * Supplies fixed EUC-JP tables, a state count and a mode to CipherBase through its constructor and
 * adds no behaviour of its own. Every instance gets new PackedTable wrappers around the same
 * static arrays.
 */
package com.tencent.tbs.license.core;

/**
 * State machine model for the EUC-JP encoding.
 */

public class EucJpStateMachine extends CipherBase {
	// Table 1
	private static int[] transitionTable = { PackedTable.pack(1, 1, 1, 1, 1,
			1, 1, 1), PackedTable.pack(1, 1, 1, 1, 1, 1, 0, 0),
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
			PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
			PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
			PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
			PackedTable.pack(4, 4, 4, 4, 4, 4, 4, 4),
			PackedTable.pack(4, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 3),
			PackedTable.pack(3, 3, 3, 3, 3, 3, 3, 0), };

	// Table 2

	private static int[] charClassTable = { PackedTable.pack(1, 0, 0, 3, 1, 1,
			1, 1), PackedTable.pack(1, 1, 2, 2, 2, 2, 2, 1),
			PackedTable.pack(1, 0, 0, 0, 0, 0, 0, 0) };

	// Table 3
	private static int[] stateWidths = { 0, 1, 1, 2, 0 };

	public static final int STATE_COUNT = 5;

	public EucJpStateMachine() {
		// Both packed tables are wrapped with identical PackedTable parameters; only the array
		// passed differs.
		super(new PackedTable(3, 7, 2, 15, transitionTable), STATE_COUNT,
				new PackedTable(3, 7, 2, 15, charClassTable), stateWidths,
				CipherMode.DEFAULT);
	}
}
