/*
 * Application subclass acting as a process-wide holder: the constructor stores itself in a static
 * weak reference that the static helpers use to reach preferences, the purchase manager and the
 * context. onCreate starts the purchase connection, registers one Sesame init callback that fans
 * out to every entry in initListeners, registers package and connectivity receivers, sets the
 * night mode from the theme preference and, when storage write is granted, installs CrashHandler.
 * startLauncherKeyService chooses between recording offline state, reloading the launcher, or
 * stopping and restarting LauncherKeyService.
 */
package projekt.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import androidx.appcompat.app.AppCompatDelegate;
import app.gesture.PurchaseManager;
import app.gesture.CrashHandler;
import androidx.core.content.PermissionChecker;
import app.gesture.ConnectivityReceiver;
import app.gesture.VerificationCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

import projekt.launcher.providers.LauncherKeyService;
import projekt.launcher.utils.services.ProjektAccessibilityService;

// Application class holding shared state, preferences and services.
public class App extends Application {
    /**
     * Weak, so this static does not keep the Application alive; every static accessor dereferences
     * it.
     */
    public static WeakReference<App> instance;
    public static final Map<String, Boolean> booleanCache = new HashMap<>();
    public static final Set<CountDownTimer> timers = new HashSet<>();
    public static final Set<SesameInitOnComplete> initListeners = new HashSet<>();
    public static boolean offline = false;

    public PurchaseManager overlayManager;
    public SharedPreferences prefs;
    public SharedPreferences lockedPrefs;
    public ProjektAccessibilityService accessibilityService;

    public int launcherKeyState = -1;

    public App() {
        instance = new WeakReference<>(this);
    }

    public static App getInstance() {
        return instance.get();
    }

    public static SharedPreferences getSuperPrefs() {
        return Utilities.getSuperPrefs(instance.get());
    }

    /**
     * Builds the preferences through Utilities on first use and caches them in the instance field;
     * onCreate normally fills the field already.
     */
    public static SharedPreferences getPrefs() {
        App app = instance.get();

        if (app.prefs == null) {
            app.prefs = Utilities.getPrefs(app);
        }

        return app.prefs;
    }

    /**
     * A cleared reference is turned into a NullPointerException that the catch converts to null,
     * so callers get null instead of an exception.
     */
    public static Context getAppContext() {
        try {
            App app = instance.get();

            if (app == null) {
                throw new NullPointerException("Invalid state for launcher application class");
            }

            return app.getApplicationContext();
        } catch (NullPointerException e) {
            return null;
        }
    }

    // General properties
    public static PurchaseManager getOverlayManager() {
        App app = instance.get();
        return app.overlayManager;
    }

    /**
     * When the instance is gone, the catch falls back to LauncherAppState's context and builds a
     * new locked-preferences object on each call without caching it.
     */
    public static SharedPreferences getLockedPrefs() {
        try {
            App app = instance.get();

            if (app == null) {
                throw new NullPointerException("Invalid state for launcher application class");
            }

            if (app.lockedPrefs == null) {
                app.lockedPrefs = Utilities.getLockedPrefs(app);
            }

            return app.lockedPrefs;
        } catch (NullPointerException e) {
            Context secondary = LauncherAppState.INSTANCE.mContext;
            return Utilities.getLockedPrefs(secondary);
        }
    }

    /**
     * Reloads only when LauncherAppState exists and holds a launcher, which the cast requires to
     * be a ProjektLauncher.
     */
    public static void restartLauncher() {
        LauncherAppState app = LauncherAppState.INSTANCE;

        if (app != null && app.mLauncher != null) {
            ProjektLauncher launcher = (ProjektLauncher) app.mLauncher;
            launcher.reloadLauncher();
        }
    }

    public int getLauncherKeyState() {
        return launcherKeyState;
    }

