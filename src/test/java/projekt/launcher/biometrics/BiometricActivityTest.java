/*
 * Drives the biometric prompt that guards the locked-apps screen in Settings, using Robolectric's
 * biometric shadow. show checks that the started intent targets BiometricActivity, passes it
 * through a Parcel so its extras are rebuilt as a real delivery would, builds the activity and
 * drains the main looper. confirm adds a successful authentication on top, for other tests to
 * reuse. The test first cancels the prompt, then reports a lock-out, and after each checks that
 * the prompt finishes and no LockedAppsFragment was added.
 */
package projekt.launcher.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import app.gesture.LockedAppsFragment;
import app.gesture.LockedAppsFragmentTest;
import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** The biometric prompt in front of the locked-apps list: a dismissed prompt opens nothing, a lock-out warns. */
@RunWith(RobolectricTestRunner.class)
public class BiometricActivityTest {

    /** Shows the prompt the program started; its intent crosses to the prompt in a parcel, as on a device. */
    public static BiometricActivity show(Intent started) {
        // Fails early if some other activity was started, so a prompt is never built from an
        // unrelated intent.
        assertEquals(BiometricActivity.class.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinding to the start is required, or createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Sets the class loader used when the delivered extras are read, so classes from the app's
        // own code can be rebuilt from them.
        delivered.setExtrasClassLoader(BiometricActivity.class.getClassLoader());
        BiometricActivity prompt = Robolectric.buildActivity(BiometricActivity.class, delivered).setup().get();
        // Idling runs the work the activity posted, so the prompt is showing before
        // getCurrentPrompt or an authentication call reaches it.
        shadowOf(Looper.getMainLooper()).idle();
        return prompt;
    }

    /** Confirms the prompt the program started with an enrolled finger. */
    public static void confirm(Intent started) {
        show(started);
        // Only works after show, because the shadow acts on the session of the prompt currently
        // shown.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dismissedPromptOpensNothingAndALockOutWarns() {
        // With the fingerprint lock on, tapping the locked-apps entry starts BiometricActivity
        // instead of opening the list.
        App.getPrefs().edit().putBoolean("fingerprint_lock", true).commit();
        SettingsActivity settings = LockedAppsFragmentTest.startSettings();
        SettingsActivityTest.tap(settings, "interface");

        SettingsActivityTest.tap(settings, "fingerprint_lock_fragment");
        // getNextStartedActivity takes the intent off the queue, so the second tap below reads its
        // own intent and not this one.
        BiometricActivity prompt = show(shadowOf(settings).getNextStartedActivity());
        BiometricPrompt shown = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals(settings.getString(R.string.biometric_title_settings), shown.getTitle().toString());
        assertEquals(settings.getString(R.string.biometric_title_app_cancel), shown.getNegativeButtonText().toString());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        // The fragment's tag is its class name, so null means the locked-apps list never opened.
        assertNull(settings.getFragmentHost().findFragmentByTag(LockedAppsFragment.class.getName()));
        // A plain cancel raises no toast; only the lock-out case below shows the warning.
        assertNull(ShadowToast.getLatestToast());

        // Too many failed tries lock the sensor out.
        SettingsActivityTest.tap(settings, "fingerprint_lock_fragment");
        prompt = show(shadowOf(settings).getNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        assertNull(settings.getFragmentHost().findFragmentByTag(LockedAppsFragment.class.getName()));
        assertEquals(settings.getString(R.string.pref_biometrics_warning), ShadowToast.getTextOfLatestToast());
    }
}
