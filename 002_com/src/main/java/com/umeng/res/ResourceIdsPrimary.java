/*
 * Holds six resource identifiers as public static int fields; none are final, so any code may
 * reassign them.
 */
package com.umeng.res;

public final class ResourceIdsPrimary {

	public static int resIdOne = 0x7f040000;
	public static int resIdTwo = 0x7f040001;
	public static int resIdThree = 0x7f040002;
	public static int resIdFour = 0x7f040003;
	public static int resIdFive = 0x7f040004;
	public static int resIdSix = 0x7f040005;

}
