/*
 * Carries an old and a new password for a password change; both are plain strings, and nothing
 * here compares them or checks either one.
 */
package com.brireno.pig.manage.data.modelv1;

public class ChangePassRequest {
    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
