/*
 * Shared integer constants: a page size, an event type code, environment codes from develop (1) to
 * product (4) and a result flag.
 */
package com.brireno.pig.manage;

public class Common {
   public static final int PAGE_SIZE = 10;

   public static final int EVENT_TYPE_INPUTCOLUMN = 11;

   public static final int DEVELOP = 1;

   public static final int TEST = 2;

   public static final int UAT = 3;

   public static final int PRODUCT = 4;

   public static final int FLAG_RESULT_OK = 99;

}
