/*
 * Sets up a custom font as if one had been chosen: an empty file under the cache's font folder,
 * plus the two settings naming it. It then taps the reset row and checks that both settings and
 * the file are gone and that the text-style preference is enabled.
 */
package app.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class FontPreferenceFragmentTest {

    @Test
    public void resetDeletesTheCustomFont() throws Exception {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        File font = new File(activity.getCacheDir(), "font/Custom.ttf");
        // mkdirs creates the font folder, because FileOutputStream does not create missing parent
        // folders.
        font.getParentFile().mkdirs();
        new FileOutputStream(font).close();
        App.getPrefs().edit().putString("pref_font_path", font.getAbsolutePath())
                .putString("pref_font_name", "Custom.ttf").commit();
        FontPreferenceFragment typography = (FontPreferenceFragment) SettingsActivityTest.tap(activity, "typography");

        SettingsActivityTest.tap(activity, "pref_font_reset");

        assertFalse(App.getPrefs().contains("pref_font_path"));
        assertFalse(App.getPrefs().contains("pref_font_name"));
        assertFalse(font.exists());
        assertTrue(typography.textStylePreference.isEnabled());
    }
}
