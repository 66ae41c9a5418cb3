/*
 * Builds the theme extras for the launcher client and resends its configuration when the device
 * profile or theme changes. The constructor installs a SearchCallbacks as the launcher's callbacks
 * and registers a DeviceProfileListener, both holding this controller. Both send paths call
 * exchangeConfig only when client has layout params and the service version is at least 7.
 */
package app.gesture;

import android.os.Bundle;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherCallbacks;
import com.android.launcher3.LauncherExterns;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

public class ThemeController {

    public final Launcher launcher;
    public final LauncherExterns externs;
    public final LauncherCallbacks callbacks;
    public final Bundle themeExtras = new Bundle();
    public boolean isDarkTheme;
    public LauncherClient client;
    public ThemeHolder themeHolder;
    public ThemeState themeState;
    public boolean reloadPending;
    public boolean pendingRefresh;

    public ThemeController(ProjektLauncher launcher) {
        this.launcher = launcher;
        this.externs = launcher;
        this.callbacks = new SearchCallbacks(this);
        this.externs.setLauncherCallbacks(callbacks);
        this.launcher.addOnDeviceProfileChangeListener(new DeviceProfileListener(this));
    }

    /**
     * Static setter that returns the stored value, so callers can assign and test in one
     * expression.
     */
    public static boolean setReloadPending(ThemeController controller, boolean reloadPending) {
        controller.reloadPending = reloadPending;
        return reloadPending;
    }

    public static boolean setPendingRefresh(ThemeController controller, boolean pendingRefresh) {
        controller.pendingRefresh = pendingRefresh;
        return pendingRefresh;
    }

    public void onDeviceProfileChanged(DeviceProfile profile) {
        // client is not set in the constructor, so it must be assigned before a profile change
        // arrives.
        if (client.mLayoutParams != null && (LauncherClient.sServiceVersion >= 7)) {
            client.exchangeConfig();
        }
    }

    public final void updateTheme(boolean update) {
        String theme = App.getPrefs().getString("pref_minus_one_theme", "auto");
        boolean darkTheme = true;
        // Worked cases: "dark" keeps true, "auto" follows the theme's isMainColorDark attribute,
        // and "light" or any unknown value gives false.
        switch (theme) {
            case "auto":
                darkTheme = ThemeUtils.getAttrBoolean(launcher, R.attr.isMainColorDark);
                break;
            case "dark":
                break;
            case "light":
            default:
                darkTheme = false;
                break;
        }
        // Stored even when update is false, so a later send carries the newest value.
        themeExtras.putBoolean("is_background_dark", darkTheme);
        if (update) {
            // The extras must be attached before exchangeConfig so the exchange carries this
            // theme.
            client.mThemeExtras = themeExtras;
            if (client.mLayoutParams != null && (LauncherClient.sServiceVersion >= 7)) {
                client.exchangeConfig();
            }
        }
    }
}
