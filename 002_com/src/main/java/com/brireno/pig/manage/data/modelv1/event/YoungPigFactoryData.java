/*
 * Pairs a uid with a name as two independent mutable strings, with no equals, hashCode or toString
 * override, so identity comparison applies.
 */
package com.brireno.pig.manage.data.modelv1.event;

public class YoungPigFactoryData {
    private String uid;
    private String name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
