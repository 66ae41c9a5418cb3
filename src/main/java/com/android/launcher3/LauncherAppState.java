package com.android.launcher3;

import android.content.Context;

/**
 * Process-wide launcher state: the running launcher and its context.
 */
public class LauncherAppState {
    public static LauncherAppState INSTANCE;

    public final Context mContext;
    public Launcher mLauncher;

    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LauncherAppState getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppState(context);
        }
        return INSTANCE;
    }

    // area: views
    public final LauncherModel mModel = new LauncherModel();
    public final InvariantDeviceProfile mInvariantDeviceProfile = new InvariantDeviceProfile();

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE;
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).mInvariantDeviceProfile;
    }

    // area: uihelper
    public final LauncherProvider mLauncherProvider = new LauncherProvider(this);
    public final IconCache mIconCache = new IconCache(this);
    public final WidgetPreviewLoader mWidgetCache = new WidgetPreviewLoader(this);
}
