/*
 * Maps each byte to a char through a 256-entry table built once at class initialization. Bytes
 * 0..127 map to themselves, the upper half defaults to U+FFFD, and the listed slots override that
 * default.
 */
package com.tencent.tbs.license.core;

public class Cp1252Decoder {
   /**
    * decode only reads this array after the static block has filled it.
    */
   static final char[] TABLE = new char[256];

   static {
      int i;
      for(i = 0; i < 128; ++i) {
         TABLE[i] = (char)i;
      }

      for(i = 128; i < 256; ++i) {
         // Slots that are not overridden below keep U+FFFD, so those bytes decode to the
         // replacement character: 129, 131, 136, 138, 140, 144, 152, 154, 156, 159, 161 and 165.
         TABLE[i] = '\ufffd';
      }

      // These assignments must follow the default loop, or it would overwrite them.
      TABLE[128] = (char)8364;
      TABLE[130] = (char)8218;
      TABLE[132] = (char)8222;
      TABLE[133] = (char)8230;
      TABLE[134] = (char)8224;
      TABLE[135] = (char)8225;
      TABLE[137] = (char)8240;
      TABLE[139] = (char)8249;
      TABLE[141] = (char)168;
      TABLE[142] = (char)711;
      TABLE[143] = (char)184;
      TABLE[145] = (char)8216;
      TABLE[146] = (char)8217;
      TABLE[147] = (char)8220;
      TABLE[148] = (char)8221;
      TABLE[149] = (char)8226;
      TABLE[150] = (char)8211;
      TABLE[151] = (char)8212;
      TABLE[153] = (char)8482;
      TABLE[155] = (char)8250;
      TABLE[157] = (char)175;
      TABLE[158] = (char)731;
      // From 160 on, many slots keep their own code point, such as 160 to 160, while others move,
      // such as 168 to 216.
      TABLE[160] = (char)160;
      TABLE[162] = (char)162;
      TABLE[163] = (char)163;
      TABLE[164] = (char)164;
      TABLE[166] = (char)166;
      TABLE[167] = (char)167;
      TABLE[168] = (char)216;
      TABLE[169] = (char)169;
      TABLE[170] = (char)342;
      TABLE[171] = (char)171;
      TABLE[172] = (char)172;
      TABLE[173] = (char)173;
      TABLE[174] = (char)174;
      TABLE[175] = (char)198;
      TABLE[176] = (char)176;
      TABLE[177] = (char)177;
      TABLE[178] = (char)178;
      TABLE[179] = (char)179;
      TABLE[180] = (char)180;
      TABLE[181] = (char)181;
      TABLE[182] = (char)182;
      TABLE[183] = (char)183;
      TABLE[184] = (char)248;
      TABLE[185] = (char)185;
      TABLE[186] = (char)343;
      TABLE[187] = (char)187;
      TABLE[188] = (char)188;
      TABLE[189] = (char)189;
      TABLE[190] = (char)190;
      TABLE[191] = (char)230;
      TABLE[192] = (char)260;
      TABLE[193] = (char)302;
      TABLE[194] = (char)256;
      TABLE[195] = (char)262;
      TABLE[196] = (char)196;
      TABLE[197] = (char)197;
      TABLE[198] = (char)280;
      TABLE[199] = (char)274;
      TABLE[200] = (char)268;
      TABLE[201] = (char)201;
      TABLE[202] = (char)377;
      TABLE[203] = (char)278;
      TABLE[204] = (char)290;
      TABLE[205] = (char)310;
      TABLE[206] = (char)298;
      TABLE[207] = (char)315;
      TABLE[208] = (char)352;
      TABLE[209] = (char)323;
      TABLE[210] = (char)325;
      TABLE[211] = (char)211;
      TABLE[212] = (char)332;
      TABLE[213] = (char)213;
      TABLE[214] = (char)214;
      TABLE[215] = (char)215;
      TABLE[216] = (char)370;
      TABLE[217] = (char)321;
      TABLE[218] = (char)346;
      TABLE[219] = (char)362;
      TABLE[220] = (char)220;
      TABLE[221] = (char)379;
      TABLE[222] = (char)381;
      TABLE[223] = (char)223;
      TABLE[224] = (char)261;
      TABLE[225] = (char)303;
      TABLE[226] = (char)257;
      TABLE[227] = (char)263;
      TABLE[228] = (char)228;
      TABLE[229] = (char)229;
      TABLE[230] = (char)281;
      TABLE[231] = (char)275;
      TABLE[232] = (char)269;
      TABLE[233] = (char)233;
      TABLE[234] = (char)378;
      TABLE[235] = (char)279;
      TABLE[236] = (char)291;
      TABLE[237] = (char)311;
      TABLE[238] = (char)299;
      TABLE[239] = (char)316;
      TABLE[240] = (char)353;
      TABLE[241] = (char)324;
      TABLE[242] = (char)326;
      TABLE[243] = (char)243;
      TABLE[244] = (char)333;
      TABLE[245] = (char)245;
      TABLE[246] = (char)246;
      TABLE[247] = (char)247;
      TABLE[248] = (char)371;
      TABLE[249] = (char)322;
      TABLE[250] = (char)347;
      TABLE[251] = (char)363;
      TABLE[252] = (char)252;
      TABLE[253] = (char)380;
      TABLE[254] = (char)382;
      TABLE[255] = (char)729;
   }

   public static char decode(byte value) {
      // Masking with 255 turns a signed byte into an index: (byte)-128 becomes 128 and returns
      // TABLE[128], char 8364, while byte 65 returns char 65.
      return TABLE[value & 255];
   }
}
