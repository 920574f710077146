package com.tencent.tbs.license.core;

/**
 * The fields of a decrypted licence. Text fields start empty and numbers at 0, so a field the
 * licence does not carry fails the check that reads it.
 */
public class LicenseInfo {
    public String licenseKey = "";
    public String licenseType = "";
    public String packageName = "";
    public long expireTime;
    public long lastValidTime;
    public long tutTime;
    public boolean isLicensed;
    public int sessionCount;
    public String env = "";

    public String type = "";
    public String status = "";
    public String packageNames = "";
    public long deviceId;
    public String key = "";

    public int screen;
    public boolean invalid;
    public long updateTime;

    public String token = "";
    public long tryUseTime;
    public long lastVerifyTime;
    public boolean invalidOnExpire;
}
