/*
 * Static helpers shared by the launcher and its settings screens: preference files, package and
 * network checks, bar theming, small layout arithmetic, the biometric app lock and JSON storage of
 * drawer folders and tabs. The app lock keeps its timing in two static fields, so launchActivity,
 * isAppLockExpired and onAppsUnlocked cooperate within one process and forget everything on
 * restart. Drawer folders and tabs share one JSON layout through readDrawerItems and
 * writeDrawerItems. New tab ids come from a stored counter that setupDrawerTabId starts and
 * getNextDrawerTabId advances.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.preference.Preference;

import com.android.launcher3.util.UiThreadHelper;

import app.gesture.AndroidBiometricPromptManager;
import app.gesture.AppInfo2;
import app.gesture.BiometricBuilder;
import app.gesture.BiometricPromptManager;
import app.gesture.FingerprintAuthenticator;
import app.gesture.PaymentStates;

import gesture.GestureSearchHandler;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.biometrics.BiometricCallback;
import projekt.launcher.utils.CustomAppFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The launcher's shared helpers that the project's code calls.
 */
public final class Utilities {
    /**
     * Evaluated once when the class loads; callers test these flags instead of reading the SDK
     * level each time.
     */
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private static final String KEY_APP_PACKAGE = "projekt.launcher.launcherkey";

    private Utilities() {
    }

