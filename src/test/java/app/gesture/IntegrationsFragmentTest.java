/*
 * Checks the integrations settings screen against whether the Sesame package is installed. Without
 * it, the install preference is shown and every Sesame option is disabled. With it, Sesame's
 * first-run configuration intent opens a dialog that offers the home-button press. Accepting that
 * offer stores "sesame_search" as the home-down action. Both tests reach the screen through
 * SettingsActivityTest, and the @Before step resets the static screen index they share.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class IntegrationsFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        // preferenceFragments is static, so it lives for the whole test process; clearing it
        // before each test keeps screens indexed during an earlier test from being found in this
        // one.
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void withoutSesameOffersInstallAndDisablesItsSettings() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        IntegrationsFragment integrations = (IntegrationsFragment) SettingsActivityTest.tap(activity, "integrations");

        // No test step installs the Sesame package here, so its absence is what makes the install
        // row visible and the four option rows disabled.
        assertTrue(integrations.sesameInstallPref.isVisible());
        assertFalse(integrations.sesameConfigPref.isEnabled());
        assertFalse(integrations.sesameLongpressPref.isEnabled());
        assertFalse(integrations.sesameSearchPref.isEnabled());
        assertFalse(integrations.sesameWorkspaceSearchPref.isEnabled());
    }

    @Test
    public void sesameFirstRunOffersTheHomeButtonPressAndSetsIt() {
        // Installing the package before the settings start is what makes the first-run intent
        // below produce the offer dialog.
        Home.installPackage("ninja.sesame.app.edge");
        SettingsActivityTest.startSettings();
        // Sesame opens the integration settings on its first run.
        Robolectric.buildActivity(SettingsActivity.class, new Intent("ninja.sesame.app.action.CONFIG_INTEGRATION")
                .putExtra("first_run", true)).setup();
        // Idling the main looper runs the posted work that shows the dialog, so getLatestDialog
        // returns the offer and not an older dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both sides are lower-cased, so the message needs only to contain the home-press row
        // label in any letter case.
        String row = RuntimeEnvironment.getApplication().getString(R.string.gesture_home_press).toLowerCase();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().toLowerCase().contains(row));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is null, so the assertion fails if accepting the offer never wrote the key.
        assertEquals("sesame_search", App.getPrefs().getString("pref_home_down_action", null));
    }
}
