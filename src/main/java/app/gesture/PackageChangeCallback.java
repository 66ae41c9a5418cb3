/*
 * Listens for app add, change, removal and availability events. When the SesameFrontend bridge is
 * connected, enabled and has a service, it reports each affected package name through that
 * service. When the bridge's own app package appears and no connection exists, it starts one: at
 * once on add or availability, and 16 seconds later on change. Every handler except the shortcut
 * one catches any Throwable and logs it, so bridge errors stay inside the callback. Shortcut
 * changes go straight to SesameFrontend.runIntegrationTask.
 */
package app.gesture;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.text.TextUtils;

import com.android.launcher3.util.UiThreadHelper;

import java.util.Arrays;
import java.util.List;

import ninja.sesame.lib.bridge.v1.IntegrationState;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1_1.a;

public class PackageChangeCallback extends LauncherApps.Callback {
    public final Context context;

    public PackageChangeCallback(Context context) {
        // Keeps the application context rather than the one passed in, so the delayed init and
        // later calls don't hold on to whatever component built this callback.
        this.context = context.getApplicationContext();
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onPackageRemoved(String packageName, UserHandle user) {
        try {
            // All three checks must hold; the null test on the static service guards the call
            // below.
            if (SesameFrontend.isConnected() && IntegrationState.enabled && SesameFrontend.service != null) {
                SesameFrontend.service.b(packageName);
            }
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onPackageAdded(String packageName, UserHandle user) {
        try {
            // The init result callback is null, so nothing waits for the connection; if it isn't
            // up yet, the check below skips reporting this package.
            if (TextUtils.equals(packageName, "ninja.sesame.app.edge") && !SesameFrontend.isConnected()) {
                SesameFrontend.init(this.context, (SesameInitOnComplete) null);
            }
            if (SesameFrontend.isConnected() && IntegrationState.enabled && SesameFrontend.service != null) {
                SesameFrontend.service.b(packageName);
            }
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onPackageChanged(String packageName, UserHandle user) {
        try {
            if (TextUtils.equals(packageName, "ninja.sesame.app.edge") && !SesameFrontend.isConnected()) {
                // Unlike add, a change defers init by 16000 ms, which is 16 seconds, on the main
                // looper; the runnable receives this callback object.
                new Handler(Looper.getMainLooper()).postDelayed(new SesameInitRunnable(this), 16000L);
            }
            if (SesameFrontend.isConnected() && IntegrationState.enabled && SesameFrontend.service != null) {
                SesameFrontend.service.b(packageName);
            }
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        try {
            if (Arrays.asList(packageNames).contains("ninja.sesame.app.edge") && !SesameFrontend.isConnected()) {
                SesameFrontend.init(this.context, (SesameInitOnComplete) null);
            }
            // Reads the static service once into a local, so the null check and the loop use the
            // same instance.
            a bridge = SesameFrontend.service;
            if (SesameFrontend.isConnected() && IntegrationState.enabled && bridge != null) {
                // Each package in the batch is reported separately; because the catch sits outside
                // the loop, an exception on one package skips the rest.
                for (String packageName : packageNames) {
                    bridge.b(packageName);
                }
            }
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        try {
            // Unavailability never starts init, it only reports the packages.
            a bridge = SesameFrontend.service;
            if (SesameFrontend.isConnected() && IntegrationState.enabled && bridge != null) {
                for (String packageName : packageNames) {
                    bridge.b(packageName);
                }
            }
        } catch (Throwable t) {
            UiThreadHelper.logStackTrace(t);
        }
    }

    @Override // android.content.pm.LauncherApps.Callback
    public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
        // Has no try/catch of its own, and only the package name is passed on, not the shortcut
        // list.
        SesameFrontend.runIntegrationTask(this.context, packageName);
    }
}
