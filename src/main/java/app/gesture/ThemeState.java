/*
 * Shared-preference listener that reacts only to the feed theme key, casting its launcher
 * callbacks to SearchCallbacks and asking their host to update the theme.
 */
package app.gesture;

import android.content.SharedPreferences;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherCallbacks;

/**
 * Follows the feed theme setting and sends the new theme to the feed.
 */
public class ThemeState implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Launcher launcher;
    public final LauncherCallbacks callbacks;

    public ThemeState(Launcher launcher, LauncherCallbacks callbacks) {
        this.launcher = launcher;
        this.callbacks = callbacks;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The constant-first equals handles a null key; the callbacks must be a SearchCallbacks,
        // or the cast throws.
        if ("pref_minus_one_theme".equals(key)) {
            ((SearchCallbacks) callbacks).host.updateTheme(true);
        }
    }
}
