/*
 * Stand-in for AOSP Launcher3's AppInfo (host program, not rebuilt here): an app as listed in the
 * drawer. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

public class AppInfo extends ItemInfoWithIcon {
    public ComponentName componentName;
    public Intent intent;

    @Override
    public Intent getIntent() {
        return intent;
    }
}
