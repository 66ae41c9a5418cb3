/*
 * Builds and maintains a settings screen for integrations. onCreatePreferences inflates the
 * preference XML and stores seven preferences in fields. onResume then enables, hides and relabels
 * them according to whether the minus-one feed can be used and whether the external search app is
 * installed. On a first run, onActivityCreated offers to set pref_home_down_action. The public
 * methods start activities, show dialogs or write shared preferences, and listener objects built
 * with this fragment are attached to the preferences. onResume dereferences the fields, so it
 * relies on onCreatePreferences having set them.
 */
package app.gesture;

import androidx.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.Utilities;

import projekt.launcher.App;
import projekt.launcher.R;

public class IntegrationsFragment extends BaseSettingsFragment {
    /**
     * These fields are set in onCreatePreferences; each is null if the preference manager is
     * missing at that point.
     */
    public SwitchPreference minusOnePref;
    public ListPreference minusOneThemePref;
    public Preference sesameInstallPref;
    public Preference sesameConfigPref;
    public SwitchPreference sesameLongpressPref;
    public SwitchPreference sesameSearchPref;
    public SwitchPreference sesameWorkspaceSearchPref;

    /**
     * Writes sesame_search as pref_home_down_action using commit, so the write finishes before the
     * method returns; the dialog and button arguments are ignored, which gives it the shape of a
     * dialog button callback.
     */
    public static void applySesameSearchAction(final SharedPreferences prefs, final DialogInterface dialog1, final int which) {
        prefs.edit().putString("pref_home_down_action", "sesame_search").commit();
    }

    /**
     * Enables the theme list exactly when the new switch value is true; newValue must be a Boolean
     * or the cast throws. Returning true lets the switch keep its new value.
     */
    public boolean onMinusOneThemeChanged(final Preference preference, final Object newValue) {
        IntegrationsFragment.this.minusOneThemePref.setEnabled((boolean)newValue);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Preference.OnPreferenceChangeListener onPreferenceChangeListener;
        // Both checks run on every resume, so installing or removing the app, or a change in feed
        // availability, shows up when the user returns to this screen.
        final boolean googleFeedMode = Utilities.canUseGoogleFeed(this.getContext());
        final boolean sesameInstalled = Utilities.isSesameInstalled(this.getContext());
        // When canUseGoogleFeed is false, minusOnePref gets setChecked(false) and a different
        // change listener.
        if (!googleFeedMode) {
            this.minusOnePref.setChecked(false);
            onPreferenceChangeListener = new GoogleFeedDisabledChangeListener(this);
        } else {
            onPreferenceChangeListener = new GoogleFeedEnabledChangeListener(this);
        }
        this.minusOnePref.setOnPreferenceChangeListener(onPreferenceChangeListener);
        // This is true only when both the feed check and minusOnePref's
        // isChecked() are true.
        this.minusOneThemePref.setEnabled(googleFeedMode && this.minusOnePref.isChecked());
        this.minusOnePref.setSummary(googleFeedMode ? R.string.msg_minus_one_on_left : R.string.msg_minus_one_on_left_disabled);
        // The install entry is shown only while the app is missing, and the remaining entries are
        // usable only while it is present.
        this.sesameInstallPref.setVisible(!sesameInstalled);
        this.sesameConfigPref.setEnabled(sesameInstalled);
        this.sesameLongpressPref.setEnabled(sesameInstalled);
        this.sesameSearchPref.setEnabled(sesameInstalled);
        this.sesameWorkspaceSearchPref.setEnabled(sesameInstalled);
    }
    @SuppressLint({ "ApplySharedPref" }) @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = IntegrationsFragment.this.getArguments();
        final SharedPreferences prefs = App.getPrefs();
        // The prompt appears only when the arguments set first_run and key_preference_load_start
        // is absent or false; missing arguments skip it.
        if (arguments != null && !arguments.getBoolean("key_preference_load_start", false) && arguments.getBoolean("first_run", false)) {
            if (Utilities.isSesameInstalled(IntegrationsFragment.this.getContext())) {
                // The prompt is skipped when the action is already set; an unset preference counts
                // as all_apps, so the dialog is offered in that case.
                if(!"sesame_search".equals(prefs.getString("pref_home_down_action", "all_apps"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(IntegrationsFragment.this.getContext());
                    builder.setTitle(R.string.sesame_integration_gesture_request);
                    builder.setMessage(R.string.sesame_integration_gesture_request_summary);
                    // Cancel has no listener, so dismissing the dialog leaves the preference
                    // unchanged; the positive button hands prefs to SesameSearchClickListener.
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(R.string.sesame_integration_gesture_request_change, new SesameSearchClickListener(prefs));
                    builder.create().show();
                }
            }
        }
    }
    /**
     * Starts the app's integration configuration screen with an action intent limited to one
     * package; if no activity handles it, the ActivityNotFoundException is dropped and nothing
     * happens. Returning false reports the click as not handled.
     */
    public boolean openSesameConfiguration(final Preference preference) {
        try {
            IntegrationsFragment.this.startActivity(new Intent("ninja.sesame.app.action.CONFIG_INTEGRATION").setPackage("ninja.sesame.app.edge"));
        }
        catch (ActivityNotFoundException ex) {
        }
        return false;
    }

    /**
     * Shows an informational dialog whose only button uses GoogleCompanionClickListener. When used
     * as a change callback, returning false rejects the new switch value.
     */
    public boolean showGoogleCompanionDialog(final Preference preference, final Object newValue) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(IntegrationsFragment.this.getContext());
        builder.setTitle(R.string.google_companion_dialog_title);
        builder.setMessage(R.string.google_companion_dialog_message);
        builder.setPositiveButton(R.string.google_companion_dialog_button, new GoogleCompanionClickListener(this));
        builder.create().show();
        return false;
    }

