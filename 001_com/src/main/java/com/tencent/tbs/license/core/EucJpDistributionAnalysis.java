package com.tencent.tbs.license.core;

/**
 * CompressionModel over EUC-JP's two-byte characters: the rows of punctuation, hiragana and
 * katakana (0xA1, 0xA4, 0xA5 leads) are the frequent entries, the rest of JIS X 0208 not.
 */
public class EucJpDistributionAnalysis extends CompressionModel {
    private static final int[] ORDER = new int[94 * 94];

    static {
        int frequent = 0;
        for (int i = 0; i < ORDER.length; i++) {
            int row = i / 94;
            ORDER[i] = row == 0 || row == 3 || row == 4 ? frequent++ : 512 + i;
        }
    }

    public EucJpDistributionAnalysis() {
        counters = ORDER;
        factor = 3.0f;
    }

    public void handleChar(byte[] buf, int offset, int charLen) {
        update(buf, offset, charLen);
    }

    public float getConfidence() {
        return compressionRatio();
    }

    @Override
    protected int lookup(byte[] bytes, int offset) {
        int lead = bytes[offset] & 0xFF;
        int trail = bytes[offset + 1] & 0xFF;
        if (lead >= 0xA1 && lead <= 0xFE && trail >= 0xA1 && trail <= 0xFE) {
            return (lead - 0xA1) * 94 + trail - 0xA1;
        }
        return -1;
    }
}
