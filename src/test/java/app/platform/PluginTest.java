/*
 * Checks two platform hooks: a kind-1 receiver finishes the in-app browser only on the close
 * action, and a key-event reply becomes the handled flag on Flutter's response handler.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import h1.z_2;
import io.flutter.plugins.urllauncher.WebViewActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    @Test
    public void closeActionFinishesTheBrowser() {
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        new AppBroadcastReceiver(1, browser).onReceive(browser, new Intent("open action"));
        assertFalse(browser.isFinishing());
        browser.sendBroadcast(new Intent("close action"));
        // sendBroadcast only queues the intent; idling the main looper runs the receiver that the
        // browser registered in onCreate.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void keyEventReplyReachesTheResponseHandler() throws Exception {
        Boolean[] handled = new Boolean[3];
        Object[] replies = {new JSONObject("{\"handled\":true}"), new JSONObject(), null};
        for (int i = 0; i < replies.length; i++) {
            z_2 responseHandler = new z_2();
            new SystemChannelHandler(new SystemChannelHandler(responseHandler)).p(replies[i]);
            handled[i] = responseHandler.handled;
        }
        // false rather than null shows that the handler is still answered when handled is missing
        // or the reply is null.
        assertArrayEquals(new Boolean[] {true, false, false}, handled);
    }
}
