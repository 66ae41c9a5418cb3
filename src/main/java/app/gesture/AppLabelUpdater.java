/*
 * Runnable that sets the picked app's label on a gesture's list preference via
 * GesturesFragment.setAppLabel. Posting it lets that UI change run on the main thread.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;

import androidx.preference.ListPreference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

/**
 * Shows the picked app in a gesture's summary, on the main thread.
 */
public final class AppLabelUpdater implements Runnable {
    private final GesturesFragment fragment;
    private final ListPreference preference;
    private final LauncherActivityInfo info;

    public AppLabelUpdater(GesturesFragment fragment, ListPreference preference, LauncherActivityInfo info) {
        this.fragment = fragment;
        this.preference = preference;
        this.info = info;
    }

    @Override
    public void run() {
        fragment.setAppLabel(preference, info);
    }
}
