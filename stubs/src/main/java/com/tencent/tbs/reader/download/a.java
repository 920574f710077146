// Stand-in for the reader host SDK's pause-reason enum under its obfuscated name (com.tencent.tbs.reader.download.a).
package com.tencent.tbs.reader.download;

public enum a {
    MANUAL,
    NO_NETWORK
}
