// Stand-in for the reader host SDK's pause callback (com.tencent.tbs.reader.download.PauseCallback).
package com.tencent.tbs.reader.download;

public interface PauseCallback {
}
