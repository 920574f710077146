package com.brireno.pig.manage.base.cache;

import com.torradex.app.basic.androidboot.utils.DBData;

/**
 * One cached value in the local database: its key, the value and when it was cached.
 */
public class CacheEntity extends DBData {
    private String cacheKey;
    private String value;
    private long cachedAt;

    public CacheEntity() {
    }

    public CacheEntity(String cacheKey, String value) {
        this.cacheKey = cacheKey;
        this.value = value;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getValue() {
        return value;
    }

    public long getCachedAt() {
        return cachedAt;
    }

    public void setCachedAt(long cachedAt) {
        this.cachedAt = cachedAt;
    }
}
