/*
 * The whole file is read into memory, decoded in the charset detectCharset picks and split by
 * parse into rows of Double, String or null. XlsConverter.writeXlsx writes these rows as the one
 * sheet Sheet1. detectCharset stops at the first test that accepts the bytes, so its order decides
 * ties.
 */
package com.tencent.tbs.license.core;

import com.IxraNia.XlsConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The spreadsheet reader's CSV path: the text's encoding is detected (a byte-order mark, else the
 * UTF-8 and EUC-JP probers, else the GB18030 model, else windows-1252), the RFC 4180 fields are read
 * into rows (plain decimals as numbers) and written as a one-sheet .xlsx that the sheet engine opens.
 */
public final class CsvReader {
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?");

    private CsvReader() {
    }

    /** Writes the CSV as &lt;tempDir&gt;/&lt;name&gt;.xlsx and answers that path. */
    public static String toXlsx(String csvPath, String tempDir) throws IOException {
        File csv = new File(csvPath);
        // The buffer is sized from the file length; if the stream ends early, the rest stays zero.
        byte[] data = new byte[(int) csv.length()];
        try (InputStream in = new FileInputStream(csv)) {
            int n = 0;
            int r;
            while (n < data.length && (r = in.read(data, n, data.length - n)) > 0) {
                n += r;
            }
        }
        String charset = detectCharset(data);
        String text = new String(data, Charset.forName(charset));
        // A byte-order mark survives decoding as U+FEFF, so it is removed here and does not reach
        // the first cell.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        // data.csv becomes data.csv.xlsx in tempDir.
        String xlsx = new File(tempDir, csv.getName() + ".xlsx").getPath();
        XlsConverter.writeXlsx(xlsx, Collections.singletonList("Sheet1"), Collections.singletonList(parse(text)));
        return xlsx;
    }

    public static String detectCharset(byte[] data) {
        // Both bytes stay -1 unless there are at least two, so a one-byte file skips the UTF-16
        // checks.
        int b0 = data.length > 1 ? data[0] & 0xFF : -1;
        int b1 = data.length > 1 ? data[1] & 0xFF : -1;
        if (b0 == 0xFF && b1 == 0xFE) {
            return "UTF-16LE";
        }
        if (b0 == 0xFE && b1 == 0xFF) {
            return "UTF-16BE";
        }
        if (data.length == 0 || new MultiByteProber().handleData(data, 0, data.length) != ProbeState.NOT_ME) {
            return "UTF-8";
        }
        EucJpProber eucJp = new EucJpProber();
        ProbeState state = eucJp.handleData(data, 0, data.length);
        // && binds tighter than ||, so EUC-JP wins when the prober is sure, or when it is still
        // detecting with confidence above 0.5.
        if (state == ProbeState.FOUND_IT || state == ProbeState.DETECTING && eucJp.getConfidence() > 0.5f) {
            return eucJp.getCharsetName();
        }
        CodingStateMachine gb18030 = new CodingStateMachine(new ConvolutionalCodec());
        for (byte b : data) {
            // A single byte that drives the model into ERROR rules out GB18030.
            if (gb18030.nextState(b) == CodingStateMachine.ERROR) {
                return "windows-1252";
            }
        }
        return "GB18030";
    }

    /** The rows of the text: fields split at commas, quoted fields may hold commas, quotes ("") and line breaks. */
    static List<Object[]> parse(String text) {
        List<Object[]> rows = new ArrayList<>();
        List<Object> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean wasQuoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c != '"') {
                    field.append(c);
                } else if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    quoted = false;
                }
            } else if (c == '"') {
                quoted = true;
                // A quote anywhere in the field marks it, so its text is never turned into a
                // number.
                wasQuoted = true;
            } else if (c == ',' || c == '\n' || c == '\r') {
                row.add(value(field, wasQuoted));
                field.setLength(0);
                wasQuoted = false;
                if (c != ',') {
                    // \r\n ends one row, not two; a lone \r or \n also ends a row.
                    if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                        i++;
                    }
                    rows.add(row.toArray());
                    row.clear();
                }
            } else {
                field.append(c);
            }
        }
        // A last line without a break is kept, while text that ends in a break adds no empty row:
        // "a,b\n" gives one row, and "a," gives [a, null].
        if (field.length() > 0 || wasQuoted || !row.isEmpty()) {
            row.add(value(field, wasQuoted));
            rows.add(row.toArray());
        }
        return rows;
    }

    private static Object value(StringBuilder field, boolean quoted) {
        String text = field.toString();
        // Empty fields become null, even "" in quotes.
        if (text.isEmpty()) {
            return null;
        }
        // Only unquoted plain decimals become Double: 12 and -0.5 do, while 007, +1 and 1e5 stay
        // text.
        return !quoted && NUMBER.matcher(text).matches() ? (Object) Double.valueOf(text) : text;
    }
}
