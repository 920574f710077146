/*
 * Splits a worksheet's XML around its sheetData element so new rows can be written between the
 * halves. copyHead writes everything up to and including the sheetData start tag, and copyTail
 * writes everything from the end tag on. Each reads its whole stream into memory as UTF-8 first.
 */
package com.tencent.tbs.license.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Copies the parts of a worksheet around its rows when the rows are written anew: the head up to
 * and with the sheetData start tag, and the tail from the sheetData end tag.
 */
public class SheetRangeReader {

    public void copyHead(InputStream in, OutputStream out) throws IOException {
        String xml = read(in);
        int start = xml.indexOf("<sheetData");
        // With no sheetData element, end stays -1 and the whole document is copied.
        int end = start < 0 ? -1 : xml.indexOf('>', start);
        String head = xml.substring(0, end < 0 ? xml.length() : end + 1);
        // A self-closing tag becomes an opening one: for "<sheetData/>", end points at '>', the
        // '/' before it is dropped and ">" is added, giving "<sheetData>".
        if (end > 0 && xml.charAt(end - 1) == '/') {
            head = xml.substring(0, end - 1) + ">";
        }
        out.write(head.getBytes(StandardCharsets.UTF_8));
    }

    public void copyTail(InputStream in, OutputStream out) throws IOException {
        String xml = read(in);
        int start = xml.indexOf("</sheetData>");
        if (start >= 0) {
            out.write(xml.substring(start).getBytes(StandardCharsets.UTF_8));
        } else {
            // No end tag means the element was self-closing, so a closing tag is written before
            // the rest, matching the tag copyHead opened; with neither form, nothing is written.
            int open = xml.indexOf("<sheetData");
            int end = open < 0 ? -1 : xml.indexOf('>', open);
            if (end > 0 && xml.charAt(end - 1) == '/') {
                out.write(("</sheetData>" + xml.substring(end + 1)).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        // The loop stops on a read of zero bytes as well as at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
