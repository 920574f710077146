package com.tencent.tbs.license.core;

/**
 * A licence blob split by LicenseStorage.parseBlock: header (public key), digest (AES key), body
 * (cipher text) and tail (signature).
 */
public class LicenseBlock {
    public byte[] header;
    public byte[] digest;
    public byte[] body;
    public byte[] tail;
}
