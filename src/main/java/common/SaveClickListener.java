/*
 * Hands a click on the save icon, with the clicked view, to the settings activity's
 * onNavigateUpClicked, so the icon behaves exactly like navigating up.
 */
package common;

import android.view.View;

import projekt.launcher.activities.SettingsActivity;

/**
 * The toolbar's save icon: leaves the edit screen through the activity's navigate-up handling.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public SaveClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNavigateUpClicked(view);
    }
}
