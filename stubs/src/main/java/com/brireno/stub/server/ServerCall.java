// Stands in for the company's API server: one call the stand-in received, as a test reads it.
package com.brireno.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ServerCall {
    /** HTTP method, e.g. GET or POST. */
    public final String method;
    /** Decoded request path, e.g. /api/com.brireno.bps.v1.sys.SystemFunServiceImpl. */
    public final String path;
    /** Last path segment, trimmed: the service name, e.g. com.brireno.bps.v1.sys.SystemFunServiceImpl. */
    public final String service;
    /** The "data" query parameter or form field, or a JSON request body; null when there is none. */
    public final String data;
    /** Other query parameters and form fields. */
    public final Map<String, String> params;
    /** File names of the uploaded parts. */
    public final List<String> files;

    ServerCall(String method, String path, String service, String data, Map<String, String> params, List<String> files) {
        this.method = method;
        this.path = path;
        this.service = service;
        this.data = data;
        this.params = Collections.unmodifiableMap(params);
        this.files = Collections.unmodifiableList(files);
    }

    /** The data as a JSON object, or null when it is none. */
    public JsonObject json() {
        return asObject(data);
    }

    static JsonObject asObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    @Override
    public String toString() {
        return method + " " + service + " data=" + data + " params=" + params + " files=" + files;
    }
}
