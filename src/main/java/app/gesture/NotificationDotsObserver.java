/*
 * Keeps the notification-dot settings in step with two secure settings: the system dot switch and
 * the list of enabled notification listeners. register subscribes to the given keys and runs
 * onChange once, so the screen is right before any change arrives. Every change recomputes all
 * states from scratch.
 */
package app.gesture;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.views.ButtonPreference;
import projekt.launcher.views.SeekbarPreference;

/**
 * Follows the system's notification-dot setting and this app's notification access. Without
 * access the dots entry shows its button and opens the access settings; the dot options are usable
 * only while dots are on and access is granted.
 */
public class NotificationDotsObserver extends ContentObserver {
    public final ContentResolver mResolver;
    private final ButtonPreference dots;
    private final SwitchPreference customSize;
    private final SeekbarPreference size;
    private final Preference position;
    private final Preference style;

    public NotificationDotsObserver(ButtonPreference dots, SwitchPreference customSize, SeekbarPreference size,
                                    Preference position, Preference style, ContentResolver resolver,
                                    FragmentManager fragmentManager) {
        // The main-looper handler makes onChange run on the UI thread, which the preference
        // setters need.
        super(new Handler(Looper.getMainLooper()));
        this.dots = dots;
        this.customSize = customSize;
        this.size = size;
        this.position = position;
        this.style = style;
        mResolver = resolver;
    }

    /** Watches the given secure settings and applies their current values. */
    public void register(String... keys) {
        for (String key : keys) {
            mResolver.registerContentObserver(Settings.Secure.getUriFor(key), false, this);
        }
        // Called directly so the preferences show the current values without waiting for a change.
        onChange(true);
    }

    @Override
    public void onChange(boolean selfChange) {
        // A missing setting reads as 1, so dots count as on by default.
        boolean enabled = Settings.Secure.getInt(mResolver, "notification_badging", 1) == 1;
        String listeners = Settings.Secure.getString(mResolver, "enabled_notification_listeners");
        // The setting lists enabled component names. Appending a slash to the package name
        // requires the package to be followed directly by its component part: for package a.b, an
        // entry a.b/a.b.Service matches but an entry a.bc/x does not.
        boolean access = listeners != null && listeners.contains(dots.getContext().getPackageName() + "/");
        dots.setButtonVisible(enabled && !access);
        // The listener is set to null when it is not needed, so a click no longer opens access
        // settings once access is granted.
        dots.setOnPreferenceClickListener(enabled && !access ? this::openAccessSettings : null);
        // With dots off, everything is disabled. With dots on but no access, the button shows and
        // the options stay disabled. With both true, the button hides and the options are enabled.
        boolean usable = enabled && access;
        customSize.setEnabled(usable);
        size.setEnabled(usable);
        position.setEnabled(usable);
        style.setEnabled(usable);
    }

    private boolean openAccessSettings(Preference preference) {
        preference.getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        // Returning true marks the click as handled.
        return true;
    }
}
