/*
 * Carries what a password reset needs: a phone or an email, a verification code and the new
 * password. All four are plain strings; nothing here checks that a contact is set or that the new
 * password follows any rule.
 */
package com.brireno.pig.manage.data.modelv1;

public class ForgetPasswordReq {
    private String phone;
    private String email;
    private String verificationCode;
    private String newPassword;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
