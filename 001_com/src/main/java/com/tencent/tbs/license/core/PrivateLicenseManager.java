/*
 * Creates, stores and checks a device's private license. createLicenseToken builds a JSON record
 * of start time, license key, device uid and device code. It encrypts the record with a fresh AES
 * key, signs the Base64 ciphertext with a fresh RSA key, and writes the packed token through
 * store, along with an activation record whose act, lvt and tut are all -1. queryPrivateLicense
 * posts that token to the configured URL and returns the server's license string through a
 * callback. checkLicense compares the server's LicenseInfo with the local token and activation
 * record, reports through licenseListener, and sets licenseExpired and invalidMode. clearLicense
 * wipes both records and generates a new token.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.manager.AbstractPrivateManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class PrivateLicenseManager extends AbstractPrivateManager {

	// 设备标识类型
	public DeviceIDType deviceIdType;
	// 私有授权许可证KEY
	public String licenseKey;
	/**
	 * Set to true only in checkLicense, when the activation window has passed; no code in this
	 * class resets it, so isLicenseUpdateNeeded keeps returning true afterwards.
	 */
	public boolean licenseExpired = false;
	/**
	 * Set to true only when the license has expired and LicenseInfo.invalidOnExpire asks for the
	 * local license to be dropped.
	 */
	public boolean invalidMode = false;

	public PrivateLicenseManager(Context context, LicenseManagerConfig licenseManagerConfig) {
		super(context, licenseManagerConfig);
	}

	@Override
	public final void setUp(String key, DeviceIDType idType) {
		// Both values must be set before createLicenseToken, because an empty key makes that
		// method do nothing.
		licenseKey = key;
		deviceIdType = idType;
	}

	@Override
	public final void createLicenseToken() {
		try {
			// With no key set, no token is written, and queryPrivateLicense will fail with 1001.
			if (TextUtils.isEmpty(licenseKey)) {
				return;
			}
			String licenseToken = getLicenseToken();
            String aci = preferences.preferences.getString("aci", "");
            String acti = store.readAci(aci);
			// The existing token is kept when it decodes and carries the same key, or when it
			// carries another key but the activation record shows act above -1. In every other
			// case a new token replaces it. An existing token that fails to decode also returns
			// early, with no new token.
			if (!TextUtils.isEmpty(licenseToken) && !TextUtils.isEmpty(acti)) {
				JSONObject jsonObject = parseLicenseToken(licenseToken);
				if (jsonObject == null) {
					return;
				}
				String key = jsonObject.optString("lk");
				if (key.equals(licenseKey)){
					return;
				}
				String aci1 = preferences.preferences.getString("aci", "");
				String acti1 = store.readAci(aci1);
				JSONObject activeInfo = null;
				try {
					String json = store.verifyAndDecrypt(Base64Codec.decode(acti1));
					activeInfo = new JSONObject(json);
				} catch (Throwable e) {
				    e.printStackTrace();
				}
				if (activeInfo != null) {
					// saveActivationRecord(-1, -1, -1) marks a record that is not yet activated,
					// so any act above -1 means the old license is still active.
					long activeTime = Long.valueOf(activeInfo.optLong("act"));
					if (activeTime > -1) {
						return;
					}
				}
			}

			// 生成License Token
			Map<String, String> licenseMap = new HashMap<>();
			long currTime = System.currentTimeMillis(); // 激活时间
			String uid = "";
            // Any other id type leaves uid empty, and the CPU_SERIAL checks in checkLicense
            // compare against that value.
            if (deviceIdType == DeviceIDType.RANDOM) {
                // 生成随机UID
                uid = UUID.randomUUID().toString().replace("-", "");
            } else if (deviceIdType == DeviceIDType.CPU_SERIAL) {
                // 获取cpu序列号
                uid = DeviceIdentifier.getCpuSerial();
            }
            licenseMap.put("st", String.valueOf(currTime));
            licenseMap.put("lk", licenseKey);
            licenseMap.put("uid",uid);
            licenseMap.put("sc", String.valueOf(DeviceIdentifier.getDeviceCode(context, preferences)));

            String str = new JSONObject(licenseMap).toString();

			// Part 1 - Start: Public Key
			KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
			SecureRandom secureRandom = new SecureRandom();
			// The key pair is made fresh for each token and never stored by itself. The public
			// half is packed into the token, so parseLicenseToken can check the signature later.
			keyPairGen.initialize(1024, secureRandom);
			KeyPair keyPair = keyPairGen.genKeyPair();
			// 公钥
			String publicKeyString = Base64Codec.encode(keyPair.getPublic().getEncoded());
			// 私钥
			String privateKeyString = Base64Codec.encode(keyPair.getPrivate().getEncoded());
			Map<String, Object> keyPairMap = new HashMap<>();
			keyPairMap.put("publicKeyString", publicKeyString);
			keyPairMap.put("privateKeyString", privateKeyString);
			String paramPublicKeyString = (String) keyPairMap.get("publicKeyString");
			String paramPrivateKeyString = (String) keyPairMap.get("privateKeyString");
			// Part 1 - End
            byte[] aesKey = new byte[]{};
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
                // A 256-bit key encodes to 32 bytes, which is the fixed AES slot that
                // parseLicenseToken reads at offset 216. If the algorithm is missing, aesKey stays
                // empty and the SecretKeySpec below throws, so the outer catch skips writing
                // anything.
                keyGenerator.init(256);
				aesKey = keyGenerator.generateKey().getEncoded();
			} catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
			}
            byte[] plain = str.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
            Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			byte[] data = cipher.doFinal(plain);   // I. 原文经AES密钥加密后的密文

			String dataString = Base64Codec.encode(data);
			// The signature covers the Base64 text of the ciphertext, not the raw bytes, and
			// parseLicenseToken verifies those same bytes.
			byte[] signData = dataString.getBytes();
			// Signature
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(paramPrivateKeyString));
            PrivateKey priKey = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM)).generatePrivate(keySpec);

            Signature signature = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));
            signature.initSign(priKey);
            signature.update(signData);
			byte[] signed = signature.sign();      // II. 密文的数字签名
			String signedString = Base64Codec.encode(signed);
            // The public key and AES key have no length prefix here; parseLicenseToken finds them
            // only by the fixed offsets 0 to 216 and 216 to 248. The ciphertext and signature each
            // carry a 4-byte length from ByteUtil.intToBytes.
            byte[][] final_bytes = new byte[][]{
                    // 公钥
                    paramPublicKeyString.getBytes(),
                    // AES秘钥
                    aesKey,
                    // 密文
                    ByteUtil.intToBytes(dataString.getBytes().length), dataString.getBytes(),
                    // 签名
                    ByteUtil.intToBytes(signedString.getBytes().length), signedString.getBytes()
            };
            // The first pass totals the part lengths so dst is allocated once. The second pass
            // reuses size as the write offset while copying each part in order.
            int size = 0;
			for (byte[] final_byte : final_bytes) {
				size += final_byte.length;
			}
			byte[] dst = new byte[size];
			size = 0;
			for (byte[] final_byte : final_bytes) {
				System.arraycopy(final_byte, 0, dst, size, final_byte.length);
				size += final_byte.length;
			}

			// 拼接结果经两次Base64编码
			String encodeLicenseToken = Base64Codec.encode(Base64Codec.encode(dst).getBytes());

			// Save license token
			store.writeLck(encodeLicenseToken);
			// A new token always starts with an unactivated record, so isLicenseUpdateNeeded
			// reports true until checkLicense records an activation.
			saveActivationRecord(-1, -1, -1);
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	@Override
	public final boolean isLicenseUpdateNeeded() {
        // The activation record is stored as Base64 that store.verifyAndDecrypt turns back into
        // JSON. Any failure along the way leaves activeInfo null.
        String aci = preferences.preferences.getString("aci", "");
        String acti = store.readAci(aci);
        JSONObject activeInfo = null;
        try {
            String json = store.verifyAndDecrypt(Base64Codec.decode(acti));
            activeInfo = new JSONObject(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        boolean result;
		if (activeInfo == null) {
			result = false;
		} else {
			long activeTime = Long.valueOf(activeInfo.optLong("act"));
			result = activeTime > -1;
		}

		// The result is true when the record is missing or unreadable, when act is -1 or lower, or
		// when an expiry has been seen. For example, act = -1 gives result false, so an update is
		// needed.
		return !result || licenseExpired;
	}

	@Override
	public final boolean isLicenseExpired() {
		return licenseExpired;
	}

	@Override
	public final boolean isInvalidMode() {
		return invalidMode;
	}

	@Override
	public final String getLicenseToken() {
		String licenseToken;
		// The preference value is only handed to store.readLck, which returns the token. The
		// method returns whatever that yields, which may be empty.
		String lck = preferences.preferences.getString("lck", "");
		licenseToken = store.readLck(lck);
		return licenseToken;
	}

	@Override
	public final void saveLicense(String license) {
		if (!TextUtils.isEmpty(license)) {
			try {
				// Only a non-empty license is written, and it replaces the whole license file.
				// Write errors are printed and otherwise ignored.
				byte[] licenseBytes = license.getBytes();
				File licenseFile = store.getAsFile();
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(licenseFile);
					fos.write(licenseBytes);
				} finally {
					FileBytesReader.closeQuietly(fos);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void queryPrivateLicense(final boolean writeFile, final RequestCallback callback) {
		String licenseToken = getLicenseToken();
		// callback must not be null. With no token, the request is never sent and 1001 is reported
		// right away.
		if (TextUtils.isEmpty(licenseToken)) {
			callback.onFailed(1001, "licenseToken haven't create, call createLicenseToken()");
			return;
		}
		HTTPRequest.HTTPRequestCallback listener = new HTTPRequest.HTTPRequestCallback() {
			@Override
			public void onResponse(int statusCode, Map<String, List<String>> headers, InputStream is) {
				// A non-200 status or a missing body is reported as 1002. Any read or JSON error
				// below becomes 1003 with the exception message.
				if (statusCode != HttpURLConnection.HTTP_OK || is == null) {
					callback.onFailed(1002, "status code: " + statusCode);
					return;
				}
				try {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] bufStream = new byte[1024 * 8];
					int length = -1;
					while ((length = is.read(bufStream)) != -1) {
						byteArrayOutputStream.write(bufStream, 0, length);
					}
					byte[] bytes = byteArrayOutputStream.toByteArray();
					String jsonString = new String(bytes, StandardCharsets.UTF_8);
					JSONObject jsonObject = new JSONObject(jsonString);
					// The response must hold header.ret_code, with header.reason on failure. A
					// non-zero ret_code is passed to the caller unchanged as the error code.
					int retCode = jsonObject.getJSONObject("header").getInt("ret_code");
					if (retCode != 0) {
						String reason = jsonObject.getJSONObject("header").getString("reason");
						callback.onFailed(retCode, reason);
						return;
					}
					String licenseToken = jsonObject.getString("license");
					// The store directory is created first, because the license file may not exist
					// yet. A write failure is only printed, and the license is still delivered.
					if (writeFile) {
						FileBytesReader.ensureDir(store.dir);
						byte[] licenseTokenBytes = licenseToken.getBytes();
						File asFile = store.getAsFile();
						FileOutputStream fos = null;
						try {
							fos = new FileOutputStream(asFile);
							fos.write(licenseTokenBytes);
							fos.flush();
						} catch (IOException e) {
                            e.printStackTrace();
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (Throwable e) {
								}
							}
						}
					}
					callback.onResponse(licenseToken);
				} catch (Exception e) {
					callback.onFailed(1003, "read stream exception: " + e.getMessage());
				}
			}

			@Override
			public void onFailure(int rcode, String rmsg) {
				callback.onFailed(rcode, rmsg);
			}
		};

		Map<String, String> licenseParams = new HashMap<>();
		// The request body is the JSON object {"license_token": token}, sent as UTF-8 JSON.
		licenseParams.put("license_token", licenseToken);

		JSONObject jsonObject = new JSONObject(licenseParams);
		String params = jsonObject.toString();

		Map<String, String> header = new HashMap<>();
		header.put("Content-Type", "application/json");

		String url = config.getPrivateLicenseURL();
		HTTPRequest request = new HTTPRequest(url, header, params.getBytes());
		request.callback = listener;
		// The request runs through HTTPRequestExecutor, so the callback fires from there rather
		// than before this method returns.
		HTTPRequestExecutor.execute(new HTTPRequestTask(request));
	}

	@Override
	public final void checkLicense(LicenseInfo licenseInfo) {
		// When licenseInfo.token equals defaultToken, the trial rules apply. Otherwise the server
		// token must match the local one and the activation record decides expiry. Each path ends
		// in exactly one licenseListener call.
		String licenseToken = getLicenseToken();
		long nowTime = System.currentTimeMillis();

		// 判断是否使用试用期
		if (licenseInfo.token.equals(defaultToken)) {
			// 2.1 已有licenseToken，利用 licenseToken 判断License验证是否通过
			if (!TextUtils.isEmpty(licenseToken)) {
				// A token that cannot be verified or decrypted is wiped. clearLicense also makes a
				// new one, so the next check has a usable token.
				JSONObject licenseJson = parseLicenseToken(licenseToken);
				if (licenseJson == null) {
					clearLicense();
					licenseListener.onError(217, "wrong licenseToken inactive");
					return;
				}
                // 判定 CPU 序列号是否与 licenseToken 中的 uid 一致
                if (deviceIdType == DeviceIDType.CPU_SERIAL) {
                    // Only for CPU_SERIAL devices, the current serial must match the token's uid,
                    // ignoring case. Error 218 carries the serial that was read.
                    String cpu = DeviceIdentifier.getCpuSerial();
                    String uid = licenseJson.optString("uid");
                    if (!cpu.equalsIgnoreCase(uid)) {
                        licenseListener.onError(218, cpu);
                        return;
                    }
                }
				// 判断授权是否过期
				nowTime = System.currentTimeMillis();
				// An expireTime of 0 means no expiry date is enforced.
				if (nowTime > licenseInfo.expireTime && licenseInfo.expireTime != 0) {
					licenseListener.onError(219, "license expired");
					return;
				}

                long activeTime = licenseJson.optLong("st");
                // The trial is measured from the token's st start time. For example, st = 1000 and
                // tryUseTime = 500 give trialTime = 1500. With now = 1400 the check succeeds; with
                // now = 1600 it fails with 214. A tryUseTime of -1 disables the trial, and 0 means
                // no limit.
                long trialTime = activeTime + licenseInfo.tryUseTime;
                if (licenseInfo.tryUseTime == -1) {
                    licenseListener.onError(229, "disable try use time");
                    return;
                } else if (licenseInfo.tryUseTime == 0 || nowTime <= trialTime) {
                    // 尝试使用期为0或在期限内，直接返回成功
                    licenseListener.onSuccess();
                    return;
                }

                licenseListener.onError(214, "trialTime: " + trialTime);
			} else {
				// 2.2 没有licenseToken，超过授权过期日的返回失败
				// 没有过期
				if (nowTime <= licenseInfo.expireTime || licenseInfo.expireTime == 0) {
					// With no token, only the expiry date is checked, and 0 again means no limit.
					licenseListener.onSuccess();
				} else {
					licenseListener.onError(215, "license expired without token");
				}
			}

		} else {
			if (!TextUtils.isEmpty(licenseToken)) {
				// 2.1 已有licenseToken，检查之前的授权是否过期
				JSONObject licenseJson = parseLicenseToken(licenseToken);
				if (licenseJson == null) {
					clearLicense();
					licenseListener.onError(221, "wrong licenseToken active");
					return;
				}
                long now = System.currentTimeMillis();
                // A non-empty identity holds the token saved when an earlier license was
                // invalidated on expiry.
                String key = preferences.preferences.getString("olck", "");
				String identity = store.readIdentity(key);
				if (!TextUtils.isEmpty(identity)) {
                    long st = licenseJson.optLong("st");
                    String token = licenseInfo.token;
                    // Within 1296000000 ms of the current token's st, a server token that differs
                    // from the local one is accepted only if it equals the saved old token.
                    // Outside that window, or when the tokens match, the saved identity files and
                    // preferences are cleared, and the normal checks continue.
                    if (now <= st + 1296000000L && !token.equals(licenseToken)) {
                        if (token.equals(identity)) {
                            licenseListener.onSuccess();
                            return;
                        } else {
                            licenseListener.onError(231, "old token not match with license");
                            return;
                        }
                    } else {
                        try {
                            File oldAciFile = new File(store.dir, "oaci");
                            if (oldAciFile.exists()) {
                                FileBytesReader.delete(oldAciFile);
                            }
                            File oldAciFile1 = new File(store.dir, "oaci");
                            if (oldAciFile1.exists()) {
                                FileBytesReader.delete(oldAciFile1);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        preferences.editor.putString("olck", "");
                        preferences.editor.commit();
                        preferences.editor.putString("oaci", "");
                        preferences.editor.commit();
                    }
                }

				// From here on, the server must hold exactly the local token, or 222 is reported.
				if (!licenseInfo.token.equals(licenseToken)) {
					licenseListener.onError(222, "token not match with license");
					return;
				}

				// 远端校验时间比本地记录新时，更新激活记录
                String key11 = preferences.preferences.getString("aci", "");
                String content = store.readAci(key11);
                JSONObject activeInfo = null;
                try {
                    String json = store.verifyAndDecrypt(Base64Codec.decode(content));
                    activeInfo = new JSONObject(json);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
				if (activeInfo == null) {
					clearLicense();
					licenseListener.onError(223, "wrong active info");
					return;
				}
                // A missing field reads as -1. The record is rewritten only when the server's
                // lastVerifyTime is newer than the stored lvt and the stored tut is not 0.
                long lvt = activeInfo.optLong("lvt", -1);
                long act = activeInfo.optLong("act", -1);
                long used = activeInfo.optLong("tut", -1);
                long serverTime = licenseInfo.lastVerifyTime;
                long tryTime = licenseInfo.tryUseTime;
                if (serverTime > lvt && used != 0) {
                    // The new activation time never moves backwards. For example, act = 1000, used
                    // = 500 and now = 1200 give max(1200, 1500) = 1500. The later expiry test then
                    // uses the server's tryUseTime instead of the stored one.
                    act = Math.max(now, act + used);
                    saveActivationRecord(act, serverTime, tryTime);
                    used = tryTime;
                }

                // 判定 CPU 序列号是否与 licenseToken 中的 uid 一致
                if (deviceIdType == DeviceIDType.CPU_SERIAL) {
                    String cpu = DeviceIdentifier.getCpuSerial();
                    String uid = licenseJson.optString("uid");
                    if (!cpu.equalsIgnoreCase(uid)) {
                        licenseListener.onError(218, cpu);
                        return;
                    }
                }
                // A usage time of 0 means the license never expires. Otherwise it expires once now
                // is past act + used, for example past 2000 when act = 1500 and used = 500.
                if (used != 0 && now > act + used) {
                    // 授权过期
                    licenseExpired = true;
                    // The current token and activation record are saved as the old identity before
                    // clearLicense replaces them. A later check can then still accept the old
                    // server token.
                    if (licenseInfo.invalidOnExpire) {
                        invalidMode = true;
                        String string = getLicenseToken();
                        String aci = preferences.preferences.getString("aci", "");
                        String string2 = store.readAci(aci);
                        store.saveIdentity(string, string2);
                        clearLicense();
                    }
                }
                // Expiry does not turn into an error here. Callers must read isLicenseExpired and
                // isInvalidMode after onSuccess.
                licenseListener.onSuccess();
			} else {
				// A non-default server token with no local token is always refused.
				licenseListener.onError(216, "not register but has activated");
			}
		}
	}

	/**
	 * Writes the activation record that isLicenseUpdateNeeded and checkLicense read back through
	 * store.verifyAndDecrypt. The encryption and signing steps mirror createLicenseToken, again
	 * with keys made fresh for each call.
	 */
	public final void saveActivationRecord(long activeTime, long serverTime, long usedTime) {
		try {
			// Part 1 - Start: Public Key
			KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
			SecureRandom secureRandom = new SecureRandom();
			keyPairGen.initialize(1024, secureRandom);
			KeyPair keyPair = keyPairGen.genKeyPair();

			// 公钥
			String publicKeyString = Base64Codec.encode(keyPair.getPublic().getEncoded());
			// 私钥
			String privateKeyString = Base64Codec.encode(keyPair.getPrivate().getEncoded());
			Map<String, Object> keyPairMap = new HashMap<>();

			keyPairMap.put("publicKeyString", publicKeyString);
			keyPairMap.put("privateKeyString", privateKeyString);

			String paramPublicKeyString = (String) keyPairMap.get("publicKeyString");
			String paramPrivateKeyString = (String) keyPairMap.get("privateKeyString");
			// Part 1 - End
            byte[] aesKey = new byte[]{};
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
                keyGenerator.init(256);
				aesKey = keyGenerator.generateKey().getEncoded();
			} catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
			}

			// All three values are stored as strings under act, lvt and tut. The readers fetch
			// them with optLong, defaulting to -1.
			Map<String, String> map = new HashMap<>();
			map.put("act", String.valueOf(activeTime));
			map.put("lvt", String.valueOf(serverTime));
			map.put("tut", String.valueOf(usedTime));

			String json = map.toString();

            byte[] plain = json.getBytes("utf-8");

            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
            Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

			byte[] data = cipher.doFinal(plain);   // I. 原文经AES密钥加密后的密文

			String dataString = Base64Codec.encode(data);
			byte[] signData = dataString.getBytes();
			// Signature
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(paramPrivateKeyString));
            PrivateKey priKey = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM)).generatePrivate(keySpec);

            Signature signature = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));
            signature.initSign(priKey);
            signature.update(signData);

			byte[] signed = signature.sign();      // II. 密文的数字签名
			String signedString = Base64Codec.encode(signed);
            // 激活信息中存储公钥 + AES秘钥 + 密文 + 签名
            byte[][] final_bytes = new byte[][]{
                    // 公钥
                    ByteUtil.intToBytes(paramPublicKeyString.getBytes().length), paramPublicKeyString.getBytes(),
                    // AES秘钥
                    ByteUtil.intToBytes(aesKey.length), aesKey,
                    // 密文
                    ByteUtil.intToBytes(dataString.getBytes().length), dataString.getBytes(),
                    // 签名
                    ByteUtil.intToBytes(signedString.getBytes().length), signedString.getBytes()
            };
            // Unlike the license token, every part here, including the public key and AES key,
            // carries a 4-byte length prefix. The record is Base64-encoded once, not twice.
            int size = 0;
			for (byte[] final_byte : final_bytes) {
				size += final_byte.length;
			}
			byte[] dst = new byte[size];

			size = 0;
			for (byte[] final_byte : final_bytes) {
				System.arraycopy(final_byte, 0, dst, size, final_byte.length);
				size += final_byte.length;
			}

			String encodeActiveInfo = Base64Codec.encode(dst);

			// Save active info
			store.writeAci(encodeActiveInfo);
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	/**
	 * Returns null on any failure, including a bad layout, a failed signature or a failed decrypt.
	 * The callers treat null as a broken token.
	 */
	public final JSONObject parseLicenseToken(String licenseToken) {
		JSONObject jsonObject = null;
		try {
		    byte[] licenseTokenBytes = Base64Codec.decode(licenseToken);
            // Fixed layout: bytes 0 to 216 hold the Base64 public key text, 216 to 248 the 32-byte
            // AES key, 248 to 252 the ciphertext length, then the ciphertext, a 4-byte signature
            // length and the signature.
            byte[] iv = ByteUtil.subBytes(licenseTokenBytes, 0, 216);
            byte[] pwdHex = ByteUtil.subBytes(licenseTokenBytes, 216, 32);
            byte[] lenIV = ByteUtil.subBytes(licenseTokenBytes, 248, 4);
            int lenToken = ByteUtil.bytesToInt(lenIV);
            byte[] tokenByte = ByteUtil.subBytes(licenseTokenBytes, 252, lenToken);
            // For example, lenToken = 100 puts the signature length at bytes 352 to 356 and the
            // signature from 356 on.
            int cul = 252 + lenToken;
            byte[] signLenByte = ByteUtil.subBytes(licenseTokenBytes, cul, 4);
            int signLen = ByteUtil.bytesToInt(signLenByte);
            byte[] signByte = ByteUtil.subBytes(licenseTokenBytes, cul + 4, signLen);
            byte[] signature = Base64Codec.decode(ByteUtil.bytesToString(signByte));
            String pubkey = ByteUtil.bytesToString(iv);
            // 这里先用公钥校验token的签名
            X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Codec.decode(pubkey));
            KeyFactory keyFactory = KeyFactory.getInstance(String.valueOf(RsaConfig.KEY_ALGORITHM));
            PublicKey publicKey = keyFactory.generatePublic(spec);

            Signature s = Signature.getInstance(String.valueOf(RsaConfig.SIGNATURE_ALGORITHM));
            s.initVerify(publicKey);
            s.update(tokenByte);
            String token = null;
            // When verification fails, token stays null, the JSONObject constructor cannot parse
            // it, and the catch returns null.
            if (s.verify(signature)) {
                byte[] tokenByte1 = Base64Codec.decode(ByteUtil.bytesToString(tokenByte));
                SecretKeySpec secretKeySpec = new SecretKeySpec(pwdHex, String.valueOf(CipherAlgorithms.KEY_ALGORITHM));
                Cipher cipher = Cipher.getInstance(String.valueOf(CipherAlgorithms.TRANSFORMATION));
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] plainByte = cipher.doFinal(tokenByte1);
                token = new String(plainByte, "utf-8");
            }
            jsonObject = new JSONObject(token);
		} catch (Throwable e) {
            e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Wipes the token and activation record from both the store files and the preferences. It then
	 * builds a new token, which always starts unactivated.
	 */
	public final void clearLicense() {
		try {
			File lckFile = new File(store.dir, "lck");
			if (lckFile.exists()) {
				FileBytesReader.delete(lckFile);
			}
			File aciFile = new File(store.dir, "aci");
			if (aciFile.exists()) {
				FileBytesReader.delete(aciFile);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// The preferences are blanked even if deleting a file failed, because getLicenseToken
		// reads the lck preference first.
		preferences.editor.putString("lck", "");
		preferences.editor.commit();
		preferences.editor.putString("aci", "");
		preferences.editor.commit();
		// Nothing stops the key check in createLicenseToken, since the token is now empty, so a
		// new token is always generated while licenseKey is set.
		createLicenseToken();
	}
}
