/*
 * Runnable holding a settings activity; when run, it opens the locked-apps preferences in that
 * activity through InterfaceFragment.
 */
package app.gesture;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * Runs after a successful authentication: opens the locked-apps list.
 */
public final class SecurityFragment implements Runnable {
    private final SettingsActivity activity;

    public SecurityFragment(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterfaceFragment.openLockedAppsPreferences(activity);
    }
}
