/*
 * Stand-in for AOSP Launcher3's LauncherCallbacks (host program, not rebuilt here): the hooks a
 * launcher variant installs into the launcher's lifecycle. Only the hook the launcher calls.
 */
package com.android.launcher3;

import android.os.Bundle;

public interface LauncherCallbacks {
    /** The launcher was created. */
    void setupSearch(Bundle savedState);
}
