/*
 * Walks a bound PageTable's entries and returns, one per call, the index of each entry of type 5
 * or 11 at the iterator's depth under the current cursor, or -1 once none remain. bind must run
 * first: it takes the depth and start index from the table's cursors and clears the resume state.
 * nextIndex resumes after lastIndex, using skipSameLevel so a run of adjacent same-type entries is
 * reported once. At depths 0, 1 and 2 it uses the table's mark lists to jump over deeper
 * stretches; at other depths it scans linearly.
 */
package com.tencent.tbs.license.core;

/**
 * specialized vtd nav iterator
 */
public class NodeIterator {
	/**
	 * Index returned by the previous nextIndex call, or -1 before the first call; later calls
	 * resume just after it.
	 */
	private int lastIndex;
	protected int currentIndex;
	protected int depth;
	/**
	 * subIndex is the mark currently being approached; anchorIndex and endIndex bound the mark
	 * range for depths 1 and 2 and are computed only on the first call. bind sets all three to -1.
	 */
	private int subIndex, endIndex, anchorIndex;
	protected PageTable nav;

	public NodeIterator() {
		nav = null;
	}

	// only tokens of type 5 or 11 are returned by this iterator
	private final boolean isTargetType(int index) {
		int iType = nav.typeAt(index);
		return iType == 5
				|| iType == 11;
	}

