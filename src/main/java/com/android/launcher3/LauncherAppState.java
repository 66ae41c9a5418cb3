/*
 * Holds one process-wide launcher state object. The first getInstance call creates it, and after
 * that it is reachable through INSTANCE or getInstanceNoCreate. It carries the application
 * context, the running launcher, the model, the grid profile, the provider, the icon cache, the
 * widget preview loader and an icons handler that is built only when first asked for.
 */
package com.android.launcher3;

import android.content.Context;

import app.gesture.BitmapDrawableUtils;

/**
 * Process-wide launcher state: the running launcher and its context.
 */
public class LauncherAppState {
    public static LauncherAppState INSTANCE;

    public final Context mContext;
    public Launcher mLauncher;

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton never
     * holds on to an activity.
     */
    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Creates the instance on the first call only; later calls return that same object and ignore
     * the context they pass.
     */
    public static LauncherAppState getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppState(context);
        }
        return INSTANCE;
    }

    /** The launcher's model of apps and home-screen items. */
    public final LauncherModel mModel = new LauncherModel();
    /** The grid the launcher was configured with. */
    public final InvariantDeviceProfile mInvariantDeviceProfile = new InvariantDeviceProfile();
    private BitmapDrawableUtils mIconsHandler;

    /** The launcher's icons handler (icon packs). */
    public BitmapDrawableUtils getIconsHandler() {
        // Built on first use with the stored application context, then reused, so every caller
        // shares one icons handler.
        if (mIconsHandler == null) {
            mIconsHandler = new BitmapDrawableUtils(mContext);
        }
        return mIconsHandler;
    }

    /**
     * Returns null until some getInstance call has created the state.
     */
    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE;
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).mInvariantDeviceProfile;
    }

    public final LauncherProvider mLauncherProvider = new LauncherProvider(this);
    public final IconCache mIconCache = new IconCache(this);
    public final WidgetPreviewLoader mWidgetCache = new WidgetPreviewLoader(this);
}
