/*
 * Builds a low-importance notification channel, shown as "VPN", under the channel id the caller
 * passes.
 */
package a1;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class a_2 {
    public static void o() {
    }

    public static NotificationChannel B(String channelId) {
        return new NotificationChannel(channelId, "VPN", NotificationManager.IMPORTANCE_LOW);
    }
}
