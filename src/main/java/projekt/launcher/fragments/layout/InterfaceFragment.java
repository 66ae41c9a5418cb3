/*
 * Builds the launcher's interface settings screen from an XML resource and attaches listener
 * objects to its entries, many of which receive this fragment or the host SettingsActivity. The
 * biometric lock switch decides whether three dependent entries (lock screen, timeout, behavior)
 * sit in the biometrics category. updateBiometricState recomputes that from device support,
 * permission and enrollment, and the toggle handlers fall back to it when biometrics are not
 * usable. Lock changes and the security screen go through authenticateThen, which shows a
 * biometric prompt and runs the given task only on success. The static handlers open sub-screens,
 * clear App caches and timers, or apply simple enable and restart effects.
 */
package projekt.launcher.fragments.layout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;
import com.android.quickstep.TouchInteractionService;

import app.gesture.SettingsPreferenceClick;
import app.gesture.ClickListenerHolder;
import app.gesture.DashboardChangeListener;
import app.gesture.LockChangeListener;
import app.gesture.InterfaceDesktopPrefsFragment;
import app.gesture.HiddenAppsFragment;
import app.gesture.BaseSettingsFragment;
import app.gesture.GestureFragment;
import app.gesture.AndroidBiometricPromptManager;
import app.gesture.SettingsClickHandler;
import app.gesture.LockedAppsFragment;
import app.gesture.BiometricToggleTask;
import app.gesture.InterfaceClickListener;
import app.gesture.FingerprintChangeListener;
import app.gesture.DrawerPreferencesFragment;
import app.gesture.HiddenAppsClickListener;
import app.gesture.BiometricEnrollListener;
import app.gesture.SecurityFragment;
import app.gesture.LocaleChangeListener;
import app.gesture.BiometricBuilder;
import app.gesture.RecentsClickListener;
import app.gesture.FingerprintAuthenticator;
import app.gesture.FaceChangeListener;
import app.gesture.IndicatorModeListener;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.backupreset.BackupResetActivity;
import projekt.launcher.biometrics.BiometricCallback;

/**
 * Preference fragment whose onCreatePreferences must run first: it inflates the screen, finds
 * every preference and hands those objects to the listeners and handlers below, which then work on
 * the same instances.
 */
public class InterfaceFragment extends BaseSettingsFragment {

    /**
     * Each key is looked up at the end of onCreatePreferences and passed to
     * Utilities.setPreferencePro with true, so a key added here gets the same treatment as these
     * two.
     */
    public static final String[] lockedPreferenceKeys = {
            "fingerprint_lock",
            "pref_hidden_dashboards"
    };

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The cast requires the host to be a SettingsActivity; any other host throws
        // ClassCastException here.
        SettingsActivity activity = (SettingsActivity) getActivity();
        // Must come before every findPreference call; until the resource is added those lookups
        // find nothing, and the chained calls below would fail on null.
        addPreferencesFromResource(R.xml.interface_preferences);

        // Used only to drop the add-icon entry on releases below Oreo.
        PreferenceGroup launcher = (PreferenceCategory) findPreference("pages_subsection_launcher");
        PreferenceCategory biometrics = findPreference("pages_subsection_biometrics");

        if (!Utilities.ATLEAST_OREO) {
            launcher.removePreference(findPreference("pref_add_icon_to_home"));
        }

        findPreference("desktop_fragment").setOnPreferenceClickListener(
                new SettingsPreferenceClick(activity)
        );

        findPreference("drawer_fragment").setOnPreferenceClickListener(
                new SettingsClickHandler(activity)
        );

        findPreference("dock_fragment").setOnPreferenceClickListener(
                new InterfaceClickListener(activity)
        );

        // Show recents preferences only if the touch interaction service is connected
        Preference recentsPref = findPreference("recents_fragment");
        // The entry either gets a click listener or is removed from the screen, so it never shows
        // without one.
        if (TouchInteractionService.isConnected()) {
            recentsPref.setOnPreferenceClickListener(
                    new RecentsClickListener(activity)
            );
        } else {
            getPreferenceScreen().removePreference(recentsPref);
        }


