package com.tencent.tbs.license.core;

/** The document names an entity that can't be resolved. */
public class XmlEntityException extends DecodeException {
    public XmlEntityException() {
        super();
    }

    public XmlEntityException(String message) {
        super(message);
    }
}
