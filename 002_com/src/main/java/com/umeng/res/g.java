/*
 * Fifteen public static int fields whose values rise by one from a to o; being non-final, they are
 * read at run time rather than inlined, and any code may change them.
 */
package com.umeng.res;

public final class g {
    public static int a = 2130837504;
    public static int b = 2130837505;
    public static int c = 2130837506;
    public static int d = 2130837507;
    public static int e = 2130837508;
    public static int f = 2130837509;
    public static int g = 2130837510;
    public static int h = 2130837511;
    public static int i = 2130837512;
    public static int j = 2130837513;
    public static int k = 2130837514;
    public static int l = 2130837515;
    public static int m = 2130837516;
    public static int n = 2130837517;
    public static int o = 2130837518;
}
