/*
 * Thirteen public static int fields rising by one from a to m; being non-final, they are read at
 * run time and any code can reassign them.
 */
package com.umeng.res;

public final class e {
    public static int a = 2131034112;
    public static int b = 2131034113;
    public static int c = 2131034114;
    public static int d = 2131034115;
    public static int e = 2131034116;
    public static int f = 2131034117;
    public static int g = 2131034118;
    public static int h = 2131034119;
    public static int i = 2131034120;
    public static int j = 2131034121;
    public static int k = 2131034122;
    public static int l = 2131034123;
    public static int m = 2131034124;
}
