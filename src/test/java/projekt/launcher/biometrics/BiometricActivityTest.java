package projekt.launcher.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.gesture.BiometricCallbackParcelable;

@RunWith(RobolectricTestRunner.class)
public class BiometricActivityTest {

    /** Records which callback methods ran. */
    static final class RecordingCallback extends BiometricCallback.Stub {
        final List<String> calls = new ArrayList<>();

        @Override public void onSdkVersionNotSupported() { calls.add("sdk"); }
        @Override public void onBiometricAuthenticationNotSupported() { calls.add("notSupported"); }
        @Override public void onBiometricAuthenticationNotAvailable() { calls.add("notAvailable"); }
        @Override public void onBiometricAuthenticationPermissionNotGranted() { calls.add("permission"); }
        @Override public void onBiometricAuthenticationInternalError(String error) { calls.add("internal"); }
        @Override public void onAuthenticationFailed() { calls.add("failed"); }
        @Override public void onAuthenticationCancelled() { calls.add("cancelled"); }
        @Override public void onAuthenticationSuccessful() { calls.add("success"); }
        @Override public void onAuthenticationHelp(int helpCode, CharSequence helpString) { calls.add("help"); }
        @Override public void onAuthenticationError(int errorCode, CharSequence errString) { calls.add("error " + errorCode); }
    }

    private ActivityController<BiometricActivity> start(RecordingCallback callback) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiometricActivity.class)
                .putExtra("title", "Unlock settings")
                .putExtra("subtitle", "Confirm it is you")
                .putExtra("negativeButtonText", "Cancel")
                .putExtra("callback", new BiometricCallbackParcelable(callback));
        ActivityController<BiometricActivity> controller =
                Robolectric.buildActivity(BiometricActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void negativeButtonReportsCancelToTheCallback() {
        RecordingCallback callback = new RecordingCallback();
        ActivityController<BiometricActivity> controller = start(callback);

        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals("Cancel", prompt.getNegativeButtonText().toString());
        // What the system prompt does when its negative button is tapped.
        Object negative = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
        Executor executor = ReflectionHelpers.getField(negative, "executor");
        DialogInterface.OnClickListener listener = ReflectionHelpers.getField(negative, "listener");
        executor.execute(() -> listener.onClick(null, DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("cancelled"), callback.calls);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void userCancelReportsCancelAndOtherErrorsReportTheError() {
        RecordingCallback cancelled = new RecordingCallback();
        start(cancelled);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancelled"), cancelled.calls);

        RecordingCallback lockedOut = new RecordingCallback();
        start(lockedOut);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "too many attempts");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error 7"), lockedOut.calls);
    }
}
