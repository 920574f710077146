/*
 * Carries a password and a verification code, together with a phone number and an email for the
 * account. Every field is an optional string; nothing here requires phone or email to be set or
 * checks any format.
 */
package com.brireno.pig.manage.data.modelv1;

public class ChangePasswordRequest {
    private String phoneNumber;
    private String email;
    private String password;
    private String verifyCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
