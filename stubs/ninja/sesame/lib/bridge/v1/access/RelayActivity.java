/*
 * Stand-in for the Sesame bridge library (not served): started by the Sesame app with a relay
 * intent (UiThreadHelper.getShortcutRelayUris) and launches the app shortcut it names.
 */
package ninja.sesame.lib.bridge.v1.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.launcher3.util.UiThreadHelper;

public class RelayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && "ninja.sesame.lib.bridge.v1.action.RELAY".equals(intent.getAction())
                && "shortcutInfo".equals(intent.getStringExtra("relay_type"))) {
            UiThreadHelper.startShortcut(this, intent);
        }
        finish();
    }
}
