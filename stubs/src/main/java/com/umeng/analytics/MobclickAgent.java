// Stand-in for Umeng analytics' MobclickAgent (the served jar's old bytecode fails verification under
// Robolectric): analytics is a service that is not rebuilt, so an event is only written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
