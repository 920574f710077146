/*
 * Pairs an int version with a url string; version defaults to 0 when unset, and no version
 * comparison happens here.
 */
package com.brireno.pig.manage.data.model;

public class VersionData {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
