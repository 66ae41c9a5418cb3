/*
 * An accessibility service that asks for no events and does nothing with any it gets. While
 * connected, it stores itself in App.getInstance().accessibilityService so other code can reach
 * the live service, and it clears that reference when destroyed.
 */
package projekt.launcher.utils.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import projekt.launcher.App;

public class ProjektAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public int onStartCommand(Intent i, int f, int s) {
        // START_STICKY asks the system to recreate the service after the process is killed.
        return START_STICKY;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        // Zero event types subscribes to no events, which leaves onAccessibilityEvent with nothing
        // to handle.
        service.eventTypes = 0;
        service.packageNames = new String[]{};

        setServiceInfo(service);

        // Set only after setServiceInfo, so anyone reading the reference gets a fully configured
        // service.
        App.getInstance().accessibilityService = this;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so no caller gets a service that is shutting down.
        App.getInstance().accessibilityService = null;
        super.onDestroy();
    }
}
