/*
 * Four shared string constants, each holding its own lowercase name as its value.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

public class HPConstants {
    public static final String FEED = "feed";
    public static final String SALED= "saled";
    public static final String SALESIN = "salesin";
    public static final String SETTLEMENT = "settlement";

}
