/*
 * Stand-in for AOSP Launcher3's AppInfo (host program, not rebuilt here): one app of the drawer, with its
 * label and icon. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

public class AppInfo extends ItemInfoWithIcon {
    public ComponentName componentName;
    public Intent intent;

    public AppInfo() {
    }

    public AppInfo(Context context, LauncherActivityInfo info, UserHandle user) {
        this.componentName = info.getComponentName();
        this.user = user;
        // The intent has no flags. Launcher3's launch intent adds the new-task and
        // reset-task-if-needed flags.
        this.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