        findPreference("hidden_apps_fragment").setOnPreferenceClickListener(
                new HiddenAppsClickListener(activity)
        );

        ListPreference hiddenDashboards = findPreference("pref_hidden_dashboards");
        // The listener gets this fragment, so an instance handler with the (Preference, Object)
        // shape, such as onDashboardChanged, can reach getContext.
        hiddenDashboards.setOnPreferenceChangeListener(
                new DashboardChangeListener(this)
        );

        var promise = findPreference("pages_promise_app");
        // Hidden on every path; the entry stays in the hierarchy but is never shown.
        promise.setVisible(false);

        var indicatorStyle = (ListPreference) findPreference("page_indicator_style");
        var indicatorMode = (ListPreference) findPreference("page_indicator_mode");
        indicatorMode.setOnPreferenceChangeListener(new IndicatorModeListener(indicatorStyle));
        // Matches onIndicatorModeChanged for the stored value: "hidden" disables the style list,
        // while any other value, including null, enables it.
        indicatorStyle.setEnabled(!"hidden".equals(indicatorMode.getValue()));

        // Read once at creation to set the switch's enabled state. updateBiometricState may then
        // override it: it disables the switch when biometrics are unsupported or not permitted,
        // and enables it when nothing is enrolled.
        final boolean isUsable = UiThreadHelper.isBiometricUsable(getContext());
        Preference bioLockPref = findPreference("fingerprint_lock_fragment");
        Preference bioTimeoutPref = findPreference("fingerprint_lock_timeout");
        Preference bioBehaviorPref = findPreference("fingerprint_lock_behavior");
        SwitchPreference biometricLock = findPreference("fingerprint_lock");
        biometricLock.setEnabled(isUsable);
        biometricLock.setOnPreferenceChangeListener(
                new FingerprintChangeListener(this, biometrics, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometricLock)
        );
        // A single shared listener instance; unlike the other listeners it gets no reference to
        // this screen.
        bioTimeoutPref.setOnPreferenceChangeListener(ClickListenerHolder.INSTANCE);
        // Update biometric preferences for device support, permission and enrollment
        updateBiometricState(biometricLock, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometrics);
        // Attached after the state update, so the listener is set on the object even while
        // updateBiometricState has removed the entry from the category.
        bioLockPref.setOnPreferenceClickListener(
                new LockChangeListener(this, activity)
        );

        SwitchPreference forceEnglishLocale = findPreference("force_english_locale");
        forceEnglishLocale.setOnPreferenceChangeListener(
                new LocaleChangeListener(forceEnglishLocale, activity)
        );