    public void startLauncherKeyService() {
        Context context = getApplicationContext();

        // Without the pro app the method never starts the service: offline it only sets the static
        // offline flag, online it reloads the launcher.
        if (!Utilities.hasProApp(context)) {
            if (!Utilities.isOnline(this)) {
                offline = true;
            } else {
                restartLauncher();
            }

            return;
        }

        // Starts the service only when the state differs from 57895187 and no offline flag was
        // recorded; the initial value -1 passes this check.
        if (launcherKeyState != 57895187 && !offline) {
            try {
                App app = instance.get();

                if (app != null) {
                    Intent service = new Intent(app, LauncherKeyService.class);

                    // Try to turn off the service before starting it back up again
                    try {
                        // Stopping first makes the following start run a fresh service; any
                        // failure while stopping is ignored.
                        app.stopService(service);
                    } catch (Exception ignored) {
                    }

                    // From Oreo on, startForegroundService is needed to start a service from the
                    // background, and the service must then call startForeground promptly.
                    if (Utilities.ATLEAST_OREO) {
                        app.startForegroundService(service);
                    } else {
                        app.startService(service);
                    }
                } else {
                    // Thrown only to reach the catch below, which prints the stack trace and
                    // leaves the service unstarted.
                    throw new NullPointerException("Invalid state for launcher application class");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public void setLauncherKeyState(int code) {
        launcherKeyState = code;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize shared objects
        overlayManager = new PurchaseManager(this);
        // A result of 0 triggers restorePurchases; the no-argument onFinished does nothing.
        overlayManager.startConnection(new VerificationCallback(){
            @Override
            public void onFinished(int result) {
                if (result == 0) {
                    // Restore purchases
                    overlayManager.restorePurchases();
                }
            }

            @Override
            public void onFinished() {
            }
        });
        // Cleared before init so only listeners added from now on receive connect and disconnect
        // events.
        initListeners.clear();
        SesameFrontend.init(this, new SesameInitOnComplete() {
            @Override
            public void onConnect() {
                // Listeners must not add or remove entries of initListeners inside these
                // callbacks, since changing a HashSet during iteration throws
                // ConcurrentModificationException.
                for (SesameInitOnComplete listener : initListeners) {
                    listener.onConnect();
                }
            }

            @Override
            public void onDisconnect() {
                for (SesameInitOnComplete listener : initListeners) {
                    listener.onDisconnect();
                }
            }
        });

        // Listen for package install events
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme or none of the
        // four actions would match.
        packageFilter.addDataScheme("package");

        // packageReceiver is a field initialised at construction, so it is already set when
        // onCreate runs.
        registerReceiver(packageReceiver, packageFilter);

        // Listen for connectivity events
        registerReceiver(new ConnectivityReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Initialize preferences and themes 
        prefs = Utilities.getPrefs(instance.get());
        // Both preference fields are filled here, so the lazy paths in the getters only matter
        // before onCreate.
        lockedPrefs = Utilities.getLockedPrefs(instance.get());
        // Set up theme
        String themePref = prefs.getString("pref_launcher_theme", "transparent_theme");
        int selectedTheme = -1;

        switch (themePref) {
            case "dark_theme":
                selectedTheme = 0;
                break;

            case "black_theme":
                selectedTheme = 1;
                break;

            case "transparent_theme":
                selectedTheme = 2;
                break;

            case "light_theme":
                selectedTheme = 3;
                break;
        }

        // The transparent theme shares night mode with dark and black.
        switch (selectedTheme) {
            case 0:
            case 1:
            case 2:
                // Night mode for dark themes
                try {
                    // 2 is AppCompatDelegate.MODE_NIGHT_YES; the light branch below uses 1,
                    // MODE_NIGHT_NO.
                    AppCompatDelegate.setDefaultNightMode(2);
                } catch (Exception e) {
                    Log.e("Launcher-App", "your device is trash, we suggest you buy a new one", e);
                }
                break;

            case 3:
                // Day mode for the light theme
                try {
                    AppCompatDelegate.setDefaultNightMode(1);
                } catch (Exception e) {
                    Log.e("Launcher-App", "your device is trash, we suggest you buy a new one", e);
                }
                break;

            default:
                break;
        }

        // Check for access to storage write
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Register class for exception handling
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }
    }

    /**
     * Reloads through Utilities.restartLauncher whenever one of the three listed packages is
     * added, changed, removed or replaced; every other package is ignored.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("ApplySharedPref")
        public void onReceive(Context context, Intent intent) {
            final Uri packageUri = intent.getData();

            if (packageUri != null) {
                // getSchemeSpecificPart drops the package: scheme, leaving the bare package name
                // to compare.
                String packageName = packageUri.getSchemeSpecificPart();

                if ("projekt.hyperion.dock".equals(packageName)
                        || "projekt.launcher.launcherkey".equals(packageName)
                        || "ninja.sesame.app.edge".equals(packageName)) {
                    // Restart the launcher
                    Utilities.restartLauncher();
                }
            }
        }
    };
}
