/*
 * get walks the input one char at a time, gathering runs of ASCII letters and digits into LATIN
 * tokens and emitting one token for every other char. toPinyin supplies the PINYIN target or null,
 * which turns the char into an UNKNOWN token. The transliterator is shared by all instances and
 * created lazily under the class lock.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.pinyin;

import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 汉字转拼音：把字符串切分为拉丁串、汉字(拼音)和其它字符的 Token
 * (拼音由系统 ICU 的 Han-Latin 转换得到，API 24 以下汉字按原文返回)
 */
public class HanziToPinyin3 {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /** 类型：LATIN / PINYIN / UNKNOWN */
        public int type;
        /** 原文 */
        public String source;
        /** 转换结果(拼音为大写) */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static Object transliterator;

    private final boolean withPinyin;

    /**
     * @param withPinyin 为 false 时汉字不转拼音，按 UNKNOWN 返回
     */
    public HanziToPinyin3(boolean withPinyin) {
        this.withPinyin = withPinyin;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.length() == 0) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Example: "ab张3" gives LATIN "ab", PINYIN 张 with target "ZHANG", then LATIN "3".
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            // The pending run is flushed before the current char, so tokens keep input order.
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String source = String.valueOf(c);
            // Only U+3400 to U+9FFF count as hanzi; a char outside the BMP arrives as two
            // surrogates, and each becomes its own UNKNOWN token.
            String pinyin = isHanzi(c) ? toPinyin(source) : null;
            if (pinyin != null) {
                tokens.add(new Token(Token.PINYIN, source, pinyin));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private static boolean isHanzi(char c) {
        return c >= '\u3400' && c <= '\u9fff';
    }

    private String toPinyin(String hanzi) {
        // Returns null when pinyin is off or below API 24, where android.icu is absent, so the
        // char stays UNKNOWN.
        if (!withPinyin || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        synchronized (HanziToPinyin3.class) {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String pinyin = ((android.icu.text.Transliterator) transliterator).transliterate(hanzi).trim();
            // An empty or unchanged result means no reading, so null is returned; Locale.ROOT
            // keeps the uppercasing independent of the device locale.
            return pinyin.length() == 0 || pinyin.equals(hanzi) ? null : pinyin.toUpperCase(Locale.ROOT);
        }
    }
}