    /** The main settings, backed up as projekt.launcher_preferences.xml. */
    public static SharedPreferences getPrefs(Context context) {
        // Package name plus "_preferences" is the file androidx preference screens use by default,
        // so values set in those screens are read here.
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
            // Flags 0 only asks whether the package is known; a missing package throws
            // NameNotFoundException, which gives false.
            context.getPackageManager().getPackageInfo(KEY_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        // A missing service or no active network both give false, and a network that exists but is
        // not yet connected also counts as offline.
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
            // An installed but disabled Google app gives false through the enabled flag; a missing
            // one throws and gives false.
            return context.getPackageManager().getApplicationInfo("com.google.android.googlequicksearchbox", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Pro is unlocked only by a verified purchase or a valid launcher key. */
    public static boolean isProApp() {
        App app = App.getInstance();
        // With no App instance this is never Pro; otherwise the key state must equal the
        // PAYMENT_STATUS entry at index 4.
        return app != null && app.getLauncherKeyState() == PaymentStates.PAYMENT_STATUS[4];
    }

    /** Gives an activity's action bar the theme's primary colour. */
    public static void themeActionBar(Activity activity, ActionBar actionBar) {
        // Reads colorPrimary from the activity's theme; getColor falls back to 0, a transparent
        // colour, when the attribute is unset.
        TypedArray a =
                activity.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        actionBar.setBackgroundDrawable(new ColorDrawable(a.getColor(0, 0)));
        // Returns the array to the system's pool, so it must not be read after this.
        a.recycle();
    }

    /**
     * Colours the status and navigation bars with the theme's primary colour; the light launcher
     * theme gets dark bar icons.
     */
    public static void changeActivityTheme(Activity activity) {
        TypedArray a =
                activity.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // Every other theme value, including the default "transparent_theme", leaves the bar icons
        // light.
        boolean light = "light_theme".equals(getPrefs(activity).getString("pref_launcher_theme", "transparent_theme"));
        // Assigns the whole visibility mask, so any system UI flags set earlier on the decor view
        // are cleared too, not only the light-bar ones.
        window.getDecorView().setSystemUiVisibility(light
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : 0);
    }

    /**
     * Locks a Pro-only preference while the Pro version is not unlocked: it shows the Pro summary,
     * refuses every change whatever the screen enables, and a tap offers the purchase. Screens pass
     * every key they hold, so a key without a preference gives null.
     */
    public static void setPreferencePro(Context host, Preference preference, boolean pro) {
        // Does nothing for a null preference, a preference not marked pro, or once Pro is
        // unlocked; this method never removes listeners it set on an earlier call.
        if (preference != null && pro && !isProApp()) {
            preference.setSummary(host.getString(R.string.pref_pro_only_summary));
            // A change listener that returns false makes the preference discard the new value.
            preference.setOnPreferenceChangeListener((p, value) -> false);
            preference.setOnPreferenceClickListener(p -> {
                // The activity is found by unwrapping the host context; getActivity returns null
                // when no activity lies beneath it.
                App.getOverlayManager().launchPurchase(getActivity(host));
                return true;
            });
        }
    }

    /** Every launchable activity of the current user. */
    public static List<LauncherActivityInfo> getLauncherItems(Context context) {
        LauncherApps launcherApps =
                (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // A null package name asks for the launchable activities of every package of this user.
        return launcherApps.getActivityList(null, Process.myUserHandle());
    }

    /** Tints the search view's hint (magnifier) icon. */
    public static void setSearchHintColor(SearchView searchView, int color) {
        ImageView hintIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        hintIcon.setColorFilter(color);
    }

    /** Whether the device is held in landscape. */
    public static boolean isLandscapeMode() {
        // Reads the system resources' configuration, not any activity's, so it needs no context.
        return Resources.getSystem().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /** Whether the app the intent opens is a system app. */
    public static boolean isSystemApp(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = intent.getComponent();
        // The package comes first from an explicit component, then from the intent's own package;
        // for example, an intent with only an action and a URI falls through to resolution below.
        String packageName = cn == null ? intent.getPackage() : cn.getPackageName();
        if (packageName == null) {
            // Asks which activity the system would start; if nothing resolves, the package stays
            // null and the method returns false.
            ResolveInfo info = pm.resolveActivity(intent, 0);
            packageName = info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
        }
        if (packageName == null) {
            return false;
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // FLAG_SYSTEM also stays set on system apps that were later updated.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Launches an app component or item; the runnable is the caller's own start of it. With the
     * biometric lock on, a locked app ("locked_apps") opens only after the prompt succeeds, unless
     * it succeeded within the lock timeout.
     */
    public static void launchActivity(Context context, ComponentName component,
                                      ItemInfo info, Runnable launch) {
        // An explicit component wins over the item's target; with neither, the app opens with no
        // lock check.
        if (component == null && info != null) {
            component = info.getTargetComponent();
        }
        SharedPreferences prefs = getPrefs(context);
        // The prompt appears only when every condition holds: there is a component,
        // "fingerprint_lock" is on, the flattened name is in "locked_apps", and the lock has
        // expired. For example, with the lock on but the app not listed, launch runs at once.
        if (component == null || !prefs.getBoolean("fingerprint_lock", false)
                || !prefs.getStringSet("locked_apps", Collections.emptySet())
                        .contains(component.flattenToString())
                || !isAppLockExpired(prefs)) {
            launch.run();
            return;
        }
        BiometricBuilder builder = new BiometricBuilder(context);
        builder.title = context.getString(R.string.biometric_title_app);
        builder.subtitle = context.getString(R.string.biometric_title_app_subtitle);
        builder.negativeButtonText = context.getString(R.string.biometric_title_app_cancel);
        // API 28 and later use AndroidBiometricPromptManager; older releases use
        // FingerprintAuthenticator, both built from the same builder.
        BiometricPromptManager prompt = ATLEAST_P
                ? new AndroidBiometricPromptManager(builder)
                : new FingerprintAuthenticator(builder);
        prompt.showPrompt(new BiometricCallback.Stub() {
            @Override
            public void onAuthenticationSuccessful() {
                // The unlock is recorded before launching, so other locked apps opened within the
                // timeout start without asking.
                onAppsUnlocked();
                launch.run();
            }

            // Only success launches; every other outcome below is ignored, so the app just does
            // not open.
            @Override
            public void onSdkVersionNotSupported() {
            }

            @Override
            public void onBiometricAuthenticationNotSupported() {
            }

            @Override
            public void onBiometricAuthenticationNotAvailable() {
            }

            @Override
            public void onBiometricAuthenticationPermissionNotGranted() {
            }

            @Override
            public void onBiometricAuthenticationInternalError(String error) {
            }

            @Override
            public void onAuthenticationFailed() {
            }

            @Override
            public void onAuthenticationCancelled() {
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
            }
        });
    }

    /**
     * When a locked app was last unlocked, and when the screen first went off after that
     * (elapsed realtime; -1: not yet). Kept in memory only, so a new process asks again.
     */
    private static long appsUnlockedAt = -1;
    /**
     * Reset to -1 on each unlock, so only the first screen-off after that unlock is recorded.
     */
    private static long screenOffAt = -1;

    /**
     * Whether locked apps ask again: nothing was unlocked yet, or the timeout
     * ("fingerprint_lock_timeout", ms) has passed since the last unlock ("on_open", every time an
     * app opens) or since the screen went off after it ("on_unlock", once per screen unlock).
     */
    private static boolean isAppLockExpired(SharedPreferences prefs) {
        // Stored as a string and parsed as milliseconds. With the default "0", the lock expires as
        // soon as its reference time exists, so the prompt shows every time.
        long timeout = Long.parseLong(prefs.getString("fingerprint_lock_timeout", "0"));
        // "on_unlock" measures from the first screen-off after the last unlock; any other value
        // measures from the unlock itself.
        long since = "on_unlock".equals(prefs.getString("fingerprint_lock_behavior", "on_open"))
                ? screenOffAt : appsUnlockedAt;
        // Example: "on_open", a timeout of 60000, an unlock at 500000 and now at 530000 give 30000
        // < 60000, so the lock has not expired. Under "on_unlock" with no screen-off yet, since is
        // -1 and the lock cannot expire.
        return appsUnlockedAt < 0
                || since >= 0 && SystemClock.elapsedRealtime() - since >= timeout;
    }

    /** Notes the unlock; the first one starts listening for the screen going off. */
    private static void onAppsUnlocked() {
        // Only the first unlock in a process registers the receiver, because appsUnlockedAt is
        // negative only then; this code never unregisters it.
        if (appsUnlockedAt < 0) {
            App.getInstance().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Later screen-offs leave the recorded time alone until the next unlock resets
                    // it.
                    if (screenOffAt < 0) {
                        screenOffAt = SystemClock.elapsedRealtime();
                    }
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
        appsUnlockedAt = SystemClock.elapsedRealtime();
        // Clearing this restarts the "on_unlock" measure from the next screen-off.
        screenOffAt = -1;
    }

    /** The short tap felt after a home-screen gesture ran, whatever the system haptics setting. */
    public static void gestureHaptic() {
        // If there is no launcher state or no running launcher, nothing is felt.
        Launcher launcher = LauncherAppState.INSTANCE == null ? null : LauncherAppState.INSTANCE.mLauncher;
        if (launcher != null) {
            launcher.getWindow().getDecorView().performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /** Height in px of one line of text at the given size. */
    public static int calculateTextHeight(float textSizePx) {
        Paint p = new Paint();
        p.setTextSize(textSizePx);
        Paint.FontMetrics fm = p.getFontMetrics();
        // top is negative (it lies above the baseline), so bottom - top is the full line height;
        // for example, top -18.4 and bottom 4.9 give 23.3, rounded up to 24.
        return (int) Math.ceil(fm.bottom - fm.top);
    }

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
        // Matches with equals, so ["a","b"] and "b" give 1; the list is only a view over the
        // array.
        return Arrays.asList(array).indexOf(value);
    }

    public static int boundToRange(int value, int lowerBound, int upperBound) {
        // Examples: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0; if lowerBound exceeds
        // upperBound, lowerBound is returned.
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /** The dock shows the blurred wallpaper: turned on, and the wallpaper is a still picture. */
    public static boolean shouldUseDockBlur(Context context) {
        // Needs both the setting, which defaults to off, and a wallpaper that is not live.
        return getPrefs(context).getBoolean("pages_enable_dock_blur", false)
                && !UiThreadHelper.isLiveWallpaperSet(context);
    }

    /** Runs the launcher's background work. */
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;

    /** Copies the text of a TextView to the clipboard. */
    public static void copyTextView(View view) {
        // The view must be a TextView; the clip uses its text as both label and content.
        CharSequence text = ((TextView) view).getText();
        ClipboardManager clipboard =
                view.getContext().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static boolean isDeepShortcut(ItemInfo info) {
        return info.itemType == LauncherSettings.Favorites.ITEM_TYPE_DEEP_SHORTCUT;
    }

    /** The activity a context belongs to, looking through context wrappers; null if none. */
    public static Activity getActivity(Context context) {
        // Unwraps nested ContextWrapper layers until an Activity appears; the application context,
        // or any context that is not a wrapper, ends the loop and gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The app-drawer folders, stored as JSON in the main settings ("drawer_folders"). */
    public static List<AppInfo2> getDrawerFolders() {
        return readDrawerItems("drawer_folders");
    }

    /** Stores the drawer folders (AppInfo2 items) in the given order, replacing the stored ones. */
    public static void saveDrawerFolders(List<ItemInfo> folders) {
        writeDrawerItems("drawer_folders", folders);
    }

    /** The app-drawer tabs, stored in the same way as the folders ("drawer_tabs"). */
    public static List<AppInfo2> getDrawerTabs() {
        return readDrawerItems("drawer_tabs");
    }

    /**
     * Starts the counter for new drawer-tab ids past the highest stored tab id, the first time
     * drawer tabs are set up.
     */
    public static void setupDrawerTabId() {
        // Runs only once per preference file: once the counter exists, tab ids saved later never
        // move it.
        SharedPreferences prefs = App.getPrefs();
        if (!prefs.contains("drawer_tab_next_id")) {
            int next = 1;
            for (AppInfo2 tab : getDrawerTabs()) {
                // Example: stored tab ids 2 and 5 start the counter at 6; no tabs, or tabs whose
                // missing id reads as 0, start it at 1.
                next = Math.max(next, tab.tabId + 1);
            }
            prefs.edit().putInt("drawer_tab_next_id", next).apply();
        }
    }

    /** Each item is {"title": ..., "id": tab id, "apps": [flattened components]}. */
    private static List<AppInfo2> readDrawerItems(String key) {
        List<AppInfo2> items = new ArrayList<>();
        try {
            // An unset key reads as an empty array, which gives an empty list.
            JSONArray array = new JSONArray(App.getPrefs().getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AppInfo2 item = new AppInfo2();
                item.setTitle(object.getString("title"));
                // optInt gives 0 when "id" is missing.
                item.tabId = object.optInt("id");
                JSONArray apps = object.getJSONArray("apps");
                for (int j = 0; j < apps.length(); j++) {
                    ShortcutInfo app = new ShortcutInfo();
                    app.componentName = apps.getString(j);
                    // Each app gets a launcher intent for its stored component, so it can be
                    // started without looking the app up again.
                    app.intent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER)
                            .setComponent(ComponentName.unflattenFromString(app.componentName));
                    app.isDrawerFolder = true;
                    item.contents.add(app);
                }
                items.add(item);
            }
        } catch (JSONException e) {
            // A malformed entry ends the read: items parsed before it are still returned, and
            // everything after it is dropped.
            Log.e("Utilities", "Unreadable " + key, e);
        }
        return items;
    }

    private static void writeDrawerItems(String key, List<? extends ItemInfo> items) {
        JSONArray array = new JSONArray();
        try {
            for (ItemInfo info : items) {
                // Every item must be an AppInfo2; otherwise the cast throws before anything is
                // stored.
                AppInfo2 item = (AppInfo2) info;
                JSONArray apps = new JSONArray();
                for (ShortcutInfo app : item.contents) {
                    // Only component names are saved; readDrawerItems rebuilds the intents from
                    // them.
                    apps.put(app.componentName);
                }
                // The title must be non-null; "id" is written for folders as well as for tabs.
                array.put(new JSONObject()
                        .put("title", item.title.toString())
                        .put("id", item.tabId)
                        .put("apps", apps));
            }
        } catch (JSONException e) {
            // A JSON failure becomes unchecked, and because nothing is saved, the stored value
            // stays as it was.
            throw new IllegalStateException(e);
        }
        // Replaces the whole key; apply writes to disk in the background, while reads see the new
        // value at once.
        App.getPrefs().edit().putString(key, array.toString()).apply();
    }

    /**
     * Hides the dashboard chosen in "pref_hidden_dashboards" from the app list ("none" shows it):
     * the Google feed's entry there is the Google app's search activity.
     */
    public static void updateDashboard(Context context, String dashboard) {
        // The Google app's search activity is hidden only for "google_feed" and shown again for
        // every other value.
        CustomAppFilter.setDashboardHidden(context,
                new ComponentName(GestureSearchHandler.GOOGLE_PACKAGE,
                        "com.google.android.googlequicksearchbox.SearchActivity").flattenToString(),
                "google_feed".equals(dashboard));
    }

    /** A new drawer tab's id: the stored counter (started by setupDrawerTabId), which then moves on by one. */
    public static int getNextDrawerTabId() {
        // Makes sure the counter exists before it is read, so the first id lies past every stored
        // tab.
        setupDrawerTabId();
        SharedPreferences prefs = App.getPrefs();
        int id = prefs.getInt("drawer_tab_next_id", 1);
        // Example: a counter of 6 returns 6 and stores 7; apply updates memory at once, so the
        // next call returns 7.
        prefs.edit().putInt("drawer_tab_next_id", id + 1).apply();
        return id;
    }

    /** Stores the drawer tabs in the given order, replacing the stored ones ("drawer_tabs"). */
    public static void saveDrawerTabs(List<AppInfo2> tabs) {
        writeDrawerItems("drawer_tabs", tabs);
    }
}
