/*
 * Pairs a single phone-or-email string with a verification code; that one field holds either kind
 * of contact, and nothing records which kind it is.
 */
package com.brireno.pig.manage.data.modelv1;

public class CheckCodeRequest1 {
    private String phoneOrEmail;
    private String verifyCode;

    public String getPhoneOrEmail() {
        return phoneOrEmail;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        this.phoneOrEmail = phoneOrEmail;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
