/*
 * Checks charset detection of CSV bytes at two levels: a MultiByteProber fed whole byte arrays
 * through the probe helper, and CsvReader.detectCharset, which names the encoding of a sample. The
 * same cells are encoded several ways, so only the encoding differs between cases.
 */
package com.tencent.tbs.license.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The charset rules for CSV text: UTF-8 is told from other encodings of the same cells, and each encoding the reader tells once. */
public class CharsetProberTest {
    /**
     * Two rows of Chinese cells; encoded as UTF-8 and as GBK they give different bytes for the
     * same text, which the prober must tell apart.
     */
    private static final String CSV = "猪场,饲料\n王养户,12\n";

    private static ProbeState probe(MultiByteProber prober, byte[] bytes) {
        // Reset first so each array is judged from the prober's initial state, since one prober
        // instance serves every assert of a test.
        prober.reset();
        return prober.handleData(bytes, 0, bytes.length);
    }

    @Test
    public void utf8IsFoundAndOtherEncodingsRuledOut() {
        MultiByteProber prober = new MultiByteProber();
        assertEquals(ProbeState.FOUND_IT, probe(prober, CSV.getBytes(StandardCharsets.UTF_8)));
        assertEquals("UTF-8", prober.getCharsetName());
        assertEquals(ProbeState.NOT_ME, probe(prober, CSV.getBytes(Charset.forName("GBK"))));
        // ASCII-only bytes are valid in UTF-8 and GBK alike, so the prober reaches no verdict and
        // its confidence stays under one half.
        assertEquals(ProbeState.DETECTING, probe(prober, "a,b\n1,2\n".getBytes(StandardCharsets.US_ASCII)));
        assertTrue(prober.getConfidence() < 0.5f);
    }

    @Test
    public void aCsvsEncodingIsDetected() {
        String japanese = "名前,住所\nやまだ たろう,とうきょう\nすずき はなこ,おおさか\n";
        assertEquals("UTF-8", CsvReader.detectCharset(CSV.getBytes(StandardCharsets.UTF_8)));
        assertEquals("EUC-JP", CsvReader.detectCharset(japanese.getBytes(Charset.forName("EUC-JP"))));
        // GBK bytes are expected under the name GB18030, the wider standard that GBK is a subset
        // of.
        assertEquals("GB18030", CsvReader.detectCharset(CSV.getBytes(Charset.forName("GBK"))));
        // The leading U+FEFF encodes as the little-endian byte order mark, and the expected name
        // follows that byte order.
        assertEquals("UTF-16LE", CsvReader.detectCharset("\uFEFFa,b".getBytes(StandardCharsets.UTF_16LE)));
        assertEquals("windows-1252", CsvReader.detectCharset("caf\u00e9,na\u00efve\n".getBytes(Charset.forName("windows-1252"))));
    }
}
