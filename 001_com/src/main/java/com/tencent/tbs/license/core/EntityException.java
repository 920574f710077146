package com.tencent.tbs.license.core;

/** The document names an entity that can't be resolved. */
public class EntityException extends DecodeException {
    public EntityException() {
        super();
    }

    public EntityException(String message) {
        super(message);
    }
}
