package com.tencent.tbs.license.core;

/** The colours a chart gives its series in turn, by series order. */
public class ColorPalette {
    private static final int[] COLORS = {
            0xFF4472C4, 0xFFED7D31, 0xFFA5A5A5, 0xFFFFC000, 0xFF5B9BD5, 0xFF70AD47
    };

    public static int colorAt(int order) {
        int i = order % COLORS.length;
        return COLORS[i < 0 ? i + COLORS.length : i];
    }
}
