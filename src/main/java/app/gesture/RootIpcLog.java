/*
 * Logs a throwable with its own message and stack trace under one fixed tag.
 */
package app.gesture;

import android.util.Log;

/**
 * Log of the root IPC connection.
 */
public class RootIpcLog {
    private static final String TAG = "RootIpc";

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
