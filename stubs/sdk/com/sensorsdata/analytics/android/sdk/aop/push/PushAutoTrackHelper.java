// Stand-in for com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper (Sensors
// Analytics plugin hooks put into receivers and notification code; not in the served
// SensorsAnalyticsSDK aar): push opens and notifications are not recorded.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {}

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {}

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {}

    public static void onNotify(NotificationManager manager, int id, Notification notification) {}
}
