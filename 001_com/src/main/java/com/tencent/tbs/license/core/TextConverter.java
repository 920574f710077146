package com.tencent.tbs.license.core;

/**
 * Makes typed text fit for a shared string: drops the control characters XML 1.0 can't hold.
 */
public final class TextConverter {
    private TextConverter() {
    }

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
