/*
 * Builds the search bar settings screen on the base preview fragment, tagging its creation bundle
 * before the base class runs and listening for preference changes once the XML preferences are
 * loaded.
 */
package app.gesture;

import android.os.Bundle;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Settings screen for the search bar: the coloured or original "G", under a preview of the dock's
 * search bar. It registers itself as a shared-preference listener once its preferences are built.
 */
public class SearchBarFragment extends QsbPreviewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state a new bundle is used, so the key can always be put before
        // super.onCreate receives it.
        Bundle args = savedInstanceState == null ? new Bundle() : savedInstanceState;
        args.putString("bundle_extending_class", "class_qsb");
        super.onCreate(args);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.widget_search_bar_preferences);
        App.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }
}
