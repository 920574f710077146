package com.tencent.tbs.license.core;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The cache for values.
 *
 */
public class ObjectCache {

    /**
     * A map from to key to value.
     */
    static Map<Object, Object> forwardCache = new WeakHashMap<Object, Object>();

    /**
     * A map from to value to key.
     */
    static Map<Object, Object> reverseCache = new WeakHashMap<Object, Object>();

    /**
     * Returns cached object of the given key, or {@code null} if no such object
     * exists.
     *
     * @param key
     * @return the object of the given key, or {@code null} if no such object
     *         exists.
     */
    public static <K, V> V get(K key) {
        return (V) forwardCache.get(key);
    }

    /**
     * Returns the key of the given object.
     *
     * @param value
     * @return the key of the given object.
     */
    public static <K, V> K getKey(V value) {
        return (K) reverseCache.get(value);
    }

    /**
     * Returns cached object of the given key, or create a new object and cache
     * it.
     *
     * @param key
     * @return the object of the given key.
     */
    public static <K, V> V getOrCreate(K key, ValueFactory<K, V> factory) {
        if (!forwardCache.containsKey(key)) {
            final V newValue = factory.create(key);
            forwardCache.put(key, newValue);
            reverseCache.put(newValue, key);
        }
        return (V) forwardCache.get(key);
    }

}
