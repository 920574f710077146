package com.brireno.pig.manage.utils;

/**
 * Intent extra keys, role ids, approval states and the session's current settings.
 */
public class Constants {

    public static final String INTENT_EXTRA_DATA = "intent_extra_data";
    public static final String INTENT_EXTRA_STRING = "intent_extra_string";
    public static final String INTENT_EXTRA_BOOLEAN = "intent_extra_boolean";
    public static final String INTENT_EXTRA_INT = "intent_extra_int";
    public static final String EXTRA_INFO_NOTE = "extra_info_note";

    /** How the user works now: 1 service department, 2 organisation role. */
    public static int UserTypeName = 1;
    /** Name of the organisation the user works in now. */
    public static String USER_ORG_NAME = "";
    /** Currency unit of the current organisation. */
    public static String CURRENCY_UNIT_NAME = "元";
    /** Whether e-signing is switched on for the current organisation. */
    public static boolean ESIGN_SWITCH_OPEN = false;
    /** Last address the location service found. */
    public static String BAIDU_MAP_ADDRESS = "";

    /** Role ids of leaders (org roles). */
    public static final String BRANCH_LEADERSHIP = "BRANCH_LEADERSHIP";
    public static final String REGIONAL_LEADERSHIP = "REGIONAL_LEADERSHIP";
    public static final String HEAD_OF_SERVICE_DEPARTMENT = "HEAD_OF_SERVICE_DEPARTMENT";
    public static final String PRODUCTION_TECHNOLOGY_MANAGER = "PRODUCTION_TECHNOLOGY_MANAGER";

    /** Approval states of a manual feeding that exceeds the plan. */
    public static final String APPROVE_WAIT_APPROVE = "WAIT_APPROVE";
    public static final String APPROVE_REJECT = "REJECT";
    public static final String APPROVE_PASS = "PASS";
    public static final String APPROVE_SAVE_FAIL = "SAVE_FAIL";
}
