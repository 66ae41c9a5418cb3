package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.os.Process;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.biometrics.BiometricActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsFragmentTest {

    public static void installLauncherApp(String packageName, String className, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = className;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        IncrementalStatesInfo states = ReflectionHelpers.callConstructor(IncrementalStatesInfo.class,
                ClassParameter.from(boolean.class, false), ClassParameter.from(float.class, 1f),
                ClassParameter.from(long.class, 0L));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, states, Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    /** The settings activity over a running launcher, on a device with an enrolled fingerprint. */
    static SettingsActivity startSettings() {
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Confirms the prompt that the last step started. */
    static void authenticate(SettingsActivity settings) {
        Intent prompt = shadowOf(settings).getNextStartedActivity();
        assertEquals(BiometricActivity.class.getName(), prompt.getComponent().getClassName());
        Robolectric.buildActivity(BiometricActivity.class, prompt).setup();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InterfaceFragment interfaceScreen;

    @Before
    public void installApps() {
        installLauncherApp("com.example.bank", "com.example.bank.Main", "Bank");
        installLauncherApp("com.example.chat", "com.example.chat.Main", "Chat");
    }

    @Test
    public void lockingAnAppInTheListStoresItsComponent() {
        App.getPrefs().edit().putBoolean("fingerprint_lock", true).commit();
        SettingsActivity settings = startSettings();
        interfaceScreen = new InterfaceFragment();
        SettingsActivity.openFragment(settings, interfaceScreen, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The locked-apps list opens only after authentication.
        Preference lockedApps = interfaceScreen.findPreference("fingerprint_lock_fragment");
        lockedApps.getOnPreferenceClickListener().onPreferenceClick(lockedApps);
        authenticate(settings);
        LockedAppsFragment fragment = (LockedAppsFragment) settings.getFragmentHost()
                .findFragmentByTag(LockedAppsFragment.class.getName());

        // Rows are sorted by label: Bank, Chat.
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Set<String> locked = App.getPrefs().getStringSet("locked_apps", Collections.emptySet());
        assertEquals(Collections.singleton("com.example.chat/com.example.chat.Main"), locked);
        assertTrue(((AppViewHolder) list.findViewHolderForAdapterPosition(1)).checkBox.isChecked());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(App.getPrefs().getStringSet("locked_apps", Collections.emptySet()).isEmpty());
    }
}
