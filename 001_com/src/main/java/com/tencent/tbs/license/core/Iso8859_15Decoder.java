/*
 * Maps bytes through a 256-entry table where every byte is its own code point except eight slots.
 * For example, (byte)-92 becomes index 164 and decodes to char 8364.
 */
package com.tencent.tbs.license.core;

public class Iso8859_15Decoder {
   static final char[] TABLE = new char[256];

   static {
      for(int i = 0; i < 256; ++i) {
         TABLE[i] = (char)i;
      }

      TABLE[164] = (char)8364;
      TABLE[166] = (char)352;
      TABLE[168] = (char)353;
      TABLE[180] = (char)381;
      TABLE[184] = (char)382;
      TABLE[188] = (char)338;
      TABLE[189] = (char)339;
      TABLE[190] = (char)376;
   }

   public static char decode(byte value) {
      return TABLE[value & 255];
   }
}
