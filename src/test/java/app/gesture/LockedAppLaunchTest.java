/*
 * Checks that an app in the locked_apps set opens from the launcher only after the biometric
 * prompt is confirmed. Apps are opened with a two-finger double tap mapped to custom_app. The test
 * moves the Robolectric system clock to check the 60-second timeout in both modes. In the default
 * mode the minute counts from the unlock; in on_unlock it counts from the screen going off. Event
 * times passed to the gestures are separate from the clock and are spaced 10 s apart so taps never
 * merge.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.biometrics.BiometricActivity;
import projekt.launcher.biometrics.BiometricActivityTest;

/** An app in the locked list opens from the launcher only after the biometric prompt. */
@RunWith(RobolectricTestRunner.class)
public class LockedAppLaunchTest {

    /** Opens the app through the launcher's two-finger double tap, set to open that app. */
    private static Intent openWithGesture(ProjektLauncher launcher, String packageName, long time) {
        // The custom_app action plus the package preference makes the gesture start that app.
        App.getPrefs().edit().putString("pref_two_finger_double_tap_action", "custom_app")
                .putString("pref_two_finger_double_tap_package", packageName).commit();
        // Two two-finger taps 100 ms apart form the double tap.
        DoubleTapDetectorTest.twoFingerTap(launcher, time);
        DoubleTapDetectorTest.twoFingerTap(launcher, time + 100);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the gesture started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void lockedAppAsksBeforeItOpensUntilTheTimeoutPassesAfterTheUnlockOrAfterTheScreenWentOff() {
        ComponentName bank = Home.installApp("com.example.bank", "Bank", new File("bank.apk"));
        ComponentName chat = Home.installApp("com.example.chat", "Chat", new File("chat.apk"));
        // The timeout is stored as a string of milliseconds; only the bank component is locked.
        App.getPrefs().edit().putBoolean("fingerprint_lock", true).putString("fingerprint_lock_timeout", "60000")
                .putStringSet("locked_apps", Collections.singleton(bank.flattenToString())).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        shadowOf(launcher).clearNextStartedActivities();

        // Chat is not locked, so it opens directly without a prompt.
        assertEquals(chat, openWithGesture(launcher, chat.getPackageName(), 5_000).getComponent());
        Intent prompt = openWithGesture(launcher, bank.getPackageName(), 10_000);
        assertEquals(BiometricActivity.class.getName(), prompt.getComponent().getClassName());
        // While the prompt is open the bank app has not been started.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(bank, unlock(launcher, prompt));

        // Every time an app opens (the default): a minute after the unlock it asks again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
        assertEquals(bank, openWithGesture(launcher, bank.getPackageName(), 20_000).getComponent());
        // At 60 s the window has ended, so the gesture prompts again and confirming it opens the
        // bank.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(bank, unlock(launcher, openWithGesture(launcher, bank.getPackageName(), 30_000)));

        // Once per screen unlock: the minute counts from the screen going off.
        App.getPrefs().edit().putString("fingerprint_lock_behavior", "on_unlock").commit();
        // Five minutes pass, yet the bank still opens because the screen has not gone off since
        // the last unlock.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        assertEquals(bank, openWithGesture(launcher, bank.getPackageName(), 40_000).getComponent());
        // The screen-off broadcast is delivered on the main looper, so idling makes the launcher
        // record it before the clock moves.
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        prompt = openWithGesture(launcher, bank.getPackageName(), 50_000);
        assertEquals(BiometricActivity.class.getName(), prompt.getComponent().getClassName());
    }

    /** Confirms the prompt; returns the component then started. */
    private static ComponentName unlock(ProjektLauncher launcher, Intent prompt) {
        BiometricActivityTest.confirm(prompt);
        return shadowOf(launcher).getNextStartedActivity().getComponent();
    }
}
