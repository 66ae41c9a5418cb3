/*
 * Holds an activity and a fragment until the posted run, which passes both to the static
 * SettingsActivity.loadFragment; posting defers the call until the fragment's add has gone
 * through.
 */
package common;

import androidx.fragment.app.Fragment;

import projekt.launcher.activities.SettingsActivity;

/**
 * Posted after a pre-loaded settings fragment was added, so its preferences are indexed for search.
 */
public final class ShowFragmentRunnable implements Runnable {
    private final SettingsActivity activity;
    private final Fragment fragment;

    public ShowFragmentRunnable(SettingsActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SettingsActivity.loadFragment(activity, fragment);
    }
}