	public int nextIndex() {
		if (nav == null)
			throw new IllegalArgumentException(
					" VTDNav instance can't be null");
		// size bounds every scan; cD and iType hold the depth and type of the entry under
		// inspection.
		int curIndex, size = nav.entries.size(), iType, cD;
		switch (depth) {
		case 0:
			if (lastIndex != -1) {
				curIndex = skipSameLevel(lastIndex);
			} else
				curIndex = currentIndex + 1;
			// Without level marks there is nothing to jump over, so the else branch checks every
			// entry for depth-0 targets.
			if (nav.levelMarks.size() != 0) {
				int firstson = nav.levelMarks.getOffset(0);
				int lastson = nav.levelMarks.getOffset(nav.levelMarks.size() - 1);
				subIndex = (subIndex != -1) ? subIndex : 0;
				for (; curIndex < size; curIndex++) {
					if (curIndex < firstson) {
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == 0){
							return (lastIndex = curIndex);
						}
					} else if (curIndex >= lastson) {
						if (curIndex == lastson) {
							// At the last mark, jump to just after the final entry deeper than 0,
							// so only the trailing depth-0 entries are examined.
							curIndex = nav.entries.size() - 1;
							while (nav.depthAt(curIndex) <= depth)
								curIndex--;
							curIndex++;
						}
						if (curIndex >= size) {
							return -1;
						} else if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == depth){
							return (lastIndex = curIndex);
						} else if (nav.depthAt(curIndex) > depth + 1){
							return -1;
						}
					} else {
						// On reaching the current mark, move to the next mark and step back from
						// it over depth-0 entries not of type 0, skipping the deeper entries in
						// between. For example, marks at 10 and 40 with entries 37 to 39 at depth
						// 0 and entry 36 deeper resume the scan at 37.
						if (curIndex == nav.levelMarks.getOffset(subIndex)) {
							subIndex++;
							curIndex = nav.levelMarks.getOffset(subIndex) - 1;
							while (nav.depthAt(curIndex) == 0 && nav
									.typeAt(curIndex) != 0) {
								curIndex--;
							}
							curIndex++;
						}
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == 0) {
							return (lastIndex = curIndex);
						}
					}
				}
			} else {

				for (; curIndex < size; curIndex++) {
					if (isTargetType(curIndex)
							&& nav.depthAt(curIndex) == 0) {
						return (lastIndex = curIndex);
					}

				}
			}
			break;
		case 1:
			if (lastIndex != -1) {
				curIndex = skipSameLevel(lastIndex);
			} else {
				// First call only: the level mark at levelPos gives the first depth mark of this
				// subtree, and the next later level position whose raw index is not -1 ends it; if
				// none follows, the range runs to the last depth mark.
				anchorIndex = nav.levelMarks.getRawIndex(nav.levelPos);
				if (anchorIndex != -1) {
					endIndex = nav.depthMarks.size() - 1;
					cD = nav.levelMarks.size();
					for (int i = nav.levelPos + 1; i < cD; i++) {
						int endvalue = nav.levelMarks.getRawIndex(i);
						if (endvalue != -1) {
							endIndex = endvalue - 1;
							break;
						}
					}
				}
				curIndex = currentIndex + 1;
			}
			// An anchor of -1 means this position has no marks, so the else branch scans linearly.
			if (anchorIndex != -1) {
				int first = nav.depthMarks.getOffset(anchorIndex);
				int last = nav.depthMarks.getOffset(endIndex);
				subIndex = (subIndex != -1) ? subIndex : anchorIndex;
				for (; curIndex < size; curIndex++) {
					int off = nav.depthMarks.getOffset(subIndex);
					if (curIndex < first) {
						if (isTargetType(curIndex))
							return (lastIndex = curIndex);
					} else if (curIndex >= last) {
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == 1){
							return (lastIndex = curIndex);
						}else if ((nav.typeAt(curIndex) == 0
								&& nav.depthAt(curIndex) < depth + 1)
								|| nav.depthAt(curIndex) < depth)
							return -1;
					} else {
						if (curIndex == off) {
							subIndex++;
							curIndex = nav.depthMarks.getOffset(subIndex) - 1;
							while (nav.depthAt(curIndex) == 1) {
								curIndex--;
							}
							curIndex++;
						}
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == 1) {
							return (lastIndex = curIndex);
						}

					}
				}
			} else {
				// The linear scan stops at the first entry shallower than depth or at a type-0
				// entry at the same depth.
				if (curIndex >= size)
					return -1;
				cD = nav.depthAt(curIndex);
				iType = nav.typeAt(curIndex);
				while ((curIndex < size) && (cD >= depth)
						&& !((cD == depth) && (iType == 0))) {
					if (isTargetType(curIndex)) {
						return (lastIndex = curIndex);
					}
					curIndex++;
					if (curIndex >= size)
						return -1;
					cD = nav.depthAt(curIndex);
					iType = nav.typeAt(curIndex);
				}
			}
			break;
		case 2:
			if (lastIndex != -1) {
				curIndex = skipSameLevel(lastIndex);
			} else {
				// Same range setup as depth 1, one level down, with depthMarks giving positions
				// into depthStarts.
				anchorIndex = nav.depthMarks.getRawIndex(nav.depthPos);
				if (anchorIndex != -1) {
					endIndex = nav.depthStarts.size() - 1;
					cD = nav.depthMarks.size();
					for (int i = nav.depthPos + 1; i < cD; i++) {
						int endvalue = nav.depthMarks.getRawIndex(i);
						if (endvalue != -1) {
							endIndex = endvalue - 1;
							break;
						}

					}
				}
				curIndex = currentIndex + 1;
			}
			if (anchorIndex != -1) {
				int first = nav.depthStarts.get(anchorIndex);
				int last = nav.depthStarts.get(endIndex);
				subIndex = (subIndex != -1) ? subIndex : anchorIndex;
				for (; curIndex < size; curIndex++) {
					int off = nav.depthStarts.get(subIndex);
					if (curIndex < first) {
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == depth) {
							return (lastIndex = curIndex);
						}
					} else if (curIndex >= last) {
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == depth){
							return (lastIndex = curIndex);
						}else if ((nav.typeAt(curIndex) == 0
								&& nav.depthAt(curIndex) < depth + 1)
								|| nav.depthAt(curIndex) < depth)
							return -1;
					} else {
						if (curIndex == off) {
							subIndex++;
							curIndex = nav.depthStarts.get(subIndex) - 1;
							while (nav.depthAt(curIndex) == depth) {
								curIndex--;
							}
							curIndex++;
						}
						if (isTargetType(curIndex)
								&& nav.depthAt(curIndex) == depth) {
							return (lastIndex = curIndex);
						}
					}
				}
			} else {
				if (curIndex >= size)
					return -1;
				cD = nav.depthAt(curIndex);
				iType = nav.typeAt(curIndex);
				while ((curIndex < size) && (cD >= depth)
						&& !((cD == depth) && (iType == 0))) {
					if (isTargetType(curIndex) && cD == depth) {
						return (lastIndex = curIndex);
					}
					curIndex++;
					if (curIndex >= size)
						return -1;
					cD = nav.depthAt(curIndex);
					iType = nav.typeAt(curIndex);
				}
			}
			break;
		// Depth -1 yields no entries; control falls through to return -1.
		case -1:
			break;
		default:
			if (lastIndex != -1) {
				curIndex = skipSameLevel(lastIndex);
			} else
				curIndex = currentIndex + 1;

			if (curIndex >= size)
				return -1;
			cD = nav.depthAt(curIndex);
			iType = nav.typeAt(curIndex);
			while ((cD >= depth)
					&& !((cD == depth) && (iType == 0))) {
				if (isTargetType(curIndex) && cD == depth) {
					return (lastIndex = curIndex);
				}
				curIndex++;
				// This branch has no mark list to bound it, so each step checks the end of the
				// table before reading the next entry.
				if (curIndex >= size)
					return -1;
				cD = nav.depthAt(curIndex);
				iType = nav.typeAt(curIndex);
			}
		}
		return -1;
	}

	/*
	 * reset and bind to vn.
	 */
	public void bind(PageTable vn) {
		if (vn == null)
			throw new IllegalArgumentException(
					" VTDNav instance can't be null");
		// A lastIndex of -1 makes the next nextIndex start at currentIndex + 1 instead of skipping
		// a run.
		lastIndex = -1;
        subIndex = -1;
		endIndex = -1;
		anchorIndex = -1;
		// cursors[0] holds the depth; the start is 0 for depth -1, rootIndex for depth 0,
		// otherwise the cursor stored for that depth, e.g. cursors[0] = 2 starts at cursors[2].
		depth = vn.cursors[0];

		if (depth == -1)
			currentIndex = 0;
		else if (depth == 0)
			currentIndex = vn.rootIndex;
		else
			currentIndex = vn.cursors[depth];
		nav = vn;
	}

	private int skipSameLevel(int index) {
		
		// Advances past entries that share the given entry's type and the iterator's depth and
		// follow it without a gap, returning the first index outside that run.
		int t = nav.typeAt(index);
		int size = nav.entries.size();
		index = index + 1;
		while (index < size && depth == nav.depthAt(index)
				&& t == nav.typeAt(index)) {
			// Gap test: the previous entry's offset plus its masked, shifted field must equal this
			// entry's offset. For example, entry 7 at offset 100 with field 64 and entry 8 at
			// offset 164 of the same type and depth means index 8 is skipped too.
			if (nav.offsetAt(index - 1)
					+ ((int) (((nav.entries.get(index - 1))
							& 0x007fffc000000000L) >> 32)) != nav
					.offsetAt(index)) {
				break;
			}
			index++;
		}
		return index;
	}
}
