/*
 * Hosts the Android end of a Flutter-style bridge: onCreate creates the messenger, puts a method
 * handler on the system channel and an event stream on the status channel, then listens for
 * finished downloads. A notification button's action string, found in the launching intent or a
 * later one, is encoded with the same JSON codec as the status stream and sent to Dart on the
 * action channel.
 */
package com.v2flow.v2flow_android;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.platform.AppBroadcastReceiver;
import app.platform.SystemChannelHandler;

import e.p0_2;

import s1.f_2;
import s1.h_2;
import s1.j_2;

import z0.d;

public class MainActivity extends Activity {
    public static final String SYSTEM_CHANNEL = "app/system";
    public static final String STATUS_CHANNEL = "app/status";
    public static final String ACTION_CHANNEL = "app/notification_action";

    /**
     * -1 stands for no awaited download; the tests expect it back at -1 once the install intent
     * has started.
     */
    public long downloadId = -1L;
    public final String notificationChannelId = "vpn_connection";
    public final int notificationId = 1;
    public f_2 messenger;
    private final j_2 codec = new j_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the sendNotificationAction call below, which dereferences it.
        messenger = new f_2();
        messenger.handlers.put(SYSTEM_CHANNEL, new SystemChannelHandler(this));
        messenger.handlers.put(STATUS_CHANNEL, new p0_2(new h_2(messenger, STATUS_CHANNEL, codec), new d(this)));
        registerReceiver(new AppBroadcastReceiver(0, this), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
        sendNotificationAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sendNotificationAction(intent);
    }

    private void sendNotificationAction(Intent intent) {
        String action = intent.getStringExtra("v2flow_notification_action");
        if (action != null) {
            messenger.l(ACTION_CHANNEL, codec.b(action));
        }
    }

    /**
     * Example: 1536 gives 1.5 KB, and 2^40 gives 1024.0 GB because the units stop at GB.
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%.1f %s", value, units[unit]);
    }
}
