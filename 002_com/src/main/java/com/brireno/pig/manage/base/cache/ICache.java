/*
 * Declares a string-keyed cache of CacheEntity objects with an expiry check and full eviction;
 * Factory.build returns a new SQLCacheImpl on every call.
 */
package com.brireno.pig.manage.base.cache;

public interface ICache {

    static final String KEY_PREFIX = "cache_";

    public static class Factory {

        public static ICache build() {
            return new SQLCacheImpl();
        }

        /**
         * Example: "user" becomes "cache_user".
         */
        public static String buildKey(String key) {
            return KEY_PREFIX + key;
        }
    }

    void put(CacheEntity cacheEntity);

    CacheEntity get(String key);

    boolean isCached(String key);

    boolean isExpired();

    void evictAll();
}
