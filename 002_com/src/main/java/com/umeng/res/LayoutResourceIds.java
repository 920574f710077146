/*
 * Holds four layout resource identifiers as public static int fields, each value one above the
 * previous.
 */
package com.umeng.res;

public final class LayoutResourceIds {

	public static int layoutResIdOne = 0x7f030000;
	public static int layoutResIdTwo = 0x7f030001;
	public static int layoutResIdThree = 0x7f030002;
	public static int layoutResIdFour = 0x7f030003;

}
