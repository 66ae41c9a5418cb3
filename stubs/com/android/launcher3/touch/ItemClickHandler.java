/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.touch.ItemClickHandler (host code, not rebuilt
 * here): a tap on an app icon launches the app, through the project's Utilities.launchActivity, opening
 * from the icon (the launcher's transition manager). An app that is gone or refuses the start shows
 * "App not found" and the launcher stays shown, as Launcher3's safe start does.
 */
package com.android.launcher3.touch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.Utilities;

import projekt.launcher.R;

public class ItemClickHandler {
    public static final View.OnClickListener INSTANCE = ItemClickHandler::onClick;

    private static void onClick(View v) {
        // Every tagged item is started as an app here. The host first returns when the view has no
        // window token, and it handles folders, widgets and disabled items apart.
        ItemInfo info = (ItemInfo) v.getTag();
        Launcher launcher = Launcher.getLauncher(v.getContext());
        Utilities.launchActivity(launcher, info.getTargetComponent(), info, () -> {
            try {
                launcher.startActivity(new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        launcher.getActivityLaunchOptions(v).toBundle());
            } catch (ActivityNotFoundException | SecurityException e) {
                launcher.setForceInvisible(false);
                Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
