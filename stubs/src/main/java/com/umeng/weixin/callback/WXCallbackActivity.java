// Stand-in for Umeng's WXCallbackActivity (com.umeng.weixin.callback): the WeChat callback screen; with no WeChat link it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
