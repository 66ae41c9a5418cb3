/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.touch.ItemClickHandler (host code, not rebuilt
 * here): a tap on an app icon launches the app, through the project's Utilities.launchActivity.
 */
package com.android.launcher3.touch;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Utilities;

public class ItemClickHandler {
    public static final View.OnClickListener INSTANCE = ItemClickHandler::onClick;

    private static void onClick(View v) {
        ItemInfo info = (ItemInfo) v.getTag();
        Utilities.launchActivity(v.getContext(), info.getTargetComponent(), info, () -> v.getContext()
                .startActivity(new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
