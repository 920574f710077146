/*
 * Subclasses implement create to build a value of type V from a key of type K.
 */
package com.tencent.tbs.license.core;

public abstract class ValueFactory<K, V>
{
	public abstract V create(K arg);
}
