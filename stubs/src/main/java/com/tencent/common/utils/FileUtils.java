// Stand-in for the browser host's file helpers (com.tencent.common.utils.FileUtils).
package com.tencent.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class FileUtils {
    private FileUtils() {
    }

    public static ByteBuffer read(File file) throws IOException {
        return ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
    }
}
