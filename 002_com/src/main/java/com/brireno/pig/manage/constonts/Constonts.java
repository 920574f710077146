/*
 * Shared constant keys and codes for intent extras, a type selector and push messages, plus one
 * mutable static counter, alertCount.
 */
package com.brireno.pig.manage.constonts;

public class Constonts {
    public static final String TYPE = "type";
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 1;
    public static final String EXTRA_DATA_PARCELABLE_LIST = "extra_data_parcelable_list";
    public static final String EXTRA_DATA_PARCELABLE = "extra_data_parcelable";
    /**
     * Not final: one static value read and written from anywhere in the app, with no
     * synchronization here.
     */
    public static int alertCount;

    //极光 推送
    public static final String MESSAGE_RECEIVER_ACTION = "com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION";
    public static final String JPUSH_MESSAGE = "jpush_message";
    public static final String JPUSH_EXTRAS = "jpush_extra";
    public static final String JPUSH_ID = "id";
    public static final String JPUSH_TYPE = "type";
    public static final String JPUSH_ACTION = "action";
}
