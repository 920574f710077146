package com.tencent.tbs.license.core;

import java.io.IOException;
import java.io.InputStream;

/** Stream helpers of the sheet engine. */
public class StreamUtils {
    /** Reads len bytes into buffer, fewer only when the stream ends first; returns the count read. */
    public static int readFully(InputStream in, byte[] buffer, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = in.read(buffer, off, len - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        return off;
    }
}
