/*
 * Forwards each received broadcast's time-zone string extra to the icon pack factory.
 */
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeZoneReceiver extends BroadcastReceiver {
    public final IconPackIconFactory factory;

    public TimeZoneReceiver(IconPackIconFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        String tz = intent.getStringExtra("time-zone");
        factory.onTimeZoneChanged(tz);
    }
}
