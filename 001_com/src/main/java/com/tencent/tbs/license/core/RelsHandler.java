package com.tencent.tbs.license.core;

import java.util.HashMap;

/** Collects the Relationship elements RelPartReader meets into a RelationshipStore. */
public class RelsHandler {
    private final RelsFactory factory;
    private final RelationshipStore store = new RelationshipStore();
    private String basePath = "";

    public RelsHandler(RelsFactory factory) {
        this.factory = factory;
    }

    /** Folder of the part whose relationships these are; internal targets are relative to it. */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    void onElement(String name, HashMap<String, String> attributes) {
        if ("Relationship".equals(name) && attributes.get("Id") != null) {
            store.add(attributes.get("Id"), factory.create(attributes, basePath));
        }
    }

    public TextValue getResult() {
        return store;
    }
}
