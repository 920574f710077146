/*
 * Shows an app-icon count in two ways at once. A low-importance notification carries the number
 * for launchers that badge from notifications. A count-update broadcast is also aimed at the app's
 * launcher activity. A positive count posts or replaces the notification under notifyId. Zero or
 * less cancels that notification, and the broadcast then sends 0.
 */
package com.brireno.pig.manage.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.brireno.pig.manage.R;

/**
 * 桌面图标角标：用一条带数量的通知显示（支持通知角标的桌面会显示该数量），
 * 并向支持角标广播的桌面发送数量；其余桌面上没有效果。
 */
public class AppIconBadgeUtils {

    private static final String CHANNEL_ID = "app_icon_badge";

    /**
     * @param message  通知内容，为空时用应用名
     * @param notifyId 角标通知的编号
     * @param count    角标数量，不大于 0 时清除角标
     */
    public static void setIconBadge(Context context, String message, int notifyId, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (count > 0) {
                // Notification channels exist only from Android 8 (API 26). Creating a channel
                // with an id that already exists keeps the existing channel, so calling this on
                // every update does not multiply channels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            context.getString(R.string.shared_badge_channel), NotificationManager.IMPORTANCE_LOW);
                    channel.setShowBadge(true);
                    manager.createNotificationChannel(channel);
                }
                String text = TextUtils.isEmpty(message) ? context.getString(R.string.app_name) : message;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_event)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(text)
                        .setNumber(count)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setAutoCancel(true);
                // Reusing notifyId replaces the earlier notification, so the badge shows the
                // latest count instead of stacking several notifications.
                manager.notify(notifyId, builder.build());
            } else {
                manager.cancel(notifyId);
            }
        }
        // Negative counts are clamped before broadcasting. For example, count -3 sends 0, so
        // launchers listening for the broadcast clear the badge.
        sendBadgeBroadcast(context, Math.max(count, 0));
    }

    private static void sendBadgeBroadcast(Context context, int count) {
        // The broadcast must name the launcher activity. Without a launch intent for this package
        // there is nothing to target, and no broadcast is sent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launcher == null ? null : launcher.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
