/*
 * Builds the root settings screen from main_preferences and routes each entry's click to a screen.
 * Eight keys share MainSettingsClickListener instances built on this fragment, whose clicks end in
 * handlePreferenceClick. Interface, animations and debugging each get a listener built on the
 * hosting activity instead. The static openers take the activity and the clicked preference,
 * though only the activity is used.
 */
package app.gesture;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.backupreset.BackupResetActivity;
import projekt.launcher.fragments.behaviour.GesturesFragment;
import projekt.launcher.fragments.layout.InterfaceFragment;

import common.DebuggingFragment;

/**
 * The root settings screen: one entry per settings screen, each opening it in the activity.
 */
public class MainSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.main_preferences);
        // The cast assumes the host is a SettingsActivity. Any other host throws
        // ClassCastException here.
        SettingsActivity activity = (SettingsActivity) getActivity();
        for (String key : new String[]{"colors", "iconography", "typography", "grids", "widgets",
                "gestures", "integrations", "backup_reset"}) {
            // findPreference returns null for a key that is absent from the XML, so each key
            // listed here must exist in main_preferences or this line throws NullPointerException.
            findPreference(key).setOnPreferenceClickListener(new MainSettingsClickListener(this));
        }
        findPreference("interface").setOnPreferenceClickListener(new SettingsPreferenceClickListener(activity));
        findPreference("animations").setOnPreferenceClickListener(new SettingsClickListener(activity));
        findPreference("debugging").setOnPreferenceClickListener(new SettingsPreferenceListener(activity));
    }

    public static void openAnimationsFragment(SettingsActivity activity, Preference preference) {
        // The preference argument is ignored, and false is passed as openFragment's third
        // argument, as in every other opener of this file.
        SettingsActivity.openFragment(activity, new AnimationsFragment(), false);
    }

    public static void openLayoutFragment(SettingsActivity activity, Preference preference) {
        // Same pattern as the animations opener, here with InterfaceFragment.
        SettingsActivity.openFragment(activity, new InterfaceFragment(), false);
    }

    public static void openDebuggingFragment(SettingsActivity activity, Preference preference) {
        // Same pattern again, with DebuggingFragment.
        SettingsActivity.openFragment(activity, new DebuggingFragment(), false);
    }

    /**
     * Opens the screen named by the clicked entry's key; backup and reset is an activity of its own.
     * True when the key names a screen.
     */
    public boolean handlePreferenceClick(Preference preference) {
        // The same cast as in onCreatePreferences, repeated because clicks arrive later and the
        // host is fetched fresh.
        SettingsActivity activity = (SettingsActivity) getActivity();
        // A null key would throw NullPointerException in the string switch. An unknown key falls
        // to default and returns false, so the click is left unhandled.
        switch (preference.getKey()) {
            case "colors":
                SettingsActivity.openFragment(activity, new ColorSettingsFragment(), false);
                break;
            case "iconography":
                SettingsActivity.openFragment(activity, new IconographyFragment(), false);
                break;
            case "typography":
                SettingsActivity.openFragment(activity, new FontPreferenceFragment(), false);
                break;
            case "grids":
                SettingsActivity.openFragment(activity, new GridPreferencesFragment(), false);
                break;
            case "widgets":
                SettingsActivity.openFragment(activity, new WidgetSettingsFragment(), false);
                break;
            case "gestures":
                SettingsActivity.openFragment(activity, new GesturesFragment(), false);
                break;
            case "integrations":
                SettingsActivity.openFragment(activity, new IntegrationsFragment(), false);
                break;
            // Unlike the other cases, this starts a separate activity instead of opening a
            // fragment in SettingsActivity.
            case "backup_reset":
                activity.startActivity(new Intent(activity, BackupResetActivity.class));
                break;
            default:
                return false;
        }
        return true;
    }
}
