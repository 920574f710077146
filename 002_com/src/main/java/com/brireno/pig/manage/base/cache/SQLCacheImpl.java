/*
 * Implements ICache over CacheEntity rows in the local database, reached through Helpers.dBHelper.
 * Each put replaces the rows with the same key and stamps the entry with the current time, and get
 * returns the first matching row. Expiry is judged for the whole cache, not per key.
 */
package com.brireno.pig.manage.base.cache;

import com.brireno.pig.manage.base.Helpers;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.util.List;

/**
 * Cache kept in the local database. The cache is expired a day after its latest entry was put.
 */
public class SQLCacheImpl implements ICache {

    private static final long VALID_MILLIS = 24 * 60 * 60 * 1000L;

    @Override
    public void put(CacheEntity cacheEntity) {
        IDBHelper db = Helpers.dBHelper();
        // Rows for this key are removed first, so as long as only put writes them, a key keeps at
        // most one row.
        db.clearEntities(CacheEntity.class, "cacheKey = ?", cacheEntity.getCacheKey());
        cacheEntity._id = null;
        cacheEntity.setCachedAt(System.currentTimeMillis());
        db.putEntity(cacheEntity);
    }

    @Override
    public CacheEntity get(String key) {
        List<CacheEntity> found = Helpers.dBHelper().getEntities(CacheEntity.class, "cacheKey = ?", key);
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    @Override
    public boolean isCached(String key) {
        return get(key) != null;
    }

    @Override
    public boolean isExpired() {
        // With no entries, latest stays 0 and the cache reports itself expired. For example, if
        // the newest entry was cached 25 hours ago, 90,000,000 ms is greater than 86,400,000 ms,
        // so the cache is expired.
        long latest = 0;
        for (CacheEntity entity : Helpers.dBHelper().getEntities(CacheEntity.class)) {
            latest = Math.max(latest, entity.getCachedAt());
        }
        return System.currentTimeMillis() - latest > VALID_MILLIS;
    }

    @Override
    public void evictAll() {
        Helpers.dBHelper().clearEntities(CacheEntity.class);
    }
}
