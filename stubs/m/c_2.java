// Stand-in for AndroidX's NotificationCompat.Builder, built with Notification.Builder.
package m;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public final class c_2 {
    public final Notification n = new Notification();
    public CharSequence e;
    public CharSequence f;
    public CharSequence j;
    public PendingIntent g;
    public final ArrayList<b_2> b = new ArrayList<>();
    private final Notification.Builder builder;

    public c_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(int flag) {
        n.flags |= flag;
    }

    /**
     * Only n's icon and flags reach the result in this stub; AndroidX's builder also copies its
     * other fields, like when.
     */
    public Notification a() {
        builder.setSmallIcon(n.icon).setContentTitle(e).setContentText(f).setSubText(j).setContentIntent(g);
        for (b_2 button : b) {
            builder.addAction(new Notification.Action.Builder(null, button.title, button.intent).build());
        }
        Notification notification = builder.build();
        notification.flags |= n.flags;
        return notification;
    }
}