        // Works on the same Preference objects the listeners above already hold, so this runs
        // last.
        for (String key : lockedPreferenceKeys) {
            Preference p = findPreference(key);
            FragmentActivity host = getActivity();
            Utilities.isProApp();
            Utilities.setPreferencePro(host, p, true);
        }

    }

    /**
     * Rebuilds the biometric section from current device state. It first removes the three
     * dependent entries, then sets the switch's summary, checked and enabled state by cause. It
     * shows the dependents again only when the switch ends up both checked and enabled. Example:
     * supported, permitted, none enrolled gives summary biometric_none_enrolled, enabled,
     * unchecked, so all three stay removed. In the enrolled case, checked and enabled are left as
     * they were, so the stored value and the enabled flag from onCreatePreferences decide.
     */
    public final void updateBiometricState(
        SwitchPreference pref,
        Preference bioLockPref,
        Preference bioTimeoutPref,
        Preference bioBehaviorPref, PreferenceCategory category
    ) {
        // Clears the section first so both outcomes below start from a known state.
        category.removePreference(bioLockPref);
        category.removePreference(bioTimeoutPref);
        category.removePreference(bioBehaviorPref);
        // Update basic preference state
        if (!UiThreadHelper.isBiometricAvailable(getContext())) {
            // Biometrics unsupported on this device
            pref.setSummary(getString(R.string.biometric_not_supported));
            pref.setChecked(false);
            pref.setEnabled(false);
        } else if (!UiThreadHelper.hasBiometricPermission(getContext())) {
            // Permissions are required
            pref.setSummary(getString(R.string.biometric_no_permission));
            pref.setChecked(false);
            pref.setEnabled(false);
        } else {
            // Usability depends on whether fingerprints enrolled
            if (UiThreadHelper.canAuthenticateNow(getContext())) {
                pref.setSummary(getString(R.string.pref_biometrics_summary));
            } else {
                // Forward to security settings to enroll biometrics
                pref.setSummary(getString(R.string.biometric_none_enrolled));
                pref.setEnabled(true);
                pref.setChecked(false);
                // Replaces the FingerprintChangeListener set in onCreatePreferences, so a later
                // toggle goes to the enrollment path until onBiometricEnrollToggled swaps it
                // again.
                pref.setOnPreferenceChangeListener(
                    new BiometricEnrollListener(this, pref, category, bioLockPref, bioTimeoutPref, bioBehaviorPref)
                );
            }
        }

        // Update timeout preference state
        if (pref.isChecked() && pref.isEnabled()) {
            // In the unsupported and no-permission branches the switch is unchecked and disabled,
            // so only the else branch can run there.
            category.addPreference(bioLockPref);
            category.addPreference(bioTimeoutPref);
            category.addPreference(bioBehaviorPref);
        } else {
            category.removePreference(bioLockPref);
            category.removePreference(bioTimeoutPref);
            category.removePreference(bioBehaviorPref);
        }
    }

    /**
     * Shows a biometric prompt titled for settings and runs r only if authentication succeeds.
     * Cancellation, failure and all other error or unsupported callbacks leave r unrun, and a
     * toast appears only for two error codes.
     */
    public final void authenticateThen(Runnable r) {
        var builder = new BiometricBuilder(getContext());
        builder.title = getString(R.string.biometric_title_settings);
        builder.subtitle = getString(R.string.biometric_title_settings_subtitle);
        builder.negativeButtonText = getString(R.string.biometric_title_app_cancel);

        // Android P and later use AndroidBiometricPromptManager; older releases use
        // FingerprintAuthenticator, with the same builder and callback either way.
        var biometricPromptManager = Utilities.ATLEAST_P
            ? new AndroidBiometricPromptManager(builder)
            : new FingerprintAuthenticator(builder);
        var biometricCallback = new BiometricCallback.Stub() {

            @Override
            public void onAuthenticationSuccessful() {
                // The only place r is run.
                r.run();
            }

            @Override
            public void onAuthenticationCancelled() {
                // Do nothing
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence error) {
                // Notify user of issue
                if (errorCode == 7 || errorCode == 9) {
                    // Only error codes 7 and 9 show a toast; every other error code is silent.
                    Toast.makeText(getContext(), R.string.pref_biometrics_warning, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            }

            @Override
            public void onSdkVersionNotSupported() {
            }

            @Override
            public void onBiometricAuthenticationNotSupported() {
            }

            @Override
            public void onBiometricAuthenticationNotAvailable() {
            }

            @Override
            public void onBiometricAuthenticationInternalError(String error) {
            }

            @Override
            public void onBiometricAuthenticationPermissionNotGranted() {
            }
        };
        // Everything above only prepares the prompt; nothing happens until this call.
        biometricPromptManager.showPrompt(biometricCallback);
    }

    /**
     * Opens LockedAppsFragment inside the settings activity through its shared openFragment
     * helper.
     */
    public static void openLockedAppsPreferences(SettingsActivity activity) {
        SettingsActivity.openFragment(
                activity,
                new LockedAppsFragment(),
                false
        );
    }

    /**
     * Casts the new value to String, so a value of another type throws ClassCastException.
     * Returning true lets the list store the new value.
     */
    public boolean onDashboardChanged(Preference preference, Object o) {
        Utilities.updateDashboard(getContext(), (String) o);
        return true;
    }

    public static boolean onCacheReset(Preference preference, Object o) {
        // Clears the cached booleans first, then stops timers.
        App.booleanCache.clear();
        // Cancel timers
        for (CountDownTimer timer : App.timers) {
            // Null slots in the list are skipped instead of throwing.
            if (timer != null) timer.cancel();
        }
        // Cleared only after every timer is cancelled; clearing first would drop the references
        // while the timers still ran.
        App.timers.clear();
        return true;
    }

    /**
     * Returns true so the mode list stores the value; the style list is disabled only when the new
     * value is "hidden".
     */
    public static boolean onIndicatorModeChanged(ListPreference indicatorStyle, Preference preference, Object o) {
        indicatorStyle.setEnabled(!"hidden".equals(o));
        return true;
    }

    /**
     * Sets the switch directly, which stores the value, then returns false so the framework does
     * not apply the change a second time. The new value must be a Boolean or the cast throws. The
     * launcher is restarted so the locale setting takes effect.
     */
    public static boolean onLocaleChanged(
        SwitchPreference forceEnglishLocale,
        SettingsActivity activity,
        Preference preference,
        Object o
    ) {
        forceEnglishLocale.setChecked((boolean) o);
        Utilities.restartLauncher();
        return false;
    }

    public static boolean openBackupPreferences(SettingsActivity activity, Preference preference) {
        // Starts a separate activity rather than a fragment; returning false leaves the click
        // unhandled for the framework.
        activity.startActivity(new Intent(activity, BackupResetActivity.class));
        return false;
    }

    /**
     * Same pattern as the other open methods: a new fragment instance on each click, passed to
     * SettingsActivity.openFragment with false.
     */
    public static boolean openDrawerPreferences(SettingsActivity activity, Preference preference) {
        SettingsActivity.openFragment(
                activity,
                new DrawerPreferencesFragment(),
                false
        );
        return false;
    }

    /**
     * Opens InterfaceDesktopPrefsFragment with the same openFragment call and return value as the
     * drawer screen.
     */
    public static boolean openDesktopPreferences(SettingsActivity activity, Preference preference) {
        SettingsActivity.openFragment(
                activity,
                new InterfaceDesktopPrefsFragment(),
                false
        );
        return false;
    }

    /**
     * Opens GestureFragment the same way.
     */
    public static boolean openGesturePreferences(SettingsActivity activity, Preference preference) {
        SettingsActivity.openFragment(
                activity,
                new GestureFragment(),
                false
        );
        return false;
    }

    /**
     * Opens HiddenAppsFragment the same way.
     */
    public static boolean openHiddenAppsPreferences(SettingsActivity activity, Preference p) {
        SettingsActivity.openFragment(
                activity,
                new HiddenAppsFragment(),
                false
        );
        return false;
    }

    /**
     * Shows the three dependent entries when the Boolean value is true and removes them when it is
     * false. It then sets the switch itself, since the lock change handler returns false and so
     * never changes the switch.
     */
    public static void applyFingerprintVisibility(
        Object o,
        PreferenceCategory biometrics,
        Preference bioLockPref,
        Preference bioTimeoutPref,
        Preference bioBehaviorPref,
        SwitchPreference biometricLock
    ) {
        boolean isChecked = (boolean) o;
        if (isChecked) {
            biometrics.addPreference(bioLockPref);
            biometrics.addPreference(bioTimeoutPref);
            biometrics.addPreference(bioBehaviorPref);
        } else {
            biometrics.removePreference(bioLockPref);
            biometrics.removePreference(bioTimeoutPref);
            biometrics.removePreference(bioBehaviorPref);
        }
        biometricLock.setChecked(isChecked);
    }

    /**
     * Always returns false, so tapping the switch does not change it. When biometrics are usable,
     * the new value o goes to a BiometricToggleTask that authenticateThen runs only after a
     * successful prompt. Otherwise the section is rebuilt from device state.
     */
    public boolean onBiometricLockToggled(
        PreferenceCategory biometrics,
        Preference bioLockPref,
        Preference bioTimeoutPref,
        Preference bioBehaviorPref,
        SwitchPreference biometricLock,
        Preference pref,
        Object o
    ) {
        // Apply the change only after a successful authentication
        if (UiThreadHelper.isBiometricUsable(getContext())) {
            authenticateThen(
                new BiometricToggleTask(o, biometrics, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometricLock)
            );
        } else {
            updateBiometricState(biometricLock, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometrics);
        }
        return false;
    }

    /**
     * Returns true so the new value is stored. While usable, lock and timeout follow the Boolean
     * value, but the behavior entry is added in both cases. When not usable, updateBiometricState
     * rebuilds the section instead.
     */
    public boolean onBiometricUsableToggled(
        PreferenceCategory biometrics,
        Preference bioLockPref,
        Preference bioTimeoutPref,
        Preference bioBehaviorPref,
        SwitchPreference biometricLock,
        Preference pref,
        Object o
    ) {
        if (UiThreadHelper.isBiometricUsable(getContext())) {
            if ((boolean) o) {
                biometrics.addPreference(bioLockPref);
                biometrics.addPreference(bioTimeoutPref);
            } else {
                biometrics.removePreference(bioLockPref);
                biometrics.removePreference(bioTimeoutPref);
            }
            biometrics.addPreference(bioBehaviorPref);
        } else {
            // Refresh biometric state
            updateBiometricState(biometricLock, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometrics);
        }
        return true;
    }

    /**
     * When biometrics are not usable, the click does nothing; otherwise SecurityFragment runs only
     * after a successful prompt.
     */
    public boolean openSecurityPreferences(SettingsActivity activity, Preference pref) {
        boolean isUsable = UiThreadHelper.isBiometricUsable(getContext());
        // Authenticate before continuing
        if (isUsable) authenticateThen(new SecurityFragment(activity));
        return false;
    }

    /**
     * Handles the switch while nothing is enrolled. If enrollment now exists, it restores the
     * normal summary, hands later changes to FaceChangeListener, shows or hides the three entries
     * by the new value, and returns true to store it. Otherwise it opens enrollment, unchecks the
     * switch and returns false, so the change is rejected.
     */
    public boolean onBiometricEnrollToggled(
        SwitchPreference pref,
        PreferenceCategory biometrics,
        Preference bioLockPref,
        Preference bioTimeoutPref,
        Preference bioBehaviorPref,
        Preference unusedPref,
        Object o
    ) {
        if (UiThreadHelper.canAuthenticateNow(getContext())) {
            pref.setSummary(getString(R.string.pref_biometrics_summary));
            pref.setOnPreferenceChangeListener(
                new FaceChangeListener(this, biometrics, bioLockPref, bioTimeoutPref, bioBehaviorPref, pref)
            );
            if ((boolean) o) {
                biometrics.addPreference(bioLockPref);
                biometrics.addPreference(bioTimeoutPref);
                biometrics.addPreference(bioBehaviorPref);
            } else {
                biometrics.removePreference(bioLockPref);
                biometrics.removePreference(bioTimeoutPref);
                biometrics.removePreference(bioBehaviorPref);
            }
        } else {
            // Open up fingerprint creation
            Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? new Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                : new Intent(Settings.ACTION_SECURITY_SETTINGS);
            startActivity(intent);
            Toast.makeText(getContext(), R.string.biometric_none_enroll, Toast.LENGTH_LONG).show();
            pref.setChecked(false);
            return false;
        }
        return true;
    }

}
