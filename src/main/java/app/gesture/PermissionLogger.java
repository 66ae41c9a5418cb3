/*
 * Writes one warning under the caller's tag, naming what the missing permission was for.
 */
package app.gesture;

import android.util.Log;

/**
 * Logs that a settings switch was refused because a permission is missing.
 */
public final class PermissionLogger {
    public void logDenial(String tag, String permissionUse) {
        Log.w(tag, "permission missing for " + permissionUse);
    }
}
