/*
 * Handles pushed messages on IntentService's worker thread, one intent at a time. onHandleIntent
 * reads the extras JSON and, for alert messages, calls getAlertCount, which asks AlertPresenter
 * for the current count. When the response arrives, the listener posts a notification and stores
 * the count in the static Constonts.alertCount. If the count is positive, it also sets the
 * launcher icon badge and broadcasts a message-received action.
 */
package com.brireno.pig.manage.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.utils.AppIconBadgeUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.JPushUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理推送消息：报警消息（type 为 1）时刷新报警数量并发出通知。
 */
public class JpushHelperService extends IntentService {

    private final static String TAG = "JPush";

    public JpushHelperService() {
        super("JpushHelperService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String messageId = intent.getStringExtra("id");
        String message = intent.getStringExtra("jpush_message");
        String extras = intent.getStringExtra("jpush_extra");

        // Messages without extras are ignored, because the type field is read only from there.
        if (JPushUtil.isEmpty(extras)) {
            return;
        }


        try {
            JSONObject extrasJson = new JSONObject(extras);
            if (extrasJson.length() > 0) {
                String type = extrasJson.optString("type");
                // A missing or non-numeric type makes parseInt throw NumberFormatException, which
                // the catch below logs; numeric types other than 1 are ignored.
                if (Integer.parseInt(type) == 1){//报警消息
                    getAlertCount();

                }
            }
        } catch (JSONException | NumberFormatException e) {
            Log.d(TAG, e.getMessage());
        }

    }

    /**
     * Posts with the fixed id 0, so each alert replaces the previous notification instead of
     * stacking. Tapping it opens MainActivity with its parent stack built by TaskStackBuilder;
     * FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 0 and updates its
     * extras.
     */
    public void alertNotification(String alertMessage) {
        NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_event) // notification icon
                .setContentTitle(getResources().getString(R.string.app_name)) // title for notification
                .setContentText(alertMessage) // message for notification
                .setAutoCancel(true); // clear notification after click
        Intent intent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pi = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pi);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * 发送收到消息的广播
     * @param context
     */
    public void sendMessageAccount(Context context) {
        // The broadcast carries only an action and no extras, so receivers registered for this
        // action learn only that a message arrived.
        Intent intent = new Intent("com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION");
        context.sendBroadcast(intent);
    }


    /**
     * No request is made without a login or with a null or empty user id; searchType 1 is passed
     * along with the user, tenant and organisation ids.
     */
    public void getAlertCount(){
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        AlertPresenter alertPresenter = new AlertPresenter();
        if(loginInfo!=null){
            String userId = loginInfo.getUid();
            String tenantId = loginInfo.getTenantId();
            String orgId =  loginInfo.getOrganize(JpushHelperService.this).getUid();
            if(userId!=null&& !"".equals(userId))
                alertPresenter.alertCount(userId,tenantId,orgId,1);
        }
        alertPresenter.setResponseListener(new AlertPresenter.ResponseListener() {
            @Override
            public void response(AlertCountResponse alertCountResponse) {
                if(alertCountResponse!=null){
                    alertNotification(alertCountResponse.getMsg());
                    // Shared static state, overwritten on every non-null response.
                    Constonts.alertCount = alertCountResponse.getQuantity();
                    // The notification above is posted even when the count is zero; the badge and
                    // broadcast happen only for a positive count.
                    if(Constonts.alertCount > 0){
                        AppIconBadgeUtils.setIconBadge(getApplicationContext(),alertCountResponse.getMsg(),1,Constonts.alertCount);
                        sendMessageAccount(getBaseContext());
                    }
                }
            }
        });
    }



}
