/*
 * Settings screen where the user picks what each launcher gesture does and how the screen is
 * locked. onCreatePreferences loads the gesture list preferences and restores a "custom_app"
 * summary from the package stored for that gesture. It then attaches listener objects that receive
 * this fragment. Choosing "custom_app" in applyActionPackage records the target package key in the
 * static pendingPackageKey, shows a blocking progress dialog and runs AppListLoader on the
 * launcher worker looper. onAppPicked later writes the chosen package under that same key, so
 * applyActionPackage must run before a pick is stored.
 */
package projekt.launcher.fragments.behaviour;

import android.app.ProgressDialog;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.LooperExecutor;

import app.gesture.AppLabelUpdater;
import app.gesture.AppListAdapter;
import app.gesture.AppListLoader;
import app.gesture.AppPickListener;
import androidx.appcompat.app.AlertDialog;
import app.gesture.BackDownActionListener;
import app.gesture.BaseSettingsFragment;
import common.DoubleTapActionListener;
import app.gesture.GestureActionHandler;
import app.gesture.GesturesChangeListener;
import app.gesture.HomeDownActionListener;
import androidx.preference.PreferenceManager;
import app.gesture.RootScreenLocker;
import app.gesture.ScreenLockModeListener;
import app.gesture.SwipeDownActionListener;
import app.gesture.SwipeUpActionListener;
import app.gesture.TwoFingerDoubleTapActionListener;
import app.gesture.TwoFingerSwipeUpActionListener;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Settings fragment for customising gestures such as double tap and swipe up
 */
public class GesturesFragment extends BaseSettingsFragment {

    /**
     * Keys which are not marked with the Pro flag
     */
    public static final String[] excludedPrefKeys = {"pref_home_down_action"};
    /**
     * Assigned in onCreatePreferences, so it is null until the preference screen has been created;
     * every dialog and package lookup below depends on it.
     */
    public Context context;
    public SharedPreferences prefs;
    /**
     * Filled once in onCreatePreferences and handed to each AppListAdapter built by showAppPicker.
     */
    public List<LauncherActivityInfo> launcherActivities;
    /**
     * Kept as a field rather than a local so the dialog stays reachable after applyActionPackage
     * returns.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so the key is shared by every instance of this fragment; it holds whichever gesture
     * last chose "custom_app", and onAppPicked writes the picked package under it.
     */
    public static String pendingPackageKey;

    public GesturesFragment() {
        // Preferences come from App.getPrefs; the Pro flag pass below reads the same file as the
        // default preferences.
        prefs = App.getPrefs();
    }

