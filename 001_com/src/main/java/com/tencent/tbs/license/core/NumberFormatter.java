package com.tencent.tbs.license.core;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats a cell or chart value by its number format code: the code's first section, with
 * literal text in quotes, colours and spacing marks dropped, as a DecimalFormat pattern
 * ("0.00", "#,##0", "0%"). "General", a non-number or a code it can't read give the value as is.
 */
public class NumberFormatter {
    public static String format(String value, String formatCode) {
        if (value == null || formatCode == null || formatCode.equalsIgnoreCase("General")) {
            return value;
        }
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return value;
        }
        String section = formatCode.split(";", -1)[0];
        StringBuilder pattern = new StringBuilder();
        boolean plusExponent = false;
        for (int i = 0; i < section.length(); i++) {
            char c = section.charAt(i);
            if (c == '[') {
                int end = section.indexOf(']', i);
                i = end < 0 ? section.length() : end;
            } else if (c == '_' || c == '*' || c == '\\') {
                i++;
            } else if (c == '"') {
                int end = section.indexOf('"', i + 1);
                i = end < 0 ? section.length() : end;
            } else if ((c == 'E' || c == 'e') && i + 1 < section.length()
                    && (section.charAt(i + 1) == '+' || section.charAt(i + 1) == '-')) {
                pattern.append('E');
                plusExponent = section.charAt(i + 1) == '+';
                i++;
            } else if ("0#.,%".indexOf(c) >= 0) {
                pattern.append(c);
            }
        }
        if (pattern.length() == 0 || pattern.indexOf("0") < 0 && pattern.indexOf("#") < 0) {
            return value;
        }
        try {
            DecimalFormat df = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            String text = df.format(number);
            return plusExponent && text.indexOf("E-") < 0 ? text.replace("E", "E+") : text;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
