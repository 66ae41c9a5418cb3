package app.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class IntegrationsFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void withoutSesameOffersInstallAndDisablesItsSettings() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        IntegrationsFragment integrations = new IntegrationsFragment();
        SettingsActivity.openFragment(activity, integrations, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(integrations.sesameInstallPref.isVisible());
        assertFalse(integrations.sesameConfigPref.isEnabled());
        assertFalse(integrations.sesameLongpressPref.isEnabled());
        assertFalse(integrations.sesameSearchPref.isEnabled());
        assertFalse(integrations.sesameWorkspaceSearchPref.isEnabled());
    }
}
