package com.tencent.tbs.license.utils.interfaces;

import java.util.Map;

/**
 * Receives the licence SDK's usage statistics.
 */
public interface IDataUploader {
    void upload(Map<String, Object> dataMap);
}
