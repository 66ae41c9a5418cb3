/*
 * Wraps the fragment preference's applyDefaultTypefaces call so it can be posted to the main
 * thread and run there later.
 */
package app.gesture;

import projekt.launcher.views.FontViewPreference;

/**
 * Shows the system fonts in the font preview, on the main thread.
 */
public final class DefaultFontRunnable implements Runnable {
    private final FontViewPreference preference;

    public DefaultFontRunnable(FontViewPreference preference) {
        this.preference = preference;
    }

    @Override
    public void run() {
        preference.applyDefaultTypefaces();
    }
}