    /**
     * Returns true only when DeviceAdminHandler is already an active device admin. Otherwise it
     * opens the system add-admin screen and returns false, because the user's answer arrives
     * later.
     */
    public static boolean requestDeviceAdmin(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (!devicePolicyManager.isAdminActive(new ComponentName(context, DeviceAdminHandler.class))) {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, DeviceAdminHandler.class));
            // The explanation shown on the system screen is the request text with the app name
            // filled in; DeviceAdminHandler builds the same string.
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, String.format(context.getString(R.string.device_admin_request_desc), context.getString(R.string.app_name)));
            context.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when App holds a running accessibility service. Otherwise it opens the system
     * accessibility settings with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a non-activity context, and returns false.
     */
    public static boolean ensureAccessibilityEnabled(Context context) {
        if (App.getInstance().accessibilityService == null) {
            // Ask to enable
            context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The toast tells the user what to enable, since the settings screen opened above
            // gives no hint.
            Toast.makeText(context, R.string.accessibility_service_toast, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    // Opens the app picker of the given fragment for the given preference
    public static void openAppPicker(GesturesFragment fragment, ListPreference preference) {
        fragment.showAppPicker(preference);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must be inflated first; every findPreference call below looks up keys defined in
        // it.
        addPreferencesFromResource(R.xml.gestures_preferences);
        PreferenceManager preferenceScreenHolder = getPreferenceManager();

        context = getContext();
        // Loaded here on the calling thread, before any picker dialog can be shown.
        launcherActivities = Utilities.getLauncherItems(context);

        // Each lookup falls back to null when there is no PreferenceManager; the later calls on
        // these preferences assume the lookups succeeded.
        ListPreference doubleTapAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_double_tap_action"));
        ListPreference doubleTapTwoFingeredAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_two_finger_double_tap_action"));
        ListPreference swipeUpAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_swipe_up_action"));
        ListPreference swipeDoubleTwoFingeredAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_two_finger_swipe_up_action"));
        ListPreference swipeDownAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_swipe_down_action"));
        ListPreference swipeDownTwoFingeredAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_two_finger_swipe_down_action"));
        ListPreference homeDownAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_home_down_action"));
        ListPreference backDownAction = (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_back_down_action"));
        ListPreference lockModePreference =
                (ListPreference) (preferenceScreenHolder == null ? null : preferenceScreenHolder.findPreference("pref_lock_screen_mode"));

        // Only show available modes
        lockModePreference.setEntries(
                Utilities.ATLEAST_P ? R.array.screen_lock_entries : R.array.screen_lock_entries_pre_p);
        lockModePreference.setEntryValues(
                Utilities.ATLEAST_P ? R.array.screen_lock_values : R.array.screen_lock_values_pre_p);
        // ScreenLockModeListener receives this fragment; onScreenLockModeChange handles the chosen
        // values.
        lockModePreference.setOnPreferenceChangeListener(new ScreenLockModeListener(this));

        // When the array for this platform offers only one mode, there is nothing to choose, so
        // the preference is disabled and its summary says the default is forced.
        if (lockModePreference.getEntries().length <= 1) {
            lockModePreference.setEnabled(false);
            lockModePreference.setSummary(R.string.pages_lock_mode_default_forced);
        }

        // The order here does not matter; the loop below handles each gesture by its key alone.
        ListPreference[] customGestures = {doubleTapAction, doubleTapTwoFingeredAction, swipeUpAction,
                swipeDoubleTwoFingeredAction, swipeDownAction, swipeDownTwoFingeredAction,
                homeDownAction, backDownAction};

        for (ListPreference gesture : customGestures) {
            String preferencePackageName = null;
            // Reads the stored action value; a gesture that was never set returns null and is
            // skipped.
            String actionValue = prefs.getString(gesture.getKey(), null);

            // Only "custom_app" gestures need a package lookup; summaries for other actions are
            // left as the XML or entry defines them.
            if (actionValue == null || !actionValue.equals("custom_app")) {
                continue;
            }

            // Maps each action key to its package key: "pref_swipe_up_action" becomes
            // "pref_swipe_up_package". All eight keys in customGestures have a case, so the
            // package key is set whenever this point is reached.
            switch (gesture.getKey()) {
                case "pref_double_tap_action":
                    preferencePackageName = "pref_double_tap_package";
                    break;
                case "pref_two_finger_double_tap_action":
                    preferencePackageName = "pref_two_finger_double_tap_package";
                    break;
                case "pref_swipe_up_action":
                    preferencePackageName = "pref_swipe_up_package";
                    break;
                case "pref_two_finger_swipe_up_action":
                    preferencePackageName = "pref_two_finger_swipe_up_package";
                    break;
                case "pref_swipe_down_action":
                    preferencePackageName = "pref_swipe_down_package";
                    break;
                case "pref_two_finger_swipe_down_action":
                    preferencePackageName = "pref_two_finger_swipe_down_package";
                    break;
                case "pref_home_down_action":
                    preferencePackageName = "pref_home_down_package";
                    break;
                case "pref_back_down_action":
                    preferencePackageName = "pref_back_down_package";
                    break;
            }

            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo applicationInfo;
            try {
                // NameNotFoundException means the stored package is no longer installed; the
                // fallback to null leaves the summary unchanged.
                applicationInfo = packageManager.getApplicationInfo(prefs.getString(preferencePackageName, null), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
                applicationInfo = null;
            }
            // getApplicationLabel returns a CharSequence, which is converted to a String here.
            final String applicationName = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : null;

            // With an installed app named "Camera", the summary becomes the custom-app format
            // string filled with "Camera".
            if (applicationName != null) {
                gesture.setSummary(String.format(getString(R.string.gesture_action_custom_app_dynamic), applicationName));
            }
        }

        // Set change listeners and summaries
        doubleTapAction.setOnPreferenceChangeListener(new DoubleTapActionListener(this, doubleTapAction));
        doubleTapTwoFingeredAction.setOnPreferenceChangeListener(new TwoFingerDoubleTapActionListener(this, doubleTapTwoFingeredAction));
        swipeUpAction.setOnPreferenceChangeListener(new SwipeUpActionListener(this, swipeUpAction));
        swipeDoubleTwoFingeredAction.setOnPreferenceChangeListener(new TwoFingerSwipeUpActionListener(this, swipeDoubleTwoFingeredAction));
        swipeDownAction.setOnPreferenceChangeListener(new SwipeDownActionListener(this, swipeDownAction));
        // The two-finger swipe down gesture gets GesturesChangeListener rather than a
        // gesture-specific listener class.
        swipeDownTwoFingeredAction.setOnPreferenceChangeListener(new GesturesChangeListener(this, swipeDownTwoFingeredAction));
        homeDownAction.setOnPreferenceChangeListener(new HomeDownActionListener(this, homeDownAction));
        backDownAction.setOnPreferenceChangeListener(new BackDownActionListener(this, backDownAction));

        // Set Pro flags for all stored preference keys that are not excluded
        Map<String, ?> allPrefs = PreferenceManager.getDefaultSharedPreferences(context).getAll();
        Set<String> validKeys = new HashSet<>();
        // With excludedPrefKeys holding one entry, every stored key except "pref_home_down_action"
        // goes into validKeys. The set removes duplicates.
        for (String key : allPrefs.keySet()) {
            for (String excluded : excludedPrefKeys) {
                if (!excluded.equals(key)) {
                    validKeys.add(key);
                }
            }
        }
        for (String key : validKeys) {
            // Keys are taken from every stored preference, not just this screen, so the lookup can
            // find no preference on this screen.
            Preference myPref = findPreference(key);
            FragmentActivity host = getActivity();
            // The result is not used; the flag is always passed as true
            Utilities.isProApp();
            // Marks each matched preference as Pro, passing the host activity.
            Utilities.setPreferencePro(host, myPref, true);
        }
    }

    /**
     * Builds a dialog whose rows come from launcherActivities. pendingPackageKey and true are
     * passed to the adapter, and a click on a row goes to an AppPickListener bound to this
     * fragment and the target preference.
     */
    public final void showAppPicker(final ListPreference targetActionPref) {
        AppListAdapter mAppListAdapter = new AppListAdapter(context, launcherActivities, pendingPackageKey, true);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AppPickListener listener = new AppPickListener(this, mAppListAdapter, targetActionPref);
        builder.setAdapter(mAppListAdapter, listener);
        builder.show();
    }

    /**
     * Uses the same custom-app format string as the restore loop in onCreatePreferences, so a
     * fresh pick and a restored one read alike.
     */
    public void setAppLabel(final ListPreference targetActionPref, final LauncherActivityInfo info) {
        targetActionPref.setSummary(String.format(getString(R.string.gesture_action_custom_app_dynamic), info.getApplicationInfo().loadLabel(context.getPackageManager())));
    }

    /**
     * which is the clicked row index, used directly as an index into the adapter's items list.
     */
    public void onAppPicked(AppListAdapter appListAdapter, ListPreference targetActionPref, DialogInterface dialog, int which) {
        LauncherActivityInfo info = appListAdapter.items.get(which);
        // A null item gives a null package name; SharedPreferences treats putString with null as
        // removing the key.
        String packageName = info == null ? null : info.getApplicationInfo().packageName;

        // Remember the picked package
        prefs.edit().putString(pendingPackageKey, packageName).apply();

        // Update the preference summary
        if (info != null) {
            // The summary update is posted through the host activity's UI thread as an
            // AppLabelUpdater, and only when an app was actually picked.
            getActivity().runOnUiThread(new AppLabelUpdater(this, targetActionPref, info));
        }
    }

    /**
     * Always returns true, so the ListPreference keeps the new value whether or not an app is
     * picked later.
     */
    public final boolean applyActionPackage(ListPreference pref, String packagePrefKey, String value) {
        if ("custom_app".equals(value)) {
            // Must be set before the picker opens: showAppPicker hands this key to the adapter,
            // and onAppPicked stores the choice under it.
            pendingPackageKey = packagePrefKey;
            // The dialog is indeterminate and cannot be cancelled, so the screen stays blocked
            // while AppListLoader runs for this preference.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.backgrounded_dialog_loading));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // A new LooperExecutor on the launcher worker looper is built for each "custom_app"
            // choice, so the app list loads off the calling thread.
            LooperExecutor background = new LooperExecutor(LauncherModel.getWorkerLooper());
            background.execute(new AppListLoader(this, pref));
        } else {
            // Any value other than "custom_app" shows a fixed label; GestureActionHandler maps the
            // value to its string resource.
            pref.setSummary(getString(GestureActionHandler.getActionLabelRes(value)));
        }
        return true;
    }

    /**
     * Each of these eight handlers only binds its gesture's package key and casts the new value to
     * String before calling applyActionPackage.
     */
    public boolean onDoubleTapPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_double_tap_package", (String) newValue);
    }

    public boolean onTwoFingerDoubleTapPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_two_finger_double_tap_package", (String) newValue);
    }

    public boolean onSwipeUpPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_swipe_up_package", (String) newValue);
    }

    public boolean onTwoFingerSwipeUpPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_two_finger_swipe_up_package", (String) newValue);
    }

    public boolean onSwipeDownPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_swipe_down_package", (String) newValue);
    }

    public boolean onTwoFingerSwipeDownPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_two_finger_swipe_down_package", (String) newValue);
    }

    public boolean onHomeDownPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_home_down_package", (String) newValue);
    }

    public boolean onBackDownPackageChange(ListPreference pref, Preference preference, Object newValue) {
        return applyActionPackage(pref, "pref_back_down_package", (String) newValue);
    }

    /**
     * Every mode that needs setup triggers it as soon as it is chosen, and the method always
     * returns true, so the value is saved even if the setup is refused.
     */
    public boolean onScreenLockModeChange(Preference preference, Object lock_mode) {
        switch ((String) lock_mode) {
            case "screen_lock_device_admin":
                // The result is ignored here; if admin is not yet active, the system screen opens
                // and the mode is saved anyway.
                requestDeviceAdmin(context);
                break;
            case "screen_lock_rooted":
                // Choosing the rooted mode locks the screen at once through RootScreenLocker.
                RootScreenLocker.INSTANCE.lockScreen(context);
                break;
            case "screen_lock_accessibility":
                // Opens accessibility settings only when App has no running service; otherwise
                // nothing visible happens.
                ensureAccessibilityEnabled(context);
                break;
        }

        // Values other than the three cases fall through the switch with no side effect.
        return true;
    }

    /**
     * The receiver whose ComponentName requestDeviceAdmin checks and asks the system to activate
     * as device admin.
     */
    public static class DeviceAdminHandler extends DeviceAdminReceiver {
        @Override
        public CharSequence onDisableRequested(Context context, Intent intent) {
            // DeviceAdminReceiver shows the returned text as a warning when the user asks to
            // disable the admin; it reuses the text from the activation request.
            return String.format(context.getString(R.string.device_admin_request_desc), context.getString(R.string.app_name));
        }
    }
}
