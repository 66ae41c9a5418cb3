package app.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.SwitchPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SmartspaceFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void tappingTimeSwitchesDateOff() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SmartspaceFragment smartspace = new SmartspaceFragment();
        SettingsActivity.openFragment(activity, smartspace, false);
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreference time = smartspace.findPreference("pref_smartspace_show_time");
        SwitchPreference date = smartspace.findPreference("pref_smartspace_show_date");
        assertTrue(time.isChecked() && date.isChecked());

        time.performClick();

        assertTrue(time.isChecked());
        assertFalse(date.isChecked());
        assertFalse(App.getPrefs().getBoolean("pref_smartspace_show_date", true));
    }
}
