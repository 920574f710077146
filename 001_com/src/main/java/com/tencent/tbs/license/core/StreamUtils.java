package com.tencent.tbs.license.core;

import java.io.ByteArrayOutputStream;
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

    /** Reads the stream to its end, whatever available() says; the caller closes it. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
