/*
 * Drives the remote shortcut integration from static state. init reads the enabled pref, binds the
 * service and registers a package-change callback, and disconnect undoes the binding and then the
 * callback. setIntegrationEnabled and syncIntegrationState keep the stored pref and
 * IntegrationState.enabled in step. That flag, together with a non-null service, gates every
 * service call. Shortcut loading runs on one background thread and suggestions on a small pool, so
 * neither blocks the caller.
 */
package ninja.sesame.lib.bridge.v1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.gesture.PackageChangeCallback;
import app.gesture.SesameServiceConnection;
import app.gesture.ShortcutLoadTask;
import app.gesture.SuggestTask;

import com.android.launcher3.util.UiThreadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;
import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.SuggestOnComplete;
import ninja.sesame.lib.bridge.v1.access.IntegrationActivity;
import ninja.sesame.lib.bridge.v1_1.a;

/**
 * Static entry points to the remote shortcut service. Queries return empty or null unless a
 * service is bound and IntegrationState.enabled is true. Failures are logged, never thrown.
 */
public abstract class SesameFrontend {
    /**
     * Gives each search a distinct increasing iter value, starting at 0.
     */
    public static AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Null until something assigns it; isConnected reports only whether this is set, and
     * disconnect clears it.
     */
    public static a service = null;
    /**
     * Created in init around the application context and cleared in disconnect; during teardown
     * its callback receives onDisconnect.
     */
    @SuppressLint("StaticFieldLeak")
    public static SesameServiceConnection serviceConnection = null;

    /**
     * Single thread, so ShortcutLoadTask instances run one at a time in submission order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Registered in init and kept here so that a later init or disconnect can unregister the same
     * object.
     */
    @SuppressLint("StaticFieldLeak")
    public static PackageChangeCallback launcherCallback = null;

    /**
     * At most six suggest tasks run at once.
     */
    public static ExecutorService searchExecutor = Executors.newFixedThreadPool(6, new NamedThreadFactory2());

