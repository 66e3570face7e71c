/*
 * Handles named method calls from the Flutter side for device id, system proxy, self-update
 * download and the connection notification. It dispatches on the call's name string, and each
 * branch passes one value to result.d and returns. A name that matches no case goes to result.b
 * instead. The second callback, p, unpacks a key-event reply and forwards the handled flag.
 */
package app.platform;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.v2flow.v2flow_android.MainActivity;
import com.v2flow.v2flow_android.R;

import d0.q_2;

import h1.z_2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import r1.k_2;

import s1.c_2;
import s1.m_2;

/**
 * The owner is a MainActivity when g is used and another SystemChannelHandler when p is used, so
 * each instance serves one of the two roles.
 */
public final class SystemChannelHandler implements m_2, c_2 {
    public final Object owner;

    public SystemChannelHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void g(q_2 call, k_2 result) {
        boolean success;
        String deviceId;
        switch ((String) call.g) {
            case "getDeviceId":
                try {
                    String androidId = Settings.Secure.getString(((MainActivity) this.owner).getContentResolver(), "android_id");
                    if (androidId == null) {
                        androidId = "";
                    }
                    // A null or empty android_id falls back to Build.SERIAL. Any exception falls
                    // back to the current time, so that id changes from call to call.
                    deviceId = androidId.length() == 0 ? "v2flow-" + Build.SERIAL : "v2flow-" + androidId;
                } catch (Exception e) {
                    deviceId = "v2flow-" + System.currentTimeMillis();
                }
                result.d(deviceId);
                return;
            case "setSystemProxy":
                String hostArg = (String) call.y("host");
                String host = hostArg == null ? "127.0.0.1" : hostArg;
                Integer portArg = (Integer) call.y("port");
                int port = portArg != null ? portArg.intValue() : 10808;
                // The write is attempted only when the app may modify system settings. Even then a
                // thrown exception is reported as false.
                if (Settings.System.canWrite((MainActivity) this.owner)) {
                    String proxy = host + ':' + port;
                    try {
                        Settings.Global.putString(((MainActivity) this.owner).getContentResolver(), "http_proxy", proxy);
                        success = true;
                    } catch (Exception e) {
                        success = false;
                    }
                } else {
                    success = false;
                }
                result.d(Boolean.valueOf(success));
                return;
            case "clearSystemProxy":
                try {
                    // No permission check is made here, so a failed write reports false.
                    Settings.Global.putString(((MainActivity) this.owner).getContentResolver(), "http_proxy", ":0");
                    success = true;
                } catch (Exception e) {
                    success = false;
                }
                result.d(Boolean.valueOf(success));
                return;
            case "hasWriteSettings":
                result.d(Boolean.valueOf(Settings.System.canWrite((MainActivity) this.owner)));
                return;
            case "openWriteSettings":
                // The per-app write-settings screen is tried first and general settings second.
                // The reply is true even if both launches fail.
                try {
                    ((MainActivity) this.owner).startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + ((MainActivity) this.owner).getPackageName())));
                } catch (Exception e) {
                    try {
                        ((MainActivity) this.owner).startActivity(new Intent("android.settings.SETTINGS"));
                    } catch (Exception ignored) {
                    }
                }
                result.d(Boolean.TRUE);
                return;
            case "downloadAndInstall":
                String url = (String) call.y("url");
                if (url == null) {
                    url = "";
                }
                success = false;
                // An empty or missing url replies false without enqueuing anything.
                if (url.length() != 0) {
                    try {
                        DownloadManager downloadManager = (DownloadManager) ((MainActivity) this.owner).getSystemService("download");
                        File file = new File(((MainActivity) this.owner).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "V2Flow-Android.apk");
                        // The old APK is removed so the download lands under the fixed name that
                        // AppBroadcastReceiver later opens.
                        if (file.exists()) {
                            file.delete();
                        }
                        ((MainActivity) this.owner).downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url)).setTitle("V2Flow 更新").setDescription("正在下载新版本，完成后系统将询问是否安装").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalFilesDir(((MainActivity) this.owner), Environment.DIRECTORY_DOWNLOADS, "V2Flow-Android.apk").setAllowedOverMetered(true).setAllowedOverRoaming(true));
                        ((MainActivity) this.owner).getSharedPreferences("v2flow_updates", Context.MODE_PRIVATE).edit().putBoolean("delete_apk_after_install", true).apply();
                        success = true;
                    } catch (Exception e) {
                    }
                }
                result.d(Boolean.valueOf(success));
                return;
            case "updateConnectionNotification":
                String nodeName = (String) call.y("node");
                if (nodeName == null) {
                    nodeName = "V2Flow";
                }
                Number upload = (Number) call.y("upload");
                // Numeric arguments of any Number type are converted to long, and a missing value
                // counts as 0.
                long uploadBytes = (upload != null ? upload : 0).longValue();
                Number download = (Number) call.y("download");
                long downloadBytes = (download != null ? download : 0).longValue();
                Boolean connectedArg = (Boolean) call.y("connected");
                boolean connected = connectedArg != null ? connectedArg.booleanValue() : false;
                String channelId = ((MainActivity) this.owner).notificationChannelId;
                int notificationId = ((MainActivity) this.owner).notificationId;
                // When disconnected, the notification is only cancelled, and the reply is still
                // true.
                if (!connected) {
                    NotificationManager notificationManager = ((MainActivity) this.owner).getSystemService(NotificationManager.class);
                    if (notificationManager != null) {
                        notificationManager.cancel(notificationId);
                    }
                } else {
                    NotificationManager notificationManager = ((MainActivity) this.owner).getSystemService(NotificationManager.class);
                    // On Android O and later, the notification channel is created before posting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        a1.a_2.o();
                        notificationManager.createNotificationChannel(a1.a_2.B(channelId));
                    }
                    Intent openIntent = new Intent(((MainActivity) this.owner), MainActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // All three intents open MainActivity and differ only in the
                    // "v2flow_notification_action" extra. Android ignores extras when matching
                    // PendingIntents, so the distinct request codes 2204, 2205 and 2206 keep them
                    // separate. FLAG_UPDATE_CURRENT refreshes each one in place.
                    Intent reconnectIntent = new Intent(((MainActivity) this.owner), MainActivity.class);
                    reconnectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    reconnectIntent.putExtra("v2flow_notification_action", "reconnect");
                    Intent stopIntent = new Intent(((MainActivity) this.owner), MainActivity.class);
                    stopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    stopIntent.putExtra("v2flow_notification_action", "stop");
                    m.c_2 builder = new m.c_2(((MainActivity) this.owner), channelId);
                    builder.n.icon = R.mipmap.ic_launcher;
                    builder.e = m.c_2.b("V2Flow · " + nodeName);
                    builder.f = m.c_2.b("↑ " + MainActivity.formatBytes(uploadBytes) + "   ↓ " + MainActivity.formatBytes(downloadBytes));
                    builder.j = m.c_2.b("VPN 已连接");
                    builder.c(Notification.FLAG_ONGOING_EVENT);
                    builder.c(Notification.FLAG_ONLY_ALERT_ONCE);
                    builder.g = PendingIntent.getActivity(((MainActivity) this.owner), 2204, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.b.add(new m.b_2("重新连接", PendingIntent.getActivity(((MainActivity) this.owner), 2205, reconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
                    builder.b.add(new m.b_2("停止", PendingIntent.getActivity(((MainActivity) this.owner), 2206, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
                    notificationManager.notify(notificationId, builder.a());
                }
                result.d(Boolean.TRUE);
                return;
            case "clearConnectionNotification":
                NotificationManager notificationManager = ((MainActivity) this.owner).getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.cancel(((MainActivity) this.owner).notificationId);
                }
                result.d(Boolean.TRUE);
                return;
            default:
                // Any method name not listed above ends here.
                result.b();
                return;
        }
    }

    /**
     * A null reply or JSON without a boolean "handled" leaves the flag false, and a parse failure
     * is also logged. The flag goes to the z_2 held by the inner handler's owner.
     */
    @Override
    public void p(Object reply) {
        // Here the owner is another handler that wraps the key event callback.
        SystemChannelHandler handler = (SystemChannelHandler) this.owner;
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException ex) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + ex);
            }
        }
        ((z_2) handler.owner).a(handled);
    }
}
