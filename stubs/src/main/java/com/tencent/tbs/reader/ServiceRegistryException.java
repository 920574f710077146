// Stand-in for the reader host SDK's service registry error (com.tencent.tbs.reader.ServiceRegistryException).
package com.tencent.tbs.reader;

public class ServiceRegistryException extends Exception {
    public ServiceRegistryException(String message, Throwable cause) {
        super(message, cause);
    }
}
