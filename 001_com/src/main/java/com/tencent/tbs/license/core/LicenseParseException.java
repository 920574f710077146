/*
 * Exception type for failures while parsing license data, with an optional detail message.
 */
package com.tencent.tbs.license.core;

/**
 *
 * 授权解析失败异常类
 */
public class LicenseParseException extends BaseParseException {

    public LicenseParseException() {
        super();
    }

    public LicenseParseException(String detailMessage) {
        super(detailMessage);
    }
}
