/*
 * Drives MainActivity through its system-channel handler as Dart would, with Robolectric shadows
 * in place of the system services. setUp gives each test a freshly started activity. call sends
 * one method call and returns the result that recorded the answer, and broadcast sends an intent
 * and then runs the main looper so registered receivers fire. The tests cover device ids, the
 * system proxy behind the write-settings permission, update download and install, the connection
 * notification with its buttons, and the status stream.
 */
package com.v2flow.v2flow_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import d0.q_2;
import d1.b_2;
import e.p0_2;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;
import r1.k_2;
import s1.g_2;
import s1.m_2;
import z0.d;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can deliver a later intent to the running activity, as
     * notificationActionReachesDart does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private k_2 call(String method, Map<String, ?> arguments) {
        // Records either the reply or notImplemented; reply stays null if the method never
        // answers.
        k_2 result = new k_2();
        ((m_2) activity.messenger.handlers.get(MainActivity.SYSTEM_CHANNEL)).g(new q_2(method, arguments), result);
        return result;
    }

    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        // sendBroadcast only queues the intent; receivers run when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification connect(int upload, int download) {
        call("updateConnectionNotification", Map.of("node", "Tokyo", "upload", upload, "download", download, "connected", true));
        return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(activity.notificationId);
    }

    @Test
    public void deviceIdIsAndroidIdElseSerial() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("v2flow-a1b2", call("getDeviceId", null).reply);
        // An empty ANDROID_ID falls back to Build.SERIAL, which is a static final field, hence the
        // write through reflection.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN42");
        assertEquals("v2flow-SN42", call("getDeviceId", null).reply);
    }

    @Test
    public void systemProxyNeedsWriteSettings() {
        // With the op denied, both calls answer false and http_proxy stays unset, so it reads
        // null.
        setWriteSettings(AppOpsManager.MODE_ERRORED);
        assertEquals(false, call("hasWriteSettings", null).reply);
        assertEquals(false, call("setSystemProxy", null).reply);
        assertNull(proxy());
        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        assertEquals(true, call("hasWriteSettings", null).reply);
        assertEquals(true, call("setSystemProxy", null).reply);
        assertEquals("127.0.0.1:10808", proxy());
        // A given host and port replace the default and are stored as host:port.
        call("setSystemProxy", Map.of("host", "localhost", "port", 8080));
        assertEquals("localhost:8080", proxy());
        assertEquals(true, call("clearSystemProxy", null).reply);
        // Clearing leaves ":0" in the setting instead of removing it.
        assertEquals(":0", proxy());
    }

    private void setWriteSettings(int mode) {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    private String proxy() {
        return Settings.Global.getString(activity.getContentResolver(), "http_proxy");
    }

    @Test
    public void openWriteSettingsStartsItForThisPackage() {
        assertEquals(true, call("openWriteSettings", null).reply);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void downloadThenInstallOnItsCompleteBroadcast() throws Exception {
        // A missing url is refused with false; only the second call enqueues a request.
        assertEquals(false, call("downloadAndInstall", Map.of()).reply);
        assertEquals(true, call("downloadAndInstall", Map.of("url", "http://localhost/app.apk")).reply);
        long id = activity.downloadId;
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        assertNotNull(shadowOf(downloads).getRequest(id));
        assertTrue(activity.getSharedPreferences("v2flow_updates", Context.MODE_PRIVATE).getBoolean("delete_apk_after_install", false));
        // The shadow DownloadManager only records requests, so the test creates the APK itself at
        // the path the install Uri is built from.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "V2Flow-Android.apk");
        assertTrue(apk.createNewFile());
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A completion for another id, here id + 1, must start nothing.
        broadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        broadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.v2flow.v2flow_android.fileprovider" + apk.getPath(), install.getDataString());
        assertEquals(-1L, activity.downloadId);
    }

    @Test
    public void connectionNotificationShowsTrafficAndIsCancelled() {
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // Traced: 1023 is under 1024, so it stays 1023 B, and 1536 / 1024 = 1.5 gives 1.5 KB.
        Notification notification = connect(1023, 1536);
        assertEquals("V2Flow · Tokyo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("↑ 1023 B   ↓ 1.5 KB", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, notification.actions.length);
        assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        // 2^40 / 1024 = 2^30, and two more divisions reach GB, the last unit, which leaves 1024.0
        // GB.
        assertEquals("1024.0 GB", MainActivity.formatBytes(1L << 40));
        call("updateConnectionNotification", Map.of("connected", false));
        assertEquals(0, notifications.size());
        connect(0, 0);
        assertEquals(true, call("clearConnectionNotification", null).reply);
        assertEquals(0, notifications.size());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertTrue(call("nope", null).notImplemented);
    }

    @Test
    public void notificationActionReachesDart() {
        Notification.Action[] buttons = connect(0, 0).actions;
        // The stop button's saved intent goes through onNewIntent, so the running activity
        // forwards "stop".
        controller.newIntent(shadowOf(buttons[1].actionIntent).getSavedIntent());
        assertEquals(List.of(MainActivity.ACTION_CHANNEL + " stop"), activity.messenger.sent);
        Intent reconnect = shadowOf(buttons[0].actionIntent).getSavedIntent();
        // A fresh activity launched by the reconnect intent forwards the action from onCreate, and
        // its own messenger holds only that message.
        MainActivity started = Robolectric.buildActivity(MainActivity.class, reconnect).setup().get();
        assertEquals(List.of(MainActivity.ACTION_CHANNEL + " reconnect"), started.messenger.sent);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void statusBroadcastsReachDartWhileListening() {
        p0_2 stream = (p0_2) activity.messenger.handlers.get(MainActivity.STATUS_CHANNEL);
        // Registers the status receiver and a new sink; without this call the broadcasts below
        // reach no receiver.
        stream.listen();
        broadcast(new Intent(d.ACTION_STATUS).putExtra("STATE", b_2.CONNECTING).putExtra("DURATION", "00:00:09").putExtra("UPLOAD_SPEED", 1L)
                .putExtra("DOWNLOAD_SPEED", 2L).putExtra("UPLOAD_TRAFFIC", 3L).putExtra("DOWNLOAD_TRAFFIC", 4L));
        // With no extras, a status still goes out, as zeros and DISCONNECTED.
        broadcast(new Intent(d.ACTION_STATUS));
        ((AtomicReference<g_2>) stream.g).get().a.set(true);
        // The sink's cancelled flag was set just above, as Dart's cancel would set it, so this
        // broadcast must add nothing.
        broadcast(new Intent(d.ACTION_STATUS));
        // f_2 logs the first element of the envelope: the status strings in the order duration,
        // upload and download speed, upload and download traffic, then state.
        assertEquals(List.of(MainActivity.STATUS_CHANNEL + " [\"00:00:09\",\"1\",\"2\",\"3\",\"4\",\"CONNECTING\"]",
                MainActivity.STATUS_CHANNEL + " [\"0\",\"0\",\"0\",\"0\",\"0\",\"DISCONNECTED\"]"), activity.messenger.sent);
    }
}
