// Stand-in for the reader host SDK's pause-reason enum (com.tencent.tbs.reader.download.DownloadPauseReason).
package com.tencent.tbs.reader.download;

public enum DownloadPauseReason {
    MANUAL,
    NO_NETWORK
}
