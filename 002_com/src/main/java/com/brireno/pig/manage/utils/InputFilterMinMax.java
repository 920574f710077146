/*
 * An Android input filter that keeps a field's text a number between min and max, in either order,
 * with at most dot_num decimals. filter returns null to accept an edit, "" to reject it, or "0."
 * to replace a dot typed into an empty field. Any parse failure, such as "1..", rejects the edit.
 */
package com.brireno.pig.manage.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private float min, max;
    /**
     * Stays 0 for the two-argument constructor, which then allows no digits after a dot.
     */
    private int dot_num = 0;
    public InputFilterMinMax(float min, float max, int i) {
        this.min = min;
        this.max = max;
        dot_num = i;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }

    public InputFilterMinMax(String min,String max,int i){
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
        dot_num = i;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                //保留dot_num 位小数
                int index = dest.toString().indexOf(".");
                int sum = dest.toString().substring(index).length();
                // With dot_num 2, dest "3.14" gives index 1 and sum 3, so a digit typed at the end
                // is rejected, while one typed before the dot is still checked below.
                if (sum == dot_num + 1 && dstart > index) {
                    return "";
                }
            }

            String result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
            if (result.length() == 0) {
                return null;
            }
            float input = Float.valueOf(result);
            if (isInRange(min, max, input)) {
                return null;
            }
            // A whole number under the minimum stays while more digits can still bring it into range.
            for (float low = input, high = input; low > 0 && !result.contains("."); low *= 10, high = high * 10 + 9) {
                if (high >= Math.min(min, max)) {
                    // With min 10 and max 100, typing "5" is out of range, but the next pass has
                    // low 50 and high 59, which reaches 10, so the edit is accepted. "500" stops
                    // on its first pass with low equal to input, so it is rejected.
                    return low != input && low <= Math.max(min, max) ? null : "";
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
    private boolean isInRange(float min, float max, float c) {
        return max > min ? c >= min && c <= max : c >= max && c <= min;
    }

}
