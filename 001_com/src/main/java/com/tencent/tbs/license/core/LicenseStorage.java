/*
 * Keeps license data in one directory chosen at construction, with each piece in a small file:
 * oaci, aci and lck hold UTF-8 text, and ca holds an encrypted, Base64-encoded crc value. Each
 * read method takes a fallback string that is returned, or decoded, when its file is missing or
 * empty, and each text write skips empty input. Static helpers parse license JSON into
 * LicenseInfo, check a signature over packed license data before decrypting it, and split a
 * fixed-layout license block.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责授权信息的本地持久化与解密。
 * <p>
 * {@link #isDebugEnabled(Context)} 检测 tbs/license/debug.conf 文件是否存在。
 */
public final class LicenseStorage {

    /**
     * 保存授权信息的缓存目录
     */
    public File dir = null;

    /**
     * Returns null for null or empty input; malformed JSON throws from the JSONObject constructor,
     * and absent fields take the opt defaults of empty string, 0 or false.
     */
    public static LicenseInfo parseLicenseInfo(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        LicenseInfo result = new LicenseInfo();
        JSONObject jsonObject = new JSONObject(jsonString);
        String lk = jsonObject.optString("lk");
        if (lk != null) {
            result.licenseKey = lk;
            jsonObject.optString("pi");
            result.licenseType = jsonObject.optString("lt");
            String pn = jsonObject.optString("pn");
            if (pn != null) {
                result.packageName = pn;
                jsonObject.optLong("st");
                result.expireTime = jsonObject.optLong("et");
                result.lastValidTime = jsonObject.optLong("lvt");
                result.tutTime = jsonObject.optLong("tut");
                jsonObject.optString("sv");
                result.isLicensed = jsonObject.optBoolean("li");
                result.sessionCount = jsonObject.optInt("sc");
                result.env = jsonObject.optString("env");
                JSONObject extPropJsonObject = jsonObject.optJSONObject("ef");
                if (extPropJsonObject != null) {
                    try {
                        Map<String, String> extPropMap = new HashMap<>();
                        Iterator<String> iterator = extPropJsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            extPropMap.put(key, extPropJsonObject.getString(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return result;
            }
            return null;
        }
        return null;
    }

    /**
     * Writes nothing unless both arguments are non-empty.
     */
    public final void saveIdentity(String string, String ak) {
        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(ak)) {
            FileBytesReader.write(new File(this.dir, "oaci"), string.getBytes(StandardCharsets.UTF_8));
            FileBytesReader.write(new File(this.dir, "oaci"), ak.getBytes(StandardCharsets.UTF_8));
        }
    }

    public final File getAsFile() {
        return new File(this.dir, "as");
    }

    /**
     * Returns the UTF-8 text of the oaci file, or the argument when the file is missing or empty,
     * so a null argument can give null.
     */
    public final String readIdentity(String string) {
        String legacyAci = null;
        File legacyAciFile = new File(this.dir, "oaci");
        if (legacyAciFile.exists()) {
            legacyAci = new String(FileBytesReader.read(legacyAciFile), StandardCharsets.UTF_8);
        }
        if (legacyAci == null || legacyAci.length() <= 0) {
            legacyAci = string;
        }
        return legacyAci;
    }

    /**
     * Creates ca only when it is absent; the payload is the HashMap.toString of one entry,
     * "{crc=0}", encrypted (mode 1 is Cipher.ENCRYPT_MODE) with the argument's default-charset
     * bytes as the key. Any failure, such as a key length the algorithm rejects, is printed and
     * swallowed, so the caller cannot tell.
     */
    public final void writeEncryptedCrc(String string) {
        try {
            File caFile = new File(this.dir, "ca");
            if (!caFile.exists()) {
                Map<String, String> caMap = new HashMap<>();
                caMap.put("crc", "0");
                String caJson = caMap.toString();
                byte[] cipherKey = string.getBytes();
                byte[] caBytes = caJson.getBytes("utf-8");
                SecretKeySpec keySpec = new SecretKeySpec(cipherKey, String.valueOf(CipherAlgorithms.ALGORITHM));
                Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
                cipher.init(1, keySpec);
                String encrypted = Base64Codec.encode(cipher.doFinal(caBytes));
                FileBytesReader.write(caFile, encrypted.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null input is ignored, so this method never clears an existing aci file.
     */
    public final void writeAci(String string) {
        if (!TextUtils.isEmpty(string)) {
            FileBytesReader.write(new File(this.dir, "aci"), string.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Same rule as writeAci but for the lck file, whose text readLck later decodes as Base64.
     */
    public final void writeLck(String string) {
        if (!TextUtils.isEmpty(string)) {
            FileBytesReader.write(new File(this.dir, "lck"), string.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Decodes the lck file's text as Base64 (flag 2 is NO_WRAP) into a default-charset string;
     * when the file is missing or empty, the argument is decoded instead, so it must then be
     * non-null Base64.
     */
    public final String readLck(String string) {
        String lckB64 = null;
        File lckFile = new File(this.dir, "lck");
        if (lckFile.exists()) {
            lckB64 = new String(FileBytesReader.read(lckFile), StandardCharsets.UTF_8);
        }
        if (lckB64 != null && lckB64.length() > 0) {
            return new String(Base64.decode(lckB64.getBytes(), 2));
        }
        return new String(Base64.decode(string.getBytes(), 2));
    }

    /**
     * Same fallback rule as readIdentity, applied to the aci file.
     */
    public final String readAci(String string) {
        File aciFile = new File(this.dir, "aci");
        String aci = aciFile.exists() ? new String(FileBytesReader.read(aciFile), StandardCharsets.UTF_8) : null;
        if (aci == null || aci.length() <= 0) {
            aci = string;
        }
        return aci;
    }

    public final File getLtFile() {
        return new File(this.dir, "as.lt");
    }

    /**
     * 校验签名后解密授权数据；签名不符时返回 null。
     */
    public static String verifyAndDecrypt(byte[] data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // data holds four fields, each a 4-byte length read by ByteUtil.toInt followed by that
        // many bytes: a Base64 X.509 public key, raw symmetric key bytes, Base64 license text and
        // a Base64 signature. For example, len0 of 10 puts the key at bytes 4 to 13 and len1 at
        // byte 14.
        int offset = 0;
        int len0 = ByteUtil.toInt(ByteUtil.slice(data, offset, 4));
        offset += 4;
        byte[] publicK = ByteUtil.slice(data, offset, len0);
        offset += len0;
        int len1 = ByteUtil.toInt(ByteUtil.slice(data, offset, 4));
        offset += 4;
        byte[] keyData = ByteUtil.slice(data, offset, len1);
        offset += len1;
        int len2 = ByteUtil.toInt(ByteUtil.slice(data, offset, 4));
        offset += 4;
        byte[] licenseTxt = ByteUtil.slice(data, offset, len2);
        offset += len2;
        int len3 = ByteUtil.toInt(ByteUtil.slice(data, offset, 4));
        offset += 4;
        byte[] licenseTxtSign = Base64Codec.decode(ByteUtil.toAscii(ByteUtil.slice(data, offset, len3)));
        byte[] publicK2 = Base64Codec.decode(ByteUtil.toAscii(publicK));
        KeyFactory kf = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
        PublicKey pubKey = kf.generatePublic(new X509EncodedKeySpec(publicK2));
        Signature signature = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));
        signature.initVerify(pubKey);
        // The signature covers the license text as stored, still in Base64, not the decoded
        // ciphertext.
        signature.update(licenseTxt);
        if (!signature.verify(licenseTxtSign)) {
            return null;
        }
        // Only after the signature checks out is the text Base64-decoded and decrypted with the
        // embedded key; mode 2 is Cipher.DECRYPT_MODE and the result is read as UTF-8.
        byte[] raw = Base64Codec.decode(ByteUtil.toAscii(licenseTxt));
        SecretKeySpec k2 = new SecretKeySpec(keyData, String.valueOf(CipherAlgorithms.ALGORITHM));
        Cipher c2 = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
        c2.init(2, k2);
        byte[] licenseOrigin = c2.doFinal(raw);
        return new String(licenseOrigin, "utf-8");
    }

    /**
     * 解析授权块：216 字节头部、32 字节摘要，随后是两段各带 4 字节长度前缀的数据。
     */
    public static LicenseBlock parseBlock(byte[] data) {
        LicenseBlock block = new LicenseBlock();
        block.header = ByteUtil.slice(data, 0, 216);
        block.digest = ByteUtil.slice(data, 216, 32);
        // Offsets follow from the fixed 248-byte start; for example, bodyLen of 100 puts the body
        // at 252 to 351, the tail length at 352 and the tail from 356.
        int bodyLen = ByteUtil.toInt(ByteUtil.slice(data, 248, 4));
        block.body = ByteUtil.slice(data, 252, bodyLen);
        int tailLen = ByteUtil.toInt(ByteUtil.slice(data, 252 + bodyLen, 4));
        block.tail = ByteUtil.slice(data, (252 + bodyLen) + 4, tailLen);
        return block;
    }

    /**
     * Unlike writeEncryptedCrc, this always overwrites ca; for example, i of 7 encrypts "{crc=7}"
     * with the same key rule, and failures are printed and swallowed.
     */
    public final void writeCrc(int i, String string) {
        try {
            Map<String, String> caMap = new HashMap<>();
            caMap.put("crc", String.valueOf(i));
            String caJson = caMap.toString();
            byte[] cipherKey = string.getBytes();
            byte[] caBytes = caJson.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(cipherKey, String.valueOf(CipherAlgorithms.ALGORITHM));
            Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
            cipher.init(1, secretKeySpec);
            byte[] encrypt = cipher.doFinal(caBytes);
            String encrypt2 = Base64Codec.encode(encrypt);
            File caFile = new File(this.dir, "ca");
            FileBytesReader.write(caFile, encrypt2.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LicenseStorage(Context context, String nickname, String customPath) {
        // A non-empty customPath is used as is; otherwise the folder is ".au" plus nickname inside
        // the app-private "tbs" directory from getDir (mode 0 is MODE_PRIVATE), so nickname "demo"
        // gives ".audemo".
        if (!TextUtils.isEmpty(customPath)) {
            this.dir = new File(customPath);
        } else {
            this.dir = new File(context.getDir("tbs", 0).getAbsolutePath(), ".au" + nickname);
        }
        FileBytesReader.ensureDir(this.dir);
    }

    public static LicenseStorage create(Context context, String nickname, String customPath) {
        return new LicenseStorage(context, nickname, customPath);
    }

    /**
     * 检测文件 tbs/license/debug.conf 是否存在。
     */
    public static boolean isDebugEnabled(Context context) {
        // A null context gives false instead of a NullPointerException.
        if (context == null) {
            return false;
        }
        return new File(context.getExternalFilesDir(null), "tbs/license/debug.conf").exists();
    }

    /**
     * Forces exactly 16 chars: longer keys are cut and shorter ones are padded with '#', so "abc"
     * becomes "abc" plus 13 '#'. Length counts chars, not bytes, and a null key throws
     * NullPointerException.
     */
    public static String padKey(String key) {
        if (key.length() == 16) {
            return key;
        }
        if (key.length() > 16) {
            return key.substring(0, 16);
        }
        StringBuilder builder = new StringBuilder(key);
        while (builder.length() < 16) {
            builder.append("#");
        }
        return builder.toString();
    }
}
