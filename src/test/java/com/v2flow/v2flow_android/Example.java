/*
 * Prints results rather than asserting them: first the system handler's replies, then each message
 * the stub messenger recorded for Dart.
 */
package com.v2flow.v2flow_android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import d0.q_2;
import d1.b_2;
import e.p0_2;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import r1.k_2;
import s1.m_2;
import z0.d;

// Starts MainActivity and does Dart's part: two method calls, a listen and one status broadcast.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m_2 system = (m_2) activity.messenger.handlers.get(MainActivity.SYSTEM_CHANNEL);
        // k_2 keeps only the latest reply, so a method that never replies would print the device
        // id again.
        k_2 reply = new k_2();
        system.g(new q_2("getDeviceId", null), reply);
        System.out.println("getDeviceId -> " + reply.reply);
        // formatBytes turns these values into 1.5 KB and 5.0 MB.
        system.g(new q_2("updateConnectionNotification", Map.of("node", "Tokyo", "upload", 1536, "download", 5242880, "connected", true)), reply);
        System.out.println("updateConnectionNotification -> " + reply.reply);
        ((p0_2) activity.messenger.handlers.get(MainActivity.STATUS_CHANNEL)).listen();
        // This broadcast is only picked up because the listen above registered the status
        // receiver.
        activity.sendBroadcast(new Intent(d.ACTION_STATUS).putExtra("STATE", b_2.CONNECTED).putExtra("DURATION", "00:01:05")
                .putExtra("UPLOAD_SPEED", 2048L).putExtra("DOWNLOAD_SPEED", 8192L).putExtra("UPLOAD_TRAFFIC", 1536L).putExtra("DOWNLOAD_TRAFFIC", 5242880L));
        // Broadcasts are dispatched only when the main looper idles; without this step the status
        // message would be missing from sent.
        shadowOf(Looper.getMainLooper()).idle();
        for (String message : activity.messenger.sent) {
            System.out.println("to Dart: " + message);
        }
    }
}
