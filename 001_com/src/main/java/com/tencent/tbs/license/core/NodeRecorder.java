/*
 * Records locations of a PageTable navigator into an IntBucket and replays them later. writeNode
 * appends one record for the current location: a header holding the depth from context[0], with
 * the top bit set for an attribute, followed by that depth's context entries, the cached level
 * indexes and, for attributes, attrIndex. readNode decodes records in order starting at position,
 * restores them into nav and returns nav.getCurrentIndex(), or -1 once the buffer is used up.
 * rewind replays from the start, while reset discards everything recorded.
 */
package com.tencent.tbs.license.core;

public class NodeRecorder {
	protected PageTable nav;

	/**
	 * Flat int stream of records. Only writeNode adds to it and only reset empties it.
	 */
	protected IntBucket buffer;

	/**
	 * Read cursor for readNode. writeNode also advances it by each record's length.
	 */
	int position;

	int nodeCount;// the number of nodes navigable
	
	/**
	 * Number of records written since the last reset. rewind keeps this count.
	 */
	int recordCount;
	
	public final static int INITIAL_SIZE = 7;

	/**
	 * Leaves nav null, so setNav must be called before reading or writing.
	 */
	public NodeRecorder() {
		nav = null;
		nodeCount = 0;
		recordCount = 0;
		buffer = new IntBucket(INITIAL_SIZE);
	}

	public void setNav(PageTable nav) {
		if (nav == null) {
			throw new IllegalArgumentException(
				"NodeRecorder can't take a null VTDNav instatnce");
		}
		this.nav = nav;
	}

	public NodeRecorder(PageTable nav) {
		setNav(nav);
		position = 0;
		nodeCount = 0;
		recordCount = 0;
		buffer = new IntBucket(INITIAL_SIZE);
	}

	public int readNode() {
		// Stays -1 when no record remains at position.
		int result = -1;
		int temp = 0;
		boolean startNode = false;
		if (position < buffer.size()) {
			temp = buffer.get(position);
			// Attribute records have the sign bit set, so a negative header marks an attribute.
			// Masking with 0x7fffffff restores the depth, for example turning 0x80000002 into 2.
			startNode = (temp >= 0);
			if (!startNode) {
				temp = temp & 0x7fffffff;
			}
			// 255 marks a record written for a context depth of -1
			if (temp == 255) {
				// writeNode stores this case as 0x800000FF. That reads as negative and masks to
				// 255, and the record is a single int.
				nav.context[0] = -1;
				nav.atAttribute = false; // clear the attr indicator
				position++;
			} else {
				switch (temp) {
				case 0:
					nav.context[0] = 0;
					if (!startNode) {
						nav.atAttribute = true;
						nav.attrIndex = buffer.get(position + 1);
						position += 2;
					} else {
						nav.atAttribute = false;
						position++;
					}
					break;
				// A depth-1 record holds the header, context[1] and l1Index: 3 ints, or 4 with
				// attrIndex.
				case 1:
					nav.context[0] = 1;
					nav.context[1] = buffer.get(position + 1);
					nav.l1Index = buffer.get(position + 2);
					if (!startNode) {
						nav.atAttribute = true;
						nav.attrIndex = buffer.get(position + 3);
						position += 4;
					} else {
						nav.atAttribute = false;
						position += 3;
					}
					break;
				// A depth-2 record adds context[2] and the level-2 index, lower and upper values:
				// 7 ints, or 8 with attrIndex.
				case 2:
					nav.context[0] = 2;
					nav.context[1] = buffer.get(position + 1);
					nav.context[2] = buffer.get(position + 2);
					nav.l1Index = buffer.get(position + 3);
					nav.l2Index = buffer.get(position + 4);
					nav.l2Lower = buffer.get(position + 5);
					nav.l2Upper = buffer.get(position + 6);
					if (!startNode) {
						nav.atAttribute = true;
						nav.attrIndex = buffer.get(position + 7);
						position += 8;
					} else {
						nav.atAttribute = false;
						position += 7;
					}
					break;
				// A depth-3 record adds context[3] and the level-3 triple: 11 ints, or 12 with
				// attrIndex.
				case 3:
					nav.context[0] = 3;
					nav.context[1] = buffer.get(position + 1);
					nav.context[2] = buffer.get(position + 2);
					nav.context[3] = buffer.get(position + 3);
					nav.l1Index = buffer.get(position + 4);
					nav.l2Index = buffer.get(position + 5);
					nav.l2Lower = buffer.get(position + 6);
					nav.l2Upper = buffer.get(position + 7);
					nav.l3Index = buffer.get(position + 8);
					nav.l3Lower = buffer.get(position + 9);
					nav.l3Upper = buffer.get(position + 10);
					if (!startNode) {
						nav.atAttribute = true;
						nav.attrIndex = buffer.get(position + 11);
						position += 12;
					} else {
						nav.atAttribute = false;
						position += 11;
					}
					break;
				default:
					nav.context[0] = temp;
					for (int i = 1; i <= temp; i++) {
						nav.context[i] = buffer.get(position + i);
					}
					nav.l1Index = buffer.get(position + temp + 1);
					nav.l2Index = buffer.get(position + temp + 2);
					nav.l2Lower = buffer.get(position + temp + 3);
					nav.l2Upper = buffer.get(position + temp + 4);
					nav.l3Index = buffer.get(position + temp + 5);
					nav.l3Lower = buffer.get(position + temp + 6);
					nav.l3Upper = buffer.get(position + temp + 7);

					if (!startNode) {
						nav.atAttribute = true;
						nav.attrIndex = buffer.get(position + temp + 8);
						position += temp + 9;
					} else {
						nav.atAttribute = false;
						position += temp + 8;
					}
				}
			}

			// Each decoded record counts as one node and yields the index that nav now points at.
			result = nav.getCurrentIndex();
			nodeCount++;
		}
		return result;
	}

