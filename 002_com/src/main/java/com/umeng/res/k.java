/*
 * Fourteen public static int fields rising by one from a to n; as they are not final constants,
 * readers pick up any reassignment at run time.
 */
package com.umeng.res;

public final class k {
    public static int a = 2131230720;
    public static int b = 2131230721;
    public static int c = 2131230722;
    public static int d = 2131230723;
    public static int e = 2131230724;
    public static int f = 2131230725;
    public static int g = 2131230726;
    public static int h = 2131230727;
    public static int i = 2131230728;
    public static int j = 2131230729;
    public static int k = 2131230730;
    public static int l = 2131230731;
    public static int m = 2131230732;
    public static int n = 2131230733;
}
