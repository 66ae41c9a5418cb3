/*
 * Forwards every change of the blur switch to the fragment's onRequestStoragePermission and
 * returns its answer, so that method alone decides whether the new value is stored.
 */
package app.gesture;

import androidx.preference.Preference;


/**
 * The dock blur switch without storage access: asks for the permission first.
 */
public final class BlurPermissionClickListener implements Preference.OnPreferenceChangeListener {
    private final GestureFragment fragment;

    public BlurPermissionClickListener(GestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A false result makes the preference reject newValue, so the switch keeps its old state
        // until the permission flow accepts it.
        return fragment.onRequestStoragePermission(preference, newValue);
    }
}
