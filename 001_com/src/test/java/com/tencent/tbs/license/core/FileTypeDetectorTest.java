/*
 * Checks FileTypeDetector on small files written into a JUnit temporary folder: zips with one
 * entry, files that begin with the OLE2 bytes and a UTF-16LE stream name, and plain text.
 * detectType names a binary or zipped book by its content, but takes plain text as CSV only by its
 * .csv extension. detectBiffType names the older binary layouts that detectType leaves as UNKNOWN.
 */
package com.tencent.tbs.license.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file-type rules the reader's openBook rests on: each kind of file once. */
public class FileTypeDetectorTest {
    /**
     * Each binary fixture writes these bytes first, then 64 zero bytes, then a UTF-16LE stream
     * name.
     */
    private static final byte[] OLE2 = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1};

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes the parts back to back into a new temp file and returns its path; with no parts the
     * file is empty, as f.xlsx uses.
     */
    private String file(String name, byte[]... parts) throws IOException {
        File f = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (byte[] part : parts) {
                out.write(part);
            }
        }
        return f.getPath();
    }

    /**
     * A zip with one named entry holding a tiny XML body; only the entry name differs between the
     * XLSX case and the rejected one.
     */
    private String zip(String name, String entry) throws IOException {
        File f = dir.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write("<workbook/>".getBytes(StandardCharsets.UTF_8));
        }
        return f.getPath();
    }

    private static byte[] utf16(String s) {
        return s.getBytes(StandardCharsets.UTF_16LE);
    }

    @Test
    public void booksAreToldByTheirContent() throws IOException {
        // A workbook part makes a zip an XLSX, while a zip holding only a word part is UNKNOWN
        // despite its .xlsx name.
        assertEquals(FileTypeDetector.XLSX, FileTypeDetector.detectType(zip("a.xlsx", "xl/workbook.xml")));
        assertEquals(FileTypeDetector.UNKNOWN, FileTypeDetector.detectType(zip("b.xlsx", "word/document.xml")));
        // The .dat name shows the binary book is known by its content: the header plus a Workbook
        // stream name.
        assertEquals(FileTypeDetector.XLS, FileTypeDetector.detectType(file("c.dat", OLE2, new byte[64], utf16("Workbook"))));
        assertEquals(FileTypeDetector.CSV, FileTypeDetector.detectType(file("d.csv", "a,b\n".getBytes(StandardCharsets.UTF_8))));
        // The same text as d.csv is UNKNOWN under .txt, so plain text is taken as CSV only by its
        // extension.
        assertEquals(FileTypeDetector.UNKNOWN, FileTypeDetector.detectType(file("e.txt", "a,b\n".getBytes(StandardCharsets.UTF_8))));
        // An empty file is UNKNOWN even with an .xlsx name.
        assertEquals(FileTypeDetector.UNKNOWN, FileTypeDetector.detectType(file("f.xlsx")));
    }

    @Test
    public void oldBiffBooksAreRecognised() throws IOException {
        String biff5 = file("g.xls", OLE2, new byte[64], utf16("Book"));
        // A Book stream name instead of Workbook is not XLS for detectType, yet detectBiffType
        // calls it BIFF5.
        assertEquals(FileTypeDetector.UNKNOWN, FileTypeDetector.detectType(biff5));
        assertEquals(FileTypeDetector.BiffType.BIFF5, FileTypeDetector.detectBiffType(biff5));
        // Four bytes with no OLE2 header still come out as BIFF4.
        assertEquals(FileTypeDetector.BiffType.BIFF4, FileTypeDetector.detectBiffType(file("h.xls", new byte[] {9, 4, 6, 0})));
        // The case detectType calls XLS gets no BIFF type here.
        assertEquals(FileTypeDetector.BiffType.UNKNOWN,
                FileTypeDetector.detectBiffType(file("i.xls", OLE2, new byte[64], utf16("Workbook"))));
    }
}
