/*
 * Stands for one shared-string entry: it hands out its t and r children and caches the plain text
 * and, for each style id, the styled text built from them, so callers can keep both between draws.
 */
package com.tencent.tbs.license.core;

import android.text.SpannableStringBuilder;
import android.util.SparseArray;

/**
 * An si element of xl/sharedStrings.xml: its plain text under "t", its runs under "r".
 */
public class SharedStringItem extends ElementNode implements RichEntry {
    private String cachedText;
    /**
     * Created only on the first putCachedSpan, so an entry that is never styled carries no
     * SparseArray, and getCachedSpan returns null for every style id until then.
     */
    private SparseArray<SpannableStringBuilder> spans;

    @Override
    public TextValue getPlain() {
        return getChild("t");
    }

    @Override
    public TextValue getRuns() {
        return getChild("r");
    }

    @Override
    public String getCachedText() {
        return cachedText;
    }

    @Override
    public void setCachedText(String text) {
        cachedText = text;
    }

    @Override
    public SpannableStringBuilder getCachedSpan(int styleId) {
        return spans == null ? null : spans.get(styleId);
    }

    @Override
    public void putCachedSpan(int styleId, SpannableStringBuilder span) {
        if (spans == null) {
            spans = new SparseArray<SpannableStringBuilder>();
        }
        spans.put(styleId, span);
    }
}
