/*
 * Builds the widget settings screen from an XML resource and stops its search-bar and smartspace
 * switches from being turned on in conflicting pairs. onCreatePreferences looks up the switches
 * and sets each one's starting enabled state. It then gives each switch a click listener that
 * passes the switches in a fixed order to one of the static update methods, which recompute
 * enabled states from the current checked states. Two entries open sub-screens, and the open
 * methods swap the matching fragment into the container. A static helper picks a temperature unit
 * key from the device's country.
 */
package app.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import java.util.Locale;

import projekt.launcher.App;
import projekt.launcher.R;

public class WidgetSettingsFragment extends BaseSettingsFragment {

    /**
     * Replaces the container's content with SearchBarFragment, fading on enter, exit and
     * back-stack pop. The class name is both the tag and the back-stack name, so Back brings this
     * screen back. Returns false.
     */
    public boolean openSearchFragment(Preference preference) {
        String tag = SearchBarFragment.class.getName();
        requireFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                        R.animator.fade_in, R.animator.fade_out)
                .replace(R.id.container, new SearchBarFragment(), tag)
                .addToBackStack(tag)
                .commit();
        return false;
    }

    /**
     * Same transaction as openSearchFragment, but for SmartspaceFragment, with that class name as
     * its tag.
     */
    public boolean openSmartspaceFragment(Preference preference) {
        String tag = SmartspaceFragment.class.getName();
        requireFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                        R.animator.fade_in, R.animator.fade_out)
                .replace(R.id.container, new SmartspaceFragment(), tag)
                .addToBackStack(tag)
                .commit();
        return false;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // Must run before the findPreference calls below. Every key looked up afterwards has to
        // exist in this XML, because the results are used without null checks.
        addPreferencesFromResource(R.xml.widget_preferences);

        // Saved variables
        SharedPreferences sharedPreferences = App.getPrefs();

        // Preferences
        SwitchPreference pref_smartspace = findPreference("pref_smartspace");
        SwitchPreference pref_showWorkspaceSearch = findPreference("pref_show_workspace_search_bar");
        SwitchPreference pref_showDockSearch = findPreference("pref_show_dock_search_bar");
        SwitchPreference pref_showSmartspaceInDock = findPreference("pref_show_smartspace_in_dock");
        SwitchPreference pref_showDrawerSearch = findPreference("pref_show_drawer_search_bar");
        Preference pref_googleQSB = findPreference("google_qsb");
        Preference pref_googleSmartspace = findPreference("google_smartspace");

        // Initial enabled states
        pref_showDockSearch.setEnabled(!pref_showSmartspaceInDock.isChecked() && !pref_showWorkspaceSearch.isChecked());
        pref_showSmartspaceInDock.setEnabled(!pref_showDockSearch.isChecked() && !pref_smartspace.isChecked());
        pref_smartspace.setEnabled(!pref_showSmartspaceInDock.isChecked() && !pref_showWorkspaceSearch.isChecked());
        pref_showWorkspaceSearch.setEnabled(!pref_smartspace.isChecked() && !pref_showDockSearch.isChecked());
        // The Google search entry is usable while any of the three search bars is shown. The
        // Google smartspace entry is usable while either smartspace is shown.
        pref_googleQSB.setEnabled(pref_showWorkspaceSearch.isChecked() || pref_showDockSearch.isChecked() || pref_showDrawerSearch.isChecked());
        pref_googleSmartspace.setEnabled(pref_showSmartspaceInDock.isChecked() || pref_smartspace.isChecked());

        // Refresh the dependent enabled states after a toggle is clicked
        pref_showDockSearch.setOnPreferenceClickListener(preference -> updateDrawerSearchBar(pref_showSmartspaceInDock,
                pref_showDockSearch, pref_smartspace, pref_showWorkspaceSearch, pref_googleQSB, pref_showDrawerSearch,
                preference));
        // The drawer switch is in no conflicting pair, so toggling it only re-evaluates the Google
        // search entry.
        pref_showDrawerSearch.setOnPreferenceClickListener(preference -> updateDockSmartspace(pref_googleQSB,
                pref_showWorkspaceSearch, pref_showDockSearch, pref_showDrawerSearch, preference));
        // Recomputes all four switches and the Google smartspace entry with the same rules as the
        // initial states, then stores false for pref_smartspace.
        pref_showSmartspaceInDock.setOnPreferenceClickListener(preference -> resetSmartspaceOnToggle(pref_showDockSearch,
                pref_showSmartspaceInDock, pref_showWorkspaceSearch, pref_smartspace, pref_googleSmartspace,
                sharedPreferences, preference));
        // Relocks dock smartspace and workspace search. Through its fifth argument, this call
        // enables the Google smartspace entry when dock smartspace or dock search is checked.
        pref_smartspace.setOnPreferenceClickListener(preference -> updateWorkspaceSearchBar(pref_showSmartspaceInDock,
                pref_showDockSearch, pref_smartspace, pref_showWorkspaceSearch, pref_googleSmartspace, preference));
        // Here the argument order matches the parameter names: workspace smartspace and dock
        // search are re-enabled only while dock smartspace and workspace search are both off.
        pref_showWorkspaceSearch.setOnPreferenceClickListener(preference -> updateSmartspaceAndDockSearch(pref_smartspace,
                pref_showSmartspaceInDock, pref_showWorkspaceSearch, pref_showDockSearch, pref_googleQSB,
                pref_showDrawerSearch, preference));

        pref_googleQSB.setOnPreferenceClickListener(new SearchClickListener(this));
        pref_googleSmartspace.setOnPreferenceClickListener(new SmartspaceClickListener(this));

        // Passes each of the three smartspace keys to setPreferencePro with true.
        for (String pro : SMARTSPACE_KEYS) {
            Preference pref = findPreference(pro);
            Utilities.isProApp();
            Utilities.setPreferencePro(getActivity(), pref, true);
        }
    }

    /**
     * Returns "use_fahrenheit" only when the resolved country is the US. Without a context or
     * telephony service, it falls through to "use_celsius".
     */
    public static String getTemperatureUnitKey() {
        Context context = LauncherAppState.INSTANCE.mContext;
        if (context != null) {
            // If the telephony network is available, check whether we are in the US and return an
            // appropriate value accordingly. If we are not in the US, default to celsius.
            TelephonyManager mTelephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                String tz = mTelephonyManager.getNetworkCountryIso();
                // An empty network ISO, for example with no SIM or no registered network, falls
                // back to the country of the configuration locale.
                if (TextUtils.isEmpty(tz)) {
                    tz = context.getResources().getConfiguration().locale.getCountry();
                }
                // equalsIgnoreCase is needed because the network ISO comes back in lower case.
                // Example: "us" matches "US" and gives fahrenheit, while a fallback locale country
                // of "GB" gives celsius.
                if (Locale.US.getCountry().equalsIgnoreCase(tz)) {
                    return "use_fahrenheit";
                }
            }
        }
        return "use_celsius";
    }

    /**
     * Keys of the smartspace entries, looked up one by one at the end of onCreatePreferences.
     */
    public static final String[] SMARTSPACE_KEYS = {
        "pref_smartspace",
        "google_smartspace",
        "pref_show_smartspace_in_dock"
    };

    /**
     * Enables the first argument only while the second and third are unchecked, and the fourth
     * under the same condition. Enables the fifth if the fourth, second or sixth is checked. Only
     * enabled flags change, never checked states, so the order of the steps does not matter.
     */
    public static boolean updateDrawerSearchBar(SwitchPreference pref_showWorkspaceSearch, SwitchPreference pref_smartspace, SwitchPreference pref_showDockSearch, SwitchPreference pref_showSmartspaceInDock, Preference pref_showDockSmartspace, SwitchPreference pref_showDrawerSearch, Preference pref_googleQSB) {
        pref_showWorkspaceSearch.setEnabled(!pref_smartspace.isChecked() && !pref_showDockSearch.isChecked());
        pref_showSmartspaceInDock.setEnabled(!pref_showDockSearch.isChecked() && !pref_smartspace.isChecked());
        pref_showDockSmartspace.setEnabled(pref_showSmartspaceInDock.isChecked() || pref_smartspace.isChecked() || pref_showDrawerSearch.isChecked());
        return true;
    }

    /**
     * Enables the first and fourth arguments only while the second and third are unchecked.
     * Enables the fifth if the third, fourth or sixth is checked. Returns true so the click counts
     * as handled.
     */
    public static boolean updateSmartspaceAndDockSearch(SwitchPreference pref_smartspace, SwitchPreference pref_showSmartspaceInDock, SwitchPreference pref_showWorkspaceSearch, SwitchPreference pref_showDockSearch, Preference pref_googleQSB, SwitchPreference pref_showDrawerSearch, Preference preference) {
        pref_smartspace.setEnabled(!pref_showSmartspaceInDock.isChecked() && !pref_showWorkspaceSearch.isChecked());
        pref_showDockSearch.setEnabled(!pref_showSmartspaceInDock.isChecked() && !pref_showWorkspaceSearch.isChecked());
        pref_googleQSB.setEnabled(pref_showWorkspaceSearch.isChecked() || pref_showDockSearch.isChecked() || pref_showDrawerSearch.isChecked());
        return true;
    }

    /**
     * Enables the first and fourth arguments only while the second and third are unchecked.
     * Enables the fifth when the first or second is checked.
     */
    public static boolean updateWorkspaceSearchBar(SwitchPreference pref_showWorkspaceSearch, SwitchPreference pref_smartspace, SwitchPreference pref_showDockSearch, SwitchPreference pref_showSmartspaceInDock, Preference pref_showDockSmartspace, Preference pref_googleQSB) {
        pref_showWorkspaceSearch.setEnabled(!pref_smartspace.isChecked() && !pref_showDockSearch.isChecked());
        pref_showSmartspaceInDock.setEnabled(!pref_showDockSearch.isChecked() && !pref_smartspace.isChecked());
        pref_showDockSmartspace.setEnabled(pref_showWorkspaceSearch.isChecked() || pref_showDockSearch.isChecked());
        return true;
    }

    /**
     * Each of the first four arguments is enabled only while two specific other switches are
     * unchecked. The fifth is enabled if the second or fourth is checked.
     */
    public static boolean resetSmartspaceOnToggle(SwitchPreference pref_showWorkspaceSearch, SwitchPreference pref_smartspace, SwitchPreference pref_showDockSearch, SwitchPreference pref_showSmartspaceInDock, Preference pref_showDockSmartspace, SharedPreferences sharedPreferences, Preference pref_googleSmartspace) {
        pref_showWorkspaceSearch.setEnabled(!pref_smartspace.isChecked() && !pref_showDockSearch.isChecked());
        pref_smartspace.setEnabled(!pref_showWorkspaceSearch.isChecked() && !pref_showSmartspaceInDock.isChecked());
        pref_showSmartspaceInDock.setEnabled(!pref_smartspace.isChecked() && !pref_showDockSearch.isChecked());
        pref_showDockSearch.setEnabled(!pref_showSmartspaceInDock.isChecked() && !pref_showWorkspaceSearch.isChecked());
        pref_showDockSmartspace.setEnabled(pref_smartspace.isChecked() || pref_showSmartspaceInDock.isChecked());
        // Turn the workspace smartspace off.
        sharedPreferences.edit().putBoolean("pref_smartspace", false).apply();
        return true;
    }

    /**
     * Enables the first argument when any of the next three is checked, which matches the Google
     * search entry's rule when called from the drawer listener.
     */
    public static boolean updateDockSmartspace(Preference pref_showDockSmartspace, SwitchPreference pref_showSmartspaceInDock, SwitchPreference pref_showWorkspaceSearch, SwitchPreference pref_showDockSearch, Preference pref_googleQSB) {
        pref_showDockSmartspace.setEnabled(pref_showSmartspaceInDock.isChecked() || pref_showWorkspaceSearch.isChecked() || pref_showDockSearch.isChecked());
        return true;
    }
}
