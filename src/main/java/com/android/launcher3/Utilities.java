package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import projekt.launcher.App;

/**
 * The launcher's shared helpers that the project's code calls.
 */
public final class Utilities {
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private static final String KEY_APP_PACKAGE = "projekt.launcher.launcherkey";

    private Utilities() {
    }

    /** The main settings, backed up as projekt.launcher_preferences.xml. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Purchase flags and restore list; left out of backups. */
    public static SharedPreferences getLockedPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_locked", Context.MODE_PRIVATE);
    }

    /** Holds the purchase token; left out of backups. */
    public static SharedPreferences getSuperPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_super", Context.MODE_PRIVATE);
    }

    /** Whether the launcher key app is installed. */
    public static boolean hasProApp(Context context) {
        try {
            context.getPackageManager().getPackageInfo(KEY_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void restartLauncher() {
        App.restartLauncher();
    }

    // area: uihelper
    /** Height in px of one line of text at the given size. */
    public static int calculateTextHeight(float textSizePx) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(textSizePx);
        android.graphics.Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
