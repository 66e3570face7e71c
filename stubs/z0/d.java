// Stand-in for the VPN plugin's status stream: while Dart listens, status broadcasts go to its sink i.
package z0;

import android.content.Context;
import android.content.IntentFilter;

import app.platform.AppBroadcastReceiver;

import s1.g_2;

public final class d {
    public static final String ACTION_STATUS = "vpn.status";
    public g_2 i;
    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    public void listen(g_2 sink) {
        i = sink;
        context.registerReceiver(new AppBroadcastReceiver(2, this), new IntentFilter(ACTION_STATUS), Context.RECEIVER_NOT_EXPORTED);
    }
}
