/*
 * Exception type for license authorization failures, with an optional message.
 */
package com.tencent.tbs.license.core;

/**
 * 授权失败异常类
 */
public class LicenseException extends BaseLicenseException {

    public LicenseException() {
        super();
    }

    public LicenseException(String msg) {
        super(msg);
    }

}
