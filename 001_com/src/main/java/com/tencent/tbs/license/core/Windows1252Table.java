/*
 * Holds a fixed 256-entry lookup that turns a single byte into a char, filled once by the static
 * initializer before any decode call. Bytes 0 to 127 map to the same code value, while bytes 128
 * to 255 are first filled with 0xFFFD and then overwritten one by one from explicit assignments.
 * decode masks the signed byte to the range 0 to 255 and indexes the table, so every byte value
 * finds a slot and no state is kept between calls.
 */
package com.tencent.tbs.license.core;

public class Windows1252Table {
	
	/**
	 * Indexed by unsigned byte value; exactly 256 slots so every masked byte has an entry.
	 */
	static final char [] windows1252Chars = new char[256];
	static{
		// Lower half maps each byte to the char with the same number, e.g. 0x41 to 'A'.
		for(int i = 0; i<128; i++)
			windows1252Chars[i] = (char)i;
		// This fill must run before the assignments below, so any upper byte without one still
		// decodes to 0xFFFD instead of the default char 0.
		for(int i = 128; i<256 ; i++)
			windows1252Chars[i] = 0xFFFD;
		// Overrides follow in byte order. Slots 129, 141, 143, 144 and 157 receive no assignment
		// and keep 0xFFFD.
		windows1252Chars[128] = (char)0x20AC;
		windows1252Chars[130] = (char)0x201A;
		windows1252Chars[131] = (char)0x0192;
		windows1252Chars[132] = (char)0x201E;
		windows1252Chars[133] = (char)0x2026;
		windows1252Chars[134] = (char)0x2020;
		windows1252Chars[135] = (char)0x2021;
		windows1252Chars[136] = (char)0x02C6;
		windows1252Chars[137] = (char)0x2030;
		windows1252Chars[138] = (char)0x0160;
		windows1252Chars[139] = (char)0x2039;
		windows1252Chars[140] = (char)0x0152;
		windows1252Chars[142] = (char)0x017D;
		windows1252Chars[145] = (char)0x2018;
		windows1252Chars[146] = (char)0x2019;
		windows1252Chars[147] = (char)0x201C;
		windows1252Chars[148] = (char)0x201D;
		windows1252Chars[149] = (char)0x2022;
		windows1252Chars[150] = (char)0x2013;
		windows1252Chars[151] = (char)0x2014;
		windows1252Chars[152] = (char)0x02DC;
		windows1252Chars[153] = (char)0x2122;
		windows1252Chars[154] = (char)0x0161;
		windows1252Chars[155] = (char)0x203A;
		windows1252Chars[156] = (char)0x0153;
		windows1252Chars[158] = (char)0x017E;
		windows1252Chars[159] = (char)0x0178;
		// From 160 through 255 each byte maps to the char with the same number, like the lower
		// half.
		windows1252Chars[160] = (char)0x00A0;
		windows1252Chars[161] = (char)0x00A1;
		windows1252Chars[162] = (char)0x00A2;
		windows1252Chars[163] = (char)0x00A3;
		windows1252Chars[164] = (char)0x00A4;
		windows1252Chars[165] = (char)0x00A5;
		windows1252Chars[166] = (char)0x00A6;
		windows1252Chars[167] = (char)0x00A7;
		windows1252Chars[168] = (char)0x00A8;
		windows1252Chars[169] = (char)0x00A9;
		windows1252Chars[170] = (char)0x00AA;
		windows1252Chars[171] = (char)0x00AB;
		windows1252Chars[172] = (char)0x00AC;
		windows1252Chars[173] = (char)0x00AD;
		windows1252Chars[174] = (char)0x00AE;
		windows1252Chars[175] = (char)0x00AF;
		windows1252Chars[176] = (char)0x00B0;
		windows1252Chars[177] = (char)0x00B1;
		windows1252Chars[178] = (char)0x00B2;
		windows1252Chars[179] = (char)0x00B3;
		windows1252Chars[180] = (char)0x00B4;
		windows1252Chars[181] = (char)0x00B5;
		windows1252Chars[182] = (char)0x00B6;
		windows1252Chars[183] = (char)0x00B7;
		windows1252Chars[184] = (char)0x00B8;
		windows1252Chars[185] = (char)0x00B9;
		windows1252Chars[186] = (char)0x00BA;
		windows1252Chars[187] = (char)0x00BB;
		windows1252Chars[188] = (char)0x00BC;
		windows1252Chars[189] = (char)0x00BD;
		windows1252Chars[190] = (char)0x00BE;
		windows1252Chars[191] = (char)0x00BF;
		windows1252Chars[192] = (char)0x00C0;
		windows1252Chars[193] = (char)0x00C1;
		windows1252Chars[194] = (char)0x00C2;
		windows1252Chars[195] = (char)0x00C3;
		windows1252Chars[196] = (char)0x00C4;
		windows1252Chars[197] = (char)0x00C5;
		windows1252Chars[198] = (char)0x00C6;
		windows1252Chars[199] = (char)0x00C7;
		windows1252Chars[200] = (char)0x00C8;
		windows1252Chars[201] = (char)0x00C9;
		windows1252Chars[202] = (char)0x00CA;
		windows1252Chars[203] = (char)0x00CB;
		windows1252Chars[204] = (char)0x00CC;
		windows1252Chars[205] = (char)0x00CD;
		windows1252Chars[206] = (char)0x00CE;
		windows1252Chars[207] = (char)0x00CF;
		windows1252Chars[208] = (char)0x00D0;
		windows1252Chars[209] = (char)0x00D1;
		windows1252Chars[210] = (char)0x00D2;
		windows1252Chars[211] = (char)0x00D3;
		windows1252Chars[212] = (char)0x00D4;
		windows1252Chars[213] = (char)0x00D5;
		windows1252Chars[214] = (char)0x00D6;
		windows1252Chars[215] = (char)0x00D7;
		windows1252Chars[216] = (char)0x00D8;
		windows1252Chars[217] = (char)0x00D9;
		windows1252Chars[218] = (char)0x00DA;
		windows1252Chars[219] = (char)0x00DB;
		windows1252Chars[220] = (char)0x00DC;
		windows1252Chars[221] = (char)0x00DD;
		windows1252Chars[222] = (char)0x00DE;
		windows1252Chars[223] = (char)0x00DF;
		windows1252Chars[224] = (char)0x00E0;
		windows1252Chars[225] = (char)0x00E1;
		windows1252Chars[226] = (char)0x00E2;
		windows1252Chars[227] = (char)0x00E3;
		windows1252Chars[228] = (char)0x00E4;
		windows1252Chars[229] = (char)0x00E5;
		windows1252Chars[230] = (char)0x00E6;
		windows1252Chars[231] = (char)0x00E7;
		windows1252Chars[232] = (char)0x00E8;
		windows1252Chars[233] = (char)0x00E9;
		windows1252Chars[234] = (char)0x00EA;
		windows1252Chars[235] = (char)0x00EB;
		windows1252Chars[236] = (char)0x00EC;
		windows1252Chars[237] = (char)0x00ED;
		windows1252Chars[238] = (char)0x00EE;
		windows1252Chars[239] = (char)0x00EF;
		windows1252Chars[240] = (char)0x00F0;
		windows1252Chars[241] = (char)0x00F1;
		windows1252Chars[242] = (char)0x00F2;
		windows1252Chars[243] = (char)0x00F3;
		windows1252Chars[244] = (char)0x00F4;
		windows1252Chars[245] = (char)0x00F5;
		windows1252Chars[246] = (char)0x00F6;
		windows1252Chars[247] = (char)0x00F7;
		windows1252Chars[248] = (char)0x00F8;
		windows1252Chars[249] = (char)0x00F9;
		windows1252Chars[250] = (char)0x00FA;
		windows1252Chars[251] = (char)0x00FB;
		windows1252Chars[252] = (char)0x00FC;
		windows1252Chars[253] = (char)0x00FD;
		windows1252Chars[254] = (char)0x00FE;
		windows1252Chars[255] = (char)0x00FF;
	}
	
	public static char decode(byte b){
		// Masking with 0xFF undoes sign extension: byte -128 becomes index 128 rather than a
		// negative index, and byte -1 becomes 255.
		return windows1252Chars[b & 0xFF];
	}

}
