/*
 * Bundles the values for a code check: an account and password, a phone number, an email and a
 * type string. All five are independent nullable strings; nothing here decides which ones a given
 * type needs or checks that they agree.
 */
package com.brireno.pig.manage.data.modelv1;

public class CheckCodeRequest {
    private String account;
    private String password;
    private String tel;
    private String email;
    private String type;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
