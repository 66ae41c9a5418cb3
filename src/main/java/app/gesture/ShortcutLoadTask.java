/*
 * Gathers launcher shortcuts in the background and pushes them to the Sesame integration.
 * doInBackground requires API 25, a connected and enabled Sesame frontend with a non-null service,
 * and shortcut host permission. It then queries shortcuts for the current user and asks
 * UiThreadHelper for matching icon and relay URI arrays. Only if both arrays come back does it
 * send all three arrays in one Bundle, together with the package name, to the service's a method.
 * Any Throwable along the way is logged, and the task always yields null.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.launcher3.util.UiThreadHelper;

import java.util.List;

import ninja.sesame.lib.bridge.v1.IntegrationState;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1_1.a;

public class ShortcutLoadTask extends AsyncTask<Void, Void, Void> {
    public final @SuppressLint("StaticFieldLeak") Context context;
    public final String packageName;
    public ShortcutLoadTask(Context context, String packageName){
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Void doInBackground(Void... params) {
        // LauncherApps shortcut queries exist from API 25 (N_MR1); on older versions the task does
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(
                        Context.LAUNCHER_APPS_SERVICE);
                a bridge = SesameFrontend.service;
                if(SesameFrontend.isConnected() && IntegrationState.enabled
                        && bridge != null && launcherApps.hasShortcutHostPermission()) {
                    final LauncherApps.ShortcutQuery q = new LauncherApps.ShortcutQuery();
                    q.setQueryFlags(
                            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                            | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
                    // An empty or null package name leaves the query unfiltered, so shortcuts of
                    // every package are fetched.
                    if(!TextUtils.isEmpty(packageName)) q.setPackage(packageName);
                    final List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(q, android.os.Process.myUserHandle());
                    if(shortcuts != null) {
                        final ShortcutInfo[] shortcutsArray = shortcuts.toArray(new ShortcutInfo[0]);
                        final String[] iconPaths = UiThreadHelper.getShortcutIconUris(
                                context, shortcutsArray, packageName);
                        final String[] intents = UiThreadHelper.getShortcutRelayUris(context, shortcutsArray);

                        // Both helper results are required; if either one is null, nothing is sent
                        // on this run.
                        if (iconPaths != null && intents != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArray("shortcuts", shortcutsArray);
                            bundle.putStringArray("icons", iconPaths);
                            bundle.putStringArray("intents", intents);
                            bridge.a(packageName, bundle);
                        }
                    }
                }
            } catch (Throwable t) {
                UiThreadHelper.logStackTrace(t);
            }
        }
        return null;
    }
}
