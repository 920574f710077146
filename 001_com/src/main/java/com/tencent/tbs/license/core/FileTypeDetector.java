package com.tencent.tbs.license.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * Tells the spreadsheet reader which kind of book a file holds, from its content: an OLE2 compound
 * file with a "Workbook" stream is an .xls (BIFF8), a zip with xl/workbook.xml an .xlsx, and a
 * .csv file is read as text. Older BIFF files (BIFF2 to BIFF5), which the reader does not open,
 * are told apart by detectBiffType.
 */
public final class FileTypeDetector {
    public static final int UNKNOWN = -1;
    public static final int XLS = 1;
    public static final int XLSX = 2;
    public static final int CSV = 3;

    public enum BiffType {
        UNKNOWN,
        BIFF2,
        BIFF3,
        BIFF4,
        BIFF5
    }

    private static final byte[] OLE2 = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1};
    private static final byte[] ZIP = {'P', 'K', 3, 4};

    private FileTypeDetector() {
    }

    public static int detectType(String path) {
        byte[] head = readHead(path);
        if (head == null) {
            return UNKNOWN;
        }
        if (startsWith(head, OLE2)) {
            return contains(path, utf16("Workbook")) ? XLS : UNKNOWN;
        }
        if (startsWith(head, ZIP)) {
            try (ZipFile zip = new ZipFile(path)) {
                return zip.getEntry("xl/workbook.xml") != null ? XLSX : UNKNOWN;
            } catch (IOException e) {
                return UNKNOWN;
            }
        }
        return path.toLowerCase(Locale.ROOT).endsWith(".csv") ? CSV : UNKNOWN;
    }

    public static BiffType detectBiffType(String path) {
        byte[] head = readHead(path);
        if (head == null || head.length < 2) {
            return BiffType.UNKNOWN;
        }
        if (startsWith(head, OLE2)) {
            // BIFF5 books live in a stream named "Book"
            return contains(path, utf16("Book")) ? BiffType.BIFF5 : BiffType.UNKNOWN;
        }
        // a bare BIFF file starts with its BOF record
        int opcode = (head[0] & 0xFF) | (head[1] & 0xFF) << 8;
        switch (opcode) {
            case 0x0009:
                return BiffType.BIFF2;
            case 0x0209:
                return BiffType.BIFF3;
            case 0x0409:
                return BiffType.BIFF4;
            case 0x0809:
                return BiffType.BIFF5;
            default:
                return BiffType.UNKNOWN;
        }
    }

    private static byte[] utf16(String name) {
        return name.getBytes(StandardCharsets.UTF_16LE);
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** The first 8 bytes (fewer for a shorter file), or null when the file can't be read or is empty. */
    private static byte[] readHead(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] head = new byte[8];
            int n = 0;
            int r;
            while (n < head.length && (r = in.read(head, n, head.length - n)) > 0) {
                n += r;
            }
            if (n == 0) {
                return null;
            }
            byte[] out = new byte[n];
            System.arraycopy(head, 0, out, 0, n);
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether the file holds the bytes anywhere, read in chunks. */
    private static boolean contains(String path, byte[] needle) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[65536 + needle.length];
            int kept = 0;
            int r;
            while ((r = in.read(buf, kept, buf.length - kept)) > 0) {
                int len = kept + r;
                for (int i = 0; i + needle.length <= len; i++) {
                    int j = 0;
                    while (j < needle.length && buf[i + j] == needle[j]) {
                        j++;
                    }
                    if (j == needle.length) {
                        return true;
                    }
                }
                kept = Math.min(needle.length - 1, len);
                System.arraycopy(buf, len - kept, buf, 0, kept);
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
