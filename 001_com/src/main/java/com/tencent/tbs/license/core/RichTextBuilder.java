package com.tencent.tbs.license.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Makes the text a cell shows from its shared string: plain text as it is, rich-text runs with
 * their bold, italic, underline, strike and rgb colour. blockStart and blockEnd are the span of the
 * sheet (in sheet units) last drawn: row blocks outside it may be let go.
 */
public class RichTextBuilder {
    public float blockStart;
    public float blockEnd;

    public SpannableStringBuilder build(String text, int textStyle, StyleTable.Style style) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public SpannableStringBuilder buildRuns(TextValue runs, int textStyle, StyleTable.Style style) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (runs == null || runs.children == null) {
            return out;
        }
        for (TextValue child : runs.children) {
            if (!(child instanceof TextRun) || !((TextRun) child).hasText()) {
                continue;
            }
            TextRun run = (TextRun) child;
            String text = run.getValue().getText();
            if (text == null || text.isEmpty()) {
                continue;
            }
            int start = out.length();
            out.append(text);
            RunProperties props = run.getProperties();
            if (props != null) {
                applyRun(out, props, start, out.length());
            }
        }
        return out;
    }

    private static void applyRun(SpannableStringBuilder out, RunProperties props, int start, int end) {
        boolean bold = isOn(props.getChild("b"));
        boolean italic = isOn(props.getChild("i"));
        if (bold || italic) {
            int face = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC;
            out.setSpan(new StyleSpan(face), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ElementNode underline = props.getChild("u");
        if (underline != null && !"none".equals(underline.text)) {
            out.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isOn(props.getChild("strike"))) {
            out.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ElementNode color = props.getChild("color");
        String rgb = color == null ? null : color.getAttribute("rgb");
        if (rgb != null && (rgb.length() == 8 || rgb.length() == 6)) {
            try {
                int argb = (int) Long.parseLong(rgb, 16);
                if (rgb.length() == 6) {
                    argb |= 0xFF000000;
                }
                out.setSpan(new ForegroundColorSpan(argb | (Color.alpha(argb) == 0 ? 0xFF000000 : 0)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException e) {
                // a colour the run can't name is left out
            }
        }
    }

    /** A b, i or strike element without val, or with val 1/true, is on. */
    private static boolean isOn(ElementNode node) {
        return node != null && (node.text == null || "1".equals(node.text) || "true".equals(node.text));
    }
}
