/*
 * Small file helpers: whole-file reads that either return null or throw on failure, a write that
 * makes the parent folders first, deletion, folder creation and quiet closing.
 */
package com.tencent.tbs.license.core;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers of the licence storage.
 */
public final class FileBytesReader {
    private FileBytesReader() {
    }

    /** Whole file, or null when it cannot be read. */
    public static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readBytes(String path) throws IOException {
        // Unlike read, a missing or unreadable file throws here instead of giving null.
        return Files.readAllBytes(new File(path).toPath());
    }

    /** Replaces the file's content; returns false when it cannot be written. */
    public static boolean write(File file, byte[] data) {
        // A bare file name has no parent; ensureDir skips null.
        ensureDir(file.getParentFile());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            // Failure is printed and reported as false; no exception reaches the caller.
            e.printStackTrace();
            return false;
        }
    }

    public static void delete(File file) throws IOException {
        // A file that does not exist counts as deleted; only an existing file that cannot be
        // removed throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static void ensureDir(File dir) {
        if (dir != null && !dir.isDirectory()) {
            // The result of mkdirs is ignored, so a folder that cannot be made shows up later as a
            // failed write.
            dir.mkdirs();
        }
    }

    public static void makeDirs(File dir) {
        ensureDir(dir);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