	public void writeNode() {
		// The header is the depth, or 0x80000000 | depth for an attribute. position advances by
		// the record's full length, so it stays at the end of what was written.
		switch (nav.context[0]) {
		case 0:
			if (!nav.atAttribute) {
				buffer.append(0);
				position++;
			} else {
				// A depth-0 attribute record is the header 0x80000000 followed by attrIndex: two
				// ints.
				buffer.append(0x80000000);
				position += 2;
			}
			recordCount++;
			nodeCount++;
			if (nav.atAttribute)
				buffer.append(nav.attrIndex);
			break;
		case 1:
			if (!nav.atAttribute) {
				buffer.append(1);
				buffer.append(nav.context[1]);
				buffer.append(nav.l1Index);
				recordCount++;
				nodeCount++;
				position += 3;
			} else {
				buffer.append(0x80000001);
				buffer.append(nav.context[1]);
				buffer.append(nav.l1Index);
				buffer.append(nav.attrIndex);
				recordCount++;
				nodeCount++;
				position += 4;
			}
			break;
		case 2:
			if (!nav.atAttribute) {
				buffer.append(2);
				position += 7;
			} else {
				buffer.append(0x80000002);
				position += 8;
			}
			buffer.append(nav.context[1]);
			buffer.append(nav.context[2]);
			buffer.append(nav.l1Index);
			buffer.append(nav.l2Index);
			buffer.append(nav.l2Lower);
			buffer.append(nav.l2Upper);
			recordCount++;
			nodeCount++;
			if (nav.atAttribute)
				buffer.append(nav.attrIndex);
			break;
		case 3:
			if (!nav.atAttribute) {
				buffer.append(3);
				position += 11;
			} else {
				buffer.append(0x80000003);
				position += 12;
			}
			buffer.append(nav.context[1]);
			buffer.append(nav.context[2]);
			buffer.append(nav.context[3]);
			buffer.append(nav.l1Index);
			buffer.append(nav.l2Index);
			buffer.append(nav.l2Lower);
			buffer.append(nav.l2Upper);
			buffer.append(nav.l3Index);
			buffer.append(nav.l3Lower);
			buffer.append(nav.l3Upper);
			recordCount++;
			nodeCount++;
			if (nav.atAttribute)
				buffer.append(nav.attrIndex);
			break;
		case -1:
			// Depth -1 is stored as the single int 0x800000FF, which readNode maps back to
			// context[0] = -1.
			buffer.append(0x800000FF);
			recordCount++;
			nodeCount++;
			position++;
			break;
		default:
			if (!nav.atAttribute) {
				buffer.append(nav.context[0]);
				position += nav.context[0] + 8;
			} else {
				buffer.append(0x80000000 | nav.context[0]);
				position += nav.context[0] + 9;
			}
			for (int i = 1; i <= nav.context[0]; i++)
				buffer.append(nav.context[i]);
			buffer.append(nav.l1Index);
			buffer.append(nav.l2Index);
			buffer.append(nav.l2Lower);
			buffer.append(nav.l2Upper);
			buffer.append(nav.l3Index);
			buffer.append(nav.l3Lower);
			buffer.append(nav.l3Upper);
			recordCount++;
			nodeCount++;
			if (nav.atAttribute)
				buffer.append(nav.attrIndex);
			break;
		}
	}

	/**
	 * Restarts reading from the first record without discarding any. recordCount is kept.
	 */
	public void rewind() {
		nodeCount = 0;
		position = 0;
	}

	/**
	 * Empties the buffer and all counters so the recorder can be filled again.
	 */
	public void reset() {
		nodeCount = 0;
		position = 0;
		recordCount = 0;
		buffer.clear();
	}
}
