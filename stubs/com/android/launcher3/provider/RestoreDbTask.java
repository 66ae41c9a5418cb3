/*
 * Stand-in for AOSP Launcher3's provider.RestoreDbTask (host program, not rebuilt here): in the host
 * it marks that the launcher database was restored and must be checked on the next load.
 */
package com.android.launcher3.provider;

import android.content.Context;

public class RestoreDbTask {
    /** The stand-in model loads no home-screen items, so a restored database has nothing to check. */
    public static void setPending(Context context, boolean isPending) {
    }
}
