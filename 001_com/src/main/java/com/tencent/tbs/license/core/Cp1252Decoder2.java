/*
 * Decodes single bytes to characters through a fixed 256-entry table built once in the static
 * initializer. Codes 0-127 map to themselves. Codes 128-255 first default to U+FFFD and are then
 * overwritten one by one, so any code left out of the list decodes to the replacement character.
 */
package com.tencent.tbs.license.core;

public class Cp1252Decoder2 {
   // Maps each single-byte code (0-255) to its Unicode character.
   static final char[] CHARS;

   static {
      CHARS = new char[256];

      int code;
      for(code = 0; code < 128; ++code) {
         CHARS[code] = (char)code;
      }

      // Filled before the explicit assignments so that the unlisted codes 129, 138, 141-144, 154,
      // 157 and 158 keep U+FFFD.
      for(code = 128; code < 256; ++code) {
         CHARS[code] = '\ufffd';
      }

      // Codes 128-159 hold punctuation and symbols such as U+20AC and U+2122 rather than control
      // codes.
      CHARS[128] = '\u20ac';
      CHARS[130] = '\u201a';
      CHARS[131] = '\u0192';
      CHARS[132] = '\u201e';
      CHARS[133] = '\u2026';
      CHARS[134] = '\u2020';
      CHARS[135] = '\u2021';
      CHARS[136] = '\u02c6';
      CHARS[137] = '\u2030';
      CHARS[139] = '\u2039';
      CHARS[140] = '\u0152';
      CHARS[145] = '\u2018';
      CHARS[146] = '\u2019';
      CHARS[147] = '\u201c';
      CHARS[148] = '\u201d';
      CHARS[149] = '\u2022';
      CHARS[150] = '\u2013';
      CHARS[151] = '\u2014';
      CHARS[152] = '\u02dc';
      CHARS[153] = '\u2122';
      CHARS[155] = '\u203a';
      CHARS[156] = '\u0153';
      CHARS[159] = '\u0178';
      // From 160 on, most codes decode to the character with their own value, and the exceptions
      // are assigned where they occur.
      CHARS[160] = '\u00a0';
      CHARS[161] = '\u00a1';
      CHARS[162] = '\u00a2';
      CHARS[163] = '\u00a3';
      CHARS[164] = '\u00a4';
      CHARS[165] = '\u00a5';
      CHARS[166] = '\u00a6';
      CHARS[167] = '\u00a7';
      CHARS[168] = '\u00a8';
      CHARS[169] = '\u00a9';
      CHARS[170] = '\u00aa';
      CHARS[171] = '\u00ab';
      CHARS[172] = '\u00ac';
      CHARS[173] = '\u00ad';
      CHARS[174] = '\u00ae';
      CHARS[175] = '\u00af';
      CHARS[176] = '\u00b0';
      CHARS[177] = '\u00b1';
      CHARS[178] = '\u00b2';
      CHARS[179] = '\u00b3';
      CHARS[180] = '\u00b4';
      CHARS[181] = '\u00b5';
      CHARS[182] = '\u00b6';
      CHARS[183] = '\u00b7';
      CHARS[184] = '\u00b8';
      CHARS[185] = '\u00b9';
      CHARS[186] = '\u00ba';
      CHARS[187] = '\u00bb';
      CHARS[188] = '\u00bc';
      CHARS[189] = '\u00bd';
      CHARS[190] = '\u00be';
      CHARS[191] = '\u00bf';
      CHARS[192] = '\u00c0';
      CHARS[193] = '\u00c1';
      CHARS[194] = '\u00c2';
      // Unlike its neighbours, 195 decodes to U+0102 rather than U+00C3. Codes 208, 213, 221, 227,
      // 240, 245, 253 and 254 also depart from the identity mapping.
      CHARS[195] = '\u0102';
      CHARS[196] = '\u00c4';
      CHARS[197] = '\u00c5';
      CHARS[198] = '\u00c6';
      CHARS[199] = '\u00c7';
      CHARS[200] = '\u00c8';
      CHARS[201] = '\u00c9';
      CHARS[202] = '\u00ca';
      CHARS[203] = '\u00cb';
      // Codes 204, 210, 222, 236 and 242 decode to the combining marks U+0300, U+0309, U+0303,
      // U+0301 and U+0323. These attach to the preceding character rather than standing alone.
      CHARS[204] = '\u0300';
      CHARS[205] = '\u00cd';
      CHARS[206] = '\u00ce';
      CHARS[207] = '\u00cf';
      CHARS[208] = '\u0110';
      CHARS[209] = '\u00d1';
      CHARS[210] = '\u0309';
      CHARS[211] = '\u00d3';
      CHARS[212] = '\u00d4';
      CHARS[213] = '\u01a0';
      CHARS[214] = '\u00d6';
      CHARS[215] = '\u00d7';
      CHARS[216] = '\u00d8';
      CHARS[217] = '\u00d9';
      CHARS[218] = '\u00da';
      CHARS[219] = '\u00db';
      CHARS[220] = '\u00dc';
      CHARS[221] = '\u01af';
      CHARS[222] = '\u0303';
      CHARS[223] = '\u00df';
      CHARS[224] = '\u00e0';
      CHARS[225] = '\u00e1';
      CHARS[226] = '\u00e2';
      CHARS[227] = '\u0103';
      CHARS[228] = '\u00e4';
      CHARS[229] = '\u00e5';
      CHARS[230] = '\u00e6';
      CHARS[231] = '\u00e7';
      CHARS[232] = '\u00e8';
      CHARS[233] = '\u00e9';
      CHARS[234] = '\u00ea';
      CHARS[235] = '\u00eb';
      CHARS[236] = '\u0301';
      CHARS[237] = '\u00ed';
      CHARS[238] = '\u00ee';
      CHARS[239] = '\u00ef';
      CHARS[240] = '\u0111';
      CHARS[241] = '\u00f1';
      CHARS[242] = '\u0323';
      CHARS[243] = '\u00f3';
      CHARS[244] = '\u00f4';
      CHARS[245] = '\u01a1';
      CHARS[246] = '\u00f6';
      CHARS[247] = '\u00f7';
      CHARS[248] = '\u00f8';
      CHARS[249] = '\u00f9';
      CHARS[250] = '\u00fa';
      CHARS[251] = '\u00fb';
      CHARS[252] = '\u00fc';
      CHARS[253] = '\u01b0';
      CHARS[254] = '\u20ab';
      CHARS[255] = '\u00ff';
   }

   public static char decode(byte value) {
      // Masking with 255 turns the signed byte into 0-255. Byte -128 gives index 128 and U+20AC,
      // and -1 gives index 255 and U+00FF.
      return CHARS[value & 255];
   }
}
