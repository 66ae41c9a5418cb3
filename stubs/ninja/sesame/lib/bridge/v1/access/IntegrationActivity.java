/*
 * Stand-in for the Sesame bridge library (not served): passes an integration request
 * (ENABLE_INTEGRATION or CONFIRM_INTEGRATION) on to the Sesame app, with this app's identity
 * attached, and closes.
 */
package ninja.sesame.lib.bridge.v1.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.launcher3.util.UiThreadHelper;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public class IntegrationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        try {
            Intent forward = new Intent(request.getAction()).setPackage("ninja.sesame.app.edge");
            if (request.getExtras() != null) {
                forward.putExtras(request.getExtras());
            }
            startActivity(SesameFrontend.attachPendingIntent(this, forward));
        } catch (Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
        finish();
    }
}
