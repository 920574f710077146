/*
 * Static helpers that check or write one character code as a single byte, and pack a byte together
 * with its following index into a long.
 */
package com.tencent.tbs.license.core;

import java.io.IOException;
import java.io.OutputStream;

public class UcsCodec {

	public static int validateAscii(int ucs) throws SheetFormatException{
		if(ucs > 0xFF)
			throw new SheetFormatException("Invalid UCS char for ASCII format");
		return 1;
	}
	
	public static long packByteAt(byte [] buffer, int index){
		// The high 32 bits hold index + 1 and the low bits the unsigned byte, e.g. 0xC3 at index 3
		// gives (4 << 32) | 0xC3.
		return ((long)(index + 1) << 32) | (buffer[index] & 0xFF);
	}
	
	public static int writeByte(byte [] buffer, int index, int ucs){
		// Only the low 8 bits of ucs are kept; the returned value is the next write position.
		buffer[index] = (byte)ucs;
		return index + 1;
	}
	
	public static final void writeLatin1(OutputStream stream, int ucs) throws IOException, SheetFormatException{
		if(ucs > 0xFF)
			throw new SheetFormatException("Invalid UCS char for ISO-8859-1 format");
		stream.write(ucs);
	}
}
