/*
 * Runs online license authentication and keeps the license on disk. authenticate promotes a
 * pending license file if one exists, then loads the stored license. It verifies the signature
 * over the license body and decrypts the body, then checks the license type, key, package, screen
 * code, cached report count and validity flag before calling onSuccess; with no stored file it
 * sends a license request instead. handleResponse parses the server reply, repeats the signature
 * and decryption checks, reports the result and flushes any cached report count. It then stores
 * the license: a first request writes the current file, an update job writes the pending file.
 * init must run before authenticate, and reportAmount sends only after either path has set token.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.tbs.license.LicenseCallBack;
import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.manager.AbstractOnlineManager;
import com.tencent.tbs.license.utils.LogClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class LicenseOnlineManager extends AbstractOnlineManager {

    /**
     * Set from the stored "tk" field in authenticate or from the 32-byte token in a server reply;
     * reportAmount sends nothing while it is empty.
     */
    public String token;

    /**
     * Null until init runs; authenticate fails with 102 while it is null or empty, and both paths
     * require it to equal the key inside the decrypted license.
     */
    public String licenseKey = null;

    /**
     * Taken from the "crc" field of the encrypted "ca" file during authenticate; a value above 100
     * fails with 227, and any positive value is reported after a successful server reply.
     */
    public int cachedReportCount = 0;
    public final Context context;
    public final ReportManager reporter;

    public LicenseOnlineManager(Context context, LicenseManagerConfig config) {
        super(context, config);
        this.context = context;
        reporter = new ReportManager(createLoader(), config.getURLManager());
    }

    /**
     * Runs inside the constructor before reporter is assigned, so the Callback it creates holds a
     * manager whose reporter field is still null at that moment.
     */
    public final ReportCacheHandler createLoader() {
        ReportCacheHandler handler = new ReportCacheHandler();
        handler.listener = new Callback(this);
        return handler;
    }

    /** Lets the report cache handler reach the manager whose failed reports it counts. */
    public static final class Callback implements ReportCacheHandler.Listener {
        public final LicenseOnlineManager owner;

        Callback(LicenseOnlineManager owner) {
            this.owner = owner;
        }
    }

    @Override
    public final void init(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    @Override
    public final void authenticate() {
        // Read once, so every check below compares against the same key.
        final String licenseKey = this.licenseKey;

        if (TextUtils.isEmpty(licenseKey)){
            handleFailure(102,
                    "license key not set");
            return;
        }

        // A newer license fetched by an update job replaces the current one
        if (licenseFile.getLtFile().exists()) {
            logger.log("latest license exist, updating");

            LicenseStorage storage = this.licenseFile;
            try {
                // The current file is deleted before the rename so the pending file can take its
                // path; renameTo's result is not checked, and the code below uses whatever then
                // sits at the current path.
                File file = licenseFile.getAsFile();
                if (file.exists()) {
                    FileBytesReader.delete(file);
                }
                licenseFile.getLtFile().renameTo(licenseFile.getAsFile());
            } catch (Exception e) {
                // the current license stays in place
            }
        }

        if (licenseFile.getAsFile().exists()){
            logger.log("local license exist");

            LicenseBlock rawBlock;
            try {
                // The stored file is JSON whose "lc" holds the hex-encoded license block and "tk"
                // the hex-encoded token; any failure here gives 202, and handleFailure deletes the
                // file.
                byte[] data = FileBytesReader.read(licenseFile.getAsFile());
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));

                rawBlock = LicenseStorage.parseBlock(HexCodec.decode(
                        json.optString("lc")));

                this.token  = new String(HexCodec.decode(json.optString("tk")), HexCodec.CHARSET);

            } catch (Throwable t) {
                handleFailure(202,
                        "failed to parse license");
                return;
            }

            boolean isSuccess;
            try {
                // The body is the signed data; the tail holds the signature and the header an
                // X.509 public key, both as Base64 text inside the block.
                byte[] aCipherText = rawBlock.body;
                byte [] sCipherText = Base64Codec.decode(ByteUtil.toText(rawBlock.tail));
                byte[] publicKey = Base64Codec.decode(ByteUtil.toText(rawBlock.header));

                KeyFactory keyFactory = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
                PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));

                Signature signature = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));

                signature.initVerify(key);
                signature.update(aCipherText);
                isSuccess = signature.verify(sCipherText);
            } catch (Exception e) {
                handleFailure(203, e.getMessage());
                return;
            }

            if (!isSuccess) {
                handleFailure(204, "failed to verify");
                return;
            }

            String finalLicenseData;
            try {
                // The body is Base64 text decrypted with a symmetric key whose bytes are the
                // digest field's text, encoded by the platform default charset.
                String aCipherText = ByteUtil.toText(rawBlock.body);
                byte[] secretKey = ByteUtil.toText(rawBlock.digest).getBytes();

                SecretKeySpec keySpec = new SecretKeySpec(secretKey, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));

                Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));

                cipher.init(Cipher.DECRYPT_MODE, keySpec);

                byte[] data = Base64Codec.decode(aCipherText);
                byte[] bytes = cipher.doFinal(data);
                finalLicenseData = new String(bytes, "utf-8");
            } catch (Exception e) {
                handleFailure(205,e.getMessage());
                return;
            }

            LicenseInfo checkInfo;
            String licenseVer = "";
            try {
                checkInfo = LicenseStorage.parseLicenseInfo(finalLicenseData);
            } catch (JSONException e) {
                handleFailure(206,e.getMessage());
                return;
            }

            if (checkInfo == null) {
                handleFailure(207, "not license data");
                return;
            }

            // Checks run in a fixed order (type "ol", license key, package name, screen code), and
            // the first mismatch sets the error code, from 208 to 211.
            licenseVer = checkInfo.licenseType;

            if (!licenseVer.equalsIgnoreCase("ol")) {
                handleFailure(208, licenseVer);
                return;
            }

            if (!licenseKey.equals(checkInfo.licenseKey)) {
                handleFailure(209,
                        "licenseKey not match");
                return;
            }

            if (!context.getPackageName().equals(checkInfo.packageName)){
                handleFailure(210,
                        "package not match");
                return;
            }

            // The screen code is recomputed on every call and must equal the value the license was
            // issued for.
            int screen = DeviceIdentifier.screenCode(context, config);
            int licensedScreen = checkInfo.screen;
            if (screen != licensedScreen) {
                handleFailure(211,
                        "device not match");
                return;
            }

            // The cached report data is encrypted with a key derived from the device value
            String cacheKey = LicenseStorage.padKey(String.valueOf(licensedScreen));
            String cacheData;
            try {
                // Any failure here, including a missing "ca" file, leaves cacheData null.
                byte[] stored = FileBytesReader.read(new File(licenseFile.dir, "ca"));
                String encoded = new String(stored, StandardCharsets.UTF_8);
                byte[] keyBytes = cacheKey.getBytes();
                byte[] cipherBytes = Base64.decode(encoded.getBytes(), Base64.NO_WRAP);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
                Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] bytes = cipher.doFinal(cipherBytes);
                cacheData = new String(bytes, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                cacheData = null;
            }

            // Parsing a null cacheData throws, so a missing or undecryptable cache file is deleted
            // and gives 226; a missing "crc" reads as 0. The field is assigned before the
            // comparison, so a count of 100 passes and 101 fails with 227 while still being kept.
            try {
                if ((cachedReportCount = new JSONObject(cacheData).optInt("crc")) > 100) {
                    handleFailure(227,
                            "exceeded the maximum number of cached reports");
                    return;
                }
            } catch (Throwable t) {
                try {
                    FileBytesReader.delete(new File(licenseFile.dir, "ca"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                handleFailure(226, "fail to parse cache report data");
                return;
            }

            // The validity flag is checked only after the cache check, so a bad cache file is
            // reported ahead of an invalid license.
            if (checkInfo.invalid) {
                handleFailure(212,
                        "license invalid");
                return;
            }

            logger.log("authenticate success");
            // Success is reported before any refresh; an update request never calls the callback,
            // and its result reaches later runs only through the pending file.
            callBack.onSuccess();

            long lastCacheUpdateTime = checkInfo.updateTime;
            long now = System.currentTimeMillis();

            // refresh the license at most once a day
            boolean needUpdate = (now - lastCacheUpdateTime) >= 86400000L;

            // Example: updateTime 1,000 and now 86,401,000 differ by exactly 86,400,000 ms, so a
            // request is sent; an updateTime later than now gives a negative difference and never
            // triggers one.
            if (needUpdate) {
                logger.log("need to update license, now = " + now + ", last = " + lastCacheUpdateTime);
                sendRequest(licenseKey, new UpdateCallback(this));
            } else {
                logger.log("no need to update license, now = " + now + ", last = " + lastCacheUpdateTime);
            }
        } else {
            logger.log("first request license");

            // A first request uses RequestCallback and a refresh uses UpdateCallback, each built
            // around this manager.
            sendRequest(licenseKey, new RequestCallback(this));
        }
    }

    /**
     * Creates the license directory, records action code 1000 and posts JSON holding license_key,
     * package_name and the same screen code that authenticate checks, through HTTPRequestExecutor.
     */
    public final void sendRequest(String licenseKey, HTTPRequest.HTTPRequestCallback callback) {
        FileBytesReader.makeDirs(licenseFile.dir);

        HashMap<String,String> params = new HashMap<>();
        params.put("license_key", licenseKey);
        params.put("package_name", context.getPackageName());
        params.put("screen", String.valueOf(DeviceIdentifier.screenCode(context, config)));

        String payloadStr = new JSONObject(params).toString();

        logger.log( "doRequest");
        uploadActionCode(1000);

        HTTPRequest request = new HTTPRequest(urlManager.getLicenseURL(), null,
                payloadStr.getBytes());
        request.callback = callback;

        HTTPRequestExecutor.execute(new HTTPRequestTask(request));
    }

    /**
     * The amount is stored on reporter even without a token, but a request is sent only when one
     * is held; this ReportCallback gets false, while the cached-count flush in handleResponse
     * passes true.
     */
    @Override
    public final void reportAmount(final int amount) {
        uploadActionCode(2000);

        logger.log("reportAmount = " + amount);
        ReportManager manager = reporter;
        String authToken = token;
        manager.amount = amount;
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(authToken)) {
            params.put("token", authToken);
            params.put("incr_amount", String.valueOf(amount));
            String payload = new JSONObject(params).toString();
            HTTPRequest request = new HTTPRequest(manager.urlManager.getReportURL(), null, payload.getBytes());
            request.callback = new ReportCallback(manager, false);
            HTTPRequestExecutor.execute(new HTTPRequestTask(request));
        }
    }

    /**
     * Does nothing when dataUploader is null; each upload carries the action code and a fixed SDK
     * version string.
     */
    public final void uploadActionCode(int code) {
        if (dataUploader != null){
            HashMap<String,Object> params = new HashMap<>();
            params.put("action_code",code);
            params.put("lc_sdk_v","1.0.20");

            dataUploader.upload(params);
        }
    }

    /**
     * Logs a failed license response and, for a first request, reports it to the callback.
     * @param isUpdateJob whether the response belongs to a background update
     * @param errorCode   the error code reported
     */
    public final void onLicenseError(boolean isUpdateJob, int errorCode) {
        LicenseLogger logger = this.logger;
        String message = "onResponse license error, isUpdateJob = "
                + isUpdateJob + ", errorCode = " + errorCode;
        LogClient client = logger.client;
        if (client != null) {
            client.e("LicenseOnlineManager", logger.prefix + message);
        }

        // Unlike handleFailure, this leaves the stored license file in place, and update jobs only
        // log.
        if (!isUpdateJob) {
            LicenseCallBack licenseCallBack = callBack;
            if (licenseCallBack != null) {
                licenseCallBack.onError(errorCode, "");
            }
        }
    }

    /**
     * Used by authenticate: it logs, deletes the current license file so the next authenticate
     * sends a new request, then reports the error; any throwable, including one from a null
     * callBack, is swallowed.
     */
    public final void handleFailure(int errorCode, String errorMsg) {
        try {
            LicenseLogger logger = this.logger;
            LogClient client = logger.client;
            if (client != null) {
                client.e("LicenseOnlineManager", logger.prefix + errorMsg);
            }
            File file = licenseFile.getAsFile();
            if (file.exists()) {
                FileBytesReader.delete(file);
            }
            callBack.onError(errorCode, errorMsg);
        } catch (Throwable e) {
            // ignore exception
        }
    }

    /**
     * Error codes 309 to 322 go to onLicenseError. Each paired action code is 1002 to 1012 for a
     * first request and 30 higher, 1032 to 1042, for an update job; codes 319 to 322 upload no
     * action code.
     */
    public static void handleResponse(LicenseOnlineManager manager, boolean isUpdateJob, int statusCode, InputStream stream) {
        manager.logger.log("HTTP onResponseReceived, isUpdateJob = " + isUpdateJob);

        // Non-200 response code indicates error
        if (statusCode != 200 || stream == null) {
            manager.uploadActionCode(isUpdateJob ? 1032 : 1002);
            manager.onLicenseError(isUpdateJob, 309);
            return;
        }

        byte[] result = new byte[0];

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            // The whole reply is read into memory in 8 KB chunks before any parsing.
            while ((len = stream.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
            result = output.toByteArray();

        } catch (IOException e) {
            manager.uploadActionCode(isUpdateJob ? 1033 : 1003);
            manager.onLicenseError(isUpdateJob, 310);
            return;
        }

        // Header: return code (4 bytes), section length (4 bytes), section
        int start = 0;
        int licenseLength = 0;
        int returnCode = 0;
        try {
            // Bytes 0 to 3 hold the return code and bytes 4 to 7 the section length L; a reply
            // shorter than 8 + L bytes fails with 311.
            returnCode = ByteUtil.toInt(ByteUtil.slice(result, 0, 4));
            licenseLength = ByteUtil.toInt(ByteUtil.slice(result, 4, 4));
            // only checks that the section is complete
            ByteUtil.slice(result, 8, licenseLength);
        } catch (Throwable t) {
            manager.uploadActionCode(isUpdateJob ? 1034 : 1004);
            manager.onLicenseError(isUpdateJob, 311);
            return;
        }

        // Example: with L = 20 the token starts at byte 28 and the license block at byte 60.
        start = licenseLength + 8;

        // The length is checked before the return code, so a truncated reply gives 311 even when
        // the server sent an error; a nonzero return code is passed on unchanged as the error
        // code.
        if (returnCode != 0) {
            manager.uploadActionCode(isUpdateJob ? 1035 : 1005);
            manager.onLicenseError(isUpdateJob, returnCode);
            return;
        }

        byte[] sToken, sCipherText;

        try {
            sToken = ByteUtil.slice(result, start, 32);
        } catch (Throwable t) {
            manager.uploadActionCode(isUpdateJob ? 1036 : 1006);
            manager.onLicenseError(isUpdateJob, 312);
            return;
        }

        // The 32 token bytes are decoded with the platform default charset; the raw bytes are kept
        // for storage.
        manager.token = new String(sToken);
        start += 32;

        LicenseBlock
                cipherText;

        try {
            // Everything after the token is the license block; these raw bytes are what gets saved
            // as "lc".
            sCipherText = ByteUtil.slice(result, start, result.length - start);
            cipherText = LicenseStorage.parseBlock(sCipherText);
        } catch (Throwable t) {
            manager.uploadActionCode(isUpdateJob ? 1037 : 1007);
            manager.onLicenseError(isUpdateJob, 313);
            return;
        }

        boolean isSuccess;
        try {
            // Same verification as authenticate, using the public key carried in the block itself.
            byte[] aCipherText = cipherText.body;
            byte [] sSign = Base64Codec.decode(ByteUtil.toText(cipherText.tail));
            byte[] publicKey = Base64Codec.decode(ByteUtil.toText(cipherText.header));

            KeyFactory keyFactory = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
            PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));

            Signature signature = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));

            signature.initVerify(key);
            signature.update(aCipherText);
            isSuccess = signature.verify(sSign);
        } catch (Exception e) {
            manager.uploadActionCode(isUpdateJob ? 1038 : 1008);
            manager.onLicenseError(isUpdateJob, 314);
            return;
        }

        if (!isSuccess) {
            manager.uploadActionCode(isUpdateJob ? 1039 : 1009);
            manager.onLicenseError(isUpdateJob, 315);
            return;
        }

        String finalData;
        try {
            String aCipherText = ByteUtil.toText(cipherText.body);
            byte[] secretKey = ByteUtil.toText(cipherText.digest).getBytes();

            SecretKeySpec keySpec = new SecretKeySpec(secretKey, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));

            Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] data = Base64Codec.decode(aCipherText);
            byte[] bytes = cipher.doFinal(data);
            finalData = new String(bytes, "utf-8");
        } catch (Exception e) {
            manager.uploadActionCode(isUpdateJob ? 1040 : 1010);
            manager.onLicenseError(isUpdateJob, 316);
            return;
        }

        LicenseInfo info;

        try {
            info = LicenseStorage.parseLicenseInfo(finalData);
        } catch (JSONException e) {
            manager.uploadActionCode(isUpdateJob ? 1041 : 1011);
            manager.onLicenseError(isUpdateJob, 317);
            return;
        }


        if (info == null) {
            manager.uploadActionCode(isUpdateJob ? 1042 : 1012);
            manager.onLicenseError(isUpdateJob, 318);
            return;
        }

        String version = info.licenseType;

        if (!version.equalsIgnoreCase("ol")){

            manager.onLicenseError(isUpdateJob, 319);
            return;
        }

        if (!manager.licenseKey.equals(info.licenseKey)) {
            manager.onLicenseError(isUpdateJob, 320);
            return;
        }
        if (!manager.context.getPackageName().equals(info.packageName)) {
            manager.onLicenseError(isUpdateJob, 321);
            return;
        }
        // Action code 1100 is recorded once type, key and package match, before the validity flag
        // is looked at.
        manager.uploadActionCode(1100);

        // An invalid license is still reported and stored below
        if (!info.invalid) {
            manager.logger.log("onResponse license success, isUpdateJob = " + isUpdateJob);
            if (!isUpdateJob) {
                LicenseCallBack licenseCallBack = manager.callBack;
                if (licenseCallBack != null) {
                    licenseCallBack.onSuccess();
                }
            }
        } else {
            // An invalid license reports 322 yet still flushes cached counts and is stored below.
            manager.onLicenseError(isUpdateJob, 322);
        }

        // Only authenticate sets the count, from the "ca" file, so this flush follows an earlier
        // authenticate on the same manager; the count is not reset here.
        if (manager.cachedReportCount > 0 && manager.reporter != null) {
            manager.logger.log("report cache data count = " + manager.cachedReportCount
                    + ", isUpdateJob = " + isUpdateJob);
            ReportManager reporter = manager.reporter;
            String authToken = manager.token;
            int amount = reporter.amount = manager.cachedReportCount;
            HashMap<String, String> reportParams = new HashMap<>();
            if (!TextUtils.isEmpty(authToken)) {
                reportParams.put("token", authToken);
                reportParams.put("incr_amount", String.valueOf(amount));
                String payload = new JSONObject(reportParams).toString();
                HTTPRequest request = new HTTPRequest(reporter.urlManager.getReportURL(), null, payload.getBytes());
                request.callback = new ReportCallback(reporter, true);
                HTTPRequestExecutor.execute(new HTTPRequestTask(request));
            }
        }

        // Storage runs after the callbacks, so an IOException here loses the license without any
        // error being reported.
        try {
            FileBytesReader.makeDirs(manager.licenseFile.dir);

            String licenseStr = "";

            HashMap<String,String> params = new HashMap<>();
            // Saved in the same hex JSON format that authenticate reads back.
            params.put("lc",HexCodec.encode(sCipherText));
            params.put("tk",HexCodec.encode(sToken));
            licenseStr = new JSONObject(params).toString();


            // An update job writes the pending file, which the next authenticate promotes. A first
            // request writes the current file and then calls writeEncryptedCrc with the same
            // padded screen code authenticate uses to decrypt "ca".
            if (isUpdateJob) {
                File cache = manager.licenseFile.getLtFile();
                if (cache.exists()) {
                    FileBytesReader.delete(cache);
                }

                FileBytesReader.write(manager.licenseFile.getLtFile(),
                        licenseStr.getBytes(StandardCharsets.UTF_8));
            } else {

                File currentCache = manager.licenseFile.getAsFile();
                if (currentCache.exists()) {
                    FileBytesReader.delete(currentCache);
                }

                FileBytesReader.write(manager.licenseFile.getAsFile(),
                        licenseStr.getBytes(StandardCharsets.UTF_8));

                String cacheKey = String.valueOf(info.screen);
                cacheKey = LicenseStorage.padKey(cacheKey);

                manager.licenseFile.writeEncryptedCrc(cacheKey);
            }

            manager.logger.log("store license to local, isUpdateJob = " + isUpdateJob);
        } catch (IOException exception) {
            // storing the license is best effort
        }
    }

}