    /**
     * Opens the URL held in the google_companion_dialog_url string resource with a view intent;
     * unlike the two launchers above, this one does not catch ActivityNotFoundException.
     */
    public void openGoogleCompanionUrl(final DialogInterface dialog, final int which) {
        this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(IntegrationsFragment.this.getString(R.string.google_companion_dialog_url))));
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // Inflation must come first, because findPreference only finds preferences already added
        // to the screen.
        this.addPreferencesFromResource(R.xml.integrations_fragment);
        final PreferenceManager preferenceScreenHolder = getPreferenceManager();
        this.minusOnePref = (SwitchPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_enable_minus_one"));
        final PreferenceManager preferenceScreenHolder2 = getPreferenceManager();
        this.minusOneThemePref = (ListPreference) (preferenceScreenHolder2 == null ? null : preferenceScreenHolder2.findPreference("pref_minus_one_theme"));
        final PreferenceManager preferenceScreenHolder3 = getPreferenceManager();
        this.sesameInstallPref = (preferenceScreenHolder3 == null ? null : preferenceScreenHolder3.findPreference("pref_sesame_installation"));
        final PreferenceManager preferenceScreenHolder4 = getPreferenceManager();
        this.sesameConfigPref = (preferenceScreenHolder4 == null ? null : preferenceScreenHolder4.findPreference("pref_sesame_configuration"));
        final PreferenceManager preferenceScreenHolder5 = getPreferenceManager();
        this.sesameLongpressPref = (SwitchPreference) (preferenceScreenHolder5 == null ? null : preferenceScreenHolder5.findPreference("pref_enable_sesame_longpress"));
        final PreferenceManager preferenceScreenHolder6 = getPreferenceManager();
        this.sesameSearchPref = (SwitchPreference) (preferenceScreenHolder6 == null ? null : preferenceScreenHolder6.findPreference("pref_enable_sesame_search"));
        final PreferenceManager preferenceScreenHolder7 = getPreferenceManager();
        this.sesameWorkspaceSearchPref = (SwitchPreference) (preferenceScreenHolder7 == null ? null : preferenceScreenHolder7.findPreference("pref_enable_sesame_workspace_search"));
        // Only these two entries get click listeners here; minusOnePref gets its change listener
        // in onResume, where the choice depends on the feed check.
        this.sesameInstallPref.setOnPreferenceClickListener(new SesameInstallClickListener(this));
        this.sesameConfigPref.setOnPreferenceClickListener(new SesameConfigClickListener(this));
    }

    /**
     * Tries the market: scheme first; when no app handles it, retries with an https store page for
     * the same package id.
     */
    public boolean openSesameInPlayStore(final Preference preference) {
        try {
            IntegrationsFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ninja.sesame.app.edge")));
        }
        catch (ActivityNotFoundException ex) {
            IntegrationsFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ninja.sesame.app.edge")));
        }
        return false;
    }

}
