/*
 * Holds a single token string, which stays null until setToken is called.
 */
package com.brireno.pig.manage.data.modelv1;

public class SmartQARlt {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
