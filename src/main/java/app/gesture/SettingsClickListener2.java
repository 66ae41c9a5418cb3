/*
 * Routes a click on the view it is attached to into the settings activity's onBackClicked, passing
 * the clicked view along.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsClickListener2 implements View.OnClickListener {
    private final SettingsActivity activity;

    public SettingsClickListener2(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
