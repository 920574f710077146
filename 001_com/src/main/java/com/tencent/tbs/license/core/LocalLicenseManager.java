/*
 * Authenticates a license held in memory or in the local license file. The hex text is decoded
 * into a block whose header holds a public key and whose tail holds a signature over the body. The
 * body is then decrypted with a key taken from the digest field and parsed into license info. That
 * info is checked for status, package name, device, default key and expiry. Results reach the
 * callback as onSuccess or onError with a numeric code, so the callback must be set first.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.manager.AbstractLocalManager;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

/**
 * 解析内存或本地文件中License的管理器
 * 
 *
 */
public class LocalLicenseManager extends AbstractLocalManager {

    public LocalLicenseManager(Context context, LicenseManagerConfig config) {
        super(context, config);
    }

    /** 校验packageName */
    public boolean verifyPackageName = true;

    /** 内存中的授权字符串 */
    public String licenseText;

    /** 授权环境 */
    public LicenseEnv licenseEnv = LicenseEnv.FORMAL;

    /**
     * Stays FORMAL until authenticate parses a license of type trial. It is never switched back.
     */
    @Override
    public final LicenseEnv getLicenseEnv() {
        return licenseEnv;
    }

    @Override
    public final void init(String licenseText) {
        // Only stores the text. A non-empty value here takes priority over the license file in
        // authenticate.
        this.licenseText = licenseText;
    }

    /** 认证 */
    @Override
    public final void authenticate() {
        String originalText = licenseText;

        // The file is read only when no in-memory text is set. If there is neither, the result is
        // error 102.
        if (!TextUtils.isEmpty(licenseText) || licenseFile.getAsFile().exists()) {
            if (TextUtils.isEmpty(licenseText)) {
                try {
                    originalText = new String(FileBytesReader.readBytes(licenseFile.getAsFile().getAbsolutePath()));
                } catch (Exception e) {
                    callBack.onError(228, e.getMessage());
                    return;
                }
            }

            LicenseBlock license = null;

            try {
                // Any Throwable from hex decoding or block parsing is reported as 202 rather than
                // propagated.
                license = LicenseStorage.parseBlock(HexCodec.decode(originalText));
            } catch (Throwable e) {
                callBack.onError(202, e.getMessage());
                return;
            }

            boolean isVerifyOK = false;

            try {
                byte[] content = license.body;
                // Both tail and header hold Base64 text, decoded to the raw signature and the
                // X.509-encoded public key.
                byte[] signature = Base64Codec.decode(ByteUtil.toText(license.tail));
                byte[] publicKeyBytes = Base64Codec.decode(ByteUtil.toText(license.header));
                PublicKey publicKey = KeyFactory.getInstance(String.valueOf(SignatureConfig.keyAlgorithm))
                        .generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                Signature verifier = Signature.getInstance(String.valueOf(SignatureConfig.signAlgorithm));
                verifier.initVerify(publicKey);
                verifier.update(content);
                isVerifyOK = verifier.verify(signature);
            } catch (Exception e) {
                callBack.onError(203, e.getMessage());
                return;
            }

            // A signature that fails to match gives 204. This is distinct from 203, which covers
            // exceptions during setup or verification.
            if (!isVerifyOK) {
                callBack.onError(204, "failed to verify license");
                return;
            }

            String licenseText2 = null;

            try {
                String encryptedText = ByteUtil.toText(license.body);
                // The key bytes come from the digest text through getBytes(), so they use the
                // platform default charset.
                byte[] keyBytes = ByteUtil.toText(license.digest).getBytes();
                byte[] encrypted = Base64Codec.decode(encryptedText);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, String.valueOf(CipherConfig.keyAlgorithm));
                Cipher cipher = Cipher.getInstance(String.valueOf(CipherConfig.transformation));
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                licenseText2 = new String(cipher.doFinal(encrypted), "utf-8");
            } catch (Exception e) {
                callBack.onError(205, e.getMessage());
                return;
            }

            LicenseInfo info = null;

            try {
                info = LicenseStorage.parseLicenseInfo(licenseText2);
            } catch (JSONException e) {
                callBack.onError(206, e.getMessage());
                return;
            }

            if (info == null) {
                callBack.onError(207, "");
                return;
            }

            // The environment becomes TRIAL here, before the remaining checks, so it stays TRIAL
            // even when a later check fails.
            if (info.type.equals("trial")) {
                licenseEnv = LicenseEnv.TRIAL;
            }

            // Any status other than "of" (case-insensitive) fails, and the status itself is sent
            // as the message.
            if (!info.status.equalsIgnoreCase("of")) {
                callBack.onError(208, info.status);
                return;
            }

            String packageName = context.getPackageName();
            // Entries are matched exactly with no trimming. For example, with "a.b, c.d" the entry
            // " c.d" does not match a package "c.d". An entry "all" matches any package.
            String[] packageNames = info.packageNames.split(",");

            boolean matched = false;

            for (String s : packageNames) {
                if (s.equals(packageName) || (s.equals("all"))) {
                    matched = true;
                    break;
                }
            }

            // 是否需要校验packageName
            if (!matched && verifyPackageName) {
                callBack.onError(210, "packageName not match.");
                return;
            }

            // A license deviceId of -1 disables device binding. Any other value must equal the
            // locally derived id.
            if (DeviceIdentifier.getDeviceId(context, storage) != info.deviceId && info.deviceId != -1) {
                callBack.onError(211, "device not match.");
                return;
            }

            // Only licenses that passed every check above reach the key and expiry checks.
            verifyLicenseInfo(info);
        } else {
            callBack.onError(102, "license not set");
            return;
        }
    }

    /**
     * Also callable directly with already-parsed info. It reports through the same callback.
     */
    public void verifyLicenseInfo(LicenseInfo info) {
        // The key check applies only when a non-empty default key has been set.
        boolean defaultLicenseKey = !TextUtils.isEmpty(this.defaultLicenseKey);
        if (defaultLicenseKey) {
            if (!info.key.equals(this.defaultLicenseKey)) {
                callBack.onError(232, "default licenseKey not match");
                return;
            }
        }
        // expireTime is compared with epoch milliseconds, and 0 means the license never expires.
        // For example, expireTime 1000 fails at any current time after 1000 ms.
        if (System.currentTimeMillis() > info.expireTime && info.expireTime != 0) {
            callBack.onError(213, "license expired: " + info.expireTime);
            return;
        }

        callBack.onSuccess();
    }

    @Override
    public void setDefaultLicenseKey(String defaultLicenseKey) {
        this.defaultLicenseKey = defaultLicenseKey;
    }
    /**
     * 设置是否校验包名
     */
    public void setNeedPackageNameVerification(boolean verifyPackageName) {
        // With false, a package mismatch no longer fails with 210, and the remaining checks still
        // run.
        this.verifyPackageName = verifyPackageName;
    }

}
