package com.tencent.tbs.license.core;

/** The document's bytes don't match its encoding. */
public class XmlEncodingException extends DecodeException {
    public XmlEncodingException() {
        super();
    }

    public XmlEncodingException(String message) {
        super(message);
    }
}
