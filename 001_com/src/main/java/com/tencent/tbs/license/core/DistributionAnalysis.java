package com.tencent.tbs.license.core;

/**
 * Judges Japanese text by its kana: of the two-byte characters fed to handleChar, the share that
 * are kana following a kana (as runs of hiragana in a sentence are). The subclass tells the kana
 * of its encoding (scanCharacter, getKanaIndex).
 */
public abstract class DistributionAnalysis {
    public static final int ENOUGH_CHARS = 100;

    private final CharInfo charInfo = new CharInfo();
    private int totalChars;
    private int kanaPairs;
    private int lastKana;

    public DistributionAnalysis() {
        reset();
    }

    public void handleChar(byte[] buf, int offset, int charLen) {
        if (charLen != 2) {
            lastKana = -1;
            return;
        }
        scanCharacter(charInfo, buf, offset);
        totalChars++;
        if (charInfo.kanaIndex >= 0 && lastKana >= 0) {
            kanaPairs++;
        }
        lastKana = charInfo.kanaIndex;
    }

    public float getConfidence() {
        if (totalChars == 0) {
            return 0.01f;
        }
        return Math.min(0.99f, 3f * kanaPairs / totalChars);
    }

    public boolean hasEnoughData() {
        return totalChars > ENOUGH_CHARS;
    }

    public void reset() {
        totalChars = 0;
        kanaPairs = 0;
        lastKana = -1;
    }

    protected abstract void scanCharacter(CharInfo charInfo, byte[] buf, int offset);

    protected abstract int getKanaIndex(byte[] buf, int offset);
}
