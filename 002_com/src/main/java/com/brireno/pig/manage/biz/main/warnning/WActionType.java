/*
 * Holds string and int constants used as codes for warning action types and warning types. The
 * class has no state or behavior, so callers reference the fields directly. Because the fields are
 * static final values set from literals, they are compile-time constants and get inlined into the
 * code that uses them.
 */
package com.brireno.pig.manage.biz.main.warnning;

public class WActionType {
    /**
     * The four action-type strings share the prefix farmer_warning_action_type_ and differ only in
     * their last four digits. Compare them with equals, not ==, when they come from parsed data.
     */
    public static final String ACTIONTYPE_0001 = "farmer_warning_action_type_0001";
    public static final String ACTIONTYPE_0002 = "farmer_warning_action_type_0002";
    public static final String ACTIONTYPE_0003 = "farmer_warning_action_type_0003";
    public static final String ACTIONTYPE_0004 = "farmer_warning_action_type_0004";

    /**
     * These int codes are a separate set from the string action types above, and nothing here maps
     * ACTION_TYPE1 to ACTIONTYPE_0001.
     */
    public static final int ACTION_TYPE1=1;
    public static final int ACTION_TYPE2=2;
    public static final int ACTION_TYPE3=3;

    /**
     * The index in each constant name is a running count, not the code itself. WARNING_TYPE1 holds
     * suffix 2003, and WARNING_TYPE6 jumps to 3001. Look codes up by their value rather than
     * deriving them from the index.
     */
    public static final String WARNING_TYPE1="farmer_warning_type_2003";
    public static final String WARNING_TYPE2="farmer_warning_type_2004";
    public static final String WARNING_TYPE3="farmer_warning_type_2005";
    public static final String WARNING_TYPE4="farmer_warning_type_2006";
    public static final String WARNING_TYPE5="farmer_warning_type_2007";
    public static final String WARNING_TYPE6="farmer_warning_type_3001";
    public static final String WARNING_TYPE7="farmer_warning_type_3002";
    public static final String WARNING_TYPE8="farmer_warning_type_3003";
    public static final String WARNING_TYPE9="farmer_warning_type_3004";
    public static final String WARNING_TYPE10="farmer_warning_type_3005";
    public static final String WARNING_TYPE11="farmer_warning_type_3006";
    public static final String WARNING_TYPE12="farmer_warning_type_3007";
    public static final String WARNING_TYPE13="farmer_warning_type_3008";
    public static final String WARNING_TYPE14="farmer_warning_type_8001";
    public static final String WARNING_TYPE15="farmer_warning_type_8002";
    public static final String WARNING_TYPE16="farmer_warning_type_8003";
    public static final String WARNING_TYPE17="farmer_warning_type_8004";
    public static final String WARNING_TYPE18="farmer_warning_type_8005";
}
