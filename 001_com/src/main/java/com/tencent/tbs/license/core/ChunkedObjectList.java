/*
 * Stores objects in fixed-size chunk arrays held by a ChunkArray, so growing adds a chunk instead
 * of copying existing entries. An index splits into a chunk number (index >> chunkShift) and an
 * offset (index & chunkMask). With the default shift of 10, index 2500 lands in chunk 2 at offset
 * 452. add and addAll append entries and allocate chunks as needed, while get, set, copyRange and
 * toArray read through the same split. clear resets only size, so existing chunks are reused.
 */
package com.tencent.tbs.license.core;

/**
 * 功能和C++中的vector相像，不同的地方在于，ChunkedObjectList维护的是按照固定大小份分块的数组（一个二维数组）,
 * 而vector则维护的是连续的一段地址。
 * ChunkedObjectList(16);//一个chunk的size=（1<<16）
 * 
 */
public class ChunkedObjectList implements ObjectList {

	/**
	 * Only entries 0..size-1 are valid. get and set reject indexes beyond that.
	 */
	protected int size = 0;// the number of entries in the list

	/**
	 * Total slots across all chunks, always a multiple of chunkSize. clear does not lower it.
	 */
	private int allocated = 0;// the space allocated

	private int chunkSize = 1024;// fixed size updates

	/**
	 * chunkSize, chunkShift and chunkMask must stay consistent: size = 1 << shift and mask = size
	 * - 1.
	 */
	private int chunkShift = 10;// 10 gives 1024 as default chunk size

	private int chunkMask = 1023;// the mask that determines the limit of a
									// chunk array

	private ChunkArray chunks;// the storage

	/**
	 * the creator all equivalent to ChunkedObjectList(10);
	 * 
	 */
	public ChunkedObjectList() {
		chunks = new ChunkArray();
	}

	/**
	 * the chunk size is 1<<chunkShift, e.g., chunkShift 16 gives 0x10000
	 *
	 */
	public ChunkedObjectList(int chunkShift) {
		if (chunkShift < 0) {
			throw new IllegalArgumentException();
		}
		chunkSize = 1 << chunkShift;
		this.chunkShift = chunkShift;
		chunkMask = chunkSize - 1;
		chunks = new ChunkArray();
	}

	/**
	 * add an entry to the list.
	 */
	public final void add(Object o) {
		// When size equals allocated, every slot is full, so a new chunk is appended with o in its
		// slot 0. For example, with defaults, size 1024 and allocated 1024 become 1025 and 2048.
		// After clear, size is below allocated and old slots are overwritten instead.
		int chunkPos = size >> chunkShift;
		if (size < allocated) {
			((Object[]) chunks.storage[chunkPos])[size & chunkMask] = o;
			size++;
		} else {
			Object[] chunk = new Object[chunkSize];
			size++;
			allocated += chunkSize;
			chunks.add(chunk);
			chunk[0] = o;
		}
	}

	/**
	 * 将给定数组中的全部元素追加到列表末尾；默认不做合法性检查，有可能导致IndexOutOfBoundsException
	 * 
	 */
	public void addAll(Object[] oArray) {
		if (oArray == null) {
			throw new NullPointerException();
		}
		// Picks the chunk that holds slot size. Math.min keeps it at the last chunk when size sits
		// exactly at allocated.
		int currentChunk = -1;
		Object[] thisChunk = null;
		if (chunks.count == 0) {
			thisChunk = new Object[chunkSize];
			chunks.add(thisChunk);
			allocated = chunkSize;
			currentChunk = 0;
		} else {
			currentChunk = size >> chunkShift;
			currentChunk = Math.min(currentChunk, chunks.count - 1);
			thisChunk = (Object[]) chunks.get(currentChunk);
		}

		// This branch copies only into chunks that already exist. When the run crosses a chunk
		// boundary, it fills the rest of the current chunk, then whole chunks, then the remainder.
		if (size + oArray.length < allocated) {
			// whether arrArrray is too large that can not add into
			// one chunk array found in this list
			if (size + oArray.length < ((currentChunk + 1) << chunkShift)) {
				System.arraycopy(oArray, 0, thisChunk, size & chunkMask,
						oArray.length);
			} else {/* call System.arrayCopy at least twice */
				// how much can we store in the selected chunk array?
				int room = chunkSize - (size & chunkMask);
				System.arraycopy(oArray, 0, thisChunk, size & chunkMask,
						room);
				// how much is left?
				int left = oArray.length - room;
				// how many more chunks needed?
				int more = left >> chunkShift;
				for (int i = 1; i <= more; i++) {
					// take the next space
					Object[] newChunk = (Object[]) chunks.get(currentChunk
							+ i);
					System.arraycopy(oArray, room, newChunk, 0, chunkSize);
					room += chunkSize;
				}
				// copy the remainder into the next allocated chunk array
				Object[] newChunk = (Object[]) chunks.get(currentChunk
						+ more + 1);
				System.arraycopy(oArray, room, newChunk, 0, left
						& chunkMask);
			}
			size = size + oArray.length;
			return;
		} else {// overfill the current space, fill up the current chunk
				// array and add new chunk arrays into the chunks;
			// how many more chunks are needed?
			int more = (size + oArray.length) >> chunkShift;
			if ((size + oArray.length & chunkMask) > 0) {
				more++;
			}
			more = more - (allocated >> chunkShift);
			// copy to the current and any later allocated chunk arrays;
			int copied = 0;
			for (int c = currentChunk; size + copied < allocated; c++) {
				Object[] chunk = (Object[]) chunks.get(c);
				int start = (size + copied) & chunkMask;
				System.arraycopy(oArray, copied, chunk, start, chunkSize
						- start);
				copied += chunkSize - start;
			}
			// copy to new chunk arrays
			for (int j = 0; j < more; j++) {
				// copy to a newChunk array
				Object[] newChunk = new Object[chunkSize];
				// not the last new chunk array
				if (j < more - 1) {
					System.arraycopy(oArray, chunkSize * j + allocated
							- size, newChunk, 0, chunkSize);
				}// the last new chunk array
				else {
					// 剩余的部分复制到最后一个新chunk中
					System.arraycopy(oArray, chunkSize * j + allocated
							- size, newChunk, 0, oArray.length + size
							- allocated - chunkSize * j);
				}
				chunks.add(newChunk);
			}
			size = size + oArray.length;
			// allocated grows only by the chunks just added.
			allocated = allocated + more * chunkSize;
		}
	}

