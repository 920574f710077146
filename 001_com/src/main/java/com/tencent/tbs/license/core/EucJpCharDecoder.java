/*
 * Classifies the EUC-JP character starting at a byte offset by its byte length and, for pairs led
 * by 0xA4, by a kana index.
 */
package com.tencent.tbs.license.core;

/**
 * EUC-JP character length and kana index analysis.
 */

public class EucJpCharDecoder extends DistributionAnalysis {
	public static final int KANA_LEAD_BYTE = 0xA4;
	public static final int MIN_TRAIL_BYTE = 0xA1;
	public static final int MAX_TRAIL_BYTE = 0xF3;
	public static final int SS2_BYTE = 0x8E;
	public static final int SS3_BYTE = 0x8F;
	public static final int MIN_LEAD_BYTE = 0xA1;
	public static final int MAX_LEAD_BYTE = 0xFE;

	@Override
	protected void scanCharacter(CharInfo charInfo, byte[] buf, int offset) {
		charInfo.kanaIndex = -1;
		charInfo.length = 1;
		int i = buf[offset] & 0xFF;
		// 0x8E, or a lead from 0xA1 to 0xFE, means two bytes; 0x8F means three; anything else one.
		if ((i == SS2_BYTE) || (i >= MIN_LEAD_BYTE) && (i <= MAX_LEAD_BYTE))
			charInfo.length = 2;
		else if (i ==SS3_BYTE)
			charInfo.length = 3;

      // Reads the following byte, so a 0xA4 lead needs one more byte in buf; e.g. 0xA4 0xA2 gives
      // kana index 1.
      if( i == KANA_LEAD_BYTE )
      {
            int second = buf[offset+1] & 0xFF;

         if( second>= MIN_TRAIL_BYTE && second<= MAX_TRAIL_BYTE)
            charInfo.kanaIndex = (second - MIN_TRAIL_BYTE);
      }
	}

	@Override
	protected int getKanaIndex(byte[] buf, int offset) {
		// Same kana test as scanCharacter, without computing a length.
		int i = buf[offset];
		if ((i&0xFF) == KANA_LEAD_BYTE) 
		{
			int second = buf[offset + 1] & 0xFF;
			if (second >= MIN_TRAIL_BYTE && second <= MAX_TRAIL_BYTE)
				return (second - MIN_TRAIL_BYTE);
		}
		return -1;
	}
}
