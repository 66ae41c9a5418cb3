/*
 * Stand-in for AOSP Launcher3's provider.RestoreDbTask (host program, not rebuilt here): marks that
 * the launcher database was restored and must be checked on the next load.
 */
package com.android.launcher3.provider;

import android.content.Context;

import com.android.launcher3.Utilities;

public class RestoreDbTask {
    private static final String RESTORE_TASK_PENDING = "restore_task_pending";

    public static void setPending(Context context, boolean isPending) {
        Utilities.getPrefs(context).edit().putBoolean(RESTORE_TASK_PENDING, isPending).commit();
    }
}
