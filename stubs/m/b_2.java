// Stand-in for AndroidX's notification action: a button's title and intent.
package m;

import android.app.PendingIntent;

public final class b_2 {
    public final CharSequence title;
    public final PendingIntent intent;

    public b_2(CharSequence title, PendingIntent intent) {
        this.title = title;
        this.intent = intent;
    }
}
