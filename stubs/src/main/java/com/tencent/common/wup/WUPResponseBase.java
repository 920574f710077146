// Stand-in for the browser host's WUP response (com.tencent.common.wup.WUPResponseBase).
package com.tencent.common.wup;

import java.util.HashMap;
import java.util.Map;

public class WUPResponseBase {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String name) {
        return values.get(name);
    }
}
