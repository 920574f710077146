/*
 * Subclasses the JPush SDK's JCommonService without adding or overriding anything.
 */
package com.brireno.pig.manage.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
