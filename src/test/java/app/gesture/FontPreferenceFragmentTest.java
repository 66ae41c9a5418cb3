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

import java.io.File;
import java.io.FileOutputStream;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class FontPreferenceFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void resetDeletesTheCustomFont() throws Exception {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File font = new File(activity.getCacheDir(), "font/Custom.ttf");
        font.getParentFile().mkdirs();
        new FileOutputStream(font).close();
        App.getPrefs().edit().putString("pref_font_path", font.getAbsolutePath())
                .putString("pref_font_name", "Custom.ttf").commit();
        FontPreferenceFragment typography = new FontPreferenceFragment();
        SettingsActivity.openFragment(activity, typography, false);
        shadowOf(Looper.getMainLooper()).idle();

        typography.resetPreference.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(App.getPrefs().contains("pref_font_path"));
        assertFalse(App.getPrefs().contains("pref_font_name"));
        assertFalse(font.exists());
        assertTrue(typography.textStylePreference.isEnabled());
    }
}
