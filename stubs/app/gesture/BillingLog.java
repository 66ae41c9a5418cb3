// Stand-in for Google Play Billing's internal logging helper (the library is not served).
package app.gesture;

import android.util.Log;

public final class BillingLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
