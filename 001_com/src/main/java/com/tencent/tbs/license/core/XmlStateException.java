package com.tencent.tbs.license.core;

/** An XPath that can't be evaluated on the navigator's document. */
public class XmlStateException extends BaseLicenseException {
    public XmlStateException() {
        super();
    }

    public XmlStateException(String message) {
        super(message);
    }
}
