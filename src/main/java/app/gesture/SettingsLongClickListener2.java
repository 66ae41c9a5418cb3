/*
 * Routes long clicks to SettingsActivity.onAppInfoClicked and returns its result, which reports
 * whether the click was consumed.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsLongClickListener2 implements View.OnLongClickListener {
    private final SettingsActivity activity;

    public SettingsLongClickListener2(SettingsActivity act) {
        this.activity = act;
    }

    @Override
    public final boolean onLongClick(View v) {
        return activity.onAppInfoClicked(v);
    }
}
