/*
 * Stand-in for AOSP Launcher3's LauncherModel (host program, not rebuilt here): its background worker thread,
 * which the settings use for slow loads, and its reload calls. The stand-in binds the drawer's apps only
 * (no home-screen items): the launchable activities the package manager lists, through the launcher's
 * app filter, with the user's custom titles and icons from the icon cache.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.UserHandle;

import com.android.launcher3.graphics.LauncherIcons;

import java.util.ArrayList;
import java.util.List;

public class LauncherModel {
    private static HandlerThread sWorkerThread;

    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new HandlerThread("launcher-loader");
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }

    /** Reloads every app (the stand-in binds no home-screen items). */
    public void forceReload(int synchronousBindPage) {
        bindAllApps();
    }

    /** Reloads the apps after their hidden state changed. */
    public void onPackagesReload(UserHandle user) {
        bindAllApps();
    }

    /**
     * Hands the running launcher's drawer every launchable app that the app filter shows, with its
     * custom title and icon where the user set them.
     */
    public void bindAllApps() {
        Launcher launcher = getCallback();
        if (launcher == null) {
            return;
        }
        PackageManager pm = launcher.getPackageManager();
        AppFilter filter = AppFilter.newInstance(launcher);
        LauncherIcons icons = LauncherIcons.obtain(launcher);
        List<AppInfo> apps = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // This stub runs the query on the calling thread and lists only the current user's
        // activities; Launcher3 loads the apps of every profile through LauncherApps on its worker
        // thread.
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            if (filter.shouldShowApp(cn)) {
                AppInfo app = new AppInfo();
                app.componentName = cn;
                app.intent = new Intent(main).setComponent(cn);
                app.title = ri.loadLabel(pm);
                app.iconBitmap = icons.createIconBitmap(ri.loadIcon(pm));
                LauncherAppState.getInstance(launcher).mIconCache.applyCustomInfo(app);
                apps.add(app);
            }
        }
        icons.recycle();
        launcher.getAppsView().getAppsStore().setApps(apps);
    }

    /** The launcher the model binds its items to; null while none runs. */
    public Launcher getCallback() {
        return LauncherAppState.INSTANCE == null ? null : LauncherAppState.INSTANCE.mLauncher;
    }
}
