package app.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class IntegrationsFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void withoutSesameOffersInstallAndDisablesItsSettings() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        IntegrationsFragment integrations = (IntegrationsFragment) SettingsActivityTest.tap(activity, "integrations");

        assertTrue(integrations.sesameInstallPref.isVisible());
        assertFalse(integrations.sesameConfigPref.isEnabled());
        assertFalse(integrations.sesameLongpressPref.isEnabled());
        assertFalse(integrations.sesameSearchPref.isEnabled());
        assertFalse(integrations.sesameWorkspaceSearchPref.isEnabled());
    }
}
