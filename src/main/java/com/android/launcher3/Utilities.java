package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.gesture.PaymentStates;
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

    /** Whether the Sesame app is installed. */
    public static boolean isSesameInstalled(Context context) {
        return existsApp(context.getPackageManager(), "ninja.sesame.app.edge");
    }

    /** The Google feed needs the Google app installed and enabled. */
    public static boolean canUseGoogleFeed(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.google.android.googlequicksearchbox", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Pro is unlocked only by a verified purchase or a valid launcher key. */
    public static boolean isProApp() {
        App app = App.getInstance();
        return app != null && app.getLauncherKeyState() == PaymentStates.PAYMENT_STATUS[4];
    }

    // area: settings
    /** Gives an activity's action bar the theme's primary colour. */
    public static void themeActionBar(android.app.Activity activity, androidx.appcompat.app.ActionBar actionBar) {
        android.content.res.TypedArray a =
                activity.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        actionBar.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(a.getColor(0, 0)));
        a.recycle();
    }

    /**
     * Colours the status and navigation bars with the theme's primary colour; the light launcher
     * theme gets dark bar icons.
     */
    public static void changeActivityTheme(android.app.Activity activity) {
        android.content.res.TypedArray a =
                activity.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        android.view.Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        boolean light = "light_theme".equals(getPrefs(activity).getString("pref_launcher_theme", "transparent_theme"));
        window.getDecorView().setSystemUiVisibility(light
                ? android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : 0);
    }

    /**
     * Locks a Pro-only preference while the Pro version is not unlocked: it shows the Pro summary,
     * refuses every change whatever the screen enables, and a tap offers the purchase. Screens pass
     * every key they hold, so a key without a preference gives null.
     */
    public static void setPreferencePro(Context host, androidx.preference.Preference preference, boolean pro) {
        if (preference != null && pro && !isProApp()) {
            preference.setSummary(host.getString(projekt.launcher.R.string.pref_pro_only_summary));
            preference.setOnPreferenceChangeListener((p, value) -> false);
            preference.setOnPreferenceClickListener(p -> {
                App.getOverlayManager().launchPurchase((android.app.Activity) host);
                return true;
            });
        }
    }

    /** Every launchable activity of the current user. */
    public static java.util.List<android.content.pm.LauncherActivityInfo> getLauncherItems(Context context) {
        android.content.pm.LauncherApps launcherApps =
                (android.content.pm.LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        return launcherApps.getActivityList(null, android.os.Process.myUserHandle());
    }

    /** Tints the search view's hint (magnifier) icon. */
    public static void setSearchHintColor(androidx.appcompat.widget.SearchView searchView, int color) {
        android.widget.ImageView hintIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        hintIcon.setColorFilter(color);
    }

    /** Whether the device is held in landscape. */
    public static boolean isLandscapeMode() {
        return android.content.res.Resources.getSystem().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    // area: views
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /** Whether the app the intent opens is a system app. */
    public static boolean isSystemApp(Context context, android.content.Intent intent) {
        PackageManager pm = context.getPackageManager();
        android.content.ComponentName cn = intent.getComponent();
        String packageName = cn == null ? intent.getPackage() : cn.getPackageName();
        if (packageName == null) {
            android.content.pm.ResolveInfo info = pm.resolveActivity(intent, 0);
            packageName = info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
        }
        if (packageName == null) {
            return false;
        }
        try {
            android.content.pm.ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return (info.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Launches an app component or item; the runnable is the caller's own start of it.
     */
    public static void launchActivity(Context context, android.content.ComponentName component,
                                      ItemInfo info, Runnable launch) {
        launch.run();
    }

    /** The short tap felt after a home-screen gesture ran, whatever the system haptics setting. */
    public static void gestureHaptic() {
        Launcher launcher = LauncherAppState.INSTANCE == null ? null : LauncherAppState.INSTANCE.mLauncher;
        if (launcher != null) {
            launcher.getWindow().getDecorView().performHapticFeedback(
                    android.view.HapticFeedbackConstants.VIRTUAL_KEY,
                    android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    // area: uihelper
    /** Height in px of one line of text at the given size. */
    public static int calculateTextHeight(float textSizePx) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(textSizePx);
        android.graphics.Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    // area: backup
    /** The launcher's device-specific preferences (not part of backups). */
    public static SharedPreferences getDevicePrefs(Context context) {
        return context.getSharedPreferences("com.android.launcher3.device.prefs", Context.MODE_PRIVATE);
    }

    /** Whether a package is installed. */
    public static boolean existsApp(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The index of value in array, or -1. */
    public static int indexOfArray(String[] array, String value) {
        return java.util.Arrays.asList(array).indexOf(value);
    }

    // area: launcherui
    public static int boundToRange(int value, int lowerBound, int upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /** The dock shows the blurred wallpaper: turned on, and the wallpaper is a still picture. */
    public static boolean shouldUseDockBlur(Context context) {
        return getPrefs(context).getBoolean("pages_enable_dock_blur", false)
                && !com.android.launcher3.util.UiThreadHelper.isLiveWallpaperSet(context);
    }

    /** Runs the launcher's background work. */
    public static final java.util.concurrent.Executor THREAD_POOL_EXECUTOR = android.os.AsyncTask.THREAD_POOL_EXECUTOR;

    /** Copies the text of a TextView to the clipboard. */
    public static void copyTextView(android.view.View view) {
        CharSequence text = ((android.widget.TextView) view).getText();
        android.content.ClipboardManager clipboard =
                view.getContext().getSystemService(android.content.ClipboardManager.class);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text));
    }

    public static boolean isDeepShortcut(ItemInfo info) {
        return info.itemType == LauncherSettings.Favorites.ITEM_TYPE_DEEP_SHORTCUT;
    }

    // area: biometric
    /** The activity a context belongs to, looking through context wrappers; null if none. */
    public static android.app.Activity getActivity(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    /** The app-drawer folders, stored as JSON in the main settings ("drawer_folders"). */
    public static java.util.List<app.gesture.AppInfo2> getDrawerFolders() {
        return readDrawerItems("drawer_folders");
    }

    /** Stores the drawer folders (AppInfo2 items) in the given order, replacing the stored ones. */
    public static void saveDrawerFolders(java.util.List<ItemInfo> folders) {
        writeDrawerItems("drawer_folders", folders);
    }

    /** The app-drawer tabs, stored in the same way as the folders ("drawer_tabs"). */
    public static java.util.List<app.gesture.AppInfo2> getDrawerTabs() {
        return readDrawerItems("drawer_tabs");
    }

    /**
     * Starts the counter for new drawer-tab ids past the highest stored tab id, the first time
     * drawer tabs are set up.
     */
    public static void setupDrawerTabId() {
        SharedPreferences prefs = App.getPrefs();
        if (!prefs.contains("drawer_tab_next_id")) {
            int next = 1;
            for (app.gesture.AppInfo2 tab : getDrawerTabs()) {
                next = Math.max(next, tab.tabId + 1);
            }
            prefs.edit().putInt("drawer_tab_next_id", next).apply();
        }
    }

    /** Each item is {"title": ..., "id": tab id, "apps": [flattened components]}. */
    private static java.util.List<app.gesture.AppInfo2> readDrawerItems(String key) {
        java.util.List<app.gesture.AppInfo2> items = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(App.getPrefs().getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.getJSONObject(i);
                app.gesture.AppInfo2 item = new app.gesture.AppInfo2();
                item.setTitle(object.getString("title"));
                item.tabId = object.optInt("id");
                org.json.JSONArray apps = object.getJSONArray("apps");
                for (int j = 0; j < apps.length(); j++) {
                    ShortcutInfo app = new ShortcutInfo();
                    app.componentName = apps.getString(j);
                    app.intent = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                            .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                            .setComponent(android.content.ComponentName.unflattenFromString(app.componentName));
                    app.isDrawerFolder = true;
                    item.contents.add(app);
                }
                items.add(item);
            }
        } catch (org.json.JSONException e) {
            android.util.Log.e("Utilities", "Unreadable " + key, e);
        }
        return items;
    }

    private static void writeDrawerItems(String key, java.util.List<? extends ItemInfo> items) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (ItemInfo info : items) {
                app.gesture.AppInfo2 item = (app.gesture.AppInfo2) info;
                org.json.JSONArray apps = new org.json.JSONArray();
                for (ShortcutInfo app : item.contents) {
                    apps.put(app.componentName);
                }
                array.put(new org.json.JSONObject()
                        .put("title", item.title.toString())
                        .put("id", item.tabId)
                        .put("apps", apps));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        App.getPrefs().edit().putString(key, array.toString()).apply();
    }

    // area: join
    /**
     * Hides the dashboard chosen in "pref_hidden_dashboards" from the app list ("none" shows it):
     * the Google feed's entry there is the Google app's search activity.
     */
    public static void updateDashboard(Context context, String dashboard) {
        projekt.launcher.utils.CustomAppFilter.setDashboardHidden(context,
                new android.content.ComponentName(gesture.GestureSearchHandler.GOOGLE_PACKAGE,
                        "com.google.android.googlequicksearchbox.SearchActivity").flattenToString(),
                "google_feed".equals(dashboard));
    }

    // area: sweep
    /** A new drawer tab's id: the stored counter (started by setupDrawerTabId), which then moves on by one. */
    public static int getNextDrawerTabId() {
        setupDrawerTabId();
        SharedPreferences prefs = App.getPrefs();
        int id = prefs.getInt("drawer_tab_next_id", 1);
        prefs.edit().putInt("drawer_tab_next_id", id + 1).apply();
        return id;
    }

    /** Stores the drawer tabs in the given order, replacing the stored ones ("drawer_tabs"). */
    public static void saveDrawerTabs(java.util.List<app.gesture.AppInfo2> tabs) {
        writeDrawerItems("drawer_tabs", tabs);
    }
}