	/**
	 * the size of the copy is determined by the number of the objects
	 * 
	 */
	public Object[] copyRange(int offset, int len) {
		// An empty list is rejected, and so is a range ending past size. A range ending exactly at
		// size is allowed.
		if (size <= 0 || offset < 0) {
			throw new IllegalArgumentException();
		} else if ((offset + len) > size) {
			throw new IndexOutOfBoundsException();
		}
		Object[] copied = new Object[len];
		int currentChunk = offset >> chunkShift;// the first one
		int targetChunk = (offset + len) >> chunkShift;// the last one;
		// When offset + len ends on a chunk boundary, the last element lies in the previous chunk.
		// For example, with defaults, offset 0 and len 1024 give target 1, which drops to 0, so
		// one arraycopy suffices.
		if (((offset + len) & chunkMask) == 0) {
			targetChunk--;// the target chunk array
		}
		if (currentChunk == targetChunk) {
			System.arraycopy((Object[]) chunks.get(currentChunk), offset
					& chunkMask, copied, 0, len);
		} else {// call System.arrayCopy at least twice
			// Number of entries already copied into copied.
			int availableSpace = 0;// the current length of the target array;
			// wide the range one by one
			for (int i = currentChunk; i <= targetChunk; i++) {
				Object[] thisChunkArray = (Object[]) chunks.get(i);
				// is the first chunk?
				if (i == currentChunk) {
					System.arraycopy(thisChunkArray, offset & chunkMask,
							copied, 0, chunkSize - (offset & chunkMask));
					availableSpace += chunkSize - (offset & chunkMask);
				}
				// is the last chunk?
				else if (i == targetChunk) {
					System.arraycopy(thisChunkArray, 0, copied,
							availableSpace, len - availableSpace);
				}
				// the others
				else {
					System.arraycopy(thisChunkArray, 0, copied,
							availableSpace, chunkSize);
					availableSpace += chunkSize;
				}
			}
		}
		return copied;
	}

	/**
	 * get the length of the entries collected.
	 */
	@Override
	public final int size() {
		return size;
	}

	/**
	 * get a particular entry from the list based on the index
	 */
	@Override
	public final Object get(int i) {
		if (i > size - 1) {
			throw new IndexOutOfBoundsException();
		}
		// Index i maps to chunk i >> chunkShift at slot i & chunkMask.
		int x = i >> chunkShift;
		int y = i & chunkMask;
		Object[] thisChunkArray = (Object[]) chunks.get(x);
		return thisChunkArray[y];
	}

	/**
	 * clear the list. Only set size to zero as to reuse stored entries
	 */
	public final void clear() {
		// Objects in the old slots stay referenced until they are overwritten.
		size = 0;
	}

	/**
	 * copy all entries into a new array; returns null for an empty list
	 * 
	 */
	public Object[] toArray() {
		Object[] all = null;
		if (size > 0) {
			all = new Object[size];
			int filledNumber = 0;
			int i = 0;
			while (filledNumber < size) {
				Object[] currentChunk = (Object[]) chunks.get(i);
				// Copies full chunks, trimming the last one to the remaining count. For example,
				// with defaults, size 1500 copies 1024 entries and then 476.
				int len = size - filledNumber < chunkSize ? size - filledNumber
						: chunkSize;
				System.arraycopy(currentChunk, 0, all, filledNumber, len);
				filledNumber = filledNumber + chunkSize;
				i++;
			}
		}
		return all;
	}

	@Override
	public final void set(int index, Object o) {
		if (index > size - 1) {
			throw new IndexOutOfBoundsException();
		}
		int x = index >> chunkShift;
		int y = index & chunkMask;
		Object[] thisChunkArray = (Object[]) chunks.get(x);
		thisChunkArray[y] = o;

	}

	public final int getAllocated() {
		return allocated;
	}

	public final int getChunkSize() {
		return chunkSize;
	}
}
