// Stand-in for the URL launcher plugin's in-app browser screen: the "close action" broadcast finishes it.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import app.platform.AppBroadcastReceiver;

public class WebViewActivity extends Activity {
    private final BroadcastReceiver closeReceiver = new AppBroadcastReceiver(1, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(closeReceiver, new IntentFilter("close action"), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
