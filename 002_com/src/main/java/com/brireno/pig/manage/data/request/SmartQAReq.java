/*
 * Mutable holder of two independent strings, app and code, each with a plain getter and setter;
 * neither value is checked, so either may stay null.
 */
package com.brireno.pig.manage.data.request;

public class SmartQAReq {
    private String app;
    private String code;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
