package com.tencent.tbs.license.core;

import android.text.SpannableStringBuilder;

/**
 * One entry of the shared string table as the sheet shows it: its plain text, its rich-text runs,
 * and the text and styled text made from them, cached.
 */
public interface RichEntry {
    TextValue getPlain();

    TextValue getRuns();

    String getCachedText();

    void setCachedText(String text);

    SpannableStringBuilder getCachedSpan(int styleId);

    void putCachedSpan(int styleId, SpannableStringBuilder span);
}
