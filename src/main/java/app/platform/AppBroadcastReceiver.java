/*
 * Broadcast receiver whose behavior is chosen by the mode given at construction. Mode 0 answers
 * download-complete broadcasts for MainActivity by opening the installer, and mode 1 closes a
 * WebViewActivity on a "close action" broadcast. Any other mode turns connection status extras
 * into a six-string list and pushes it to an event sink. The target must be of the type its mode
 * expects, because each branch casts it without checking.
 */
package app.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.v2flow.v2flow_android.MainActivity;

import e.p0_2;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import s1.g_2;

import z0.c_2;
import z0.d;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final Object target;
    public final int mode;

    public AppBroadcastReceiver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // Finished app update download: open the installer for the saved APK.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
                    long downloadId = intent.getLongExtra("extra_download_id", -1L);
                    MainActivity mainActivity = (MainActivity) this.target;
                    // Only the download whose id MainActivity stored is handled. Resetting the id
                    // to -1 makes a repeated broadcast for the same download do nothing.
                    if (downloadId == mainActivity.downloadId) {
                        mainActivity.downloadId = -1L;
                        try {
                            // The folder and file name must match those used when
                            // SystemChannelHandler enqueued the download, or the file is not found
                            // and nothing happens.
                            File file = new File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "V2Flow-Android.apk");
                            if (file.exists()) {
                                // The read-permission flag lets the installer open the app-private
                                // file through the URI, and NEW_TASK lets the intent start a new
                                // task. Any exception is swallowed, so a failed prompt leaves no
                                // trace.
                                mainActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(FileProvider.d(mainActivity, mainActivity.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            case 1:
                if (Intrinsics.areEqual("close action", intent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                }
                return;
            default:
                // Connection status update: forward it as a list of strings to the event sink.
                d listener = (d) this.target;
                // Nothing is built when the intent is null or no sink is attached.
                if (intent != null && listener.i != null) {
                    Serializable stateExtra = intent.getSerializableExtra("STATE");
                    d1.b_2 state = stateExtra instanceof d1.b_2 ? (d1.b_2) stateExtra : null;
                    String duration = intent.getStringExtra("DURATION");
                    long uploadSpeed = intent.getLongExtra("UPLOAD_SPEED", 0);
                    long downloadSpeed = intent.getLongExtra("DOWNLOAD_SPEED", 0);
                    long uploadTraffic = intent.getLongExtra("UPLOAD_TRAFFIC", 0);
                    long downloadTraffic = intent.getLongExtra("DOWNLOAD_TRAFFIC", 0);
                    // A missing or wrongly typed STATE extra gives index -1.
                    int i = state == null ? -1 : c_2.$SwitchMap$d1$b_2[state.ordinal()];
                    // Index 1 maps to CONNECTED and 2 to CONNECTING. Anything else, including -1,
                    // maps to DISCONNECTED.
                    String stateName = i != 1 ? i != 2 ? "DISCONNECTED" : "CONNECTING" : "CONNECTED";
                    // Receivers read these entries by position, so the order is fixed. With every
                    // extra missing the list is ["0","0","0","0","0","DISCONNECTED"].
                    ArrayList status = new ArrayList();
                    status.add(duration == null ? "0" : duration);
                    status.add(String.valueOf(uploadSpeed));
                    status.add(String.valueOf(downloadSpeed));
                    status.add(String.valueOf(uploadTraffic));
                    status.add(String.valueOf(downloadTraffic));
                    status.add(stateName);
                    g_2 sink = listener.i;
                    if (sink != null) {
                        p0_2 stream = sink.b;
                        // Only send while this sink is still the active one.
                        if (!sink.a.get() && ((AtomicReference) stream.g).get() == sink) {
                            s1.h_2 channel = (s1.h_2) stream.h_3;
                            channel.a.l(channel.b, channel.c.b(status));
                        }
                    }
                }
                return;
        }
    }
}
