/*
 * Checks the locked-apps list in settings. A public helper starts the settings on a device that
 * can authenticate, which other tests reuse. The test opens the list, which is shown only after
 * the biometric prompt is confirmed. Clicking a row adds that app's flattened component to the
 * locked_apps set, and clicking it again removes it. Rows are label-sorted, so the two installed
 * apps have fixed positions.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;
import projekt.launcher.biometrics.BiometricActivityTest;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsFragmentTest {

    /** The settings activity over a running launcher, on a device with an enrolled fingerprint. */
    public static SettingsActivity startSettings() {
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        return SettingsActivityTest.startSettings();
    }

    @Test
    public void lockingAnAppInTheListStoresItsComponent() {
        Home.installApp("com.example.bank", "Bank", new File("bank.apk"));
        Home.installApp("com.example.chat", "Chat", new File("chat.apk"));
        // The lock is switched on before opening settings so the locked-apps entry can be used.
        App.getPrefs().edit().putBoolean("fingerprint_lock", true).commit();
        SettingsActivity settings = startSettings();
        SettingsActivityTest.tap(settings, "interface");

        // The locked-apps list opens only after authentication.
        SettingsActivityTest.tap(settings, "fingerprint_lock_fragment");
        // The tap starts the biometric activity; confirming it is what lets the fragment be shown
        // and found by its tag.
        BiometricActivityTest.confirm(shadowOf(settings).getNextStartedActivity());
        LockedAppsFragment fragment = (LockedAppsFragment) settings.getFragmentHost()
                .findFragmentByTag(LockedAppsFragment.class.getName());

        // Rows are sorted by label: Bank, Chat.
        RecyclerView list = fragment.recyclerView;
        // Row 1 is Chat, because Bank sorts first.
        SettingsActivityTest.row(list, 1).performClick();

        Set<String> locked = App.getPrefs().getStringSet("locked_apps", Collections.emptySet());
        // The set holds the component as a flattened string, here the installed Chat app's Main
        // activity.
        assertEquals(Collections.singleton("com.example.chat/com.example.chat.Main"), locked);
        assertTrue(((AppViewHolder) list.findViewHolderForAdapterPosition(1)).checkBox.isChecked());

        // A second click on the same row unlocks it, leaving the set empty rather than absent.
        SettingsActivityTest.row(list, 1).performClick();
        assertTrue(App.getPrefs().getStringSet("locked_apps", Collections.emptySet()).isEmpty());
    }
}
