package app.gesture;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of every launcher settings screen.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
}
