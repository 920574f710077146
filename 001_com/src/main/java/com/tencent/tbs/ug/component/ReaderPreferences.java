package com.tencent.tbs.ug.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings the host hands the component (TbsReaderEntry.initSettings) and the values the
 * component records, kept for the life of the process.
 */
public final class ReaderPreferences {
    private static final ReaderPreferences INSTANCE = new ReaderPreferences();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private ReaderPreferences() {
    }

    public static ReaderPreferences getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void putAll(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() != null) {
                put(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }
}
