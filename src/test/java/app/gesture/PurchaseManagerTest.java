/*
 * Checks the retry on the purchase verification error in settings. A locked pref flag is set and
 * store billing is added before the settings start, and the test relies on that start showing the
 * error as the latest dialog. The dialog's positive button must read Retry. After it is clicked
 * and the main looper drains, the dialog must be closed, the launcher key state must not be -1,
 * and the app must not count as Pro.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PurchaseManagerTest {

    /** Retry on the verification error restores the purchases; with none bought the app stays not Pro. */
    @Test
    public void retryOnTheVerificationErrorRestoresPurchasesAndLeavesTheAppNotPro() {
        // What a purchase verification that failed leaves for the settings screen.
        App.getLockedPrefs().edit().putBoolean("pref_show_verification_error", true).commit();
        // Billing is added before the settings are built, so it is already in place when the retry
        // restores purchases.
        SettingsActivityTest.addPlayStoreBilling();
        SettingsActivity settings = SettingsActivityTest.startSettings();

        // The latest dialog is taken to be the error dialog; the cast fails if the last dialog
        // shown was not an AlertDialog.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        Button retry = error.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(settings.getString(R.string.retry), retry.getText().toString());
        retry.performClick();
        // Idling runs the work the click posted to the main thread, so the checks below see its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(error.isShowing());
        // Only -1 is ruled out, so any other key state passes this check.
        assertNotEquals(-1, App.getInstance().getLauncherKeyState());
        assertFalse(Utilities.isProApp());
    }
}
