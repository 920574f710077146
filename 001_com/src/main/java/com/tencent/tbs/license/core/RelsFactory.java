package com.tencent.tbs.license.core;

import java.util.HashMap;

/** Makes the relationships of a part of the host's package: internal targets become package paths. */
public class RelsFactory {
    private final SheetContext host;

    public RelsFactory(SheetContext host) {
        this.host = host;
    }

    public Relationship create(HashMap<String, String> attributes, String basePath) {
        String target = attributes.get("Target");
        if (target != null && !"External".equalsIgnoreCase(attributes.get("TargetMode"))) {
            target = PartPaths.normalize(target.startsWith("/") ? target : (basePath == null ? "" : basePath) + target);
        }
        return new Relationship(attributes, target);
    }
}
