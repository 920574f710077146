/*
 * Empty activity that takes all its behaviour from WXCallbackActivity.
 */
package com.brireno.pig.manage.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
