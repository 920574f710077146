/*
 * Decodes single bytes to chars through a 256-entry lookup table that the static initializer fills
 * once, when the class loads. ASCII maps to itself, every high byte first defaults to U+FFFD, and
 * bytes 0xA0 to 0xFF are then overwritten with Cyrillic letters and a few symbols. decodeByte is
 * the only lookup path and does nothing beyond masking and indexing.
 */
package com.tencent.tbs.license.core;

/**
 * ISO-8859-5 cyrillic code page conversion table; bytes 0x80-0x9f decode to U+FFFD
 */
public class Windows1251Table {
    /**
     * Indexed by the unsigned byte value 0 to 255 and filled only in the static block below.
     */
    static final char[] table = new char[256];
    static {
        // Bytes 0 to 127 decode to the char with the same number, so ASCII text passes through
        // unchanged.
        for (int i = 0; i < 128; i++) {
            table[i] = (char) i;
        }
        // Default for the high half: any byte not overwritten below, such as 0x85, decodes to
        // U+FFFD.
        for (int i = 128; i < 256; i++) {
            table[i] = '\ufffd';
        }
        // Bytes 0xA1 to 0xAF map to code point 0x0400 plus (byte minus 0xA0), so 0xA5 gives
        // U+0405. The exceptions are 0xA0 and 0xAD, which map to U+00A0 and U+00AD.
        table[0xa0] = '\u00a0';
        table[0xa1] = '\u0401';
        table[0xa2] = '\u0402';
        table[0xa3] = '\u0403';
        table[0xa4] = '\u0404';
        table[0xa5] = '\u0405';
        table[0xa6] = '\u0406';
        table[0xa7] = '\u0407';
        table[0xa8] = '\u0408';
        table[0xa9] = '\u0409';
        table[0xaa] = '\u040a';
        table[0xab] = '\u040b';
        table[0xac] = '\u040c';
        table[0xad] = '\u00ad';
        table[0xae] = '\u040e';
        table[0xaf] = '\u040f';
        // From 0xB0 to 0xEF each byte maps to byte plus 0x360: 0xB0 gives U+0410 and 0xEF gives
        // U+044F.
        table[0xb0] = '\u0410';
        table[0xb1] = '\u0411';
        table[0xb2] = '\u0412';
        table[0xb3] = '\u0413';
        table[0xb4] = '\u0414';
        table[0xb5] = '\u0415';
        table[0xb6] = '\u0416';
        table[0xb7] = '\u0417';
        table[0xb8] = '\u0418';
        table[0xb9] = '\u0419';
        table[0xba] = '\u041a';
        table[0xbb] = '\u041b';
        table[0xbc] = '\u041c';
        table[0xbd] = '\u041d';
        table[0xbe] = '\u041e';
        table[0xbf] = '\u041f';
        table[0xc0] = '\u0420';
        table[0xc1] = '\u0421';
        table[0xc2] = '\u0422';
        table[0xc3] = '\u0423';
        table[0xc4] = '\u0424';
        table[0xc5] = '\u0425';
        table[0xc6] = '\u0426';
        table[0xc7] = '\u0427';
        table[0xc8] = '\u0428';
        table[0xc9] = '\u0429';
        table[0xca] = '\u042a';
        table[0xcb] = '\u042b';
        table[0xcc] = '\u042c';
        table[0xcd] = '\u042d';
        table[0xce] = '\u042e';
        table[0xcf] = '\u042f';
        table[0xd0] = '\u0430';
        table[0xd1] = '\u0431';
        table[0xd2] = '\u0432';
        table[0xd3] = '\u0433';
        table[0xd4] = '\u0434';
        table[0xd5] = '\u0435';
        table[0xd6] = '\u0436';
        table[0xd7] = '\u0437';
        table[0xd8] = '\u0438';
        table[0xd9] = '\u0439';
        table[0xda] = '\u043a';
        table[0xdb] = '\u043b';
        table[0xdc] = '\u043c';
        table[0xdd] = '\u043d';
        table[0xde] = '\u043e';
        table[0xdf] = '\u043f';
        table[0xe0] = '\u0440';
        table[0xe1] = '\u0441';
        table[0xe2] = '\u0442';
        table[0xe3] = '\u0443';
        table[0xe4] = '\u0444';
        table[0xe5] = '\u0445';
        table[0xe6] = '\u0446';
        table[0xe7] = '\u0447';
        table[0xe8] = '\u0448';
        table[0xe9] = '\u0449';
        table[0xea] = '\u044a';
        table[0xeb] = '\u044b';
        table[0xec] = '\u044c';
        table[0xed] = '\u044d';
        table[0xee] = '\u044e';
        table[0xef] = '\u044f';
        // 0xF0 and 0xFD are the only exceptions in this last row; the other bytes again map to
        // byte plus 0x360, so 0xF1 gives U+0451.
        table[0xf0] = '\u2116';
        table[0xf1] = '\u0451';
        table[0xf2] = '\u0452';
        table[0xf3] = '\u0453';
        table[0xf4] = '\u0454';
        table[0xf5] = '\u0455';
        table[0xf6] = '\u0456';
        table[0xf7] = '\u0457';
        table[0xf8] = '\u0458';
        table[0xf9] = '\u0459';
        table[0xfa] = '\u045a';
        table[0xfb] = '\u045b';
        table[0xfc] = '\u045c';
        table[0xfd] = '\u00a7';
        table[0xfe] = '\u045e';
        table[0xff] = '\u045f';
    }

    /**
     * Masking with 0xff turns the signed byte into an index from 0 to 255; without it, bytes above
     * 0x7F would be negative and throw ArrayIndexOutOfBoundsException. For example, (byte) 0xC0 is
     * -64, and -64 & 0xff is 192, which yields U+0420.
     */
    public static char decodeByte(final byte b) {
        return table[b & 0xff];
    }
}
