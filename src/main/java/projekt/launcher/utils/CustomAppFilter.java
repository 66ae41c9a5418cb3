/*
 * Decides which components the launcher's app list may show, using two string sets kept in shared
 * preferences: one under "all_apps_hide" and one under "all_dashboards_hide". Each setter copies
 * its stored set, adds or removes the given name, writes the set back and then reloads packages
 * for every user profile so the filter runs again. shouldShowApp compares a component's flattened
 * string against both sets on every call and also rejects the launcher's own activity.
 */
package projekt.launcher.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserHandle;

import com.android.launcher3.AppFilter;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.compat.UserManagerCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

public class CustomAppFilter extends AppFilter {

    /**
     * Read once when the class loads; every static method and every instance shares this one
     * preferences object.
     */
    public static final SharedPreferences prefs = App.getPrefs();
    public final ComponentName launcherComponent;

    public CustomAppFilter(Context context) {
        // The launcher itself is never shown in the app list
        launcherComponent = new ComponentName(context, ProjektLauncher.class);
    }

    public static void setDashboardHidden(Context context, String packageName, boolean hidden) {
        // The set is copied because the stored set (or the immutable empty default) must not be
        // changed in place; the copy can be edited freely.
        final Set<String> apps = new HashSet<>(prefs.getStringSet("all_dashboards_hide", Collections.emptySet()));

        if (hidden) {
            apps.add(packageName);
        } else {
            apps.remove(packageName);
        }

        SharedPreferences.Editor editor = prefs.edit();
        // The key is removed and applied first, then the new set is written and applied in a
        // second, separate edit.
        editor.remove("all_dashboards_hide").apply();
        editor.putStringSet("all_dashboards_hide", apps).apply();
        // Without the reload, already loaded app lists keep their old visibility until the next
        // model refresh.
        reloadPackages(context);
    }

    public static Set<String> getHiddenApps() {
        // Returns a fresh mutable copy, so callers such as setAppHidden can edit it without
        // touching the stored value.
        return new HashSet<>(prefs.getStringSet("all_apps_hide",
                Collections.emptySet()));
    }

    public static void reloadPackages(Context context) {
        final LauncherModel model = LauncherAppState.getInstance(context).mModel;
        final UserManagerCompat manager = UserManagerCompat.getInstance(context);

        // The hidden sets are not kept per user, so each profile's package list is reloaded.
        for(UserHandle user: manager.getUserProfiles()) {
            model.onPackagesReload(user);
        }
    }

    public static void setAppHidden(Context context, String packageName, boolean hide) {
        Set<String> apps = CustomAppFilter.getHiddenApps();

        try {
            if (hide) {
                apps.add(packageName);
            } else {
                apps.remove(packageName);
            }
        } catch (UnsupportedOperationException e) {
            // Fine
        }

        // The set is saved and packages reloaded even when the edit above throws.
        saveHiddenApps(apps);
        reloadPackages(context);
    }

    public static void saveHiddenApps(Set<String> apps) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("all_apps_hide").apply();
        editor.putStringSet("all_apps_hide", apps).apply();
    }

    @Override
    public boolean shouldShowApp(ComponentName componentName) {
        // Both sets are re-read on each call, so a change shows on the next check without any
        // cache; for example, a component whose flattened form is in either set returns false.
        return !getHiddenApps().contains(componentName.flattenToString()) &&
                !new HashSet<>(prefs.getStringSet("all_dashboards_hide", Collections.emptySet())).
                        contains(componentName.flattenToString())
                && !componentName.equals(launcherComponent);

    }

}
