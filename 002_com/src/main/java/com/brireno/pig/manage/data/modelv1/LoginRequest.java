/*
 * Holds the three strings of a sign-in request: account, password and code. Each field starts null
 * and is only changed through its setter, and nothing here checks or trims the values.
 */
package com.brireno.pig.manage.data.modelv1;

public class LoginRequest {
    private String account;
    private String password;
    private String code;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
