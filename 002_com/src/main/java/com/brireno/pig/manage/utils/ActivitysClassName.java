/*
 * Fully qualified class names of the splash, guide, start and login activities, kept as string
 * constants.
 */
package com.brireno.pig.manage.utils;

public class ActivitysClassName {
    /**
     * The compiler does not check these strings, so moving or renaming an activity means updating
     * the matching constant.
     */
    public final static String SplashActivity="com.brireno.pig.manage.biz.guide.SplashActivity";

    public final static String GuideActivity="com.brireno.pig.manage.biz.guide.GuideActivity";

    public final static String Start2Activity="com.brireno.pig.manage.biz.guide.StartActivity";

    public final static String LoginActivity="com.brireno.pig.manage.login.LoginActivity";
}
