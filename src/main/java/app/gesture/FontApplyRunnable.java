/*
 * Holds a preview and a typeface fixed at construction; running it hands the typeface to
 * FontViewPreference.applyTypeface, so only this step has to be posted.
 */
package app.gesture;

import android.graphics.Typeface;

import projekt.launcher.views.FontViewPreference;

/**
 * Shows a loaded custom font in the font preview, on the main thread.
 */
public final class FontApplyRunnable implements Runnable {
    private final FontViewPreference preference;
    private final Typeface typeface;

    public FontApplyRunnable(FontViewPreference preference, Typeface typeface) {
        this.preference = preference;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        preference.applyTypeface(typeface);
    }
}
