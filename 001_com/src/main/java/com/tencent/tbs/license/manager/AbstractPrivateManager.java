package com.tencent.tbs.license.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tbs.license.AbstractLicenseManager;
import com.tencent.tbs.license.LicenseCallBack;
import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.core.Base64Codec;
import com.tencent.tbs.license.core.FileBytesReader;
import com.tencent.tbs.license.core.LicenseInfo;
import com.tencent.tbs.license.core.LicensePrefs;
import com.tencent.tbs.license.core.LicenseStorage;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Base of the manager for private deployments: the device makes a licence token, the private
 * licence server answers a signed licence for it (saved to the "as" file), and authenticate
 * verifies that licence and hands it to checkLicense.
 */
public abstract class AbstractPrivateManager extends AbstractLicenseManager {

    public enum DeviceIDType {
        RANDOM,
        CPU_SERIAL
    }

    /** Answer of queryPrivateLicense. */
    public interface RequestCallback {
        void onFailed(int code, String message);

        void onResponse(String license);
    }

    public final LicensePrefs preferences;
    public final LicenseStorage store;
    public final LicenseManagerConfig config;
    /** Token of a trial licence, one not bound to a device's licence token. */
    public String defaultToken = "";
    /** Receives checkLicense's result: the callback of the running authenticate. */
    public LicenseCallBack licenseListener;

    public AbstractPrivateManager(Context context, LicenseManagerConfig config) {
        super(context, config);
        this.config = config;
        this.preferences = storage;
        this.store = licenseFile;
    }

    public abstract void setUp(String key, DeviceIDType idType);

    public abstract void createLicenseToken();

    public abstract boolean isLicenseUpdateNeeded();

    public abstract boolean isLicenseExpired();

    public abstract boolean isInvalidMode();

    public abstract String getLicenseToken();

    public abstract void saveLicense(String license);

    public abstract void queryPrivateLicense(boolean writeFile, RequestCallback callback);

    public abstract void checkLicense(LicenseInfo licenseInfo);

    /** A non-empty licence text is saved as the current licence. */
    @Override
    public void init(String licenseText) {
        if (!TextUtils.isEmpty(licenseText)) {
            saveLicense(licenseText);
        }
    }

    @Override
    public void authenticate() {
        licenseListener = callBack;
        File asFile = store.getAsFile();
        if (!asFile.exists()) {
            callBack.onError(102, "license not set");
            return;
        }
        byte[] data = FileBytesReader.read(asFile);
        if (data == null) {
            callBack.onError(228, "license not readable");
            return;
        }
        String json;
        try {
            json = LicenseStorage.verifyAndDecrypt(Base64Codec.decode(new String(data, StandardCharsets.UTF_8).trim()));
        } catch (Exception e) {
            callBack.onError(203, e.getMessage());
            return;
        }
        if (json == null) {
            callBack.onError(204, "failed to verify license");
            return;
        }
        LicenseInfo info;
        try {
            info = LicenseStorage.parseLicenseInfo(json);
        } catch (Exception e) {
            callBack.onError(206, e.getMessage());
            return;
        }
        if (info == null) {
            callBack.onError(207, "");
            return;
        }
        checkLicense(info);
    }
}
