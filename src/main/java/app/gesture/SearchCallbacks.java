/*
 * Wires the launcher's search and overlay support onto a shared ThemeController. setupSearch
 * builds the theme holder and overlay client, stores the system UI visibility and
 * wallpaper-derived colour hints in the host's theme extras, and starts listening for preference
 * and wallpaper colour changes. Later changes come back through the listener methods, which update
 * the extras or the client's flags and ask the host to refresh its theme. setupSearch must run
 * before the other methods, since they read the client and theme holder it puts on the host.
 */
package app.gesture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.graphics.ColorUtils;

import com.android.launcher3.LauncherCallbacks;
import com.android.launcher3.compatuioverrides.WallpaperColorInfo;
import com.google.android.libraries.gsa.launcherclient.ClientOptions;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.launcherclient.ILauncherOverlay;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.smartspace.SmartspaceView;

public class SearchCallbacks
        implements LauncherCallbacks, SharedPreferences.OnSharedPreferenceChangeListener,
        WallpaperColorInfo.OnChangeListener {

    public SmartspaceView smartspaceView;
    public final ThemeController host;
    public final HostListener hostListener;

    public SearchCallbacks(ThemeController host) {
        this.host = host;
        hostListener = new HostListener(this);
    }

    public void setupSearch(Bundle savedState) {
        SharedPreferences sp = App.getPrefs();

        // The theme holder must exist first because the client is built with it.
        host.themeHolder = new ThemeHolder(host.launcher);
        // Bit 1 follows pref_enable_minus_one (default true) and bits 2, 4 and 8 are always set,
        // giving flags of 15 when the preference is on and 14 when it is off.
        host.client = new LauncherClient(host.launcher, host.themeHolder,
                new ClientOptions((sp.getBoolean("pref_enable_minus_one", true) ? 1 : 0)
                        | 2
                        | 4
                        | 8));

        // Bind the client in both ways
        host.themeHolder.client = host.client;

        // Listen to key changes
        sp.registerOnSharedPreferenceChangeListener(this);

        smartspaceView = host.launcher.findViewById(R.id.search_container_workspace);

        // Remember the current system UI visibility
        host.themeExtras.putInt("system_ui_visibility", host.launcher
                .getWindow().getDecorView().getSystemUiVisibility());

        // Load theme details
        host.updateTheme(false);

        // Add as listener
        WallpaperColorInfo wpInfo = WallpaperColorInfo
                .getInstance(host.launcher);
        // Registering and then calling the listener directly fills the colour hints at once,
        // rather than waiting for the first wallpaper change.
        wpInfo.mListeners.add(this);
        this.onExtractedColorsChanged(wpInfo);

        // Let the overlay helper follow preference changes
        ThemeState themeState = getSearchOverlayHelper();
        // The overlay helper is created here if needed and registered on the launcher's shared
        // preferences so it gets their changes itself.
        themeState.launcher.getSharedPrefs().registerOnSharedPreferenceChangeListener(themeState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Always reports that there is no search bar.
     */
    public boolean hasSearchBar() {
        return false;
    }

    public void dumpState(String prefix, FileDescriptor fd, PrintWriter w, String[] args) { }

    public void onDetach() {
        WallpaperColorInfo.getInstance(host.launcher).mListeners.remove(this);
    }

    @Override
    public void onExtractedColorsChanged(WallpaperColorInfo wallpaperColorInfo) {
        // Each hint is the wallpaper colour at the resource alpha, composited over the all-apps
        // scrim colour; updateTheme(true) then applies the new hints.
        int alpha = host.launcher.getResources().getInteger(R.integer.extracted_color_gradient_alpha);
        host.themeExtras.putInt("background_color_hint", ColorUtils
                .compositeColors(ColorUtils.setAlphaComponent(wallpaperColorInfo.mMainColor, alpha),
                        ThemeUtils.getAttrColor(host.launcher, R.attr.allAppsScrimColor)));
        host.themeExtras.putInt("background_secondary_color_hint", ColorUtils
                .compositeColors(ColorUtils.setAlphaComponent(wallpaperColorInfo.mSecondaryColor, alpha),
                        ThemeUtils.getAttrColor(host.launcher, R.attr.allAppsScrimColor)));
        host.updateTheme(true);
    }

    public void onSaveState(Bundle outState) {
    }

    /**
     * Creates the ThemeState once and caches it on the host, so every later call returns the same
     * instance.
     */
    public final ThemeState getSearchOverlayHelper() {
        if (host.themeState == null) {
            host.themeState = new ThemeState(host.launcher, host.callbacks);
        }
        return host.themeState;
    }

    public void refreshGoogleState() {
        // First ensure that this Google package is enabled
        boolean googleEnabled;
        try {
            PackageManager pm = host.launcher.getPackageManager();
            // A missing package counts the same as a disabled one.
            ApplicationInfo ai = pm.getApplicationInfo("com.google.android.googlequicksearchbox", 0);
            googleEnabled = ai.enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
            googleEnabled = false;
        }

        // Without an enabled Google app, reset the holder state
        if (!googleEnabled) {
            host.themeHolder.setState(0);
        }

        host.reloadPending = true;

        // Start the overlay client unless it has been destroyed
        LauncherClient client = host.client;
        if (!client.mDestroyed) {
            client.mLauncherService.setStopped(false);
            client.reconnect();
            // Sets bit 1 of the activity state and sends the whole state to the overlay only when
            // it is connected and the client has layout params; a failed remote call is ignored.
            client.mActivityState |= 1;
            ILauncherOverlay overlay = client.mOverlay;
            if (overlay != null && client.mLayoutParams != null) {
                try {
                    overlay.setActivityState(client.mActivityState);
                } catch (RemoteException ignored) {
                }
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        // Other keys are ignored; the flags are built exactly as in setupSearch, so toggling the
        // preference switches between 15 and 14.
        if ("pref_enable_minus_one".equals(key)) {
            int flags = (p.getBoolean("pref_enable_minus_one", true) ? 1 : 0)
                    | 2
                    | 4
                    | 8;

            // Only push the flags to the client when they changed
            LauncherClient client = host.client;
            // An unchanged value skips exchangeConfig, and without layout params the new flags are
            // only stored on the client.
            if (flags != client.mFlags) {
                client.mFlags = flags;
                if (client.mLayoutParams != null) {
                    client.exchangeConfig();
                }
            }
        }
    }
}
