/*
 * Keeps a set of ints in an array of IndexList buckets chosen by the value's low bits, rejecting
 * duplicates with a linear scan of a single bucket. add and notContains both record the highest
 * bucket touched in maxUsedBucket, which clearBuckets uses to empty only that prefix while keeping
 * the lists for reuse.
 */
package com.tencent.tbs.license.core;

/**
 * The <code>IntHashSet</code> class implements  hash table but built on top of
 * simple array that mimic integer open hashing results inserting only non
 * repeating elements entry object
 */

class IntHashSet {
	protected IndexList[] buckets;
	private int bucketCount = 1 << 11;
	private int bucketCapacity = 4;
	private int maxUsedBucket;
	private int mask = 0x000007FF;
	private int invMask = 0xFFFFF800;
	protected int sizeBits;
	
	public IntHashSet(){
		// The default form has one bucket and mask 0, so every value shares bucket 0 and each
		// lookup scans the whole set.
		bucketCount = 1;
		mask = bucketCount - 1; 
		invMask = ~mask & 0xFFFFFFFF;
		buckets = new IndexList[bucketCount];
		sizeBits = 0;
	}
	public boolean notContains(int value){
		// The mask keeps the low sizeBits bits, so negative values still land in a valid bucket,
		// e.g. -1 with 6 bits goes to bucket 63.
		int bucket = value & mask;
		if(bucket > maxUsedBucket)
			maxUsedBucket = bucket;
		if(buckets[bucket] ==null)
			return true;
		for(int i=0; i<buckets[bucket].size; i++){
			if(value == buckets[bucket].get(i))
				return false;
		}
		return true;
	}

	public boolean add(int v){
		int bucket = v & mask;
		if(bucket >maxUsedBucket)
			maxUsedBucket = bucket;
		if(buckets[bucket] ==null){
			buckets[bucket] = new IndexList(bucketCapacity);
			buckets[bucket].add(v);
			return true;
		}
		else{
			for(int i=0;i<buckets[bucket].size; i++){
				if(v == buckets[bucket].get(i))
					return false;
			}
			buckets[bucket].add(v);
			return true;
		}
	}

	public final void clearBuckets(){
		for(int i=0 ;i<=maxUsedBucket ; i++){
			// Only the size is reset; the lists keep their storage for later adds.
			if(buckets[i] !=null)
				buckets[i].size=0;
		}
	}

	public static void main(String[] args) {
		// Adds 0 to 666 twice into 64 buckets; the first pass prints true for each value, the
		// second false because each is already present.
		IntHashSet eh = new IntHashSet(6);
		int i, j;
		for (j = 0; j < 667; j++)
			System.out.println("" + j + " " + eh.add(j));
		for (i = 0; i < 667; i++)
			System.out.println("" + i + " " + eh.add(i));
	}
	public IntHashSet(int bitSize) {
		this.sizeBits = bitSize;
		// bitSize 6 gives 64 buckets and mask 63.
		bucketCount = 1 << bitSize;
		mask = bucketCount - 1; 
		invMask = ~mask & 0xFFFFFFFF;
		buckets = new IndexList[bucketCount];
	}

	public static int bitsForSize(int size){
		int i;
		// Bit count grows with the expected size, e.g. 1000 gives 5 bits, 32 buckets, about 31
		// values each.
		if(size <256)
			i = 3;
		else if(size <512)
			i = 4;
		else if(size < 1024)
			i = 5;
		else if(size < 2048)
			i = 6;
		else if(size < 4096)
			i = 7;
		else if(size <8192)
			i = 8;
		else if(size < 16384)
			i = 9;
		else if(size < 32768)
			i = 10;
		else if(size < 65536)
			i = 11;
		else if(size < 131072)
			i = 12;
		else if(size < 262144)
			i = 13;
		else if(size < 524288)
			i = 14;
		else if(size < 1048576)
			i = 15;
		else if(size < 2097152)
			i = 16;
		else if(size < 4194304)
			i = 17;
		else if(size < 8388608)
			i = 18;
		else if(size < 33554432)
			i = 19;
		else if(size < 134217728)
			i = 20;
		else if(size < 536870912)
			i = 21;
		else i = 22;
		return i;
	}
}