    /**
     * Replaces IntegrationState.items with the list svc.a() returns, and does nothing when
     * disconnected or disabled.
     */
    public static void refreshCache() {
        try {
            if (!isConnected() || !IntegrationState.enabled) {
                return;
            }
            a svc = getService();
            // service is read once into svc, so the null check and the calls below use the same
            // object even if the field changes meanwhile.
            if (svc == null) { return; }

            System.nanoTime();
            // The elements are copied into the cache below, so the list svc.a() returned is not
            // itself kept.
            List<String> items = svc.a();
            System.nanoTime();
            // The cache is cleared only after svc.a() returns, so a throwing call leaves the
            // previous items in place.
            IntegrationState.items.clear();
            IntegrationState.items.addAll(items);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Starts IntegrationActivity with the confirm action; NEW_TASK allows a non-Activity context,
     * and any launch failure is only logged.
     */
    public static void startConfirmActivity(final Context context) {
        try {
            context.startActivity(new Intent(context, IntegrationActivity.class)
                    .setAction("ninja.sesame.lib.bridge.v1.action.CONFIRM_INTEGRATION")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Calls service.b() only while connected and enabled; otherwise it does nothing.
     */
    public static void triggerServiceUpdate() {
        try {
            if (isConnected() && IntegrationState.enabled) {
                service.b();
            }
        } catch (Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Returns true only when both the local pref and the remote provider report enabled. For
     * example, pref on with provider "true" gives true, pref off gives false without a query, and
     * any exception gives false.
     */
    public static boolean syncIntegrationState(final Context context) {
        try {
            boolean prefsEnabled = isIntegrationPrefEnabled(context);
            // Short-circuits, so the content provider is queried only while the local pref is on.
            boolean effectiveEnabled = prefsEnabled && queryIntegrationEnabled(context);
            // Set from the pref alone first; the branch below lowers it when the remote side
            // disagrees.
            IntegrationState.enabled = prefsEnabled;
            // The pref is on but the remote side reports disabled. The pref is turned off so later
            // startups also begin disabled.
            if (prefsEnabled && !effectiveEnabled) {
                // Sesame no longer reports the integration as enabled
                UiThreadHelper.setBoolean(context, "isIntegrationEnabled", false);
                IntegrationState.enabled = false;
            }

            return prefsEnabled && effectiveEnabled;
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        // Reached only after an exception, so a failure reads as disabled while the in-memory flag
        // keeps whatever was last set.
        return false;
    }

    /**
     * Builds, without starting, an intent for the companion app's configuration action, limited to
     * that package; NEW_TASK lets callers start it from any context.
     */
    public static Intent createConfigIntent() {
        return new Intent("ninja.sesame.app.action.CONFIG_INTEGRATION")
            .setPackage("ninja.sesame.app.edge")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * A missing pref defaults to true, so a first run starts enabled.
     */
    public static boolean isIntegrationPrefEnabled(Context context) {
        return UiThreadHelper.getBoolean(context, "isIntegrationEnabled", true);
    }

    /**
     * Adds a PendingIntent for the intent itself under "packageAuth" and returns the same intent
     * object, changed in place.
     */
    public static Intent attachPendingIntent(final Context context, final Intent intent) {
        try {
            // If creation fails, the intent is still returned, only without the "packageAuth"
            // extra.
            PendingIntent pt = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);
            intent.putExtra("packageAuth", pt);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        return intent;
    }

    /**
     * Turns a SesameShortcut into the system ShortcutInfo it names, through the service's
     * resolution bundle and a LauncherApps query; each step that cannot proceed returns null.
     */
    public static ShortcutInfo resolveShortcut(Context context, SesameShortcut item) {
        // LauncherApps shortcut queries require API 25, so older devices always get null.
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }

        try {
            if (!isConnected() || !IntegrationState.enabled) { return null; }
            // Only a resolution of type DEEP_LINK_SHORTCUT_INFO names a launcher shortcut. Any
            // other type yields null.
            Bundle resolution = getService().a(item);
            if (!TextUtils.equals(resolution.getString("type"),
                    "DEEP_LINK_SHORTCUT_INFO")) {
                return null;
            }
            String componentString = resolution.getString("activityComponent");
            String shortcutId = resolution.getString("shortcutId");
            // The query below needs both fields, so an empty or missing one ends in null.
            if (TextUtils.isEmpty(componentString) || TextUtils.isEmpty(shortcutId)) {
                return null;
            }
            // Expects flattened "pkg/cls" form. Text without a slash gives a null ComponentName,
            // and the resulting exception is caught below, returning null.
            final ComponentName cn = ComponentName.unflattenFromString(componentString);
            // Only the package is needed separately; the full name still narrows the query through
            // setActivity.
            final String pkg = cn.getPackageName();

            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            LauncherApps.ShortcutQuery q = new LauncherApps.ShortcutQuery();

            // Matches dynamic, manifest and pinned shortcuts, narrowed to one package, activity
            // and id, for the current user only.
            q.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            q.setPackage(pkg);
            q.setActivity(cn);
            q.setShortcutIds(Collections.singletonList(shortcutId));
            // Only the current user's profile is searched, so shortcuts in other profiles, such as
            // a work profile, are not returned.
            List<ShortcutInfo> matches = launcherApps.getShortcuts(q, android.os.Process.myUserHandle());
            if (matches == null || matches.isEmpty()) { return null; }
            // The query fixes one id, so the first match is returned and any others are ignored.
            return matches.get(0);
        } catch (Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        return null;
    }

    /**
     * Calls the same overload as getQueryShortcuts, but with a null String in place of the term
     * and only the "appComponent" kind, so limit caps the app list.
     */
    public static List<SesameShortcut> getAppShortcuts(int limit) {
        List<SesameShortcut> records = new ArrayList<>();
        if (!isConnected() || !IntegrationState.enabled) { return records; }

        try {
            // If the call throws, the empty list created above is returned.
            records = getService().a((String) null, limit, new String[]{"appComponent"});
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        return records;
    }

    /**
     * Lists shortcuts tied to one component by passing componentName, limit and the chosen kinds
     * to the service; disconnected or disabled gives a new empty list.
     */
    public static List<SesameShortcut> getComponentShortcuts(ComponentName componentName, boolean includeTemp, int limit) {
        List<SesameShortcut> records = new ArrayList<>();
        if (!isConnected() || !IntegrationState.enabled) { return records; }

        try {
            String[] kinds;
            // includeTemp only adds "tempDeepLink"; deep links and contacts are always requested.
            if (includeTemp) {
                kinds = new String[]{"deepLink", "tempDeepLink", "contact"};
            } else {
                kinds = new String[]{"deepLink", "contact"};
            }

            records = getService().a(componentName, limit, kinds);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        return records;
    }

    /**
     * Makes the same choice of kinds as getComponentShortcuts, but gives the service a search term
     * instead of a component.
     */
    public static List<SesameShortcut> getQueryShortcuts(String term, boolean includeTemp, int limit) {
        List<SesameShortcut> results = new ArrayList<>();
        if (!isConnected() || !IntegrationState.enabled) { return results; }

        try {
            String[] kinds;
            if (includeTemp) {
                kinds = new String[]{"deepLink", "tempDeepLink", "contact"};
            } else {
                kinds = new String[]{"deepLink", "contact"};
            }

            results = getService().a(term, limit, kinds);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        return results;
    }

    /**
     * Builds one SearchResults from up to four parts, each switched by its own argument: apps,
     * other shortcuts, quick-search results and, later, suggestions. For example, maxAppResults 5,
     * maxShortcutResults 0, no quick search and no callback makes one remote call for at most 5
     * apps.
     */
    public static SearchResults search(String rawTerm,
                                       int maxAppResults,
                                       int maxShortcutResults,
                                       boolean includeQuickSearchResults,
                                       SuggestOnComplete suggestOnComplete,
                                       int maxSuggestResults) {
        // A fresh object is made per call, so no result is shared between searches.
        SearchResults results = new SearchResults();
        // Taken before any early return, so even a call that returns empty consumes a number.
        results.iter = requestCounter.getAndIncrement();

        // Trimmed before storing, so queryTerm and every remote call see the same text, e.g. "
        // mail " becomes "mail".
        String term = rawTerm.trim();
        results.queryTerm = term;
        // A negative limit means unlimited, e.g. -1 becomes Integer.MAX_VALUE. Zero stays zero and
        // switches that part off.
        if (maxAppResults < 0) { maxAppResults = Integer.MAX_VALUE; }
        if (maxShortcutResults < 0) { maxShortcutResults = Integer.MAX_VALUE; }
        if (maxSuggestResults < 0) { maxSuggestResults = Integer.MAX_VALUE; }
        // Every early return below still carries iter and the trimmed queryTerm, since both are
        // set above.
        if (!isConnected() || !IntegrationState.enabled) { return results; }
        // The term is already trimmed, so "   " counts as empty and returns no results.
        if(TextUtils.isEmpty(term)) { return results; }
        // Skips every remote call when no part of the result was requested.
        if (maxAppResults == 0
                && maxShortcutResults == 0
                && !includeQuickSearchResults
                && (suggestOnComplete == null || maxSuggestResults == 0)) { return results; }

        try {
            String[] appKinds = {"appComponent"};
            if (maxAppResults > 0) {
                // Apps and other kinds are queried separately so each gets its own limit. Unlike
                // getQueryShortcuts, tempDeepLink is always included.
                List<SesameShortcut> apps = getService().b(term, maxAppResults, appKinds);
                results.appResults.addAll(apps);
            }

            String[] nonAppKinds = {"deepLink", "tempDeepLink", "contact"};
            if (maxShortcutResults > 0) {
                List<SesameShortcut> shortcuts = getService().b(term, maxShortcutResults, nonAppKinds);
                results.shortcutResults.addAll(shortcuts);
            }

            // Uses the single-argument a overload, so no limit applies to quick-search results.
            if (includeQuickSearchResults) {
                results.quickSearchResults.addAll(getService().a(term));
            }

            if (suggestOnComplete != null && maxSuggestResults > 0) {
                // Suggestions arrive later through suggestOnComplete. At return time results holds
                // only the app, shortcut and quick-search parts.
                new SuggestTask(results, suggestOnComplete, maxSuggestResults)
                        .executeOnExecutor(searchExecutor);
            }
        } catch(Throwable e) {
            // A failure partway through keeps the parts already filled in.
            UiThreadHelper.logStackTrace(e);
        }

        return results;
    }

    /**
     * Tears down in reverse of init: it unbinds the connection, clears service, tells the
     * connection's callback, drops the connection, then unregisters the package-change callback.
     */
    public static void disconnect(final Context context) {
        try {
            // Binding in init used the application context, and unbinding must go through the same
            // context.
            final Context appContext = context.getApplicationContext();
            try {
                // Also runs when serviceConnection is null. The exception is logged and teardown
                // continues.
                appContext.unbindService(serviceConnection);
            } catch(Throwable e) {
                UiThreadHelper.logStackTrace(e);
            }
            // Cleared before the callback, so onDisconnect already sees an unbound integration.
            service = null;
            // The callback is reached through serviceConnection, so it must run before that field
            // is cleared on the next line.
            if(serviceConnection != null && serviceConnection.callback != null) {
                serviceConnection.callback.onDisconnect();
            }
            serviceConnection = null;

            LauncherApps launcherApps = (LauncherApps) appContext
                    .getSystemService(Context.LAUNCHER_APPS_SERVICE);
            // A missing system service or callback ends teardown here. launcherCallback itself is
            // not cleared, so the next init can still find it.
            if (launcherApps == null) { return; }
            if (launcherCallback == null) { return; }
            try {
                launcherApps.unregisterCallback(launcherCallback);
            } catch(Throwable ignored) { }
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Stores the four border sizes as a single string pref under "customIntegrationDialogParams",
     * overwriting any earlier value.
     */
    public static void saveDialogParams(final Context context,
                                        final int borderRadiusPx,
                                        final int borderHeightPx,
                                        final int borderOffsetPx,
                                        final int borderThicknessPx) {
        try {
            // Four comma-separated pixel values, e.g. radius 24, height 8, offset 0, thickness 2
            // give "24,8,0,2".
            String param = borderRadiusPx
                    + "," + borderHeightPx
                    + "," + borderOffsetPx
                    + "," + borderThicknessPx;
            // commit writes synchronously, so the value is on disk when this returns.
            UiThreadHelper.getPrefsEditor(context).putString("customIntegrationDialogParams", param).commit();
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Queues a ShortcutLoadTask for the action behind any earlier ones on backgroundExecutor;
     * nothing is queued when disconnected or disabled.
     */
    public static void runIntegrationTask(Context context, String action) {
        if (!isConnected()) { return; }
        if (!IntegrationState.enabled) { return; }
        new ShortcutLoadTask(context, action).executeOnExecutor(backgroundExecutor);
    }

    /**
     * Sets up the integration in three independent steps, each with its own try, so one failing
     * does not stop the next: it starts a blank activity in the companion package, binds its
     * connect service and registers a package-change callback. All steps use the application
     * context, which outlives the caller.
     */
    public static void init(Context context, SesameInitOnComplete callback) {
        try {
            final Context appContext = context.getApplicationContext();
            // Derived from the package, e.g. com.example.app gives
            // com.example.app.sesame-lib.icons.
            IntegrationContract.iconAuthority = appContext.getPackageName() + ".sesame-lib.icons";
            // Read here so that IntegrationState.enabled matches the stored pref before the
            // service connects.
            IntegrationState.enabled = isIntegrationPrefEnabled(appContext);

            try {
                // A failed launch is only logged. Binding is still attempted below.
                appContext.startActivity(new Intent("com.teslacoilsw.BLANK_ACTIVITY")
                        .setPackage("ninja.sesame.app.edge")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            } catch (ActivityNotFoundException e) {
                UiThreadHelper.logError(null, "unable to resolve Intent for %s", new Object[]{"ninja.sesame.app.edge"});
            } catch(Throwable e) {
                UiThreadHelper.logStackTrace(e);
            }

            try {
                // The connection gets the caller's callback; if binding fails below, the same
                // callback is told directly.
                serviceConnection = new SesameServiceConnection(appContext, callback);
                ComponentName serviceName = new ComponentName("ninja.sesame.app.edge",
                        "ninja.sesame.lib.bridge.v1_1.SesameConnect");
                // A false return means no connection will arrive, so onDisconnect is called at
                // once. Otherwise onConnect comes from SesameServiceConnection.
                if (!appContext.bindService(new Intent().setComponent(serviceName),
                        serviceConnection, Context.BIND_AUTO_CREATE)) {
                    if (callback != null) {
                        callback.onDisconnect();
                    }
                }
            } catch(Throwable e) {
                UiThreadHelper.logStackTrace(e);
            }

            try {
                LauncherApps launcherApps = (LauncherApps) appContext
                        .getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // Without the system service no callback is registered, and launcherCallback keeps
                // its old value.
                if (launcherApps != null) {
                    // Drops the previous callback so repeated connect calls leave exactly one
                    // registered.
                    if (launcherCallback != null) {
                        try {
                            launcherApps.unregisterCallback(launcherCallback);
                        } catch(Throwable ignored) { }
                    }
                    // Built on the application context so that the static field does not hold an
                    // activity.
                    launcherCallback = new PackageChangeCallback(appContext);
                    launcherApps.registerCallback(launcherCallback);
                }
            } catch(Throwable e) {
                UiThreadHelper.logStackTrace(e);
            }
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Stores the new setting and the callback in IntegrationState, then opens IntegrationActivity
     * with the enable action, passing this package's name and the requested value as extras.
     */
    public static void setIntegrationEnabled(final Context context, final boolean enabled, final IntegrationOnComplete callback) {
        try {
            UiThreadHelper.setBoolean(context, "isIntegrationEnabled", enabled);
            // The pref and in-memory state change before the activity starts, whatever it later
            // reports.
            IntegrationState.enabled = enabled;
            // Overwrites any earlier callback, so only the latest caller's is kept.
            IntegrationState.callback = callback;
            final Intent intent = new Intent(context, IntegrationActivity.class);
            intent.setAction("ninja.sesame.app.action.ENABLE_INTEGRATION");
            intent.putExtra("package", context.getPackageName());
            intent.putExtra("isIntegrationEnabled", enabled);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    /**
     * Only tests that service is set; it says nothing of IntegrationState.enabled, which callers
     * check separately.
     */
    public static boolean isConnected() {
        try {
            return service != null;
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
            return false;
        }
    }

    public static a getService() {
        return service;
    }

    /**
     * Asks the integration content provider for this package's row, with the package name appended
     * as a "package" query parameter, and reads the row's "enabled" column.
     */
    public static boolean queryIntegrationEnabled(final Context context) {
        try {
            final String packageName = context.getPackageName();
            final Uri integrateEdgeCtxUri = IntegrationContract.contentUri.buildUpon()
                    .appendQueryParameter("package", packageName).build();

            Cursor cursor = null;
            try {
                // The null arguments ask for every column, with no selection and no order.
                cursor = context.getContentResolver().query(integrateEdgeCtxUri, null, null, null, null);
                // A missing cursor or an empty result counts as not enabled.
                if (cursor == null || !cursor.moveToNext()) { return false; }
                // Only the first row is read; any further rows are ignored.
                final String resultPackage = cursor.getString(cursor.getColumnIndex("package"));
                // A row for another package is rejected rather than trusted.
                if(!TextUtils.equals(packageName, resultPackage)) {
                    UiThreadHelper.logError(null, "Sesame returned unexpected integration package: ctxPkg=%s, resultPkg=%s", new Object[]{packageName, resultPackage});
                    return false;
                }
                // The value is read as text. Only "true", ignoring case, gives true; null or
                // anything else gives false.
                return Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("enabled")));
            } catch(Throwable e) {
                UiThreadHelper.logStackTrace(e);
            } finally {
                // Closing in finally means every return path above, including the early ones,
                // releases the cursor.
                if(cursor != null && !cursor.isClosed()) {
                    try { cursor.close(); } catch(Throwable ignored) { }
                }
            }
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }

        // Any failure counts as not enabled.
        return false;
    }

    /**
     * Always passes the bundle to UiThreadHelper.clearSystemIconPack first, and only then, when
     * connected and enabled, hands it to the service.
     */
    public static void setLookFeelPreferences(Bundle preferences) {
        try {
            UiThreadHelper.clearSystemIconPack(preferences);
            if (isConnected() && IntegrationState.enabled) {
                getService().a(preferences);
            }
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }
}
