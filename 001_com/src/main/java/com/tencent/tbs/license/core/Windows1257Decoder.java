/*
 * Decodes one byte to one char with a single lookup in a 256-entry table built once when the class
 * loads, so decode does nothing beyond masking the index and reading the array.
 */
package com.tencent.tbs.license.core;

/**
 * Single-byte Baltic character table.
 *
 * <p>Bytes 0x00-0x7F map to themselves, 0x80-0x9F map to U+FFFD and
 * 0xA0-0xFF map to the Baltic letters and symbols set up below.
 */
public class Windows1257Decoder {
    /**
     * Indexed by the unsigned byte value, from 0 to 255.
     */
    static final char[] table = new char[256];

    static {
        // The lower half is filled as identity, so byte n gives char n.
        for (int i = 0; i < 128; i++) {
            table[i] = (char) i;
        }
        // Every upper entry starts as 65533, and the assignments below must come after this loop
        // or they would be overwritten; only the entries set below differ from this default.
        for (int i2 = 128; i2 < 256; i2++) {
            table[i2] = 65533;
        }
        table[160] = 160;
        table[161] = 260;
        table[162] = 312;
        table[163] = 342;
        table[164] = 164;
        table[165] = 296;
        table[166] = 315;
        table[167] = 167;
        table[168] = 168;
        table[169] = 352;
        table[170] = 274;
        table[171] = 290;
        table[172] = 358;
        table[173] = 173;
        table[174] = 381;
        table[175] = 175;
        table[176] = 176;
        table[177] = 261;
        table[178] = 731;
        table[179] = 343;
        table[180] = 180;
        table[181] = 297;
        table[182] = 316;
        table[183] = 711;
        table[184] = 184;
        table[185] = 353;
        table[186] = 275;
        table[187] = 291;
        table[188] = 359;
        table[189] = 330;
        table[190] = 382;
        table[191] = 331;
        table[192] = 256;
        table[193] = 193;
        table[194] = 194;
        table[195] = 195;
        table[196] = 196;
        table[197] = 197;
        table[198] = 198;
        table[199] = 302;
        table[200] = 268;
        table[201] = 201;
        table[202] = 280;
        table[203] = 203;
        table[204] = 278;
        table[205] = 205;
        table[206] = 206;
        table[207] = 298;
        table[208] = 272;
        table[209] = 325;
        table[210] = 332;
        table[211] = 310;
        table[212] = 212;
        table[213] = 213;
        table[214] = 214;
        table[215] = 215;
        table[216] = 216;
        table[217] = 370;
        table[218] = 218;
        table[219] = 219;
        table[220] = 220;
        table[221] = 360;
        table[222] = 362;
        table[223] = 223;
        table[224] = 257;
        table[225] = 225;
        table[226] = 226;
        table[227] = 227;
        table[228] = 228;
        table[229] = 229;
        table[230] = 230;
        table[231] = 303;
        table[232] = 269;
        table[233] = 233;
        table[234] = 281;
        table[235] = 235;
        table[236] = 279;
        table[237] = 237;
        table[238] = 238;
        table[239] = 299;
        table[240] = 273;
        table[241] = 326;
        table[242] = 333;
        table[243] = 311;
        table[244] = 244;
        table[245] = 245;
        table[246] = 246;
        table[247] = 247;
        table[248] = 248;
        table[249] = 371;
        table[250] = 250;
        table[251] = 251;
        table[252] = 252;
        table[253] = 361;
        table[254] = 363;
        table[255] = 729;
    }

    /**
     * Masking with 255 turns Java's signed byte into the range 0 to 255, so (byte) 0xA0, which is
     * -96, indexes 160; without the mask, negative bytes would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static char decode(byte b) {
        return table[b & 255];
    }
}
