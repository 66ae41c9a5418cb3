/*
 * Hands a click on the search icon, with the clicked view, to the settings activity's
 * onSearchClicked; the listener keeps no state besides the activity.
 */
package common;

import android.view.View;

import projekt.launcher.activities.SettingsActivity;

/**
 * The toolbar's search icon: opens the settings search.
 */
public final class SearchClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public SearchClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClicked(view);
    }
}
