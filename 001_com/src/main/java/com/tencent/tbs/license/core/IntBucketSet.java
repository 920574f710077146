package com.tencent.tbs.license.core;

/**
 * 这个是个int去重器，大概原理如下：
 * 1.创建一个桶数组 2.判断是否添加一个int时，将int与(桶数组长度-1)按位与，获得桶数组下标 3.根据桶数组下标查找桶，桶里面负责放int
 * 4.当桶第一次被创建的时候，初始化桶的大小为4
 *
 */
class IntBucketSet {

    /**
     * The set of buckets.
     */
    protected IntBucket[] buckets;

	/**
     * Exponent defining the number of buckets.
     */
    protected int sizeExponent;

    /**
     * Mask selecting the bucket index
     */
    private int mask = (2 << 10) - 1;
    private int inverseMask = -(2 << 10);

    //  保存一下桶数组最大 下标
    private int maxBucketIndex;
    // 每桶初始化多大
    private int initialCapacity = 4;
    // 桶数量
    private int bucketCount = (2 << 10);

    public IntBucketSet() {
    	sizeExponent = 0;
        this.bucketCount = 1;
        this.mask = this.bucketCount - 1;
        this.inverseMask = (~mask) & ~0;
        this.buckets = new IntBucket[this.bucketCount];
    }

	/**
     * Constructor
     *
     * @param sizeExponent
     *            the exponent of the number of buckets
     */
    public IntBucketSet(int sizeExponent) {
		this.sizeExponent = sizeExponent;
        this.bucketCount = 1 << sizeExponent;
        this.mask = this.bucketCount - 1;
        this.inverseMask = (~mask) & ~0;
        this.buckets = new IntBucket[this.bucketCount];
    }

    /**
     * Add an element to the set
     *
     * @param element
     *            the element
     * @return {@code true} if the element was added, {@code false} if it was already in the set
     */
    public boolean add(int element) {
        int index = (int) (element & mask);

        if (index > maxBucketIndex) {
            maxBucketIndex = index;
        }

        // The bucket is not allocated yet. We create the bucket with the
        // initial capacity first.
        if (buckets[index] == null) {
            buckets[index] = new IntBucket(initialCapacity);
            buckets[index].add(element);
            return true;
        }

        // Otherwise, use brute force to determine whether the element is in the
        // set.
        for (int i = 0, size = buckets[index].size(); i < size; i++) {
            if (element == buckets[index].get(i)) {
                return false;
            }
        }

        // Yes, it is a new element for the bucket. Just add to it.
        buckets[index].add(element);
        return true;
    }

	/**
     * Clears every allocated bucket
     */
    public void clear() {
        for (int i = 0; i <= maxBucketIndex; i++) {
            if (buckets[i] != null) {
                buckets[i].clear();
            }
        }
    }

	/**
     * Get the exponent of the given value
     *
     * @return exponent
     */
    public static int bucketBits(int v) {
        int bits;
        if (v < 256) {
            bits = 3;
        } else if (v < 512) {
            bits = 4;
        } else if (v < 1024) {
            bits = 5;
        } else if (v < 2 << 10) {
            bits = 6;
        } else if (v < 2 << 11) {
            bits = 7;
        } else if (v < 2 << 12) {
            bits = 8;
        } else if (v < 2 << 13) {
            bits = 9;
        } else if (v < 2 << 14) {
            bits = 10;
        } else if (v < 2 << 15) {
            bits = 11;
        } else if (v < 2 << 16) {
            bits = 12;
        } else if (v < 2 << 17) {
            bits = 13;
        } else if (v < 2 << 18) {
            bits = 14;
        } else if (v < 2 << 19) {
            bits = 15;
        } else if (v < 2 << 20) {
            bits = 16;
        } else if (v < 2 << 21) {
            bits = 17;
        } else if (v < 2 << 22) {
            bits = 18;
        } else if (v < 2 << 24) {
            bits = 19;
        } else if (v < 2 << 26) {
            bits = 20;
        } else if (v < 2 << 28) {
            bits = 21;
        } else {
            bits = 22;
        }
        return bits;
    }

	public static void main(String args[]) {
        
    	IntBucketSet set = new IntBucketSet(6);
    	for(int i = 0; i < 667; i++)
    	{
    		System.out.println(i + " " + set.add(i));
    	}
    	for(int i = 0; i < 667; i++)
    	{
    		System.out.println(i + " " + set.add(i));
    	}
    }
}
