/*
 * Declares indexed long storage with offset lookup, raw-index lookup and size.
 */
package com.tencent.tbs.license.core;

public interface LongIndexArray {

	long get(int index);

	int getOffset(int index);

	int getRawIndex(int level);

	void set(int index, long l);
	
	int size();
}
