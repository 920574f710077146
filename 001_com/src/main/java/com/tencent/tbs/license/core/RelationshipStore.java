/*
 * Maps relationship Ids to their Relationship in insertion order. Adding an Id again replaces its
 * entry but keeps its first position. getTarget gives null for a null or unknown Id.
 */
package com.tencent.tbs.license.core;

import java.util.LinkedHashMap;

/** The relationships of one part, by Id. */
public class RelationshipStore extends TextValue {
    private final LinkedHashMap<String, Relationship> byId = new LinkedHashMap<String, Relationship>();

    void add(String id, Relationship relationship) {
        byId.put(id, relationship);
    }

    java.util.Collection<Relationship> all() {
        return byId.values();
    }

    public Relationship findById(String id) {
        // A null id returns null without a map lookup.
        return id == null ? null : byId.get(id);
    }

    public String getTarget(String id) {
        Relationship relationship = findById(id);
        return relationship == null ? null : relationship.getTarget();
    }
}
