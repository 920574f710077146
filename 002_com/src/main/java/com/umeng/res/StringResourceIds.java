/*
 * Holds three string resource identifiers as non-final public static int fields.
 */
package com.umeng.res;

public final class StringResourceIds {

	public static int stringResIdOne = 0x7f060000;
	public static int stringResIdTwo = 0x7f060001;
	public static int stringResIdThree = 0x7f060002;

}
