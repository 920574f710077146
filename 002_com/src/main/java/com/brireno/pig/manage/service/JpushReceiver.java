/*
 * Handles JPush custom-message broadcasts and splits them by the action field in the message
 * extras. A logout action is handled right here against the activity currently on top. Every other
 * message is forwarded, with its id, text and extras, to JpushHelperService. Broadcasts with any
 * other intent action are ignored.
 */
package com.brireno.pig.manage.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.utils.ActivitysClassName;
import com.brireno.pig.manage.utils.JpushAction;
import com.brireno.pig.manage.view.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 接收推送的自定义消息：附加字段 action 为 logout 时强制下线（启动页、引导页、登录页及本机主动退出时不提示），
 * 其余交给 JpushHelperService 处理。
 */
public class JpushReceiver extends BroadcastReceiver {

    private static final String ACTION_LOGOUT = "logout";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // A missing key, absent extras or malformed JSON never equal the logout action, so such
        // messages take the service path instead.
        if (ACTION_LOGOUT.equals(optString(extras, Constonts.JPUSH_ACTION))) {
            Activity top = MyApplication.topActivity();
            // Logout needs a visible activity to act on. It is skipped while
            // CustomDialog.local_logout is set, and while a pre-login screen is on top.
            if (top != null && !CustomDialog.local_logout && !isBeforeLogin(top)) {
                JpushAction.logout(top, message);
            }
            // Returning here keeps logout messages from also reaching the service.
            return;
        }
        Intent service = new Intent(context, JpushHelperService.class);
        service.putExtra(Constonts.JPUSH_ID, intent.getStringExtra(JPushInterface.EXTRA_MSG_ID));
        service.putExtra(Constonts.JPUSH_MESSAGE, message);
        service.putExtra(Constonts.JPUSH_EXTRAS, extras);
        context.startService(service);
    }

    private static boolean isBeforeLogin(Activity activity) {
        String name = activity.getClass().getName();
        // Compares the exact class name, so a subclass of one of these screens does not count as
        // pre-login.
        return name.equals(ActivitysClassName.SplashActivity) || name.equals(ActivitysClassName.GuideActivity)
                || name.equals(ActivitysClassName.Start2Activity) || name.equals(ActivitysClassName.LoginActivity);
    }

    private static String optString(String json, String key) {
        if (json == null) {
            return null;
        }
        try {
            // Unparseable extras are treated like absent ones and give null instead of throwing.
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
